package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns VerifyCodeInfo.
 */
public class VerifyCodeInfo implements Serializable {

    private String mobile;
    private String verify_code;

    public String getMobile() {
        return mobile;
    }

    public String getVerify_code() {
        return verify_code;
    }
}
