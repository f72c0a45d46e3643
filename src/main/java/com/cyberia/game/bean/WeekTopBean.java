/*
 * Holds a list of ListBean entries, each describing one game: ids, names, counts, an introduction
 * and description, a discount, a size value typed from a nested class of HomeListBean, two image
 * references in GameImageBean and Android and iOS URLs in GamaUrlBean. The outer class only wraps
 * the list; ListBean and its two nested classes are static and keep no link to an enclosing
 * object. A few getters shape their values: the main name never comes back null and the branch
 * name gains trailing spaces. All other fields pass through unchanged, with numeric and boolean
 * fields defaulting to 0, 0.0 and false.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class WeekTopBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One game row; its fields are declared at several places in the body, so search the whole
     * class when adding or renaming one.
     */
    public static class ListBean {

        private String game_id;
        private String game_name;
        private String game_name_main;
        private String game_name_branch;

        /**
         * getGama_size and getGame_size, and their two setters, all use the same gama_size field,
         * so a value set through one pair is read back by the other.
         */
        public HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX getGama_size() {
            return gama_size;
        }

        public void setGama_size(HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX gama_size) {
            this.gama_size = gama_size;
        }

        /**
         * Returns the same value as isIs_give_first_recharge, since both read
         * is_give_first_recharge, which is false unless set.
         */
        public boolean is_give_first_recharge() {
            return is_give_first_recharge;
        }

        /**
         * Null becomes ""; an empty or non-empty name is returned unchanged, with no fallback from
         * game_name.
         */
        public String getGame_name_main() {
            return game_name_main==null?"":game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        /**
         * Null gives "", otherwise the name plus two spaces: "S2" returns "S2  " and even ""
         * returns two spaces, so text placed right after it stays apart from the branch name.
         */
        public String getGame_name_branch() {
            return game_name_branch==null?"":game_name_branch+"  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

        /**
         * Declared after its accessors; the type is a nested class of HomeListBean.
         */
        private HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX gama_size;

        public HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX getGame_size() {
            return gama_size;
        }

        public void setGame_size(HomeListBean.ListBeanX.DiycategorylistBean.GamaSizeBeanXXXXX gama_size) {
            this.gama_size = gama_size;
        }

        private String use_type;
        private String game_classify_type;
        private String label;

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        /**
         * Both flags are false whenever they were never set.
         */
        private boolean is_give_first_recharge;
        private boolean has_voucher;

        /**
         * Counts are held as text, so parse them before arithmetic or numeric sorting.
         */
        private String game_comment_num;
        private String game_download_num;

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

        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        private String game_desc;

        private GameImageBean game_image;
        private String  maiyou_gameid;
        /**
         * discount defaults to 0.0 and game_species_type to 0 when never set, so an unset value
         * cannot be told apart from a real zero.
         */
        private float discount;
        private int game_species_type;
        private GamaUrlBean gama_url;

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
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

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        /**
         * One URL per platform, Android and iOS; either may be null.
         */
        public static class GamaUrlBean {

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
         * Two image references, thumb and source, kept as plain Strings.
         */
        public static class GameImageBean {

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
        }
    }
}
