/*
 * Holds five contact strings (game_group_key, rebeta_qq, game_qq, contact_tel and qq_group) behind
 * plain getters and setters with no null handling, so each reads null until set.
 */
package com.cyberia.game.bean;

public class ServiceInfo {

    /**
     * Unlike the getters in OpenPageAdvInfo, these return null rather than an empty string, so
     * callers that put a value into displayed text must check it first.
     */
    private String game_group_key;
    private String rebeta_qq;
    private String game_qq;
    private String contact_tel;
    private String qq_group;

    public String getGame_group_key() {
        return game_group_key;
    }

    public void setGame_group_key(String game_group_key) {
        this.game_group_key = game_group_key;
    }

    public String getRebeta_qq() {
        return rebeta_qq;
    }

    public void setRebeta_qq(String rebeta_qq) {
        this.rebeta_qq = rebeta_qq;
    }

    public String getGame_qq() {
        return game_qq;
    }

    public void setGame_qq(String game_qq) {
        this.game_qq = game_qq;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }
}
