/*
 * Holds one game entry as a serializable record. It mixes listing data, such as names, links,
 * package name, counts and flags, with client-side state such as videoIsLiked, percent and an
 * attached GameBannerInfo.AdListBean. Two getters derive their result: getGame_name_main falls
 * back to game_name when the main name is null or empty, and getGame_name_branch returns "" for
 * null and otherwise appends two spaces. Every other accessor reads or writes its field directly.
 */
package com.cyberia.game.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the kaifu_list elements and adListBean when they are
 * non-null, so their classes must be serializable too, or Java throws NotSerializableException.
 */
public class NewGameList implements Serializable {
    private String game_name;
    /**
     * 类型
     */
    private String game_classify_type;
    /**
     * 视频id
     **/
    private String comment_topic_id;
    private String game_name_main;
    private String game_name_branch;
    /**
     * The video fields use camelCase names, unlike the rest, and videoIsLiked reads false until
     * set.
     */
    private boolean videoIsLiked;
    private String videoLikeNum;
    private String videoShareNum;
    private String group;
    private String android_url;
    private String use_type;
    private String package_name;
    private String video_img_url;
    private String thumb;
    /**
     * starting_time
     **/
    private String starting_time;

    /**
     * is_give_first_recharge() and isIs_give_first_recharge() return the same field, so any change
     * in how it is read must be made in both.
     */
    public boolean is_give_first_recharge() {
        return is_give_first_recharge;
    }

    public String getGame_name_main() {
        // TextUtils.isEmpty counts both null and "" as empty. For example, with game_name "A" this
        // returns "A" when game_name_main is null or "", and returns "B" when game_name_main is
        // "B".
        return TextUtils.isEmpty(game_name_main)?game_name:game_name_main;
    }

    public void setGame_name_main(String game_name_main) {
        this.game_name_main = game_name_main;
    }

    public String getGame_name_branch() {
        // Only null is checked. null gives "", "S" gives "S  " with two trailing spaces, and an
        // empty "" still gives "  ".
        return game_name_branch==null?"":game_name_branch+"  ";
    }

    public void setGame_name_branch(String game_name_branch) {
        this.game_name_branch = game_name_branch;
    }

    public String getAndroid_size() {
        return android_size;
    }

    public void setAndroid_size(String android_size) {
        this.android_size = android_size;
    }

    /**
     * Declared among the methods; where a field sits in the class body does not affect it.
     */
    private String android_size;

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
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

    private String video_url;

    /**
     * game_id
     **/
    private String game_id;
    /**
     * is_give_first_recharge
     **/
    private boolean is_give_first_recharge;

    public boolean isIs_give_first_recharge() {
        return is_give_first_recharge;
    }

    public void setIs_give_first_recharge(boolean is_give_first_recharge) {
        this.is_give_first_recharge = is_give_first_recharge;
    }

    /**
     * Primitive boolean that reads false when unset, unlike the nullable Boolean of the same name
     * in NewGameBannerInfo.GameinfoDTO.
     */
    public boolean isHas_voucher() {
        return has_voucher;
    }

    public void setHas_voucher(boolean has_voucher) {
        this.has_voucher = has_voucher;
    }

    /**
     * has_voucher
     **/
    private boolean has_voucher;

    public String getStarting_time() {
        return starting_time;
    }

    public void setStarting_time(String starting_time) {
        this.starting_time = starting_time;
    }

    /**
     * is_reserved, allow_download and reserved_total are text, so callers compare or parse them
     * themselves.
     */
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

    /**
     * is_reserved
     **/
    private String is_reserved;
    /**
     * allow_download
     **/
    private String allow_download;
    /**
     * reserved_total
     **/
    private String reserved_total;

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

    /**
     * maiyou_gameid
     **/
    private String maiyou_gameid;
    /**
     * cp_game_id and cp_channel_id have no initial value and read null until set.
     */
    private String cp_game_id;
    private String cp_channel_id;
    /**
     * game_trade_num
     **/
    private String game_trade_num;

    public String getGame_trade_num() {
        return game_trade_num;
    }

    public void setGame_trade_num(String game_trade_num) {
        this.game_trade_num = game_trade_num;
    }

    /**
     * Returns the stored list itself, which may be null; setKaifu_list stores the caller's
     * reference without copying.
     */
    public List<GameInfo.KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public void setKaifu_list(List<GameInfo.KaifuListBean> kaifu_list) {
        this.kaifu_list = kaifu_list;
    }

    /**
     * kaifu_list
     **/
    private List<GameInfo.KaifuListBean> kaifu_list;
    /**
     * game_comment_num
     **/
    private String game_comment_num;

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

    /**
     * screen_orientation
     **/
    private int screen_orientation;

    /**
     * Returns null when unset, unlike NewGameBannerInfo's GameinfoDTO.getIntroduction, which maps
     * null to "".
     */
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * 0 = 安卓 1=ios
     **/
    private int game_species_type;

    /**
     * As a primitive int it reads 0 until set, so an unset value looks the same as the 0 case in
     * its field comment.
     */
    public int getGame_species_type() {
        return game_species_type;
    }

    public void setGame_species_type(int game_species_type) {
        this.game_species_type = game_species_type;
    }

    /**
     * Reads 0.0f until set. NewGameBannerInfo keeps discount as a String, so copying it in needs
     * Float.parseFloat, which throws NumberFormatException on "" or non-numeric text.
     */
    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    private float discount;

    /**
     * 所属广告的信息
     */
    GameBannerInfo.AdListBean adListBean;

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

    /**
     * 简介
     */
    private String introduction;
    private List<String> game_ur_list;
    /**
     * label
     */
    private String label;

    /**
     * adListBean has no access modifier, so other classes in com.cyberia.game.bean can read or
     * change it directly, bypassing these accessors.
     */
    public GameBannerInfo.AdListBean getAdListBean() {
        return adListBean;
    }

    public void setAdListBean(GameBannerInfo.AdListBean adListBean) {
        this.adListBean = adListBean;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * percent reads 0 until set, and setPercent stores any int without a range check.
     */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    private int percent;

    /**
     * Returns game_name as stored, with no fallback; getGame_name_main is the getter that
     * substitutes it for an empty main name.
     */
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

    /**
     * game_download_num
     **/
    private String game_download_num;
    /**
     * 游戏类型
     */
    private String game_attribute;
    /**
     * 简介
     */
    private String game_desc;

    public String getGame_attribute() {
        return game_attribute;
    }

    public void setGame_attribute(String game_attribute) {
        this.game_attribute = game_attribute;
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

    public String getGame_classify_type() {
        return game_classify_type;
    }

    public void setGame_classify_type(String game_classify_type) {
        this.game_classify_type = game_classify_type;
    }
}
