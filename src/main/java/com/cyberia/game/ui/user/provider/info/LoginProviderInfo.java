package com.cyberia.game.ui.user.provider.info;

import java.io.Serializable;

/**
 * An account row read from the shared login content provider.
 */
public class LoginProviderInfo implements Serializable {

    public String user_id;
    public String userName;
    public String phone;
    public String token;
    public int isAuth;
    public int _id;

    public String getUser_id() {
        return user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsAuth() {
        return isAuth;
    }
}
