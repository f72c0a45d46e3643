/*
 * An empty marker posted on EventBus after a successful registration. It carries no data.
 */
package com.cyberia.game.ui.user.event;

public class UpdateEvent {
}
