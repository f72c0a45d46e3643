/*
 * Holds the full detail of one account trade listing as a tree of plain data holders. The tree
 * covers the listing's text, price, review status and times, a nested game description with sizes,
 * download links, image and tags, a screenshot list and a list of related trades. Every member is
 * a private field with a getter and setter and no logic, so values come back exactly as they were
 * stored. Field names are snake_case JSON keys, which suits Gson's default field-name mapping, and
 * the two fields whose keys begin with a digit carry explicit @SerializedName annotations.
 */
package com.cyberia.game.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so any type added as a field here must also
 * be Serializable, or writing the object throws NotSerializableException.
 */
public class TradeDetailInfo implements Serializable {

    private String title;
    private String content;
    /**
     * Stored beside check_status as two independent strings. Nothing here links them, so callers
     * decide which status values make the reject text meaningful.
     */
    private String reject_content;
    private String trade_id;
    private String game_id;
    private String check_status;
    /**
     * Money values such as sell_price and xh_recharge_money are kept as text. Any arithmetic or
     * formatting needs a parse by the caller, and an absent key leaves them null rather than zero.
     */
    private String sell_price;
    /**
     * Time fields hold whatever string the payload carries; this class does no parsing, ordering
     * or time zone handling.
     */
    private String xh_create_time;
    private String xh_recharge_money;
    private String seller_username;
    private String server_name;
    /**
     * Filled from the game_info object. It stays null when that key is absent, so reads through it
     * need a null check first.
     */
    private GameInfoBean game_info;
    /**
     * A string, not a boolean, so any test of it has to compare text.
     */
    private String is_collected;
    private String trade_detail_url;
    /**
     * Null when the key is absent, and an empty list when the payload has an empty array, so
     * callers must handle both before iterating.
     */
    private List<GameScreenshotsBean> game_screenshots;
    private String game_device_type;
    private String trade_time;
    private String sell_time;
    private String xh_username;
    private String account_icon;
    private String xh_alias;
    private String maiyou_gameid;
    /**
     * The getter and setter hand over this same list reference with no copy, so edits made through
     * either side change this object.
     */
    private List<related_tradesBean> related_trades;
    /**
     * getIs_chage and setIs_chage read and write this field. Gson matches by field name, so the
     * payload key that fills it is is_change, and an absent key leaves the int at 0.
     */
    private int is_change;
    private String second_level_pwd;


    public int getIs_chage() {
        return is_change;
    }

