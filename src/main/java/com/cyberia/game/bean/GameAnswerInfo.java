package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns GameAnswerInfo.
 */
public class GameAnswerInfo implements Serializable {

    private List<listinfo> list;

    public List<listinfo> getList() {
        return list;
    }

    public static class listinfo implements Serializable {
        private String is_official;
        private String user_level;
        private String user_nickname;
        private String time;
        private String user_icon;
        private String content;
        private String question;
        private answersinfo answers;
        private String user_id;
        private String id;
        private boolean played;

        public String getIs_official() {
            return is_official;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getTime() {
            return time;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getContent() {
            return content;
        }

        public String getQuestion() {
            return question;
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

        public boolean isPlayed() {
            return played;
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
                private String is_official;
                private String content;

                public String getIs_official() {
                    return is_official;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
