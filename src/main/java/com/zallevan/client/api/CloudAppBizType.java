package com.zallevan.client.api;

/**
 * The business type sent as "bizType" with queue and start requests.
 */
public enum CloudAppBizType {
    NORMAL(21);

    private final int value;

    CloudAppBizType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
