package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * A saved account (user name and password) offered for quick login.
 */
public class UserNameListInfo implements Serializable {

    private String userName;
    private String passWord;

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }
}
