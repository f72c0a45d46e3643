package com.zallevan.client.exception;

/**
 * A failure with one of the report codes of CloudAppConst (1000xx, 1100xx).
 */
public class AcsPlayerException extends Exception {
    private final int code;

    public AcsPlayerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