    public void setIs_chage(int is_chage) {
        this.is_change = is_chage;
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

    public List<related_tradesBean> getRelated_trades() {
        return related_trades;
    }

    public void setRelated_trades(List<related_tradesBean> related_trades) {
        this.related_trades = related_trades;
    }

    /**
     * This is a non-static inner class, so every instance carries a hidden reference to an
     * enclosing TradeDetailInfo. Like the other nested types it implements Serializable, so it
     * travels with the enclosing detail object.
     */
    public class related_tradesBean implements Serializable {
        /**
         * These field names mirror the keys of each related-trade entry, so renaming one changes
         * which key fills it.
         */
        private String trade_id;
        private String title;
        private String account_icon;
        private String game_id;
        private String game_name;
        private String trade_price;
        private String trade_time;
        private String sell_time;
        private String game_device_type;
        private String game_species_type;
        private String server_name;
        /**
         * The only numeric field in the entry; an absent key reads as 0, which can't be told apart
         * from an explicit 0.
         */
        private int trade_type;

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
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

        public String getGame_device_type() {
            return game_device_type;
        }

        public void setGame_device_type(String game_device_type) {
            this.game_device_type = game_device_type;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(int trade_type) {
            this.trade_type = trade_type;
        }

    }

    public String getXh_alias() {
        return xh_alias;
    }

    public void setXh_alias(String xh_alias) {
        this.xh_alias = xh_alias;
    }

    public String getBuyer_username() {
        return buyer_username;
    }

    public void setBuyer_username(String buyer_username) {
        this.buyer_username = buyer_username;
    }

    /**
     * Declared after its accessors. Placement doesn't matter to Java or to name-based mapping, so
     * the buyer_username key fills it like any other field.
     */
    private String buyer_username;

    public String getGame_device_type() {
        return game_device_type;
    }

    public String getSecond_level_pwd() {
        return second_level_pwd;
    }

    public void setSecond_level_pwd(String second_level_pwd) {
        this.second_level_pwd = second_level_pwd;
    }

    public void setGame_device_type(String game_device_type) {
        this.game_device_type = game_device_type;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getAccount_icon() {
        return account_icon;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public String getSell_time() {
        return sell_time;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getXh_username() {
        return xh_username;
    }

    public void setXh_username(String xh_username) {
        this.xh_username = xh_username;
    }

    public String getXh_create_time() {
        return xh_create_time;
    }

    public void setXh_create_time(String xh_create_time) {
        this.xh_create_time = xh_create_time;
    }

    public String getXh_recharge_money() {
        return xh_recharge_money;
    }

    public void setXh_recharge_money(String xh_recharge_money) {
        this.xh_recharge_money = xh_recharge_money;
    }


    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getReject_content() {
        return reject_content;
    }

    public void setReject_content(String reject_content) {
        this.reject_content = reject_content;
    }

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

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getSeller_username() {
        return seller_username;
    }

    public void setSeller_username(String seller_username) {
        this.seller_username = seller_username;
    }

    public String getTrade_detail_url() {
        return trade_detail_url;
    }

    public void setTrade_detail_url(String trade_detail_url) {
        this.trade_detail_url = trade_detail_url;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public List<GameScreenshotsBean> getGame_screenshots() {
        return game_screenshots;
    }

    public void setGame_screenshots(List<GameScreenshotsBean> game_screenshots) {
        this.game_screenshots = game_screenshots;
    }

    /**
     * A static nested class, so unlike related_tradesBean it holds no reference to an outer
     * TradeDetailInfo and can be created on its own.
     */
    public static class GameInfoBean implements Serializable {

        /**
         * id and game_id are separate fields with separate accessors, and nothing here keeps them
         * equal.
         */
        private String id;
        private String game_name_main;
        private String game_name_branch;
        private String game_species_type;
        private String downurl;
        private String appdownurl;
        /**
         * The outer TradeDetailInfo has its own maiyou_gameid. Each is filled from its own JSON
         * level, and neither is copied into the other.
         */
        private String maiyou_gameid;
        private String games_attribute;
        private String game_classify_type;
        private String game_desc;
        /**
         * A nested object with one size string per platform; null if the payload omits it.
         */
        private GameSizeBean game_size;
        private String game_download_num;
        private String game_name;
        private GameUrlBean game_url;
        /**
         * A Java identifier can't start with a digit, so the field takes the _$ prefix and the
         * annotation binds it to the real key. Without the annotation, Gson would look for a key
         * spelled like the field and leave this null.
         */
        @SerializedName("9917_android_url")
        private String _$9917_android_url;
        /**
         * Same binding as the field above, for the iOS key.
         */
        @SerializedName("9917_ios_url")
        private String _$9917_ios_url;
        private GameImageBean game_image;
        private String game_id;
        /**
         * Tag entries stay in the order the payload lists them; null when the key is absent.
         */
        private List<GameClassifyNameBean> game_classify_name;

        public String getGame_name_main() {
            return game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        public String getGame_name_branch() {
            return game_name_branch;
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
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

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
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

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public String getAppdownurl() {
            return appdownurl;
        }

        public void setAppdownurl(String appdownurl) {
            this.appdownurl = appdownurl;
        }

        /**
         * Accessor names keep the field's _$ prefix, so callers must use this exact spelling.
         */
        public String get_$9917_android_url() {
            return _$9917_android_url;
        }

        public void set_$9917_android_url(String _$9917_android_url) {
            this._$9917_android_url = _$9917_android_url;
        }

        public String get_$9917_ios_url() {
            return _$9917_ios_url;
        }

        public void set_$9917_ios_url(String _$9917_ios_url) {
            this._$9917_ios_url = _$9917_ios_url;
        }

        public String getGames_attribute() {
            return games_attribute;
        }

        public void setGames_attribute(String games_attribute) {
            this.games_attribute = games_attribute;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        /**
         * Both sizes are plain text, so no unit is implied or converted here.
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
         * The per-platform URLs under game_url are separate from the flat downurl, appdownurl and
         * the two annotated fields, and each is filled independently.
         */
        public static class GameUrlBean implements Serializable {

            private String ios_url;
            private String android_url;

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
         * source and thumb are two independent strings, and the class picks neither, so callers
         * choose which one to show.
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

        /**
         * One element of game_classify_name, pairing an id with its tagname.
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
    }

    /**
     * Element type of game_screenshots. It is static, so Gson or any caller can build it without
     * an enclosing TradeDetailInfo.
     */
    public static class GameScreenshotsBean implements Serializable {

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
