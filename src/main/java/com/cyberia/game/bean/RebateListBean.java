package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RebateListBean.
 */
public class RebateListBean implements Serializable {

    private List<RebateListBean.GroupsDTO> groups;

    public List<RebateListBean.GroupsDTO> getGroups() {
        return groups;
    }

    public static class GroupsDTO implements Serializable {
        private boolean rebate;
        private String name;
        private List<ArticlesDTO> articles;
        private String id;

        public boolean isRebate() {
            return rebate;
        }

        public void setRebate(boolean rebate) {
            this.rebate = rebate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ArticlesDTO> getArticles() {
            return articles;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class ArticlesDTO implements Serializable {
            private boolean rebate;
            private String news_title;
            private String news_id;
            private String new_content;

            public boolean isRebate() {
                return rebate;
            }

            public void setRebate(boolean rebate) {
                this.rebate = rebate;
            }

            public String getNews_title() {
                return news_title;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public String getNews_id() {
                return news_id;
            }

            public String getNew_content() {
                return new_content;
            }
        }
    }
}
