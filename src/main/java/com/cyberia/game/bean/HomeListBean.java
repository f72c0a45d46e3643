/*
 * Models the home-page data as a tree of plain Serializable beans. The root holds top entries, top
 * labels, a banner block, a popular-game block and an ordered list of sections, and each section
 * (ListBeanX) may fill any of ten typed lists. No method does I/O, and each setter writes just its
 * own field: data goes in through setters or the public name fields and comes out through getters.
 * Most getters return the field unchanged, but the game-name getters fall back or pad, the
 * recommend discount defaults to "1.00", and the banner getters turn null into "", empty lists or
 * fresh objects. ListBeanX and ProjectGameslistBean implement MultiItemEntity so a multi-layout
 * adapter can pick a view per item.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. None of its getters substitutes a default, so topList, topLabelList, banner,
 * popularGame and list stay null until set, and callers must check them. It implements
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a member changes that value, and copies serialized earlier then
 * fail to deserialize. Every object reachable from the root must itself be Serializable, or
 * writing the root throws NotSerializableException.
 */
public class HomeListBean implements Serializable{

    /**
     * TopList is a non-static inner class. An element can only be created through an existing
     * HomeListBean, as home.new TopList(), and it keeps a hidden reference to that root.
     * Serializing this list therefore also writes the enclosing HomeListBean.
     */
    private List<TopList> topList;
    /**
     * Follows the same inner-class rule as topList: each TopLabelBean is bound to the HomeListBean
     * that created it. That binding cannot change once the element exists, even if the element is
     * later placed in another root's list.
     */
    private List<TopLabelBean> topLabelList;
    private BannerBean banner;//banner区域
    private PopularGameBean popularGame;//热门游戏精选热门活动
    /**
     * The sections in list order. getList returns this same object, not a copy, so adding or
     * removing through the result changes the bean.
     */
    private List<ListBeanX> list;

