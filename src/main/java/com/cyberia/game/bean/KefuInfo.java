package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns KefuInfo.
 */
public class KefuInfo implements Serializable {

    private List<FaqBean> faq;
    private KefuInfoBean kefu_info;
    private String complaint_tel;
    public String url;

    public List<FaqBean> getFaq() {
        return faq;
    }

    public KefuInfoBean getKefu_info() {
        return kefu_info;
    }

    public String getComplaint_tel() {
        return complaint_tel;
    }

    public static class FaqBean implements Serializable {
        private List<ItemsBean> items;
        private String text;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getText() {
            return text;
        }

        public static class ItemsBean implements Serializable {
            private String q;
            private String a;

            public String getQ() {
                return q;
            }

            public String getA() {
                return a;
            }
        }
    }

    public static class KefuInfoBean implements Serializable {
        private String online_time;
        private String wechat_public_number_title;

        public String getOnline_time() {
            return online_time;
        }

        public String getWechat_public_number_title() {
            return wechat_public_number_title;
        }
    }
}
