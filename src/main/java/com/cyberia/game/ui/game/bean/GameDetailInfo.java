/*
 * Holds one game detail payload as a tree of nested beans: top-level comment and trade counts with
 * a comment topic id, a GameInfoBean holding the game's own data and its nested gift, server,
 * activity, feature, tag, size, url and image beans, a list of recommended games, and a voucher
 * summary plus a voucher list. Values go in through setters and come out through getters, with no
 * shared state and no required call order. Most getters return the stored value as is, null
 * included. A few derive their result instead: the main name and introduction fall back to base
 * fields, the branch name gains two trailing spaces, and several string flags read null as an
 * empty string.
 */
package com.cyberia.game.ui.game.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null until set, so callers check each part before use; for example,
 * getGame_info() is null on an instance built with the default constructor.
 */
public class GameDetailInfo implements Serializable {

    /**
     * Counts are kept as strings, so arithmetic or comparison needs parsing by the caller, and a
     * missing count reads as null rather than 0.
     */
    private String game_comment_num;
    private String game_trade_num;
    private String comment_topic_id;
    private GameInfoBean game_info;
    /**
     * Recommended games use their own RecommendInfoBean type, which carries only id, name and
     * image, not a full GameInfoBean.
     */
    private List<RecommendInfoBean> recommend_info;
    /**
     * Summary counts live in a voucherInfo, kept apart from the per-voucher entries in
     * voucherslist; nothing in this class keeps the two in step.
     */
    private voucherInfo voucher_info; //代金券信息
    /**
     * May be null or empty independently of voucher_info.
     */
    private List<VoucherslistBean> voucherslist; //代金券

    public voucherInfo getVoucher_info() {
        return voucher_info;
    }

    public void setVoucher_info(voucherInfo voucher_info) {
        this.voucher_info = voucher_info;
    }

    public List<VoucherslistBean> getVoucherslist() {
        return voucherslist;
    }

    public void setVoucherslist(List<VoucherslistBean> voucherslist) {
        this.voucherslist = voucherslist;
    }

    public String getGame_comment_num() {
        return game_comment_num;
    }

    public void setGame_comment_num(String game_comment_num) {
        this.game_comment_num = game_comment_num;
    }

    public String getGame_trade_num() {
        return game_trade_num;
    }

    public void setGame_trade_num(String game_trade_num) {
        this.game_trade_num = game_trade_num;
    }

    public String getComment_topic_id() {
        return comment_topic_id;
    }

