package com.zallevan.client.player;

class ReleaseRunnable implements Runnable {
  final AcsPlayerService owner;

  ReleaseRunnable(AcsPlayerService owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    AcsPlayerService.getInstance().prepare(true);
    this.owner.retry();
    this.owner.sendMessage(5014, (Object) null);
  }
}
