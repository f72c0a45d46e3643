/*
 * Holds the parsed response of the second pay request: a payData object whose only value is the
 * wxPayUrl string. Both classes implement Serializable, so the whole object can be written with
 * Java serialization; payData and wxPayUrl stay null until set.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import java.io.Serializable;

public class PayWeiXinpayWebBean implements Serializable {

    private PayDataBean payData;

    public PayDataBean getPayData() {
        return payData;
    }

    public void setPayData(PayDataBean payData) {
        this.payData = payData;
    }

    public static class PayDataBean  implements Serializable {

        private String wxPayUrl;

        public String getWxPayUrl() {
            return wxPayUrl;
        }

        public void setWxPayUrl(String wxPayUrl) {
            this.wxPayUrl = wxPayUrl;
        }
    }
}
