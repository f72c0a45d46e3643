package com.cyberia.game.util;

/**
 * What a failed charge reports to the payment listener.
 */
public class PaymentErrorMsg {
    public int code;
    public String msg;
    public double money;
}
