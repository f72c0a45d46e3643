/*
 * Serializable holder for payment data: the outer bean wraps one PayDataBean, which carries a
 * single URL string in zfbPayUrl.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import java.io.Serializable;

public class PayAipayWebBean implements Serializable {

    private PayDataBean payData;

    public PayDataBean getPayData() {
        return payData;
    }

    public void setPayData(PayDataBean payData) {
        this.payData = payData;
    }

    /**
     * The nested bean is Serializable too, so an outer bean with a non-null payData can be
     * serialized whole.
     */
    public static class PayDataBean implements Serializable{

        private String zfbPayUrl;

        public String getZfbPayUrl() {
            return zfbPayUrl;
        }

        public void setZfbPayUrl(String zfbPayUrl) {
            this.zfbPayUrl = zfbPayUrl;
        }
    }
}
