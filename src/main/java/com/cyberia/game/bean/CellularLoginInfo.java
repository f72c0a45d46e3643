package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns CellularLoginInfo.
 */
public class CellularLoginInfo implements Serializable {

    private List<usersdate> users;

    public List<usersdate> getUsers() {
        return users;
    }

    public static class usersdate implements Serializable {
        private String username;
        private String token;
        private boolean setPassword;
        private String id;
        private String tick;
        private String type;

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public boolean isSetPassword() {
            return setPassword;
        }

        public String getId() {
            return id;
        }

        public String getTick() {
            return tick;
        }

        public String getType() {
            return type;
        }
    }
}
