package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * The login answer: the user's id and token, stored locally (sp_key_login_info) while the user
 * stays logged in.
 */
public class LoginInfo implements Serializable {

    private String token;
    private String user_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns this login info, so that the code login can store the user it has just completed.
     */
    public LoginInfo setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }
}
