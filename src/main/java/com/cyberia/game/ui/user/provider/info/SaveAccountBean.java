package com.cyberia.game.ui.user.provider.info;

import java.io.Serializable;

/**
 * An account written to the shared login store so that other apps of the platform can use it.
 */
public class SaveAccountBean implements Serializable {

    private String phone;
    private String username;
    private int isAuth;
    private String package_name;
    private long updateDate;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
