package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Answer of the server request that returns NewTakBean.
 */
public class NewTakBean implements Serializable {

    private TaskInfoBean task_info;

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public static class TaskInfoBean implements Serializable {
        private CumulativeSignInBean cumulativeSignIn;
        private GoodCommentNewBean goodCommentNew;
        private Recharge100Bean recharge100;
        private Recharge1000Bean recharge1000;
        private LoginGameBean loginGame;
        private RechargeBean recharge;
        private WxshareBean wxshare;
        private QqkongjianBean qqkongjian;
        private AvatarBean avatar;
        private NicknameBean nickname;
        private MobileBean mobile;
        private AuthenticationBean authentication;
        private PlayGameBean playGame;
        private WeixinBean weixin;
        private DouyinBean douyin;

        public CumulativeSignInBean getCumulativeSignIn() {
            return cumulativeSignIn;
        }

        public GoodCommentNewBean getGoodCommentNew() {
            return goodCommentNew;
        }

        public Recharge100Bean getRecharge100() {
            return recharge100;
        }

        public Recharge1000Bean getRecharge1000() {
            return recharge1000;
        }

        public LoginGameBean getLoginGame() {
            return loginGame;
        }

        public RechargeBean getRecharge() {
            return recharge;
        }

        public WxshareBean getWxshare() {
            return wxshare;
        }

        public QqkongjianBean getQqkongjian() {
            return qqkongjian;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public NicknameBean getNickname() {
            return nickname;
        }

        public MobileBean getMobile() {
            return mobile;
        }

        public AuthenticationBean getAuthentication() {
            return authentication;
        }

        public PlayGameBean getPlayGame() {
            return playGame;
        }

        public WeixinBean getWeixin() {
            return weixin;
        }

        public DouyinBean getDouyin() {
            return douyin;
        }

        public static class CumulativeSignInBean implements Serializable {
            private String success_num;
            private String total;
            private int completed;
            private int taked;

            public String getSuccess_num() {
                return success_num;
            }

            public String getTotal() {
                return total;
            }

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class GoodCommentNewBean implements Serializable {
            private String success_num;
            private String total;
            private int completed;
            private int taked;

            public String getSuccess_num() {
                return success_num;
            }

            public String getTotal() {
                return total;
            }

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class Recharge100Bean implements Serializable {
            private String success_num;
            private String total;
            private int completed;
            private int taked;

            public String getSuccess_num() {
                return success_num;
            }

            public String getTotal() {
                return total;
            }

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class Recharge1000Bean implements Serializable {
            private String success_num;
            private String total;
            private int completed;
            private int taked;

            public String getSuccess_num() {
                return success_num;
            }

            public String getTotal() {
                return total;
            }

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class LoginGameBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class RechargeBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class WxshareBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class QqkongjianBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class AvatarBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class NicknameBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class MobileBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class AuthenticationBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class PlayGameBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class WeixinBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }

        public static class DouyinBean implements Serializable {
            private int completed;
            private int taked;

            public int getCompleted() {
                return completed;
            }

            public int getTaked() {
                return taked;
            }
        }
    }
}
