/*
 * A Runnable that does nothing when run; it only holds its owning service.
 */
package com.zallevan.client.player;

class NoOpRunnable implements Runnable {
  final AcsPlayerService owner;

  NoOpRunnable(AcsPlayerService owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // 空操作
  }
}
