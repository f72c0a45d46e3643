package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns MyQuestionInfo.
 */
public class MyQuestionInfo implements Serializable {

    private PaginatedBean paginated;
    private List<listinfo> list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<listinfo> getList() {
        return list;
    }

    public static class listinfo implements Serializable {
        private String question;
        private String game_name;
        private String time;
        private GameImageBean game_image;
        private answersinfo answers;
        private String user_id;
        private String id;
        private String user_icon;
        private String user_nickname;
        private boolean played;
        private String user_level;
        private String content;
        private String question_id;

        public String getQuestion() {
            return question;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getTime() {
            return time;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public answersinfo getAnswers() {
            return answers;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isPlayed() {
            return played;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getContent() {
            return content;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public static class GameImageBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        public static class answersinfo implements Serializable {
            private List<listdata> list;
            private String count;

            public List<listdata> getList() {
                return list;
            }

            public String getCount() {
                return count;
            }

            public static class listdata implements Serializable {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
