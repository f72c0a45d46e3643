package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the server request that returns RecyclableAltGamesInfo.
 */
public class RecyclableAltGamesInfo implements Serializable {

    private List<ListBean> list;
    private PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class ListBean implements Serializable {
        private String name;
        private ImgBean img;
        private String recyclable;
        private String rechargedAmount;
        private String recyclableCoin;
        private String alias;
        private String recycledCoin;
        private String id;
        private String redeemEndTime;
        private String redeemedTime;
        private GameBean game;
        private AltBean alt;
        private String redeemdAmount;
        private String redeemUrl;
        private String recycledAmount;

        public String getName() {
            return name;
        }

        public ImgBean getImg() {
            return img;
        }

        public String getRecyclable() {
            return recyclable;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getRecyclableCoin() {
            return recyclableCoin;
        }

        public String getAlias() {
            return alias;
        }

        public String getRecycledCoin() {
            return recycledCoin;
        }

        public String getId() {
            return id;
        }

        public String getRedeemEndTime() {
            return redeemEndTime;
        }

        public String getRedeemedTime() {
            return redeemedTime;
        }

        public GameBean getGame() {
            return game;
        }

        public AltBean getAlt() {
            return alt;
        }

        public String getRedeemdAmount() {
            return redeemdAmount;
        }

        public String getRedeemUrl() {
            return redeemUrl;
        }

        public String getRecycledAmount() {
            return recycledAmount;
        }

        public static class ImgBean implements Serializable {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        public static class GameBean implements Serializable {
            private String name;
            private ImgBean img;

            public String getName() {
                return name;
            }

            public ImgBean getImg() {
                return img;
            }

            public static class ImgBean implements Serializable {
                private String thumb;

                public String getThumb() {
                    return thumb;
                }
            }
        }

        public static class AltBean implements Serializable {
            private String alias;

            public String getAlias() {
                return alias;
            }
        }
    }
}
