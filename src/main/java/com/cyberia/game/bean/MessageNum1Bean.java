/*
 * Holds one unread_warn value as text, which stays null until it is set.
 */
package com.cyberia.game.bean;

public class MessageNum1Bean {

    private String unread_warn;

    public String getUnread_warn() {
        return unread_warn;
    }

    public void setUnread_warn(String unread_warn) {
        this.unread_warn = unread_warn;
    }
}
