/*
 * Carries a status code, message, token, percentage and download address, each written by its
 * setter and read back by its getter.
 */
package com.cyberia.game.ui.game.bean;

public class DownloadSSEBean {

    private int code;
    private String message;
    private String token;
    private int percentage;//百分比数
    private String download;//下载地址

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        // Null reads back as an empty string, as in the token and download getters, so callers
        // never get null text.
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPercentage() {
        // Reads as zero when never set, and nothing here keeps it within 0 to 100.
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getDownload() {
        return download == null ? "" : download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
