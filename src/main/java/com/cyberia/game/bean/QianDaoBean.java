/*
 * Serializable holder for five values (money_sign_day, month_keep_day, month_max_keep_day,
 * today_sign_get_integral and sign_date_list), read and written through getters and setters.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class QianDaoBean implements Serializable {
    public String getMoney_sign_day() {
        return money_sign_day;
    }

    public void setMoney_sign_day(String money_sign_day) {
        this.money_sign_day = money_sign_day;
    }

    private String money_sign_day;
    private int month_keep_day;
    private String month_max_keep_day;
    private int today_sign_get_integral;
    /**
     * Serializing the whole object succeeds only if the list implementation set here is itself
     * serializable.
     */
    private List<String> sign_date_list;

    public String getMonth_max_keep_day() {
        return month_max_keep_day;
    }

    public void setMonth_max_keep_day(String month_max_keep_day) {
        this.month_max_keep_day = month_max_keep_day;
    }

    /**
     * Reads and writes today_sign_get_integral, the same field as getToday_sign_get_integral, so
     * the two getter names and the two setter names are interchangeable, and a write through
     * either is seen by both.
     */
    public int getToday_sign_get_balance() {
        return today_sign_get_integral;
    }

    public void setToday_sign_get_balance(int today_sign_get_integral) {
        this.today_sign_get_integral = today_sign_get_integral;
    }



    public int getMonth_keep_day() {
        return month_keep_day;
    }

    public void setMonth_keep_day(int month_keep_day) {
        this.month_keep_day = month_keep_day;
    }

    public int getToday_sign_get_integral() {
        return today_sign_get_integral;
    }

    public void setToday_sign_get_integral(int today_sign_get_integral) {
        this.today_sign_get_integral = today_sign_get_integral;
    }

    public List<String> getSign_date_list() {
        return sign_date_list;
    }

    public void setSign_date_list(List<String> sign_date_list) {
        this.sign_date_list = sign_date_list;
    }
}
