package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns MessageInfo.
 */
public class MessageInfo implements Serializable {

    private List<MessageListBean> message_list;
    private PaginatedBean paginated;
    private List<NoticeListDTO> notice_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<NoticeListDTO> getNotice_list() {
        return notice_list;
    }

    public static class MessageListBean implements Serializable {
        private String message_id;
        private String read_tag;
        private String title;
        private String content;
        private String message_time;
        private String message_type;
        private String message_params;
        private String link_route;
        private String link_value;

        public String getMessage_id() {
            return message_id;
        }

        public String getRead_tag() {
            return read_tag;
        }

        public void setRead_tag(String read_tag) {
            this.read_tag = read_tag;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMessage_time() {
            return message_time;
        }

        public String getMessage_type() {
            return message_type;
        }

        public String getMessage_params() {
            return message_params;
        }

        public String getLink_route() {
            return link_route;
        }

        public String getLink_value() {
            return link_value;
        }
    }

    public static class NoticeListDTO implements Serializable {
        private String notice_id;
        private String notice_time;
        private String read_tag;
        private String title;
        private String desc;
        private String cover_img;

        public String getNotice_id() {
            return notice_id;
        }

        public String getNotice_time() {
            return notice_time;
        }

        public String getRead_tag() {
            return read_tag;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
