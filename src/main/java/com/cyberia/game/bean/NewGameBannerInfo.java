/*
 * Models a banner list as nested static classes. The outer object holds a list of BannerListDTO
 * entries, each with an image, link fields, text and an optional GameinfoDTO, which in turn holds
 * GamaSizeDTO, GamaUrlDTO and GameImageDTO. Every class is a plain holder with getters and setters
 * and no checks, so any reference or list may be null, banner_list included. The only getter that
 * alters its value is GameinfoDTO.getIntroduction, which turns null into "".
 */
package com.cyberia.game.bean;

import java.util.List;

public class NewGameBannerInfo {

    /**
     * Null until set, and the getter returns this same list, so changes a caller makes to it are
     * visible through this object.
     */
    private List<BannerListDTO> banner_list;

    public List<BannerListDTO> getBanner_list() {
        return banner_list;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list also show
     * here.
     */
    public void setBanner_list(List<BannerListDTO> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * Static nested class, so an entry can be created without an outer NewGameBannerInfo instance.
     */
    public static class BannerListDTO {
        private String img;

        /**
         * Declared above the field it reads; Java resolves fields across the whole class body, so
         * this order has no effect.
         */
        public String getUrl_type() {
            return url_type;
        }

        public void setUrl_type(String url_type) {
            this.url_type = url_type;
        }

        /**
         * url_val, url_type and url are separate strings that nothing here links or checks against
         * each other, so the caller chooses which to read.
         */
        private String url_val;
        private String url_type;
        private String game_id;
        private String text;
        private String banner_type;
        private String url;
        /**
         * Null until set, so callers must check it before chaining into nested values such as
         * getGameinfo().getGama_url().getAndroid_url().
         */
        private GameinfoDTO gameinfo;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl_val() {
            return url_val;
        }

        public void setUrl_val(String url_val) {
            this.url_val = url_val;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public GameinfoDTO getGameinfo() {
            return gameinfo;
        }

        public void setGameinfo(GameinfoDTO gameinfo) {
            this.gameinfo = gameinfo;
        }

        /**
         * Also static, so it holds no reference to the BannerListDTO it belongs to. Its game_id is
         * a separate field from BannerListDTO.game_id, and nothing keeps the two equal.
         */
        public static class GameinfoDTO {
            private String game_desc;
            private String game_id;
            private String maiyou_gameid;
            /**
             * gama_size, gama_url and game_image are nested objects that stay null until set.
             */
            private GamaSizeDTO gama_size;
            private String label;
            private String discount;
            /**
             * game_species_type and discount are Strings here, while NewGameList keeps fields of
             * the same names as an int and a float, so copying between the two needs parsing.
             */
            private String game_species_type;
            private String game_classify_type;
            private GamaUrlDTO gama_url;
            private String introduction;
            private String video_url;
            /**
             * has_voucher and is_give_first_recharge are boxed Booleans, so they can be null as
             * well as true or false; unboxing an unset one, as in an if test, throws
             * NullPointerException.
             */
            private Boolean has_voucher;
            private String game_comment_num;
            private String game_name;
            private String game_download_num;
            private GameImageDTO game_image;
            private List<String> game_ur_list;
            private Boolean is_give_first_recharge;

            public GameImageDTO getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageDTO game_image) {
                this.game_image = game_image;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public GamaUrlDTO getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlDTO gama_url) {
                this.gama_url = gama_url;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public GamaSizeDTO getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeDTO gama_size) {
                this.gama_size = gama_size;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * The only getter in this file that maps null to ""; for example, a GameinfoDTO never
             * given an introduction returns "" here, while getVideo_url returns null.
             */
            public String getIntroduction() {
                return introduction == null ? "" : introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * May return null; Boolean.TRUE.equals(getHas_voucher()) treats null as false without
             * unboxing.
             */
            public Boolean getHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(Boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public Boolean getIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(Boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            /**
             * Sizes are per-platform text with no unit or format enforced.
             */
            public static class GamaSizeDTO {
                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * Per-platform link strings, stored without any validation.
             */
            public static class GamaUrlDTO {
                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * thumb and source are independent strings; either may be set without the other.
             */
            public static class GameImageDTO {
                private String thumb;
                private String source;
                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }
        }
    }
}