    public List<TopList> getTopList() {
        return topList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up through getTopList.
     */
    public void setTopList(List<TopList> topList) {
        this.topList = topList;
    }

    /**
     * Returns null until setBanner runs. Unlike the banner item getters, it supplies no default
     * object, so a chained call such as getBanner().getBanner_list_new() throws
     * NullPointerException on a root without a banner.
     */
    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    /**
     * Returned as stored, null included. The popular block gets no empty-object fallback here.
     */
    public PopularGameBean getPopularGame() {
        return popularGame;
    }

    public void setPopularGame(PopularGameBean popularGame) {
        this.popularGame = popularGame;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public List<TopLabelBean> getTopLabelList() {
        return topLabelList;
    }

    public void setTopLabelList(List<TopLabelBean> topLabelList) {
        this.topLabelList = topLabelList;
    }

    /**
     * One section of the home list, shaped as a union: every section declares all ten list fields
     * and all the scalar fields, and which lists are filled varies by section. Lists a section
     * does not use stay null, because no getter here replaces null. It implements MultiItemEntity
     * from com.chad.library, whose multi-item adapter reads getItemType to pick the layout
     * registered for that value. itemType therefore has to be set to a registered value before
     * sections reach such an adapter.
     */
    public static class ListBeanX implements MultiItemEntity,Serializable{

        public List<SpecialBannerlist> getSpecialBannerlist() {
            return specialBannerlist;
        }

        public void setSpecialBannerlist(List<SpecialBannerlist> specialBannerlist) {
            this.specialBannerlist = specialBannerlist;
        }

        /**
         * Elements are SpecialBannerlist, a non-static inner class of ListBeanX, so each element
         * carries a hidden reference to the section that created it. Each element's own
         * specialList field can point to a further ListBeanX, which lets sections nest.
         */
        private List<SpecialBannerlist> specialBannerlist;

        public List<YouLikeGameslistBean> getYouLikeGameslist() {
            return youLikeGameslist;
        }

        public void setYouLikeGameslist(List<YouLikeGameslistBean> youLikeGameslist) {
            this.youLikeGameslist = youLikeGameslist;
        }

        /**
         * Elements are YouLikeGameslistBean, the smallest game shape in this file.
         */
        private List<YouLikeGameslistBean> youLikeGameslist;
        private String target_type;
        private String target_game_cate;
        private String desc;
        private String title;
        private String tag;
        /**
         * An int that defaults to 0 when never set. Nothing in this class orders sections by it,
         * so list order comes from the list itself unless a caller sorts.
         */
        private int sort;
        private String top_image;
        /**
         * A String kept apart from the int itemType, and neither setter updates the other. Code
         * that builds a section has to keep type and itemType consistent itself.
         */
        private String type;
        /**
         * Each list field from here on holds a different element type, and the getters return the
         * lists as stored. An unfilled list is therefore null rather than empty, and a caller must
         * check for null before iterating.
         */
        private List<RecommendGameslistBean> recommendGameslist;
        private List<HotGameslistBean> hotGameslist;
        private List<ProjectGameslistBean> projectGameslist;
        private List<ReserverGameslistBean> reserverGameslist;
        private List<StartingGameslistBean> startingGameslist;
        private List<VideoListlistBean> videoListlist;
        /**
         * Holds HotCategorylistBean pairs of category id and name, not game entries.
         */
        private List<HotCategorylistBean> hotCategorylist;
        /**
         * Starts at 0 and changes only through setItemType. A section whose type was never
         * assigned therefore reports 0 to the adapter.
         */
        private int itemType;
        private List<DiycategorylistBean> diycategorylist;



        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTarget_game_cate() {
            return target_game_cate;
        }

        public void setTarget_game_cate(String target_game_cate) {
            this.target_game_cate = target_game_cate;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Accepts any int without a range check. Set it before the section is handed to an
         * adapter, since the adapter reads getItemType when it lays items out.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTop_image() {
            return top_image;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the stored list object itself, so sorting or filtering it in place changes the
         * section for every other reader.
         */
        public List<RecommendGameslistBean> getRecommendGameslist() {
            return recommendGameslist;
        }

        public void setRecommendGameslist(List<RecommendGameslistBean> recommendGameslist) {
            this.recommendGameslist = recommendGameslist;
        }

        public List<HotGameslistBean> getHotGameslist() {
            return hotGameslist;
        }

        public void setHotGameslist(List<HotGameslistBean> hotGameslist) {
            this.hotGameslist = hotGameslist;
        }

        public List<ProjectGameslistBean> getProjectGameslist() {
            return projectGameslist;
        }

        public void setProjectGameslist(List<ProjectGameslistBean> projectGameslist) {
            this.projectGameslist = projectGameslist;
        }

        public List<ReserverGameslistBean> getReserverGameslist() {
            return reserverGameslist;
        }

        public void setReserverGameslist(List<ReserverGameslistBean> reserverGameslist) {
            this.reserverGameslist = reserverGameslist;
        }

        public List<StartingGameslistBean> getStartingGameslist() {
            return startingGameslist;
        }

        public void setStartingGameslist(List<StartingGameslistBean> startingGameslist) {
            this.startingGameslist = startingGameslist;
        }

        public List<VideoListlistBean> getVideoListlist() {
            return videoListlist;
        }

        public void setVideoListlist(List<VideoListlistBean> videoListlist) {
            this.videoListlist = videoListlist;
        }

        public List<HotCategorylistBean> getHotCategorylist() {
            return hotCategorylist;
        }

        public void setHotCategorylist(List<HotCategorylistBean> hotCategorylist) {
            this.hotCategorylist = hotCategorylist;
        }

        /**
         * Satisfies MultiItemEntity by returning the stored int unchanged. A section built with
         * setItemType(2) yields 2, and one never given a type yields 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public List<DiycategorylistBean> getDiycategorylist() {
            return diycategorylist;
        }

        public void setDiycategorylist(List<DiycategorylistBean> diycategorylist) {
            this.diycategorylist = diycategorylist;
        }

        /**
         * One entry of the recommended list. Its name getters fall back to game_name and pad the
         * branch name with two spaces. Unlike the hot, reserve, video and starting beans, its
         * discount getter supplies a default. It carries a single comment_total string instead of
         * the separate comment, download and trade counters of the larger beans.
         */
        public static class RecommendGameslistBean implements Serializable {

            private String game_id;
            /**
             * Public, so code can read or write it directly. A direct read skips the
             * empty-to-game_name fallback that getGame_name_main applies.
             */
            public String game_name_main;
            /**
             * Also public. Reading it directly gives the raw value, without the two-space padding
             * or the null-to-"" mapping of getGame_name_branch.
             */
            public String game_name_branch;
            private String game_name;
            private String desc;
            private GameImageBeans game_image;
            /**
             * Kept as a String; the empty check in getDiscount is the only processing it gets.
             */
            private String discount;
            private String label;
            private String maiyou_gameid;
            private String game_classify_type;
            private String game_desc;
            /**
             * A boolean, false until set, and read by two getters with different names.
             */
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private String comment_total;

            /**
             * Returns exactly what isIs_give_first_recharge returns, since both read this one
             * field. Writes go through setIs_give_first_recharge, because no setter matches this
             * spelling.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
            }

            /**
             * TextUtils.isEmpty counts both null and "" as empty. So game_name_main "" with
             * game_name "Alpha" returns "Alpha", while game_name_main "Alpha S" returns "Alpha S"
             * whatever game_name holds. If both are null the result is null, so a view that needs
             * text must still guard.
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            /**
             * Stores the value as given, "" included. The fallback happens on read, so while this
             * field is empty, a later setGame_name changes what getGame_name_main returns.
             */
            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * Only null maps to "". Every other value, even "", gets two spaces appended, so
             * "Beta" reads as "Beta  " and "" reads as "  ". Callers printing this in front of
             * another string get that gap, and comparing against the raw branch name needs a trim
             * first.
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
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

            /**
             * game_name also backs getGame_name_main whenever game_name_main is null or empty, so
             * changing it can change the main name callers see.
             */
            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public GameImageBeans getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeans game_image) {
                this.game_image = game_image;
            }

            /**
             * Null or "" becomes "1.00". Any other text, numeric or not, is returned as stored:
             * discount "0.5" gives "0.5", and a single space gives " " because isEmpty does not
             * trim. A caller parsing the result as a number can still meet non-numeric text.
             */
            public String getDiscount() {
                return TextUtils.isEmpty(discount) ? "1.00" : discount;
            }

            /**
             * Stores the raw value. Setting null or "" makes the next getDiscount return "1.00".
             */
            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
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
             * The comment total arrives and leaves as text, so it must be parsed before any
             * arithmetic.
             */
            public String getComment_total() {
                return comment_total;
            }

            public void setComment_total(String comment_total) {
                this.comment_total = comment_total;
            }

            /**
             * Image holder used by this bean only, with source and thumb strings. Its getters
             * return null when unset, unlike the banner GameImageBean, whose getters return "".
             */
            public static class GameImageBeans implements Serializable {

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
         * One hot-game entry, the widest game shape here. Besides names and image it carries
         * counts as strings, platform URLs and sizes, a game_qqnumber block, video fields and a
         * kaifu_list. Its getDiscount has no default, so an unset discount stays null here,
         * whereas RecommendGameslistBean reports "1.00" in the same case.
         */
        public static class HotGameslistBean implements Serializable {

            private String game_id;
            public String game_name_main;
            public String game_name_branch;
            private String game_name;
            private GameImageBean game_image;
            private String label;
            /**
             * The counts in this bean (downloads, comments, trades, reservations) are Strings,
             * stored and returned as text with no parsing or formatting.
             */
            private String game_download_num;
            private String comment_topic_id;
            private String discount;
            private String maiyou_gameid;
            private String game_desc;
            private String introduction;
            private String package_name;
            /**
             * screen_orientation and game_species_type are Strings here but ints in
             * ProjectGameslistBean, so values cannot move between the two beans without
             * conversion.
             */
            private String screen_orientation;
            private String game_species_type;
            private GamaUrlBean gama_url;
            private GamaSizeBean gama_size;
            private String game_classify_type;
            private String game_attribute;
            private String game_comment_num;
            private String game_trade_num;
            private String cp_game_id;
            private String cp_channel_id;
            /**
             * An int that is 0 until set, so an entry whose download type was never provided
             * cannot be told apart from one explicitly set to 0.
             */
            private int down_type;
            private String vip_ios_url;
            private GameQqnumberBean game_qqnumber;
            private String reserved_total;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            /**
             * Returned as stored, null included. No getter in this bean swaps in an empty list,
             * unlike the banner GameinfoBean.
             */
            private List<String> game_ur_list;
            private String video_url;
            private String video_img_url;
            private String starting_time;
            private String status;
            /**
             * Declared as List<?>, so elements can only be read as Object, and callers must check
             * each element's runtime type before casting. Through this reference nothing but null
             * can be added.
             */
            private List<?> kaifu_list;
            /**
             * videoIsLiked, videoLikeNum and videoShareNum are primitives, so an entry without
             * video data reports false, 0 and 0 rather than null.
             */
            private boolean videoIsLiked;
            private int videoLikeNum;
            private int videoShareNum;

            /**
             * Follows the same fallback as the other game beans: main "Hot 2" wins over game_name,
             * while a main of null or "" yields game_name, which may itself be null.
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * Null gives "" and "DX" gives "DX  "; the two spaces are part of the returned text.
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            /**
             * A second accessor for the flag read by isIs_give_first_recharge; both return the one
             * field.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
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

            /**
             * Returns the raw string, null included, with no default.
             */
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

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            /**
             * An int, so a missing count reads 0. Incrementing it locally is plain int arithmetic
             * and wraps past Integer.MAX_VALUE.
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

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            /**
             * False until set. Changing it does not touch videoLikeNum; the two are separate
             * fields that callers keep in step themselves.
             */
            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * Returns the wildcard list as stored; its elements are usable only as Object.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Holds source and thumb image strings, returned raw. It is a distinct class from the
             * other GameImageBean classes in this file despite the shared simple name, so
             * instances cannot be assigned across them.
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
             * Android and iOS sizes as plain strings; no unit is added or parsed here.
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

            /**
             * Android and iOS URL strings, returned as stored. Nothing checks that either one is
             * present.
             */
            public static class GamaUrlBean implements Serializable {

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
             * Three strings for the game_qqnumber block, each returned as stored. The type belongs
             * to HotGameslistBean and is separate from the X-suffixed copies used by the other
             * beans.
             */
            public static class GameQqnumberBean implements Serializable {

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

        /**
         * One project entry. It implements MultiItemEntity itself, so a list of these can feed a
         * multi-layout adapter using each entry's own itemType, independent of any section's type.
         * Its numeric fields differ from HotGameslistBean: discount is a float, and
         * game_species_type and screen_orientation are ints. Code written to read one bean
         * therefore does not fit the other.
         */
        public static class ProjectGameslistBean implements Serializable,MultiItemEntity {

            /**
             * Defaults to 0; set only through setItemType and read by getItemType.
             */
            private int itemType;

            private String comment_topic_id;
            private String game_comment_num;
            private int down_type;
            private boolean is_give_first_recharge;
            private String vip_ios_url;

            private String game_id;
            public String game_name_main;
            public String game_name_branch;
            private String game_name;
            private GameImageBeanX game_image;
            private String label;
            /**
             * A float that is 0.0f when never set. getDiscount returns that 0.0f, so an absent
             * discount and a real zero look the same; there is no "1.00" default as in
             * RecommendGameslistBean.
             */
            private float discount;
            private String maiyou_gameid;
            private String game_classify_type;
            /**
             * A String with a plain accessor; DiycategorylistBean is the other game bean in this
             * file with a use_type.
             */
            private String use_type;
            private String game_desc;
            private String game_attribute;
            private List<String> game_ur_list;
            private GamaUrlBeanX gama_url;
            private GameQqnumberBeanX game_qqnumber;
            private boolean has_voucher;
            /**
             * title and gytype are strings that no other game bean in this file carries.
             */
            private String title;
            private String gytype;
            private GamaSizeBeanX gama_size;
            private String introduction;
            private String game_download_num;
            private String package_name;
            /**
             * Both are ints defaulting to 0, so an unset species type or orientation reads 0.
             */
            private int game_species_type;
            private int screen_orientation;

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

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            /**
             * Main "Proj" returns "Proj"; main "" with game_name "Project X" returns "Project X".
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * Pads any non-null value with two spaces, so "" comes back as "  " rather than "".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            /**
             * Returns the same field as isIs_give_first_recharge.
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

            /**
             * Sets the view type this entry reports, with no range check. It has no link to any
             * ListBeanX's itemType.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getGytype() {
                return gytype;
            }

            public void setGytype(String gytype) {
                this.gytype = gytype;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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

            public GamaSizeBeanX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanX gama_size) {
                this.gama_size = gama_size;
            }

            public GameQqnumberBeanX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanX game_qqnumber) {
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

            /**
             * Returns the float as stored, e.g. 0.8f stays 0.8f; formatting for display is left to
             * callers.
             */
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
             * Returns this entry's own itemType, or 0 if setItemType was never called.
             */
            @Override
            public int getItemType() {
                return this.itemType;
            }

            /**
             * Image pair for project entries; both strings are returned raw.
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

            /**
             * Size strings for project entries, returned as stored.
             */
            public static class GamaSizeBeanX implements Serializable {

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
             * URL strings for project entries, returned as stored.
             */
            public static class GamaUrlBeanX implements Serializable {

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
             * game_qqnumber strings for project entries, each returned unchanged.
             */
            public static class GameQqnumberBeanX implements Serializable {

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

        /**
         * One reservation entry. It has every field of HotGameslistBean plus is_reserve, with the
         * same String typing for discount, orientation and species type. Its nested image, URL,
         * size and game_qqnumber types are separate XX-suffixed classes, so those sub-objects
         * cannot be shared with a HotGameslistBean.
         */
        public static class ReserverGameslistBean implements Serializable {

            /**
             * Text, not a number; a count shown from it is not parsed here.
             */
            private String reserved_total;
            /**
             * An int rather than a boolean, 0 until set; any int given to the setter is stored.
             */
            private int is_reserve;
            private String game_id;
            public String game_name_main;
            public String game_name_branch;
            private String game_name;
            private String game_desc;
            private GameImageBeanXX game_image;
            private String discount;
            private String label;
            private String maiyou_gameid;
            private String game_classify_type;
            private GamaUrlBeanXX gama_url;
            private GamaSizeBeanXX gama_size;
            private GameQqnumberBeanXX game_qqnumber;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private List<String> game_ur_list;
            private String starting_time;
            private String game_attribute;
            private String introduction;
            private String package_name;
            private String screen_orientation;
            private String game_species_type;
            private String comment_topic_id;
            private String game_comment_num;
            private String game_download_num;
            private String game_trade_num;
            private String cp_game_id;
            private String cp_channel_id;
            private int down_type;
            private String vip_ios_url;
            private String status;
            private String video_url;
            private String video_img_url;
            private int videoLikeNum;
            private int videoShareNum;
            private boolean videoIsLiked;
            private List<?> kaifu_list;

            /**
             * Returns the same field as isIs_give_first_recharge.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
            }

            /**
             * Main null with game_name "Soon" returns "Soon"; a non-empty main is returned as is.
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * "Beta" reads as "Beta  "; only null reads as "".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }


            /**
             * Returns the raw int; getIs_reserve and isIs_reserve read the same field.
             */
            public int getIs_reserve() {
                return is_reserve;
            }

            /**
             * Despite the "is" prefix this returns an int, so it cannot stand alone as an if
             * condition; callers compare it to a value. It always matches getIs_reserve.
             */
            public int isIs_reserve() {
                return is_reserve;
            }

            /**
             * The single setter behind both reserve getters.
             */
            public void setIs_reserve(int is_reserve) {
                this.is_reserve = is_reserve;
            }

            public GameImageBeanXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXX game_image) {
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

            public GamaUrlBeanXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXX gama_url) {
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

            public GamaSizeBeanXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXX gama_size) {
                this.gama_size = gama_size;
            }

            public GameQqnumberBeanXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXX game_qqnumber) {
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

            /**
             * Returns the raw string, null included.
             */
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

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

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

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Image pair for reservation entries, returned raw.
             */
            public static class GameImageBeanXX implements Serializable {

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
             * Size strings for reservation entries.
             */
            public static class GamaSizeBeanXX implements Serializable {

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
             * URL strings for reservation entries.
             */
            public static class GamaUrlBeanXX implements Serializable {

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
             * game_qqnumber strings for reservation entries.
             */
            public static class GameQqnumberBeanXX implements Serializable {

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

        /**
         * One video entry with the same fields and field types as HotGameslistBean. Its nested
         * image, URL, size and game_qqnumber types are its own XXXX-suffixed classes. The name
         * getters follow the shared fallback and padding rules, and the other getters return
         * fields unchanged.
         */
        public static class VideoListlistBean implements Serializable{

            /**
             * Public, as in the other game beans, so direct reads bypass the getter's fallback to
             * game_name.
             */
            public String game_name_main;
            public String game_name_branch;
            private String game_id;
            private String game_name;
            private String game_download_num;
            private String game_attribute;
            private String label;
            private String package_name;
            private String game_desc;
            private String introduction;
            private String video_url;
            private String video_img_url;
            private int videoLikeNum;
            private int videoShareNum;
            private String starting_time;
            private String comment_topic_id;
            private String game_comment_num;
            private String game_trade_num;
            private String cp_game_id;
            private String cp_channel_id;
            private int down_type;
            private String vip_ios_url;
            private boolean is_give_first_recharge;
            private boolean has_voucher;
            private boolean videoIsLiked;
            private List<String> game_ur_list;
            private List<?> kaifu_list;
            private String discount;
            private String screen_orientation;
            private GameImageBeanXXXX game_image;
            private GamaSizeBeanXXXX gama_size;
            private GamaUrlBeanXXXX gama_url;
            private GameQqnumberBeanXXXX game_qqnumber;
            private String maiyou_gameid;
            private String status;
            private String reserved_total;
            private String game_classify_type;
            private String game_species_type;

            /**
             * Main "" with game_name "Clip" returns "Clip".
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * Null returns "", and "HD" returns "HD  ".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            /**
             * Returns the same field as isIs_give_first_recharge.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
            }


            public GameImageBeanXXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXXX game_image) {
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

            public GamaUrlBeanXXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXXX gama_url) {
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

            public GamaSizeBeanXXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GameQqnumberBeanXXXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXXXX game_qqnumber) {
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

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            /**
             * An int defaulting to 0 when the entry carries no like count.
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

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            /**
             * False until set; independent of videoLikeNum.
             */
            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * A wildcard list returned as stored; its elements are usable only as Object.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Image pair for video entries, returned raw.
             */
            public static class GameImageBeanXXXX implements Serializable {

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
             * Size strings for video entries.
             */
            public static class GamaSizeBeanXXXX implements Serializable {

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
             * URL strings for video entries.
             */
            public static class GamaUrlBeanXXXX implements Serializable {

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
             * game_qqnumber strings for video entries.
             */
            public static class GameQqnumberBeanXXXX implements Serializable {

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

        /**
         * One entry of the starting list. Here comment_topic_id, game_comment_num and package_name
         * are typed Object, although the other beans type them String. Their getters hand back
         * Object, so a caller needing text must check the runtime type, for example with
         * instanceof String, before casting. It carries a group string and has none of the
         * video-like, status or reservation fields of the hot and reserve beans.
         */
        public static class StartingGameslistBean implements Serializable{
            /**
             * Typed Object, so any value can be stored through the setter.
             */
            private Object comment_topic_id;
            private Object game_comment_num;
            private int down_type;
            private boolean is_give_first_recharge;
            private String vip_ios_url;
            /**
             * A group string only this bean carries, returned raw.
             */
            private String group;
            private boolean has_voucher;
            private String game_id;
            public String game_name_main;
            public String game_name_branch;
            private String game_name;
            private GameImageBeanXXX game_image;
            private String game_download_num;
            private String game_classify_type;
            private String game_attribute;
            private GamaUrlBeanXXX gama_url;
            private String label;
            private String discount;
            private String maiyou_gameid;
            private GamaSizeBeanXXX gama_size;
            /**
             * Typed Object: setPackage_name accepts anything, a String or not.
             */
            private Object package_name;
            private GameQqnumberBeanXXX game_qqnumber;
            private String starting_time;
            private String video_url;
            private String game_desc;
            private String screen_orientation;
            private String game_species_type;
            private String game_trade_num;
            private String cp_game_id;
            private String cp_channel_id;
            private String introduction;
            private List<String> game_ur_list;
            private List<?> kaifu_list;

            /**
             * Main "Next" returns "Next"; main null returns game_name.
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * "" returns "  ", and only null returns "".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            /**
             * Returns the same field as isIs_give_first_recharge.
             */
            public boolean is_give_first_recharge() {
                return is_give_first_recharge;
            }



            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public GameImageBeanXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXX game_image) {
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

            public GamaUrlBeanXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXX gama_url) {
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

            public GamaSizeBeanXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GameQqnumberBeanXXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            /**
             * Returns Object; casting the result straight to String throws ClassCastException if a
             * non-String was stored.
             */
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
             * Returns Object. Calling toString on an unset value throws NullPointerException,
             * whereas String.valueOf gives "null".
             */
            public Object getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(Object comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            /**
             * Returns Object, like getComment_topic_id, so it needs a type check before use as a
             * number or text.
             */
            public Object getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(Object game_comment_num) {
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

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            /**
             * Returns the raw group string, null included.
             */
            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            /**
             * Image pair for starting entries, returned raw.
             */
            public static class GameImageBeanXXX implements Serializable {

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
             * Size strings for starting entries.
             */
            public static class GamaSizeBeanXXX implements Serializable {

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
             * URL strings for starting entries.
             */
            public static class GamaUrlBeanXXX implements Serializable {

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
             * game_qqnumber strings for starting entries.
             */
            public static class GameQqnumberBeanXXX implements Serializable {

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

        /**
         * A category pair of id and name strings, both returned as stored; the id is text rather
         * than a number.
         */
        public static class HotCategorylistBean implements Serializable {

            private String game_classify_id;
            private String game_classify_name;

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
        }

        /**
         * One custom-category entry, with a float discount and an int game_species_type like
         * ProjectGameslistBean. It has no game_qqnumber block and no first-recharge flag. Its name
         * getters follow the shared fallback and padding rules.
         */
        public static class DiycategorylistBean implements Serializable {

            private String game_id;
            private String label;
            /**
             * A float that is 0.0f until set, so an unset discount reads as zero.
             */
            private float discount;
            public String game_name_main;
            private String maiyou_gameid;
            private String game_classify_type;
            private String game_name;
            private GameImageBeanXXXXX game_image;
            private String introduction;
            private String game_desc;
            private String video_url;
            private boolean has_voucher;
            public String game_name_branch;
            private String game_download_num;
            private String game_comment_num;
            private String use_type;
            private List<String> game_ur_list;
            private GamaSizeBeanXXXXX gama_size;
            private GamaUrlBeanXXXXX gama_url;
            private int game_species_type;

            /**
             * Main null with game_name "Diy" returns "Diy".
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * "Mix" returns "Mix  ", and null returns "".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
            }

            public void setGame_name_branch(String game_name_branch) {
                this.game_name_branch = game_name_branch;
            }

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public GameImageBeanXXXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXXXX game_image) {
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

            public GamaSizeBeanXXXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXXXX gama_size) {
                this.gama_size = gama_size;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Returns the float as stored, with no default.
             */
            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            /**
             * An int defaulting to 0.
             */
            public int getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(int game_species_type) {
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

            public GamaUrlBeanXXXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXXXX gama_url) {
                this.gama_url = gama_url;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * URL strings for custom-category entries.
             */
            public static class GamaUrlBeanXXXXX implements Serializable{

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
             * Size strings for custom-category entries.
             */
            public static class GamaSizeBeanXXXXX implements Serializable{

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
             * Declares thumb before source, unlike the sibling image classes; the order has no
             * effect on the accessors.
             */
            public static class GameImageBeanXXXXX implements Serializable{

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

        /**
         * The smallest game shape in this file: ids, names, image, label, a float discount,
         * classify type, an int species type and game_ur_list. Its name getters follow the shared
         * fallback and padding rules.
         */
        public static class YouLikeGameslistBean implements Serializable {

            private String game_id;
            public String game_name_main;
            public String game_name_branch;
            private String game_name;
            /**
             * Inside this class the simple name GameImageBean resolves to
             * YouLikeGameslistBean.GameImageBean, the nearest enclosing declaration, not to
             * HotGameslistBean.GameImageBean. Values of the two types cannot be assigned to each
             * other.
             */
            private GameImageBean game_image;
            private String label;
            private float discount;
            private String maiyou_gameid;
            private String game_classify_type;
            private int game_species_type;
            private List<String> game_ur_list;

            /**
             * Main "" with game_name "Pick" returns "Pick".
             */
            public String getGame_name_main() {
                return TextUtils.isEmpty(game_name_main) ? game_name:game_name_main;
            }

            public void setGame_name_main(String game_name_main) {
                this.game_name_main = game_name_main;
            }

            /**
             * "S1" returns "S1  ", and null returns "".
             */
            public String getGame_name_branch() {
                return game_name_branch==null ? "":game_name_branch + "  ";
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

            /**
             * Returns the float as stored; 0.0f when never set.
             */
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

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            /**
             * Image pair for this bean, returned raw.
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
         * Banner item inside a section, with id, banner_img, type and param strings plus an
         * optional nested section. As a non-static inner class of ListBeanX it is created from a
         * section, as section.new SpecialBannerlist(). It keeps a hidden reference to that section
         * and writes it too when serialized.
         */
        public class SpecialBannerlist implements Serializable {
            private String id;
            private String banner_img;
            private String type;
            private String param;
            /**
             * Public and also behind getSpecialList and setSpecialList, so it can be changed
             * without the setter. It is null until set and may refer to another ListBeanX, forming
             * nested sections.
             */
            public ListBeanX specialList;

            public ListBeanX getSpecialList() {
                return specialList;
            }

            public void setSpecialList(ListBeanX specialList) {
                this.specialList = specialList;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }
        }
    }

    /**
     * Banner block with a single banner_list entry and a banner_list_new list. Only the list
     * getter replaces null; getBanner_list returns null when unset.
     */
    public static class BannerBean implements Serializable {
        private BannerListBean banner_list;
        private List<BannerListBean> banner_list_new;

        public BannerListBean getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(BannerListBean banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * A null field yields a new empty ArrayList on each call, and that list is not stored
         * back. Items added to it are lost, and two calls return different lists. Call
         * setBanner_list_new first if the list must be built up in place; once the field is set,
         * the stored list itself is returned.
         */
        public List<BannerListBean> getBanner_list_new() {
            return banner_list_new == null ? new ArrayList<>() : banner_list_new;
        }

        public void setBanner_list_new(List<BannerListBean> banner_list_new) {
            this.banner_list_new = banner_list_new;
        }

        /**
         * One banner item. text, url_type and url_val read as "" when null, and gameinfo reads as
         * a fresh object. banner_type, img and game_id come back raw and may be null.
         */
        public static class BannerListBean implements Serializable {
            private String banner_type;
            private String img;
            private String text;
            private String game_id;
            private String url_type;
            private String url_val;
            private GameinfoBean gameinfo;

            /**
             * Null becomes "", so a text view can take the result without a check; an explicit ""
             * is returned as is.
             */
            public String getText() {
                return text == null ? "" : text;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * Null becomes "", so a switch on the result does not throw NullPointerException for
             * an unset value.
             */
            public String getUrl_type() {
                return url_type == null ? "" : url_type;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            /**
             * Null becomes "", e.g. an item with only url_type set returns "" here.
             */
            public String getUrl_val() {
                return url_val == null ? "" : url_val;
            }

            public void setUrl_val(String url_val) {
                this.url_val = url_val;
            }

            /**
             * Returned raw, null included, unlike getUrl_type; a switch on an unset value throws
             * NullPointerException.
             */
            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            /**
             * A null gameinfo yields a new GameinfoBean on every call, and it is not stored.
             * Values set on it are dropped, and two calls return different objects. Its getters
             * then report "" and empty objects. Call setGameinfo to keep changes.
             */
            public GameinfoBean getGameinfo() {
                return gameinfo == null ? new GameinfoBean() : gameinfo;
            }

            public void setGameinfo(GameinfoBean gameinfo) {
                this.gameinfo = gameinfo;
            }

            /**
             * Game summary attached to a banner item. Almost all its getters map null to "", an
             * empty list or a new object. The name getters differ from the list beans:
             * getGame_name_main gives "" instead of falling back to game_name, and
             * getGame_name_branch adds no trailing spaces. With main null and game_name "Alpha",
             * this bean returns "" where RecommendGameslistBean returns "Alpha".
             */
            public static class GameinfoBean implements Serializable {

                private String game_id;
                private String game_name;
                public String game_name_main;
                public String game_name_branch;
                private GameImageBean game_image;
                private String discount;
                private String label;
                private String maiyou_gameid;
                private String game_classify_type;
                private String game_desc;
                private GamaUrlBean gama_url;
                private GamaSizeBean gama_size;
                private String game_species_type;
                private String introduction;
                private String video_url;

                /**
                 * Null returns "" with no fallback to game_name; "Alpha" returns "Alpha".
                 */
                public String getGame_name_main() {
                    return game_name_main == null ? "" : game_name_main;
                }

                public void setGame_name_main(String game_name_main) {
                    this.game_name_main = game_name_main;
                }

                /**
                 * Null returns "", and "Beta" returns "Beta" with no padding, so a layout built
                 * around the list beans' "Beta  " loses that gap here.
                 */
                public String getGame_name_branch() {
                    return game_name_branch == null ? "" : game_name_branch;
                }

                public void setGame_name_branch(String game_name_branch) {
                    this.game_name_branch = game_name_branch;
                }

                /**
                 * These fields are declared after several accessors; their place in the body does
                 * not change behaviour.
                 */
                private boolean has_voucher;
                private boolean is_give_first_recharge;
                private String game_comment_num;
                private String game_download_num;
                private List<String> game_ur_list;

                /**
                 * Null yields a new GameImageBean on each call, whose thumb and source read as "".
                 * A chained call like getGame_image().getThumb() therefore does not throw when the
                 * image is unset.
                 */
                public GameImageBean getGame_image() {
                    return game_image == null ? new GameImageBean() : game_image;
                }

                public void setGame_image(GameImageBean game_image) {
                    this.game_image = game_image;
                }

                public String getGame_name() {
                    return game_name == null ? "" : game_name;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public String getGame_classify_type() {
                    return game_classify_type == null ? "" : game_classify_type;
                }

                public void setGame_classify_type(String game_classify_type) {
                    this.game_classify_type = game_classify_type;
                }

                /**
                 * Unlike most getters in this class it returns the raw field, so
                 * getGama_url().getAndroid_url() throws NullPointerException when gama_url was
                 * never set.
                 */
                public GamaUrlBean getGama_url() {
                    return gama_url;
                }

                public void setGama_url(GamaUrlBean gama_url) {
                    this.gama_url = gama_url;
                }

                public String getGame_desc() {
                    return game_desc == null ? "" : game_desc;
                }

                public void setGame_desc(String game_desc) {
                    this.game_desc = game_desc;
                }

                public String getGame_id() {
                    return game_id == null ? "" : game_id;
                }

                public void setGame_id(String game_id) {
                    this.game_id = game_id;
                }

                public String getMaiyou_gameid() {
                    return maiyou_gameid == null ? "" : maiyou_gameid;
                }

                public void setMaiyou_gameid(String maiyou_gameid) {
                    this.maiyou_gameid = maiyou_gameid;
                }

                /**
                 * Returns the raw field like getGama_url, so it is null when unset.
                 */
                public GamaSizeBean getGama_size() {
                    return gama_size;
                }

                public void setGama_size(GamaSizeBean gama_size) {
                    this.gama_size = gama_size;
                }

                public String getLabel() {
                    return label == null ? "" : label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                /**
                 * Null returns "", not the "1.00" used by RecommendGameslistBean, so a caller
                 * parsing this must handle an empty string.
                 */
                public String getDiscount() {
                    return discount == null ? "" : discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                /**
                 * A String here that maps null to "", whereas some list beans hold species type as
                 * an int.
                 */
                public String getGame_species_type() {
                    return game_species_type == null ? "" : game_species_type;
                }

                public void setGame_species_type(String game_species_type) {
                    this.game_species_type = game_species_type;
                }

                public String getIntroduction() {
                    return introduction == null ? "" : introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getVideo_url() {
                    return video_url == null ? "" : video_url;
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

                public String getGame_comment_num() {
                    return game_comment_num == null ? "" : game_comment_num;
                }

                public void setGame_comment_num(String game_comment_num) {
                    this.game_comment_num = game_comment_num;
                }

                public String getGame_download_num() {
                    return game_download_num == null ? "" : game_download_num;
                }

                public void setGame_download_num(String game_download_num) {
                    this.game_download_num = game_download_num;
                }

                /**
                 * The only boolean getter for this flag in this class; there is no isIs_ variant
                 * here, unlike the list beans.
                 */
                public boolean is_give_first_recharge() {
                    return is_give_first_recharge;
                }

                public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                    this.is_give_first_recharge = is_give_first_recharge;
                }

                /**
                 * Null yields a new empty ArrayList on each call, and it is not stored, so
                 * additions to it are dropped.
                 */
                public List<String> getGame_ur_list() {
                    return game_ur_list == null ? new ArrayList<>() : game_ur_list;
                }

                public void setGame_ur_list(List<String> game_ur_list) {
                    this.game_ur_list = game_ur_list;
                }

                /**
                 * Image pair for banner game info; both getters map null to "".
                 */
                public static class GameImageBean implements Serializable {

                    private String source;
                    private String thumb;

                    public String getThumb() {
                        return thumb == null ? "" : thumb;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public String getSource() {
                        return source == null ? "" : source;
                    }

                    public void setSource(String source) {
                        this.source = source;
                    }
                }

                /**
                 * URL pair whose getters map null to "".
                 */
                public static class GamaUrlBean implements Serializable {

                    private String android_url;
                    private String ios_url;

                    public String getAndroid_url() {
                        return android_url == null ? "" : android_url;
                    }

                    public void setAndroid_url(String android_url) {
                        this.android_url = android_url;
                    }

                    public String getIos_url() {
                        return ios_url == null ? "" : ios_url;
                    }

                    public void setIos_url(String ios_url) {
                        this.ios_url = ios_url;
                    }
                }

                /**
                 * Size pair whose getters map null to "".
                 */
                public static class GamaSizeBean implements Serializable {

                    private String android_size;
                    private String ios_size;

                    public String getAndroid_size() {
                        return android_size == null ? "" : android_size;
                    }

                    public void setAndroid_size(String android_size) {
                        this.android_size = android_size;
                    }

                    public String getIos_size() {
                        return ios_size == null ? "" : ios_size;
                    }

                    public void setIos_size(String ios_size) {
                        this.ios_size = ios_size;
                    }
                }
            }
        }
    }

    /**
     * Popular block with a recommend_top item and an activity_top list. Both getters return the
     * stored values unchanged, null included, and the setters store references as given.
     */
    public static class PopularGameBean implements Serializable {
        private TypeGeneralnfo.Recommend_top recommend_top;
        private List<TypeGeneralnfo.Activity_top> activity_top;

        public void setRecommend_top(TypeGeneralnfo.Recommend_top recommend_top) {
            this.recommend_top = recommend_top;
        }

        public TypeGeneralnfo.Recommend_top getRecommend_top() {
            return recommend_top;
        }

        public void setActivity_top(List<TypeGeneralnfo.Activity_top> activity_top) {
            this.activity_top = activity_top;
        }

        public List<TypeGeneralnfo.Activity_top> getActivity_top() {
            return activity_top;
        }

        /**
         * A non-static inner class, so an instance needs an existing PopularGameBean, as
         * popular.new Recommend_top(). Its seven string getters return the fields unchanged.
         */
        public class Recommend_top {
            private String info;
            private String img;
            private String title;
            private String type;
            private String value;
            private String btn;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBtn() {
                return btn;
            }

            public void setBtn(String btn) {
                this.btn = btn;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getInfo() {
                return info;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Also an inner class created from a PopularGameBean, with img, type and value strings
         * returned raw.
         */
        public class Activity_top {
            private String img;
            private String type;
            private String value;

            public void setType(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getImg() {
                return img;
            }
        }
    }

    /**
     * Top entry with id, name, icon, type and param strings plus an optional nested section. As a
     * non-static inner class of HomeListBean it is created with home.new TopList() and holds a
     * hidden reference to that root.
     */
    public class TopList implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String type;
        private String param;
        /**
         * Private here, unlike the public specialList of SpecialBannerlist, so it changes only
         * through setSpecialList; null until set.
         */
        private ListBeanX specialList;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public ListBeanX getSpecialList() {
            return specialList;
        }

        public void setSpecialList(ListBeanX specialList) {
            this.specialList = specialList;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * String concatenation turns each null field into the text null, so an unset icon prints
         * icon='null'. specialList is printed through the Object.toString that ListBeanX inherits,
         * giving the class name and hash code rather than its contents. With no section set the
         * output reads like TopList{id='3', name='Hot', icon='null', type='1', param='7',
         * specialList=null}.
         */
        @Override
        public String toString() {
            return "TopList{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", type='" + type + '\'' +
                    ", param='" + param + '\'' +
                    ", specialList=" + specialList +
                    '}';
        }
    }

    /**
     * Top label shaped like TopList, with an extra is_verification_login string and its own
     * toString. It is also a non-static inner class of HomeListBean, created through a root
     * instance.
     */
    public class TopLabelBean implements Serializable{
        private String id;
        private String name;
        private String type;
        private String param;
        private String icon;
        /**
         * Kept as a String, not a boolean, so callers compare its text; it is returned unchanged,
         * null included.
         */
        private String is_verification_login;
        private ListBeanX specialList;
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

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getIs_verification_login() {
            return is_verification_login;
        }

        public void setIs_verification_login(String is_verification_login) {
            this.is_verification_login = is_verification_login;
        }

        public ListBeanX getSpecialList() {
            return specialList;
        }

        public void setSpecialList(ListBeanX specialList) {
            this.specialList = specialList;
        }

        /**
         * Prints id, name, type, param and is_verification_login only. icon and specialList are
         * left out, so two labels that differ only in those fields print the same.
         */
        @Override
        public String toString() {
            return "TopLabelBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", param='" + param + '\'' +
                    ", is_verification_login='" + is_verification_login + '\'' +
                    '}';
        }
    }
}
