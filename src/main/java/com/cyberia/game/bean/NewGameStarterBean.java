/*
 * Holds one page of games arranged in two levels: an outer list of ListFirstDTO groups, each with
 * a time, a group and an inner list of ListDTO game entries, plus a PaginatedDTO. A caller walks
 * getList() for the groups and then each group's own getList() for the games, and either list may
 * be null. Game entries are plain holders with getters and setters like the reserve bean's
 * entries, but they have their own nested types, a start_time field, an Object-typed package_name
 * and comment_topic_id, and a String use_type. The derived getters give a fallback main name, a
 * branch name with two trailing spaces, a "1.0" discount default and a discount label built from
 * that default.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Both fields start null, and the getters hand back the stored objects themselves, so changes made
 * to the returned list show up in this bean.
 */
public class NewGameStarterBean {

    /**
     * Shares its name with the field inside ListFirstDTO: this outer list holds groups, and the
     * inner one holds ListDTO games.
     */
    private List<ListFirstDTO> list;
    private PaginatedDTO paginated;

    public List<ListFirstDTO> getList() {
        return list;
    }

    public void setList(List<ListFirstDTO> list) {
        this.list = list;
    }

    public PaginatedDTO getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedDTO paginated) {
        this.paginated = paginated;
    }






    /**
     * A group of games. time and group are plain strings with no parsing or check, and nothing
     * keeps group here in step with the group field of each ListDTO inside it.
     */
    public static class ListFirstDTO {
        private String time;
        private String group;
        /**
         * Null when unset, so iterating over it needs a null check first.
         */
        private List<ListDTO> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }


        /**
         * A separate type from NewGameReserveBean.GameListDTO even where the fields match, so an
         * entry of one type cannot be passed where the other is expected without copying its
         * fields across.
         */
        public static class ListDTO {
            private String group;
            private String game_name_main;
            private String game_name_branch;
            private String banner_url;
            private GameImageDTO game_image;
            /**
             * Also serves as the fallback that getGame_name_main returns when the main name is
             * null or empty.
             */
            private String game_name;
            /**
             * This counter and the comment and trade counts are strings, so any numeric use needs
             * parsing.
             */
            private String game_download_num;
            private String game_classify_type;
            private String game_attribute;
            private GamaUrlDTO gama_url;
            private String game_desc;
            private String game_id;
            private String maiyou_gameid;
            private GamaSizeDTO gama_size;
            private GameQqnumberDTO game_qqnumber;
            /**
             * Typed Object here but String in the reserve bean, so callers must check the runtime
             * type before using it as text.
             */
            private Object package_name;
            private String label;
            /**
             * Raw text as set; getDiscount supplies the default for a missing value.
             */
            private String discount;
            private String game_species_type;
            private String screen_orientation;
            private String introduction;
            private String video_url;
            /**
             * Also Object, so reading it as a String needs a cast, and that cast fails with
             * ClassCastException if another type was stored.
             */
            private Object comment_topic_id;
            private String game_comment_num;
            private String game_trade_num;
            private String cp_game_id;
            private String cp_channel_id;
            /**
             * Boxed fields such as this one are null when unset and throw NullPointerException if
             * they are unboxed to int or boolean.
             */
            private Integer down_type;
            private String vip_ios_url;
            private Boolean is_give_first_recharge;
            /**
             * Typed String here but Object in the reserve bean.
             */
            private String use_type;
            /**
             * Named start_time, while the reserve bean uses starting_time, so code that moves data
             * between the two must map the names by hand.
             */
            private String start_time;
            private Boolean has_voucher;
            private List<String> game_ur_list;
            private List<?> kaifu_list;

            public String getGame_name_main() {
                // Null and zero-length main names both fall back to game_name, so a main name of
                // "" with a name of "Alpha" gives "Alpha". If both are null the result is null,
                // and a main name made only of spaces is returned as it is.
                return TextUtils.isEmpty(game_name_main) ? game_name : game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            public String getGame_name_branch() {
                // Two spaces are appended here, not one as in the reserve bean: "S2" gives "S2  "
                // and null gives "". An empty string is not treated as null and yields two spaces.
                return game_name_branch == null ? "":game_name_branch+"  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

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

            public GameQqnumberDTO getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberDTO game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public Object getPackage_name() {
                return package_name;
            }

            public void setPackage_name(Object package_name) {
                this.package_name = package_name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiscount() {
                // Null or empty input reads as "1.0". getDiscountText depends on this, so changing
                // the default changes the label for every entry with no discount. Whitespace is
                // not empty, so it passes through and then fails to parse.
                return TextUtils.isEmpty(discount) ? "1.0" : discount;
            }
            /**
             * Same rule as the reserve bean: the discount times ten, followed by the unit
             * character. "0.8" gives "8折", and a missing discount gives "10折". Text that is
             * not a number throws NumberFormatException.
             */
            public String getDiscountText() {
                // The value "1" moves to 10 with scale 0, stripTrailingZeros turns that into 1E+1,
                // and toPlainString prints it back as "10"; toString would print "1E+1". No
                // rounding happens, so "0.125" gives "1.25折".
                return new BigDecimal(getDiscount()).movePointRight(1).stripTrailingZeros().toPlainString() + "折";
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

            public Object getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(Object comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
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

            /**
             * List<?> yields Object elements on read and allows only null to be added through this
             * reference.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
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

            public Integer getDown_type() {
                return down_type;
            }

            public void setDown_type(Integer down_type) {
                this.down_type = down_type;
            }

            public Boolean getIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(Boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public Boolean getHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(Boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            /**
             * This type and the nested types below copy those of the reserve bean field for field,
             * but they are separate classes.
             */
            public static class GameImageDTO {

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
             * The three contact values are held as text, with no format check.
             */
            public static class GameQqnumberDTO {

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
        }



    }

    /**
     * A separate class from NewGameReserveBean.PaginatedDTO despite having the same fields. total
     * is text, while count and more are boxed Integer values that are null when unset.
     */
    public static class PaginatedDTO {

        private String total;
        private Integer count;
        private Integer more;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getMore() {
            return more;
        }

        public void setMore(Integer more) {
            this.more = more;
        }
    }

}
