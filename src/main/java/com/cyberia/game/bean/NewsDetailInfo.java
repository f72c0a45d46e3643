package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns NewsDetailInfo.
 */
public class NewsDetailInfo implements Serializable {

    private NewsInfoBean news_info;
    private GameInfoBean game_info;

    public NewsInfoBean getNews_info() {
        return news_info;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public static class GameInfoBean implements Serializable {
        private String name;
        private String game_id;
        private ImageBean image;
        private String downloadcount;
        private String size;
        private DownloadUrlBean download_url;

        public String getName() {
            return name;
        }

        public String getGame_id() {
            return game_id;
        }

        public ImageBean getImage() {
            return image;
        }

        public String getDownloadcount() {
            return downloadcount;
        }

        public String getSize() {
            return size;
        }

        public DownloadUrlBean getDownload_url() {
            return download_url;
        }

        public static class ImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        public static class DownloadUrlBean implements Serializable {
            private String android_url;

            public String getAndroid_url() {
                return android_url;
            }
        }
    }

    public static class NewsInfoBean implements Serializable {
        private String content;
        private String title_main;
        private String payment;
        private String deadline;
        private String creat_date;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle_main() {
            return title_main;
        }

        public String getPayment() {
            return payment;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getCreat_date() {
            return creat_date;
        }

        public String getTitle() {
            return title;
        }
    }
}
