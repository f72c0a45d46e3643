/*
 * Holds one page of entries: a title, a pagination object and a list of ListBean items. Each item
 * carries amount and meet_amount strings, start and end times, total, surplus and received counts,
 * a received flag, and an optional nested GameInfoBean with image and size sub-objects. Values are
 * plain fields reached through getters and setters, with no validation or conversion, so
 * numeric-looking values such as amount or total stay strings and any parsing is left to callers.
 * Only the name getters on ListBean and GameInfoBean compute anything, and both classes apply the
 * same fallback and padding rules.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * None of the top-level getters guard against null, so getList returns null rather than an empty
 * list when no list was set, and callers that iterate it must check first.
 */
public class NewVoucherList {
    private String title;
    /**
     * The simple name resolves to the package's top-level PaginatedBean; the nested
     * RechargeInfo.PaginatedBean is a different class and is not imported here.
     */
    private PaginatedBean paginated;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One entry in the list. Every field except game_info is a String, including amounts, times
     * and counts, so values keep whatever formatting they were set with; is_received is also a
     * string rather than a boolean, and its meaning rests on how callers compare it.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String amount;
        private String meet_amount;
        private String start_time;
        private String end_time;
        private String use_type;
        private String game_id;
        private String game_name;
        private String game_types;
        /**
         * total, surplus_total and received_total are independent strings; nothing here keeps
         * surplus plus received equal to total.
         */
        private String total;
        private String surplus_total;
        private String received_total;
        private String total_amount;
        private String count_amount;
        private String is_received;
        /**
         * Nested game details; may be null, and getGame_info returns it as is.
         */
        private GameInfoBean game_info;
        /**
         * These two fields are read only through the transforming getters below, so the value a
         * caller gets back can differ from what was set.
         */
        private String game_name_main;
        private String game_name_branch;

        /**
         * Falls back to game_name when game_name_main is null or empty, since TextUtils.isEmpty
         * treats both alike. For example, game_name_main "" with game_name "A" gives "A", while
         * game_name_main "B" gives "B" whatever game_name holds. If both are null the result is
         * null, so this getter is not null-safe.
         */
        public String getGame_name_main() {
            return TextUtils.isEmpty(game_name_main)?game_name:game_name_main;
        }

        public void setGame_name_main(String game_name_main) {
            this.game_name_main = game_name_main;
        }

        /**
         * Returns an empty string for null; otherwise it appends two spaces, so "S2" becomes "S2
         * " and an empty string becomes two spaces. The padding is added on every read, so passing
         * this getter's result back into the setter makes the next read carry four trailing
         * spaces.
         */
        public String getGame_name_branch() {
            return null==game_name_branch?"": game_name_branch+"  ";
        }

        public void setGame_name_branch(String game_name_branch) {
            this.game_name_branch = game_name_branch;
        }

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

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getCount_amount() {
            return count_amount;
        }

        public void setCount_amount(String count_amount) {
            this.count_amount = count_amount;
        }

        public String getIs_received() {
            return is_received;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }


        public GameInfoBean getGame_info() {
            return game_info;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }



        /**
         * Game details attached to one ListBean. It repeats game_id, game_name and the two name
         * parts of the outer entry as separate fields, and nothing copies or compares them, so the
         * two copies can differ.
         */
        public static class GameInfoBean {
            private String maiyou_gameid;
            private String game_id;
            private String game_name;
            private String game_name_main;
            private String game_name_branch;
            private String label;
            /**
             * Holds two size strings, one per platform, in GamaSizeBean.
             */
            private GamaSizeBean gama_size;
            private String introduction;
            private String game_species_type;
            private String game_classify_type;
            private String game_desc;
            /**
             * A primitive boolean, so it reads false until set, unlike the String fields, which
             * read null.
             */
            private boolean has_voucher;
            private String video_url;
            private GameImageBean game_image;
            private String discount;
            /**
             * The setter stores the list object it is given and the getter hands back that same
             * object, so changes a caller makes to the list show up here.
             */
            private List<String> game_ur_list;

            /**
             * Applies the same fallback as ListBean.getGame_name_main, but against this object's
             * own game_name, not the outer entry's.
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main)?game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * Applies the same padding rule as the outer getter: null gives "", and anything else
             * gets two trailing spaces.
             */
            public String getGame_name_branch() {
                return null==game_name_branch?"": game_name_branch+"  ";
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
             * Platform sizes kept as strings, in whatever format they were set with.
             */
            public static class GamaSizeBean {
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
             * Holds two image strings, thumb and source; unlike OpenPageAdvInfo.Images, these
             * getters return null when unset instead of an empty string.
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
}
