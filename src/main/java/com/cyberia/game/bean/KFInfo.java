/*
 * Models a paged list of kaifu entries: KFInfo holds a PaginatedBean, a list of date strings and a
 * list of KaifuListBean items, and each item carries game details plus nested beans for image,
 * size and download url. Most getters return fields as stored, but the two game name getters turn
 * null into "", and the branch name getter also appends two spaces. The game_size field is
 * reachable through two getter and setter pairs, and gama_url uses the GamaUrlBean from
 * GameInfo.GameListBean rather than the one nested here.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class KFInfo implements Serializable {

    /**
     * Null until set; the paginated bean and the two lists are set independently, so nothing in
     * this class keeps kaifu_date_list in step with kaifu_list.
     */
    private PaginatedBean paginated;
    private List<String> kaifu_date_list;
    private List<KaifuListBean> kaifu_list;

    public List<String> getKaifu_date_list() {
        return kaifu_date_list;
    }

    public void setKaifu_date_list(List<String> kaifu_date_list) {
        this.kaifu_date_list = kaifu_date_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public void setKaifu_list(List<KaifuListBean> kaifu_list) {
        this.kaifu_list = kaifu_list;
    }

    /**
     * Static nested and Serializable; serializing it also serializes game_size, game_image and
     * gama_url, so each referenced object must be serializable whenever it is set.
     */
    public static class KaifuListBean implements Serializable {
        public String game_name_main;// 游戏名称：主标题，面板主标题
        public String game_name_branch;// 游戏名称：副标题，面板主标题
        private boolean is_give_first_recharge;
        private String use_type;
        private String label;
        private GamaSizeBean game_size;
        private boolean has_voucher;

        /**
         * Plain int with no range check, 0 when unset.
         */
        private int screen_orientation;
        private String game_classify_type;
        private String game_download_num;
        private String introduction;
        /**
         * Typed with GameInfo.GameListBean.GamaUrlBean, a different class from the GamaUrlBean
         * nested below, so getGama_url and setGama_url work with that type.
         */
        private GameInfo.GameListBean.GamaUrlBean gama_url;
        private int game_species_type;
        /**
         * A float, 0.0f when unset; this class neither bounds nor converts it.
         */
        private float discount;
        /**
         * Ids and the start date are Strings that this class never parses, so their format is
         * whatever the setter received.
         */
        private String kaifu_id;
        private GameImageBean game_image;
        private String game_name;
        private String kaifu_start_date;
        private String kaifu_name;
        private String gift_desc;
        private String game_id;

        /**
         * Returns "" for a null game_name_main so callers can concatenate without a null check;
         * the public field itself stays null.
         */
        public String getGame_name_main() {
            return game_name_main == null ? "" : game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        /**
         * Null gives ""; otherwise two spaces are appended, so "S2" comes back as "S2  " and an
         * empty string as "  ", meaning the result is never empty once the field is non-null.
         */
        public String getGame_name_branch() {
            return game_name_branch == null ? "" : game_name_branch + "  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        /**
         * Reads the same field as isIs_give_first_recharge; only setIs_give_first_recharge writes
         * it.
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * This pair and getGama_size/setGama_size below all read or write the one game_size field,
         * so a value set through either pair is returned by both.
         */
        public GamaSizeBean getGame_size() {
            return game_size;
        }

        public void setGame_size(GamaSizeBean game_size) {
            this.game_size = game_size;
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

        public GamaSizeBean getGama_size() {
            return game_size;
        }

        public void setGama_size(GamaSizeBean game_size) {
            this.game_size = game_size;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public GameInfo.GameListBean.GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GameInfo.GameListBean.GamaUrlBean gama_url) {
            this.gama_url = gama_url;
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

        public String getKaifu_id() {
            return kaifu_id;
        }

        public void setKaifu_id(String kaifu_id) {
            this.kaifu_id = kaifu_id;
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

        public String getGift_desc() {
            return gift_desc;
        }

        public void setGift_desc(String gift_desc) {
            this.gift_desc = gift_desc;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        /**
         * Holds two image strings, source and thumb, both null until set, and is Serializable, so
         * it can be serialized along with a KaifuListBean.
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
         * Not Serializable, unlike GameImageBean and GamaSizeBean, and it declares only a
         * one-argument constructor, so new GamaUrlBean() with no argument does not compile.
         */
        public static class GamaUrlBean {

            private String android_url;
            private boolean ios_url;

            /**
             * Sets only android_url; ios_url keeps its default false until setIos_url is called.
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
         * Both sizes are Strings stored as given, so any unit or formatting comes from whoever
         * calls the setters.
         */
        public static class GamaSizeBean implements Serializable {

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
}
