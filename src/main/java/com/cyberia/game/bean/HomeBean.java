/*
 * Gathers ten section models as static nested classes inside HomeBean, which has no fields or
 * methods of its own. Each section pairs a title with a list of one item type taken from
 * HomeListBean.ListBeanX, and six of them, ZTBean, JRSFBean, HHBean, RMFLBean, XYYYBean and
 * SPBean, also hold a ListBeanX reference next to that list. Fields are public yet also have
 * getters and setters, so both paths reach the same value, and nothing is copied or checked.
 * HomeBean implements Serializable, but a static nested class does not inherit that, and none of
 * these ten declares it.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    /**
     * Title plus HotGameslistBean items, with no ListBeanX field; both are null until set.
     */
    public static class RMTJBean{
        /**
         * Public, so code can assign it directly; getList returns this same reference, not a copy.
         */
        public List<HomeListBean.ListBeanX.HotGameslistBean> list;
        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.HotGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.HotGameslistBean> list) {
            this.list = list;
        }
    }
    /**
     * List, title and ListBeanX, the shape shared with JRSFBean, HHBean, RMFLBean, XYYYBean and
     * SPBean; only the item type differs.
     */
    public static class ZTBean{
        public List<HomeListBean.ListBeanX.ProjectGameslistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//专题的ListBeanX用于专题topic_id跳转

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.ProjectGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.ProjectGameslistBean> list) {
            this.list = list;
        }

        /**
         * Returns listBeanX as stored, null unless setListBeanX ran or the field was assigned
         * directly, so check it before reading from it.
         */
        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }
    /**
     * Items are StartingGameslistBean; listBeanX is set separately from list, so either can be
     * present without the other.
     */
    public static class JRSFBean{
        public List<HomeListBean.ListBeanX.StartingGameslistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//开服的ListBeanX用于开服的开服字段

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.StartingGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.StartingGameslistBean> list) {
            this.list = list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }
    /**
     * Items are DiycategorylistBean; an empty or null list is accepted without any check.
     */
    public static class HHBean{
        public List<HomeListBean.ListBeanX.DiycategorylistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//活动的ListBeanX用于开服的视图展示根据list长度确定

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.DiycategorylistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.DiycategorylistBean> list) {
            this.list = list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }
    /**
     * Items are HotCategorylistBean; like the other sections, setList keeps the caller's list, so
     * later edits to it show through getList.
     */
    public static class RMFLBean{
        public List<HomeListBean.ListBeanX.HotCategorylistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//开服的ListBeanX用于开服的视图展示根据list长度确定

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.HotCategorylistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.HotCategorylistBean> list) {
            this.list = list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }
    /**
     * Items are ReserverGameslistBean; the ListBeanX is kept beside them and is not derived from
     * the list.
     */
    public static class XYYYBean{
        public List<HomeListBean.ListBeanX.ReserverGameslistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//开放id获取预约接口和预约游戏的权重 字段

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.ReserverGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.ReserverGameslistBean> list) {
            this.list = list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }
    /**
     * Title and RecommendGameslistBean items only, with no ListBeanX field, the same two-field
     * shape as RMTJBean and KNXHBean.
     */
    public static class JPHYBean{
        public List<HomeListBean.ListBeanX.RecommendGameslistBean> list;
        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.RecommendGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.RecommendGameslistBean> list) {
            this.list = list;
        }
    }
    /**
     * Title and YouLikeGameslistBean items only.
     */
    public static class KNXHBean{
        public List<HomeListBean.ListBeanX.YouLikeGameslistBean> list;
        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.YouLikeGameslistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.YouLikeGameslistBean> list) {
            this.list = list;
        }
    }
    /**
     * Items are VideoListlistBean, with the ListBeanX reference held beside them.
     */
    public static class SPBean{
        public List<HomeListBean.ListBeanX.VideoListlistBean> list;
        public String title;
        public HomeListBean.ListBeanX listBeanX;//视频列表div_cate_id  检索出游戏列表字段

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HomeListBean.ListBeanX.VideoListlistBean> getList() {
            return list;
        }

        public void setList(List<HomeListBean.ListBeanX.VideoListlistBean> list) {
            this.list = list;
        }

        public HomeListBean.ListBeanX getListBeanX() {
            return listBeanX;
        }

        public void setListBeanX(HomeListBean.ListBeanX listBeanX) {
            this.listBeanX = listBeanX;
        }
    }

    /**
     * Mixes access: list and title are public while specialBannerlist is private; list has no
     * getter or setter, so it can only be read or written as a field, and the two lists are
     * independent of each other.
     */
    public static class BannerBean {
        public List<HomeListBean.ListBeanX.ProjectGameslistBean> list;//专题专题游戏智能推荐专题的专题内容（共用字段）
        public String title;
        /**
         * Null until setSpecialBannerlist is called; filling it leaves list untouched.
         */
        private List<HomeListBean.ListBeanX.SpecialBannerlist> specialBannerlist;

        public List<HomeListBean.ListBeanX.SpecialBannerlist> getSpecialBannerlist() {
            return specialBannerlist;
        }

        public void setSpecialBannerlist(List<HomeListBean.ListBeanX.SpecialBannerlist> specialBannerlist) {
            this.specialBannerlist = specialBannerlist;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
