/*
 * Holds an unread message count as text that starts as "" rather than null.
 */
package com.cyberia.game.bean;

public class MessageNumInfo {

    private String message_unread_num = "";

    public String getMessage_unread_num() {
        return message_unread_num;
    }

    public void setMessage_unread_num(String message_unread_num) {
        this.message_unread_num = message_unread_num;
    }
}
