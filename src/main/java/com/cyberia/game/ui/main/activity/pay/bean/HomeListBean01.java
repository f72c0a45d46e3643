/*
 * Holds the data for one topic: title, banner image address, template type, tag, description, sort
 * key and a list of games. Each game carries nested objects for images, download URLs, sizes and
 * group contacts. Gson matches every field to a JSON key of exactly the same name, except zeroKey,
 * which reads key "0" through @SerializedName. Every class implements Serializable, so the whole
 * object graph can be stored in an Intent extra or a Bundle. All getters and setters read and
 * write the fields directly, with no checks and no copying.
 */
package com.cyberia.game.ui.main.activity.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class HomeListBean01 implements Serializable {

    /**
     * 0 : collection_section
     * title : 话题名
     * top_image : 话题banner地址
     * type : 公告数据折叠主题模板 ：packup_theme ； 游戏数据直接显示模板 ：direact_theme
     * tag : 话题标签  ：   [热],[火爆]
     * sort : 1
     * projectGameslist : []
     */

    @SerializedName("0")
    private String zeroKey;
    /**
     * These unannotated fields only fill when the JSON key is spelled identically; renaming title
     * or top_image would leave them null after parsing.
     */
    private String title;
    private String top_image;

    /**
     * Key "0" needs the annotation because a Java identifier cannot start with a digit.
     */
    public String getZeroKey() {
        return zeroKey;
    }
    public void setZeroKey(String zeroKey) {
        this.zeroKey = zeroKey;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    /**
     * The expected values are packup_theme or direact_theme, but nothing here checks them, so any
     * string or null passes through unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * sort is a String, so ordering by it compares text: "10" comes before "2" unless the caller
     * parses it as a number first.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * These fields are declared after their accessors; declaration order has no effect on Gson
     * mapping or on serialization.
     */
    private String type;
    private String tag;
    private String desc;
    private String sort;
    /**
     * Null when the JSON has no projectGameslist key; an empty JSON array gives an empty list
     * instead.
     */
    private List<ProjectGameslistBean> projectGameslist;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public List<ProjectGameslistBean> getProjectGameslist() {
        return projectGameslist;
    }

    public void setProjectGameslist(List<ProjectGameslistBean> projectGameslist) {
        this.projectGameslist = projectGameslist;
    }

    /**
     * Declared static so Gson and Java serialization can create it without an enclosing
     * HomeListBean01 instance.
     */
    public static class ProjectGameslistBean implements Serializable {
        /**
         * game_name : 游戏名称
         * game_classify_type : RPG
         * game_attribute 游戏属性：折扣 ：discount_game ；活动：activity_game
         * game_id : 游戏id
         * game_species_type : 游戏种类: 1:非充值 2：打折 3：余额
         * screen_orientation : 横屏：horizontal ；竖屏：portrait
         * introduction : 图文详情数据
         * game_comment_num : 评论总数
         * comment_topic_id : 评论的id
         */

        private GameImageBean game_image;
        private String game_name;
        private String game_download_num;
        private String game_classify_type;
        private String game_attribute;
        /**
         * gama_url and gama_size are spelled this way to match the keys Gson reads; correcting the
         * spelling would stop them from filling.
         */
        private GamaUrlBean gama_url;
        private String game_desc;
        private String game_id;
        private String maiyou_gameid;
        private GamaSizeBean gama_size;
        /**
         * A nested object, so it is null when the key is absent; callers must check before reading
         * the group or service numbers.
         */
        private GameQqnumberBean game_qqnumber;
        private String package_name;
        private String label;
        /**
         * discount is kept as raw text; any numeric use requires parsing, and parsing fails on an
         * empty or non-numeric value.
         */
        private String discount;
        /**
         * A primitive int, so a missing or null key parses as 0. That matches none of the
         * documented codes 1, 2 or 3, and such a game is treated as neither discount nor balance
         * by checks against 2 or 3.
         */
        private int game_species_type;
        private String screen_orientation;
        private String introduction;
        private String game_comment_num;
        private String comment_topic_id;
        /**
         * The boxed Integer and Boolean fields stay null when their keys are missing, so unboxing
         * them directly, as in if (getHas_voucher()), throws a NullPointerException; check for
         * null first.
         */
        private Integer down_type;

        private Boolean is_give_first_recharge;
        private String vip_ios_url;
        private String use_type;
        private Boolean has_voucher;

        /**
         * The field name game_ur_list is itself the JSON key Gson matches; its accessors just sit
         * above the field declaration.
         */
        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        private List<String> game_ur_list;

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getGame_attribute() {
            return game_attribute;
        }

        public void setGame_attribute(String game_attribute) {
            this.game_attribute = game_attribute;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GamaUrlBean gama_url) {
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

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public void setGama_size(GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public GameQqnumberBean getGame_qqnumber() {
            return game_qqnumber;
        }

        public void setGame_qqnumber(GameQqnumberBean game_qqnumber) {
            this.game_qqnumber = game_qqnumber;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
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

        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(String screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getComment_topic_id() {
            return comment_topic_id;
        }

        public void setComment_topic_id(String comment_topic_id) {
            this.comment_topic_id = comment_topic_id;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public Integer getDown_type() {
            return down_type;
        }

        public void setDown_type(Integer down_type) {
            this.down_type = down_type;
        }

        public  Boolean getIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public void setIs_give_first_recharge(Boolean is_give_first_recharge) {
            this.is_give_first_recharge = is_give_first_recharge;
        }

        public String getVip_ios_url() {
            return vip_ios_url;
        }

        public void setVip_ios_url(String vip_ios_url) {
            this.vip_ios_url = vip_ios_url;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public Boolean getHas_voucher() {
            return has_voucher;
        }

        public void setHas_voucher(Boolean has_voucher) {
            this.has_voucher = has_voucher;
        }

        /**
         * source : 原图地址
         * thumb : 缩略图地址
         */
        public static class GameImageBean implements Serializable {
            /**
             * Each address is a plain String filled independently, so either one can be null when
             * its key is missing from the JSON.
             */
            private String source;
            private String thumb;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }

        /**
         * game_qunnum : 群号
         * game_qunnum_key : 群key
         * game_customernum : 客服号
         */
        public static class GameQqnumberBean implements Serializable {
            /**
             * Group number, group key and service number are all Strings, so leading zeros or very
             * long numbers keep their exact text.
             */
            private String game_qunnum;
            private String game_qunnum_key;
            private String game_customernum;
            public String getGame_qunnum() {
                return game_qunnum;
            }
            public void setGame_qunnum(String game_qunnum) {
                this.game_qunnum = game_qunnum;
            }

            public String getGame_qunnum_key() {
                return game_qunnum_key;
            }

            public void setGame_qunnum_key(String game_qunnum_key) {
                this.game_qunnum_key = game_qunnum_key;
            }

            public String getGame_customernum() {
                return game_customernum;
            }

            public void setGame_customernum(String game_customernum) {
                this.game_customernum = game_customernum;
            }
        }

        /**
         * android_size : 1000M
         * ios_size :
         */
        public static class GamaSizeBean implements Serializable {
            /**
             * Sizes are text such as "1000M", not numbers; comparing two sizes requires stripping
             * and interpreting the unit suffix first.
             */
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
         * android_url :
         * ios_url
         */
        public static class GamaUrlBean implements Serializable {
            /**
             * Holds a separate download address per platform; either may be empty or null, so
             * check the one for the current platform before starting a download.
             */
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
    }
}
