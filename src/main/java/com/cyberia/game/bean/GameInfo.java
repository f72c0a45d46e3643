/*
 * Holds a game-listing payload as plain data objects: a group string, a pagination object, and
 * three lists for games, banner entries and categories. Each category carries its own list of a
 * category-local game type. That type reuses the top-level game's field names but types several of
 * them differently: discount, game_species_type and screen_orientation are Strings there, and the
 * like and share counts are ints. Image and size holders are shared across the three game-like
 * types, while each keeps its own URL holder. Every setter only replaces a reference, so no call
 * order is needed. The only computed getters are the game_name_main and game_name_branch pairs,
 * and their fallbacks differ per type.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable, because Java serialization of a GameInfo walks
 * into each non-transient field it reaches.
 */
public class GameInfo implements Serializable {

    private String group;
    private PaginatedBean paginated;
    /**
     * Getters for the three lists return the stored list itself, not a copy, so a caller that adds
     * or removes items changes this object; any list may be null until it is set.
     */
    private List<GameListBean> game_list;
    private List<BannerListBean> banner_list;
    private List<GameCateBean> game_cate;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<GameCateBean> getGame_cate() {
        return game_cate;
    }

    public void setGame_cate(List<GameCateBean> game_cate) {
        this.game_cate = game_cate;
    }

    /**
     * Top-level game entry stored in game_list. It has no no-argument constructor; the one
     * constructor fills eleven fields, and every other field stays at its Java default (null, 0 or
     * false) until its setter runs.
     */
    public static class GameListBean  implements Serializable{

        private GameImageBean game_image;
        private String game_name;
        private String game_download_num;
        private String game_attribute;
        private GamaUrlBean gama_url;
        private String game_desc;
        private String game_id;
        private String group;
        private GamaSizeBean gama_size;
        private String game_classify_type;
        /**
         * An int here, whereas the category variant GameCateBean.GameListBean stores the same name
         * as a String, so values cannot be copied across without conversion.
         */
        private int game_species_type;
        private String package_name;
        private int percent;
        /**
         * A float here, but a String in the category variant.
         */
        private float discount;
        private List<String> game_ur_list;
        private String label;
        private String introduction;
        private int screen_orientation;
        private String video_url;
        private String comment_topic_id;
        private String video_img_url;
        private String videoLikeNum;
        private String videoShareNum;
        /**
         * The three booleans below default to false when nothing sets them, so an absent value
         * reads the same as an explicit false.
         */
        private boolean videoIsLiked;
        private boolean has_voucher;
        private boolean is_give_first_recharge;
        /**
         * Kept as a String rather than a boolean, so callers must compare its text to decide.
         */
        private String is_reserved;
        private String allow_download;
        private String reserved_total;
        private String use_type;
        private String game_comment_num;
        private String game_trade_num;
        /**
         * The only field without an access modifier: other classes in com.cyberia.game.bean can
         * read or write it directly, besides the getter and setter below.
         */
        GameBannerInfo.AdListBean adListBean;
        private String starting_time;
        private String maiyou_gameid;

        private String cp_game_id;
        private String cp_channel_id;
        private List<KaifuListBean> kaifu_list;
        /**
         * Public, so code that reads these two fields directly skips the fallbacks in their
         * getters.
         */
        public String game_name_main;
        public String game_name_branch;