    public void setComment_topic_id(String comment_topic_id) {
        this.comment_topic_id = comment_topic_id;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public List<RecommendInfoBean> getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(List<RecommendInfoBean> recommend_info) {
        this.recommend_info = recommend_info;
    }

    /**
     * Several flags and counts here are strings rather than booleans or numbers. The accessors
     * also differ on null: some return the field as stored, others substitute an empty string or a
     * fallback field, so check the getter before assuming a non-null result.
     */
    public static class GameInfoBean implements Serializable {
        /**
         * A primitive float, so an absent discount reads as 0.0f rather than null, and callers
         * cannot tell an unset value from an explicit zero.
         */
        private float discount;

        private String cp_game_id;
        private String cp_channel_id;
        private String maiyou_gameid;
        /**
         * A collected flag kept as a string; no getter here converts it to a boolean.
         */
        private String is_collected;
        private GameImageBean game_image;
        private GameSizeBean game_size;
        private String game_customernum;
        /**
         * Category tags as id/tagname objects. game_classify_type further down holds categories as
         * one comma-separated string, and neither is derived from the other here.
         */
        private List<GameClassifyNameBean> game_classify_name;
        private String game_desc;
        /**
         * Primitive int, so it is 0 when never set.
         */
        private int allow_rebate;//是否允许领取返利优惠券

        private List<String> game_ur_list;
        private List<GameFeatureListBean> game_feature_list;
        private GameUrlBean game_url;
        private String package_name;
        private int game_species_type;
        private String game_group_key;
        private String reserved_total;
        private String reserved_type;
        private String allow_download;
        private String is_reserved;
        private String starting_time;
        private List<GiftBagListBean> gift_bag_list;
        private List<KaifuInfoBean> kaifu_info;
        private List<ActivityListBean> game_activity;//游戏活动
        private String cloud_is_double;
        private String is_support_android;
        private String is_support_ios;
        private String cloud_game;
        private String game_introduce;
        /**
         * Declared as Object, so whatever value is stored comes back uncast; callers must check
         * its runtime type before use.
         */
        private Object game_attribute;

        private String game_id;
        private String game_name;
        private String game_group;
        private String valid_voucher;
        private String voucher; //代金券数量
        /**
         * Primitive int that defaults to 0 when never set.
         */
        private int screen_orientation; //游戏横竖屏
        private String played_count; //游戏游玩人数
        private String answer_count; //问答数量
        private String question_count; //问答数量
        private String video_url; //视频
        private String video_img_url; //视频图

        /**
         * Returns game_introduce_main unless TextUtils.isEmpty finds it null or zero-length, in
         * which case game_introduce is returned. With game_introduce_main "" and game_introduce
         * "Intro", the result is "Intro"; if both are null, the result is null.
         */
        public String getGame_introduce_main() {
            return TextUtils.isEmpty(game_introduce_main) ? game_introduce : game_introduce_main;
        }

        /**
         * Stores the raw value only; the fallback happens in the getter, so storing "" still makes
         * the getter return game_introduce.
         */
        public void setGame_introduce_main(String game_introduce_main) {
            this.game_introduce_main = game_introduce_main;
        }

        /**
         * Declared after its accessors; field order in Java has no effect on behaviour.
         */
        private String game_introduce_main;
        private String game_name_main;

        /**
         * Same fallback rule as getGame_introduce_main: a null or empty game_name_main yields
         * game_name, so game_name_main null with game_name "Hero" gives "Hero". A whitespace-only
         * game_name_main such as " " is not empty and is returned as is.
         */
        public String getGame_name_main() {
            return TextUtils.isEmpty(game_name_main) ? game_name : game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        /**
         * Stored without decoration; getGame_name_branch adds the padding.
         */
        private String game_name_branch;
        private GameControlInfo game_control_info; //测试游戏信息


        /**
         * Null becomes "". Any other value, including "", gets two spaces appended, so "S1" reads
         * as "S1  " and "" reads as "  ". Because the getter output differs from the stored value,
         * passing it back through setGame_name_branch adds two more spaces on each round.
         */
        public String getGame_name_branch() {
            return game_name_branch == null ? "" : game_name_branch + "  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        /**
         * GameDetailSpecializedBean turns null into "" inside its own getters, but this field
         * itself is returned as stored and may be null.
         */
        private GameDetailSpecializedBean specialized;

        public GameDetailSpecializedBean getSpecialized() {
            return specialized;
        }

        public void setSpecialized(GameDetailSpecializedBean specialized) {
            this.specialized = specialized;
        }

        private String banner_url;

        /**
         * Returns "" for null, so callers can use equals on the result without a null check; a set
         * value is returned unchanged.
         */
        public String getCloud_is_double() {
            return cloud_is_double == null ? "" : cloud_is_double;
        }

        public void setCloud_is_double(String cloud_is_double) {
            this.cloud_is_double = cloud_is_double;
        }

        /**
         * Same null-to-"" rule as getCloud_is_double.
         */
        public String getIs_support_android() {
            return is_support_android == null ? "" : is_support_android;
        }

        public void setIs_support_android(String is_support_android) {
            this.is_support_android = is_support_android;
        }

        /**
         * Same null-to-"" rule. The Android and iOS flags are independent strings, and nothing
         * here checks that at least one is set.
         */
        public String getIs_support_ios() {
            return is_support_ios == null ? "" : is_support_ios;
        }

        public void setIs_support_ios(String is_support_ios) {
            this.is_support_ios = is_support_ios;
        }

        /**
         * Same null-to-"" rule, unlike most other string getters in this class, which return null
         * when unset.
         */
        public String getCloud_game() {
            return cloud_game == null ? "" : cloud_game;
        }

        public void setCloud_game(String cloud_game) {
            this.cloud_game = cloud_game;
        }

        public int getAllow_rebate() {
            return allow_rebate;
        }

        public void setAllow_rebate(int allow_rebate) {
            this.allow_rebate = allow_rebate;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public void setVideo_img_url(String video_img_url) {
            this.video_img_url = video_img_url;
        }

        public String getReceived_voucher() {
            return received_voucher;
        }

        public void setReceived_voucher(String received_voucher) {
            this.received_voucher = received_voucher;
        }

        /**
         * Declared after its accessors and stored as a string, so callers compare against text
         * values rather than ints.
         */
        private String received_voucher; //是否领取代金券 1:领取，0:未领取

        public String getStarting_time() {
            return starting_time;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        /**
         * The reservation fields (is_reserved, reserved_type, reserved_total, allow_download and
         * starting_time) are plain strings, with no parsing or validation here.
         */
        public String getIs_reserved() {
            return is_reserved;
        }

        public void setIs_reserved(String is_reserved) {
            this.is_reserved = is_reserved;
        }

        public String getReserved_type() {
            return reserved_type;
        }

        public void setReserved_type(String reserved_type) {
            this.reserved_type = reserved_type;
        }

        public String getAllow_download() {
            return allow_download;
        }

        public void setAllow_download(String allow_download) {
            this.allow_download = allow_download;
        }

        public String getReserved_total() {
            return reserved_total;
        }

        public void setReserved_total(String reserved_total) {
            this.reserved_total = reserved_total;
        }

        /**
         * voucher and valid_voucher are separate strings; neither is derived from the voucherslist
         * or voucher_info held by the outer GameDetailInfo.
         */
        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getValid_voucher() {
            return valid_voucher;
        }

        public void setValid_voucher(String valid_voucher) {
            this.valid_voucher = valid_voucher;
        }

        public String getIs_collected() {
            return is_collected;
        }

        public void setIs_collected(String is_collected) {
            this.is_collected = is_collected;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        public void setCp_game_id(String cp_game_id) {
            this.cp_game_id = cp_game_id;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public void setCp_channel_id(String cp_channel_id) {
            this.cp_channel_id = cp_channel_id;
        }

        public String getPlayed_count() {
            return played_count;
        }

        public void setPlayed_count(String played_count) {
            this.played_count = played_count;
        }

        public String getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(String question_count) {
            this.question_count = question_count;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        /**
         * A third text field beside game_introduce and game_introduce_main; it takes no part in
         * the getGame_introduce_main fallback.
         */
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getGame_customernum() {
            return game_customernum;
        }

        public void setGame_customernum(String game_customernum) {
            this.game_customernum = game_customernum;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        /**
         * Raw name, null if unset; getGame_name_main is the accessor that falls back to this
         * value.
         */
        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        private String game_download_num; //游戏下载量
        private String game_classify_type; //游戏分类，多个逗号分离, 仙侠

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        /**
         * Returned as the single stored string; splitting on commas is left to the caller.
         */
        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public Object getGame_attribute() {
            return game_attribute;
        }

        public void setGame_attribute(Object game_attribute) {
            this.game_attribute = game_attribute;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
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

        public String getGame_group() {
            return game_group;
        }

        public void setGame_group(String game_group) {
            this.game_group = game_group;
        }

        public String getGame_group_key() {
            return game_group_key;
        }

        public void setGame_group_key(String game_group_key) {
            this.game_group_key = game_group_key;
        }

        /**
         * Raw text with no fallback; getGame_introduce_main returns this value only when the main
         * introduction is empty.
         */
        public String getGame_introduce() {
            return game_introduce;
        }

        public void setGame_introduce(String game_introduce) {
            this.game_introduce = game_introduce;
        }

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }


        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        public List<GameFeatureListBean> getGame_feature_list() {
            return game_feature_list;
        }

        public void setGame_feature_list(List<GameFeatureListBean> game_feature_list) {
            this.game_feature_list = game_feature_list;
        }

        public List<ActivityListBean> getGame_activity() {
            return game_activity;
        }

        public void setGame_activity(List<ActivityListBean> game_activity) {
            this.game_activity = game_activity;
        }

        public List<KaifuInfoBean> getKaifu_info() {
            return kaifu_info;
        }

        public void setKaifu_info(List<KaifuInfoBean> kaifu_info) {
            this.kaifu_info = kaifu_info;
        }

        public List<GiftBagListBean> getGift_bag_list() {
            return gift_bag_list;
        }

        public void setGift_bag_list(List<GiftBagListBean> gift_bag_list) {
            this.gift_bag_list = gift_bag_list;
        }

        /**
         * Returned as stored and may be null.
         */
        public GameControlInfo getGame_control_info() {
            return game_control_info;
        }

        public void setGame_control_info(GameControlInfo game_control_info) {
            this.game_control_info = game_control_info;
        }

        /**
         * One gift pack entry. Counts, times and ids are strings, while gift_type and is_vip are
         * ints that read 0 when unset.
         */
        public static class GiftBagListBean implements Serializable {

            private int gift_type; //礼包类型 1新人礼包，2普通礼包，3充值礼包
            private String packname;
            private String packcontent;
            private String packid;
            private String starttime;
            private String endtime;
            /**
             * Remaining and total counts are both strings, so comparing them needs parsing by the
             * caller.
             */
            private String surplus_num;
            private String packcount;
            private int is_vip; //是否是VIP礼包
            /**
             * Boolean defaulting to false. Its accessors are named isFistShow and setFistShow, and
             * the setter drops the field's "is" prefix.
             */
            private boolean isFistShow;
            private String member_level_limit;
            private String unicode;

            public String getMember_level_limit() {
                return member_level_limit;
            }

            public void setMember_level_limit(String member_level_limit) {
                this.member_level_limit = member_level_limit;
            }

            public String getUnicode() {
                return unicode;
            }

            public void setUnicode(String unicode) {
                this.unicode = unicode;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public boolean isFistShow() {
                return isFistShow;
            }

            public void setFistShow(boolean fistShow) {
                isFistShow = fistShow;
            }

            public int getGift_type() {
                return gift_type;
            }

            public void setGift_type(int gift_type) {
                this.gift_type = gift_type;
            }

            public String getPackname() {
                return packname;
            }

            public void setPackname(String packname) {
                this.packname = packname;
            }

            public String getPackcontent() {
                return packcontent;
            }

            public void setPackcontent(String packcontent) {
                this.packcontent = packcontent;
            }

            public String getPackid() {
                return packid;
            }

            public void setPackid(String packid) {
                this.packid = packid;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getPackcount() {
                return packcount;
            }

            public void setPackcount(String packcount) {
                this.packcount = packcount;
            }
        }

        /**
         * One kaifu_info entry holding kaifuid, kaifuname and starttime as strings returned as
         * stored.
         */
        public static class KaifuInfoBean implements Serializable {

            private String kaifuid;
            private String kaifuname;
            private String starttime;

            public String getKaifuid() {
                return kaifuid;
            }

            public void setKaifuid(String kaifuid) {
                this.kaifuid = kaifuid;
            }

            public String getKaifuname() {
                return kaifuname;
            }

            public void setKaifuname(String kaifuname) {
                this.kaifuname = kaifuname;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }
        }

        /**
         * Declares only the six-argument constructor, so this type has no no-argument constructor.
         */
        public static class ActivityListBean implements Serializable {
            private String title;
            private int status; //1是礼包  0是普通的
            private String dateline;
            private String newid;
            private String hint;
            private String content;

            /**
             * Arguments arrive in the order title, dateline, newid, hint, content, status, which
             * differs from the field declaration order. Swapping two of the string arguments, such
             * as dateline and newid, still compiles, so positional calls must follow this list.
             */
            public ActivityListBean(String title, String dateline, String newid, String hint, String content, int status) {
                this.title = title;
                this.dateline = dateline;
                this.newid = newid;
                this.hint = hint;
                this.content = content;
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getNewid() {
                return newid;
            }

            public void setNewid(String newid) {
                this.newid = newid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The accessor pair is spelled DateLine but reads and writes the field dateline.
             */
            public String getDateLine() {
                return dateline;
            }

            public void setDateLine(String dateline) {
                this.dateline = dateline;
            }
        }

        /**
         * One feature entry as a title/content pair of strings.
         */
        public static class GameFeatureListBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One category tag entry of game_classify_name, with id and tagname as strings.
         */
        public static class GameClassifyNameBean implements Serializable {

            private String id;
            private String tagname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }

        /**
         * Per-platform sizes as strings, each returned as stored and possibly null.
         */
        public static class GameSizeBean implements Serializable {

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
         * Per-platform download links as strings; either may be null if it was never set.
         */
        public static class GameUrlBean implements Serializable {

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
         * Image pair of source and thumb strings. RecommendInfoBean uses the same shape under its
         * own GameImageBeanX type.
         */
        public static class GameImageBean implements Serializable {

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


    }

    /**
     * Slim entry for a recommended game: only id, name and image, with the image typed as
     * GameImageBeanX rather than GameImageBean.
     */
    public static class RecommendInfoBean implements Serializable {

        private GameImageBeanX game_image;
        private String game_name;
        private String game_id;

        public GameImageBeanX getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBeanX game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        /**
         * Same fields as GameInfoBean.GameImageBean but a distinct type, so a value of one cannot
         * be assigned to a field of the other.
         */
        public static class GameImageBeanX implements Serializable {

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
    }

    /**
     * Unlike the other nested types, this is an inner class, not static. Each instance is tied to
     * an enclosing GameDetailInfo, and code outside that instance must create it as outer.new
     * voucherInfo().
     */
    public class voucherInfo implements Serializable {
        /**
         * Both counts are primitive ints and read 0 when never set.
         */
        private int amount; //小券总数量
        private int num; //可领取数量

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One voucher entry; every field, including money amounts and flags, is a string returned as
     * stored.
     */
    public static class VoucherslistBean implements Serializable {

        private String id; //优惠券id
        private String name; //优惠券名称
        /**
         * Amount and threshold are strings, so checking a purchase against meet_amount needs
         * parsing first; for example, amount "5" and meet_amount "50" must become numbers before
         * they are compared.
         */
        private String amount; //金额
        private String meet_amount; //满多少使用
        private String start_time; //开始
        private String end_time; //结束
        private String use_type; //使用类型1游戏2平台3类型
        private String game_id; //游戏id
        private String game_name; //游戏名字
        private String game_types; //游戏类型
        private String total; //优惠券发行总量
        private String surplus_total; //优惠券剩余总量
        private String received_total; //优惠券领取总量
        /**
         * A per-voucher received flag, held apart from the received_voucher string on
         * GameInfoBean.
         */
        private String is_received; //是否已领取,1已领取0未领取

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_types() {
            return game_types;
        }

        public void setGame_types(String game_types) {
            this.game_types = game_types;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public String getReceived_total() {
            return received_total;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public String getIs_received() {
            return is_received;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }
    }
}
