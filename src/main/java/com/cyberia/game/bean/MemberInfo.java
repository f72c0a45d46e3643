/*
 * Holds one member's profile as a serializable value object: identity and contact text, coin,
 * voucher and point figures kept as strings, growth and VIP numbers, and several flags. It has no
 * logic beyond plain getters and setters, except that getFlb and getIp return "" in place of null.
 * Every other getter returns the stored value unchanged, and no setter rejects null, so callers
 * must handle null even for fields that start as "".
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, and Java can serialize all of these, so an instance
 * serializes with nothing further needed.
 */
public class MemberInfo implements Serializable {

    /**
     * Unlike the nine String fields after it, member_id has no initial value, so getMember_id
     * returns null on an instance whose setter was never called.
     */
    private String member_id;
    /**
     * Starts as "" so a fresh instance gives a non-null name, but setMember_name(null) still
     * stores null because setters store their argument as is.
     */
    private String member_name = "";
    private String mobile = "";
    private String icon_link = "";
    private String real_name = "";
    private String identity_card = "";
    private String nick_name = "";
    /**
     * Coin amounts are text, not numbers, so arithmetic needs parsing first, and on an unfilled
     * instance the "" default makes Integer.parseInt throw NumberFormatException.
     */
    private String gold_coins = "";
    private String platform_coins = "";
    /**
     * A flag stored as text that is "" on a fresh instance, so comparing it to any non-empty value
     * gives false.
     */
    private String is_sign = "";
    private String vip_level;
    /**
     * Primitive, so it reads false until set, and three separate getters return it.
     */
    private boolean is_finish_newtask;
    private String avatar_status;
    private String available_voucher;
    private String qq;
    private String status;
    /**
     * These int fields read 0 until set, so a caller can't tell an explicit 0 from a value that
     * was never supplied.
     */
    private int unread_vouchers;
    private int unread_packs;
    private int growth_grade;
    private int growth_value;
    /**
     * A numeric flag rather than a boolean, so callers compare its value, and 0 is the unset
     * default.
     */
    private int is_super_member;
    private String vip_title;
    private String verify_avatar;
    private String vip_coupon_amount;
    private String integral;
    private int novice_fuli_show;
    private int novice_fuli_expire_time;
    private String ip;
    private String flb;
    /**
     * Maps null to "", so a fresh instance returns "" and callers can use String methods on the
     * result without a null check; getIp does the same.
     */
    public String getFlb() {
        return flb == null ? "" : flb;
    }

    public void setFlb(String flb) {
        this.flb = flb;
    }

    /**
     * is_finish_newtask(), isIs_finish_newtask() and getIs_finish_newtask() all return the same
     * field unchanged, so they are interchangeable, and any change in how the flag is read must be
     * made in all three.
     */
    public boolean is_finish_newtask() {
        return is_finish_newtask;
    }

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVerify_avatar() {
        return verify_avatar;
    }

    public void setVerify_avatar(String verify_avatar) {
        this.verify_avatar = verify_avatar;
    }

    public int getUnread_packs() {
        return unread_packs;
    }

    public int getUnread_vouchers() {
        return unread_vouchers;
    }

    public void setUnread_vouchers(int unread_vouchers) {
        this.unread_vouchers = unread_vouchers;
    }

    public void setUnread_packs(int unread_packs) {
        this.unread_packs = unread_packs;
    }

    public int getGrowth_grade() {
        return growth_grade;
    }

    public void setGrowth_grade(int growth_grade) {
        this.growth_grade = growth_grade;
    }

    public int getGrowth_value() {
        return growth_value;
    }

    public void setGrowth_value(int growth_value) {
        this.growth_value = growth_value;
    }

    public int getIs_super_member() {
        return is_super_member;
    }

    public void setIs_super_member(int is_super_member) {
        this.is_super_member = is_super_member;
    }

    public String getVip_title() {
        return vip_title;
    }

    public void setVip_title(String vip_title) {
        this.vip_title = vip_title;
    }

    public String getVip_coupon_amount() {
        return vip_coupon_amount;
    }

    public void setVip_coupon_amount(String vip_coupon_amount) {
        this.vip_coupon_amount = vip_coupon_amount;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getNovice_fuli_expire_time() {
        return novice_fuli_expire_time;
    }

    public void setNovice_fuli_expire_time(int novice_fuli_expire_time) {
        this.novice_fuli_expire_time = novice_fuli_expire_time;
    }

    public int getNovice_fuli_show() {
        return novice_fuli_show;
    }

    public void setNovice_fuli_show(int novice_fuli_show) {
        this.novice_fuli_show = novice_fuli_show;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAvailable_voucher() {
        return available_voucher;
    }

    public void setAvailable_voucher(String available_voucher) {
        this.available_voucher = available_voucher;
    }

    public boolean isIs_finish_newtask() {
        return is_finish_newtask;
    }

    public String getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(String avatar_status) {
        this.avatar_status = avatar_status;
    }

    public boolean getIs_finish_newtask() {
        return is_finish_newtask;
    }

    /**
     * The only method that changes is_finish_newtask; all three getters read what it stores.
     */
    public void setIs_finish_newtask(boolean is_finish_newtask) {
        this.is_finish_newtask = is_finish_newtask;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public String getPlatform_coins() {
        return platform_coins;
    }

    public void setPlatform_coins(String platform_coins) {
        this.platform_coins = platform_coins;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }
}
