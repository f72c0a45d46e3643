package com.cyberia.common.basebean;

import java.io.Serializable;

/**
 * The wrapper every backend answer comes in:
 * {"status":{"succeed":1|0,"error_description":"…"},"data":…}.
 * data holds the payload of a successful answer; the status tells whether the call succeeded.
 */
public class BaseResponse<T> implements Serializable {

    public StatusBean status;
    public T data;
    /**
     * The activity request answers with a second payload of the same type beside data.
     */
    public T activity2;

    public StatusBean getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    /**
     * The call succeeded when status.succeed is 1.
     */
    public boolean success() {
        return status != null && status.succeed == 1;
    }

    /**
     * succeed is 1 for a successful call and 0 otherwise; error_description says why it failed.
     */
    public static class StatusBean implements Serializable {
        public int succeed;
        public String error_description;

        public int getSucceed() {
            return succeed;
        }

        public String getError_description() {
            return error_description;
        }
    }
}
