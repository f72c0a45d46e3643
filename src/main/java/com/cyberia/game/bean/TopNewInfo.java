package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns TopNewInfo.
 */
public class TopNewInfo implements Serializable {

    private List<TopNewsListBean> top_news_list;

    public List<TopNewsListBean> getTop_news_list() {
        return top_news_list;
    }

    public static class TopNewsListBean implements Serializable {
        private String news_title;
        private String act_title;
        private String act_type;
        private String news_id;

        public String getNews_title() {
            return news_title;
        }

        public String getAct_title() {
            return act_title;
        }

        public String getAct_type() {
            return act_type;
        }

        public String getNews_id() {
            return news_id;
        }
    }
}