        // Without a main name, uses the part of game_name before the first '-'.
        public String getGame_name_main() {
            // Empty here means null or "" per TextUtils.isEmpty. For example, game_name "Hero-S2"
            // gives "Hero", and "Hero" with no dash comes back whole. game_name must be non-null
            // on this path, since contains is called on it.
            return TextUtils.isEmpty(game_name_main)?(game_name.contains("-")?game_name.split("-")[0]:game_name):game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            // A null branch becomes "". Otherwise two spaces are appended, e.g. "S2" reads as "S2
            // ", so text placed right after it starts two spaces later.
            return game_name_branch==null?"":game_name_branch+"  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        /**
         * Reads the same field as isIs_give_first_recharge below; the two getters always agree.
         */
        public boolean is_give_first_recharge() {
            return is_give_first_recharge;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public void setVideo_img_url(String video_img_url) {
            this.video_img_url = video_img_url;
        }

        public String getComment_topic_id() {
            return comment_topic_id;
        }

        public void setComment_topic_id(String comment_topic_id) {
            this.comment_topic_id = comment_topic_id;
        }

        public boolean isVideoIsLiked() {
            return videoIsLiked;
        }

        public void setVideoIsLiked(boolean videoIsLiked) {
            this.videoIsLiked = videoIsLiked;
        }

        public String getVideoLikeNum() {
            return videoLikeNum;
        }

        public void setVideoLikeNum(String videoLikeNum) {
            this.videoLikeNum = videoLikeNum;
        }

        public String getVideoShareNum() {
            return videoShareNum;
        }

        public void setVideoShareNum(String videoShareNum) {
            this.videoShareNum = videoShareNum;
        }

        public boolean isIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public void setIs_give_first_recharge(boolean is_give_first_recharge) {
            this.is_give_first_recharge = is_give_first_recharge;
        }

        public boolean isHas_voucher() {
            return has_voucher;
        }

        public void setHas_voucher(boolean has_voucher) {
            this.has_voucher = has_voucher;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public void setStarting_time(String starting_time) {
            this.starting_time = starting_time;
        }

        public String getIs_reserved() {
            return is_reserved;
        }

        public void setIs_reserved(String is_reserved) {
            this.is_reserved = is_reserved;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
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

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public String getGame_trade_num() {
            return game_trade_num;
        }

        public void setGame_trade_num(String game_trade_num) {
            this.game_trade_num = game_trade_num;
        }

        public List<KaifuListBean> getKaifu_list() {
            return kaifu_list;
        }

        public void setKaifu_list(List<KaifuListBean> kaifu_list) {
            this.kaifu_list = kaifu_list;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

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

        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public GameBannerInfo.AdListBean getAdListBean() {
            return adListBean;
        }

        public void setAdListBean(GameBannerInfo.AdListBean adListBean) {
            this.adListBean = adListBean;
        }

        /**
         * Sets only the listed fields. The remaining fields, such as discount, label, kaifu_list
         * and the video fields, stay null, 0 or false until their setters run.
         */
        public GameListBean(GameImageBean game_image, String game_name, String game_download_num, String game_attribute, GamaUrlBean gama_url, String game_desc, String game_id, GamaSizeBean gama_size, String game_classify_type, String package_name, int percent) {
            this.game_image = game_image;
            this.game_name = game_name;
            this.game_download_num = game_download_num;
            this.game_attribute = game_attribute;
            this.gama_url = gama_url;
            this.game_desc = game_desc;
            this.game_id = game_id;
            this.gama_size = gama_size;
            this.game_classify_type = game_classify_type;
            this.package_name = package_name;
            this.percent = percent;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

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

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public void setGama_size(GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        /**
         * Image holder with thumb and source strings. BannerListBean and the category game type
         * reuse it by its qualified name. It has no no-argument constructor.
         */
        public static class GameImageBean implements Serializable{

            private String thumb;
            private String source;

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

            public GameImageBean(String thumb, String source) {
                this.thumb = thumb;
                this.source = source;
            }
        }

        /**
         * URL holder used only by the top-level GameListBean. Its ios_url is a boolean here, while
         * the banner and category URL holders keep ios_url as a String.
         */
        public static class GamaUrlBean  implements Serializable{

            private String android_url;
            private boolean ios_url;

            /**
             * Sets android_url only, leaving ios_url false.
             */
            public GamaUrlBean(String android_url) {
                this.android_url = android_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public boolean isIos_url() {
                return ios_url;
            }

            public void setIos_url(boolean ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * Size holder with String sizes, so any unit or format stays in the text. BannerListBean
         * and the category game type also use it by its qualified name.
         */
        public static class GamaSizeBean  implements Serializable{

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


    }

    /**
     * Banner entry stored in banner_list. It carries a subset of the game fields plus an image
     * string, and it declares no constructor, so it has only the default one.
     */
    public static class BannerListBean implements Serializable{

        private String image;
        private String game_classify_type;
        private String game_desc;
        private String video_url;
        private String maiyou_gameid;
        /**
         * Declared as Object, so any value shape can be stored; callers must check its runtime
         * type before casting. GameListBean keeps the same name as a String.
         */
        private Object use_type;
        private String game_id;
        private float discount;
        private int game_species_type;
        private String game_comment_num;
        /**
         * Within this class, the simple name GamaUrlBean resolves to the nested
         * BannerListBean.GamaUrlBean below, with a String ios_url, not to GameListBean's version.
         */
        private GamaUrlBean gama_url;
        private String game_download_num;
        /**
         * Size and image types are named through GameListBean so the banner reuses those holders
         * instead of declaring its own.
         */
        private GameListBean.GamaSizeBean gama_size;
        private String game_name;
        private GameListBean.GameImageBean game_image;
        public String game_name_main;
        public String game_name_branch;

        public String getGame_name_main() {
            // Unlike GameListBean, this has no fallback to game_name: null becomes "", and an
            // empty string is returned as it is.
            return game_name_main==null?"":game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            // Same rule as GameListBean: null gives "", otherwise the value plus two trailing
            // spaces.
            return game_name_branch==null?"":game_name_branch+"  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        public GameListBean.GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameListBean.GameImageBean game_image) {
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

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public GameListBean.GamaSizeBean getGama_size() {
            return gama_size;
        }

        public void setGama_size(GameListBean.GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public Object getUse_type() {
            return use_type;
        }

        public void setUse_type(Object use_type) {
            this.use_type = use_type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Banner-local URL holder with both URLs as Strings. It shares its simple name with
         * GameListBean.GamaUrlBean but is a separate, incompatible type.
         */
        public static class GamaUrlBean  implements Serializable{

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

    /**
     * Category entry in game_cate, holding an id, a display name and its own list of games. It
     * implements MultiItemEntity from the com.chad.library adapter library, which reads
     * getItemType to choose a view type.
     */
    public static class GameCateBean implements Serializable, MultiItemEntity {
        private String game_classify_id;
        private String game_classify_name;
        /**
         * Binds the field to the game_list key under Gson. The accessors are named getGame_listX
         * and setGame_listX, so the annotation, not the accessor names, fixes the key.
         */
        @SerializedName("game_list")
        private List<GameListBean> game_list;

        public String getGame_classify_id() {
            return game_classify_id;
        }

        public void setGame_classify_id(String game_classify_id) {
            this.game_classify_id = game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(String game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public List<GameListBean> getGame_listX() {
            return game_list;
        }

        public void setGame_listX(List<GameListBean> game_list) {
            this.game_list = game_list;
        }

        @Override
        public int getItemType() {
            // A constant, so every category reports view type 1 to the adapter.
            return 1;
        }

        /**
         * Category-local game type that shadows GameInfo.GameListBean inside GameCateBean. It has
         * no explicit constructor, and several fields share names with the top-level type but
         * differ in type.
         */
        public static class GameListBean implements Serializable{

            /**
             * Refers to the outer GameListBean's holders by their fully qualified names, since the
             * simple name GameListBean here means this nested class.
             */
            private GameInfo.GameListBean.GameImageBean game_image;
            private String game_name;
            private String game_download_num;
            private String game_attribute;
            /**
             * Uses its own URL holder, GamaUrlBeanX, with a String ios_url.
             */
            private GamaUrlBeanX gama_url;
            private String game_desc;
            private String game_id;
            private GameInfo.GameListBean.GamaSizeBean gama_size;
            private String game_classify_type;
            private String game_species_type;
            private String package_name;
            private String starting_time;
            private String maiyou_gameid;
            private String cp_game_id;
            private String cp_channel_id;
            private String discount;
            private String comment_topic_id;
            private String video_url;
            private String game_comment_num;
            private String game_trade_num;
            private List<String> game_ur_list;
            /**
             * A wildcard list, so element types are unchecked here; the top-level game type holds
             * KaifuListBean items instead.
             */
            private List<?> kaifu_list;
            private String label;
            private String introduction;
            private String status;

            public String getGame_name_main() {
                // Falls back to the full game_name with no split at '-', unlike the top-level
                // type. A null or "" main name with game_name "Hero-S2" returns "Hero-S2".
                return TextUtils.isEmpty(game_name_main)?game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            public String getGame_name_branch() {
                // Unlike the other two game-like types, no trailing spaces are added: null gives
                // "", and any other value is returned unchanged.
                return game_name_branch==null?"":game_name_branch;
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            /**
             * These public fields are declared after the methods that use them. In Java, field
             * order inside a class does not affect the accessors, and reading a field directly
             * skips the getter fallbacks.
             */
            public String game_name_main;

            public String game_name_branch;

            /**
             * A String here, while the top-level game type stores screen_orientation as an int.
             */
            private  String screen_orientation;


            private String vip_ios_url;
            private String reserved_total;
            /**
             * Defaults to 0 when never set.
             */
            private int down_type;

            private boolean videoIsLiked;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            /**
             * Object-typed like BannerListBean's use_type; callers must check the runtime type
             * before casting.
             */
            private Object use_type;

            /**
             * Reads the same field as isIs_give_first_recharge further down.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
            }

            public GameInfo.GameListBean.GameImageBean getGame_image() {
                return game_image;
            }

            public void setGame_image(GameInfo.GameListBean.GameImageBean game_image) {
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

            public GamaUrlBeanX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanX gama_url) {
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

            public GameInfo.GameListBean.GamaSizeBean getGama_size() {
                return gama_size;
            }

            public void setGama_size(GameInfo.GameListBean.GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }

            /**
             * Returns the contact holder declared near the end of this class. It stays null unless
             * set.
             */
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

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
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

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * The like and share counts are ints here but Strings in the top-level game type, and
             * unset values read as 0.
             */
            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            /**
             * Declared after their getters; this placement has no effect on behaviour.
             */
            private String video_img_url;
            private int videoLikeNum;
            private int videoShareNum;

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

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            /**
             * Backing field for getGame_qqnumber and setGame_qqnumber above.
             */
            private GameQqnumberBean game_qqnumber;

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            /**
             * Status text with no counterpart in the other two game-like types.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getUse_type() {
                return use_type;
            }

            public void setUse_type(Object use_type) {
                this.use_type = use_type;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * URL holder for the category game type, with both URLs as Strings.
             */
            public static class GamaUrlBeanX  implements Serializable{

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
             * Holder for three string fields attached to a category game through game_qqnumber.
             * None of them is parsed here.
             */
            public static class GameQqnumberBean  implements Serializable{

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
             * Because of the wildcard, callers can read elements only as Object and cannot add
             * anything except null.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

        }
    }

    /**
     * Item type for the top-level GameListBean's kaifu_list. Its start date is kept as a String,
     * with no parsing or format check in this class.
     */
    public static class KaifuListBean  implements Serializable{

        private String kaifu_id;
        private String kaifu_name;
        private String kaifu_start_date;

        public String getKaifu_id() {
            return kaifu_id;
        }

        public void setKaifu_id(String kaifu_id) {
            this.kaifu_id = kaifu_id;
        }

        public String getKaifu_start_date() {
            return kaifu_start_date;
        }

        public void setKaifu_start_date(String kaifu_start_date) {
            this.kaifu_start_date = kaifu_start_date;
        }

        public String getKaifu_name() {
            return kaifu_name;
        }

        public void setKaifu_name(String kaifu_name) {
            this.kaifu_name = kaifu_name;
        }
    }
}
