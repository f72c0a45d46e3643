package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns NoticeInfo.
 */
public class NoticeInfo implements Serializable {

    private rejectDate reject;
    private noticeDate notice;

    public rejectDate getReject() {
        return reject;
    }

    public noticeDate getNotice() {
        return notice;
    }

    public static class noticeDate implements Serializable {
        private String type;
        private ContentBean content;
        private LinkInfoBean link_info;

        public String getType() {
            return type;
        }

        public ContentBean getContent() {
            return content;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public static class ContentBean implements Serializable {
            private String title;
            private String desc;
            private String button;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getButton() {
                return button;
            }

            public String getImage() {
                return image;
            }
        }

        public static class LinkInfoBean implements Serializable {
            private String link_route;
            private String link_value;

            public String getLink_route() {
                return link_route;
            }

            public String getLink_value() {
                return link_value;
            }
        }
    }

    public static class rejectDate implements Serializable {
        private LinkInfoBean link_info;
        private ContentBean content;

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class LinkInfoBean implements Serializable {
            private String link_route;
            private String link_value;

            public String getLink_route() {
                return link_route;
            }

            public String getLink_value() {
                return link_value;
            }
        }

        public static class ContentBean implements Serializable {
            private String desc;
            private String button;

            public String getDesc() {
                return desc;
            }

            public String getButton() {
                return button;
            }
        }
    }
}
