package com.cyberia.game.util;

/**
 * What a successful charge reports to the payment listener.
 */
public class PaymentCallbackInfo {
    public double money;
    public String msg;
}
