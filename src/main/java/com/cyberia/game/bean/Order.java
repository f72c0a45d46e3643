/*
 * Public-field record of an order's id, amount, pay type and creation time.
 */
package com.cyberia.game.bean;

public class Order {
    public String orderid;
    public String amount;
    public String paytype;
    public String create_time;

}
