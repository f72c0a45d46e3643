package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the verification-code login: the users the code logs in, each with its id, token and
 * whether the login registered a new account (type "register").
 */
public class LoginCheckInfo implements Serializable {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * A user of the code login. It is stored as the login info, with user_id taken from id.
     */
    public static class UsersBean extends LoginInfo {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
