package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns NewsInfo.
 */
public class NewsInfo implements Serializable {

    private PaginatedBean paginated;
    private List<TopNewsListBean> top_news_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<TopNewsListBean> getTop_news_list() {
        return top_news_list;
    }

    public static class TopNewsListBean implements Serializable {
        private String news_title;
        private String news_date;
        private NewImageBean new_image;
        private String news_id;
        private String new_content;

        public String getNews_title() {
            return news_title;
        }

        public String getNews_date() {
            return news_date;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNew_content() {
            return new_content;
        }

        public static class NewImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
