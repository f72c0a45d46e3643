/*
 * A Runnable that forwards an error code and message to the owner's notifyError, but only if the
 * owner's callback is non-null when it runs.
 */
package com.zallevan.client.player;

class PlayerErrorRunnable implements Runnable {
  final AcsPlayerService owner;
  final int code;
  final String msg;

  PlayerErrorRunnable(AcsPlayerService owner, int code, String msg) {
    this.owner = owner;
    this.code = code;
    this.msg = msg;
  }

  @Override
  public void run() {
    if (this.owner.callback != null) {
      this.owner.notifyError(this.code, this.msg);
    }
  }
}
