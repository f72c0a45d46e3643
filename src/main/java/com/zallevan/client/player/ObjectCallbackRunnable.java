/*
 * A Runnable that uploads the given trace JSON through the owner's sessionState using the app
 * context, printing and swallowing any exception so the thread running it carries on.
 */
package com.zallevan.client.player;

import com.cylara.utils.AppContext;

import org.json.JSONObject;

class ObjectCallbackRunnable implements Runnable {
  final AcsPlayerService owner;
  final JSONObject json;

  ObjectCallbackRunnable(AcsPlayerService owner, JSONObject json) {
    this.owner = owner;
    this.json = json;
  }

  @Override
  public void run() {
    try {
      this.owner.sessionState.uploadTrace(AppContext.getContext(), this.json);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
