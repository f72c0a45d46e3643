package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns ActivityInfo.
 */
public class ActivityInfo implements Serializable {

    private List<ActivityInfo.TopNewsListBeans> list;
    private PaginatedBean paginated;
    private int valid_voucher;

    public List<ActivityInfo.TopNewsListBeans> getList() {
        return list;
    }

    public void setList(List<ActivityInfo.TopNewsListBeans> list) {
        this.list = list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public int getValid_voucher() {
        return valid_voucher;
    }

    public static class TopNewsListBeans implements Serializable {
        private int status;
        private String news_id;
        private String news_title;
        private String new_content;
        private int type;
        private String end_time;
        private String start_time;
        private String news_date;

        public int getStatus() {
            return status;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNew_content() {
            return new_content;
        }

        public int getType() {
            return type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getNews_date() {
            return news_date;
        }
    }
}
