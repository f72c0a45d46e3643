/*
 * A Runnable that calls prepare(true) on the shared service instance, then the owner's retry, then
 * sends the start-reconnect message, in that order.
 */
package com.zallevan.client.player;

import com.zallevan.client.api.CloudAppConst;

class ReleaseRunnable implements Runnable {
  final AcsPlayerService owner;

  ReleaseRunnable(AcsPlayerService owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    AcsPlayerService.getInstance().prepare(true);
    this.owner.retry();
    this.owner.sendMessage(CloudAppConst.CLOUD_APP_MSG_START_RECONNECT, null);
  }
}
