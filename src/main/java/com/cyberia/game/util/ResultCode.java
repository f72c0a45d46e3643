package com.cyberia.game.util;

/**
 * Result of a pay-order request: code 1 is success; data holds the answer (e.g. the pay URL).
 */
public class ResultCode {
    public int code;
    public String msg;
    public String data;
}
