package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns EarnGoldBean.
 */
public class EarnGoldBean implements Serializable {

    private UserInfoBean user_info;
    private SignInfoBean sign_info;
    private TaskInfoBean task_info;
    private String month_keep_day;
    private String month_max_keep_day;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public String getMonth_keep_day() {
        return month_keep_day;
    }

    public String getMonth_max_keep_day() {
        return month_max_keep_day;
    }

    public static class UserInfoBean implements Serializable {
        private String integral;
        private int month_keep_day;
        private String today_sign_get_integral;

        public String getIntegral() {
            return integral;
        }

        public int getMonth_keep_day() {
            return month_keep_day;
        }

        public String getToday_sign_get_integral() {
            return today_sign_get_integral;
        }
    }

    public static class SignInfoBean implements Serializable {
        private int today_issign;
        private List<String> sign_date_list;

        public int getToday_issign() {
            return today_issign;
        }

        public List<String> getSign_date_list() {
            return sign_date_list;
        }
    }

    public static class TaskInfoBean implements Serializable {
        private NoviceBean novice;
        private DayBean day;
        private AchievementBean achievement;
        private ActiveBean active;

        public NoviceBean getNovice() {
            return novice;
        }

        public DayBean getDay() {
            return day;
        }

        public AchievementBean getAchievement() {
            return achievement;
        }

        public ActiveBean getActive() {
            return active;
        }

        public static class NoviceBean implements Serializable {
            private int completed;

            public int getCompleted() {
                return completed;
            }
        }

        public static class DayBean implements Serializable {
            private int completed;

            public int getCompleted() {
                return completed;
            }
        }

        public static class AchievementBean implements Serializable {
            private int completed;
            private String success_num;
            private String total;

            public int getCompleted() {
                return completed;
            }

            public String getSuccess_num() {
                return success_num;
            }

            public String getTotal() {
                return total;
            }
        }

        public static class ActiveBean implements Serializable {
            private int completed;

            public int getCompleted() {
                return completed;
            }
        }
    }
}
