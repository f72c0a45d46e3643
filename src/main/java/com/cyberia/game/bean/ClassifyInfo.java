/*
 * Models a two-level game classification: ClassifyInfo holds a list of top-level
 * GameClassifyListBean entries, and each entry carries its own id and name plus sub-entries
 * grouped as a list of lists of SubClassifyListBean. The sample in the comment below shows the
 * sub-entries split across several inner arrays rather than one flat list. Every accessor stores
 * or returns the reference exactly as given, with no copying, defaulting or validation, so any
 * list here may be null when never set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ClassifyInfo itself does not implement Serializable, unlike its two nested classes.
 */
public class ClassifyInfo {

    /**
     * Top-level entries in the order supplied; null until setGame_classify_list is called, and
     * null elements inside the list are kept as they are.
     */
    private List<GameClassifyListBean> game_classify_list;
    private List<Classify> data;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getGame_classify_list.
     */
    public void setGame_classify_list(List<GameClassifyListBean> game_classify_list) {
        this.game_classify_list = game_classify_list;
    }

    /**
     * Static nested and Serializable, so entries can be built and serialized without an enclosing
     * ClassifyInfo; serializing one also serializes sub_classify_list, so the concrete List
     * objects held there must be serializable too.
     */
    public static class GameClassifyListBean implements Serializable {
        /**
         * game_classify_id : 263
         * game_classify_name : 放置挂机手游
         * sub_classify_list : [[{"game_classify_id":"83","game_classify_name":"放置"},{"game_classify_id":"87","game_classify_name":"挂机"},{"game_classify_id":"88","game_classify_name":"养成"},{"game_classify_id":"91","game_classify_name":"修仙"},{"game_classify_id":"95","game_classify_name":"升级变强"},{"game_classify_id":"96","game_classify_name":"进化"},{"game_classify_id":"98","game_classify_name":"神话"},{"game_classify_id":"101","game_classify_name":"收集"},{"game_classify_id":"102","game_classify_name":"塔防"},{"game_classify_id":"104","game_classify_name":"宠物"},{"game_classify_id":"105","game_classify_name":"星穹"},{"game_classify_id":"107","game_classify_name":"挂机放置"},{"game_classify_id":"108","game_classify_name":"异世界"},{"game_classify_id":"110","game_classify_name":"CC"},{"game_classify_id":"111","game_classify_name":"搞笑卖萌"},{"game_classify_id":"112","game_classify_name":"Q版"},{"game_classify_id":"116","game_classify_name":"Q萌"},{"game_classify_id":"118","game_classify_name":"元气"},{"game_classify_id":"119","game_classify_name":"欢乐"},{"game_classify_id":"121","game_classify_name":"二次元"}],[{"game_classify_id":"124","game_classify_name":"可爱"},{"game_classify_id":"125","game_classify_name":"回合制"},{"game_classify_id":"126","game_classify_name":"RPG"},{"game_classify_id":"129","game_classify_name":"A级手游"},{"game_classify_id":"131","game_classify_name":"SRPG"},{"game_classify_id":"134","game_classify_name":"幻想大陆"},{"game_classify_id":"135","game_classify_name":"角色养成"},{"game_classify_id":"136","game_classify_name":"日系"},{"game_classify_id":"137","game_classify_name":"仙侠玄幻"},{"game_classify_id":"138","game_classify_name":"开放世界"},{"game_classify_id":"139","game_classify_name":"中世纪"},{"game_classify_id":"140","game_classify_name":"即时战斗"},{"game_classify_id":"141","game_classify_name":"禁欲少女"},{"game_classify_id":"142","game_classify_name":"异世界"},{"game_classify_id":"143","game_classify_name":"魔幻世界"},{"game_classify_id":"144","game_classify_name":"游戏王"},{"game_classify_id":"146","game_classify_name":"东方"},{"game_classify_id":"148","game_classify_name":"异界游戏"},{"game_classify_id":"150","game_classify_name":"卡牌"},{"game_classify_id":"151","game_classify_name":"奇幻"}],[{"game_classify_id":"152","game_classify_name":"轻松"},{"game_classify_id":"153","game_classify_name":"真人"},{"game_classify_id":"155","game_classify_name":"战斗"},{"game_classify_id":"156","game_classify_name":"测试服"},{"game_classify_id":"158","game_classify_name":"主机模拟"},{"game_classify_id":"159","game_classify_name":"斗破苍穹"},{"game_classify_id":"160","game_classify_name":"帧"},{"game_classify_id":"161","game_classify_name":"眼"},{"game_classify_id":"163","game_classify_name":"阴阳师"},{"game_classify_id":"164","game_classify_name":"剑仙"},{"game_classify_id":"165","game_classify_name":"梦幻手游"},{"game_classify_id":"167","game_classify_name":"猎人"},{"game_classify_id":"170","game_classify_name":"军旗"},{"game_classify_id":"171","game_classify_name":"JRPG"},{"game_classify_id":"172","game_classify_name":"动作"},{"game_classify_id":"174","game_classify_name":"IF"},{"game_classify_id":"175","game_classify_name":"A.EX"},{"game_classify_id":"176","game_classify_name":"高难度"},{"game_classify_id":"177","game_classify_name":"无敌版"},{"game_classify_id":"179","game_classify_name":"女主"},{"game_classify_id":"181","game_classify_name":"群青"}],[{"game_classify_id":"182","game_classify_name":"热血"},{"game_classify_id":"183","game_classify_name":"三国"},{"game_classify_id":"184","game_classify_name":"尼齐"},{"game_classify_id":"186","game_classify_name":"仙侠"},{"game_classify_id":"187","game_classify_name":"三国志"},{"game_classify_id":"190","game_classify_name":"SD"},{"game_classify_id":"191","game_classify_name":"魔幻"},{"game_classify_id":"192","game_classify_name":"二次元世界"},{"game_classify_id":"193","game_classify_name":"纸娃娃"},{"game_classify_id":"194","game_classify_name":"横版"},{"game_classify_id":"195","game_classify_name":"日系风格"},{"game_classify_id":"197","game_classify_name":"扇宝"},{"game_classify_id":"198","game_classify_name":"ARPG"},{"game_classify_id":"200","game_classify_name":"放置2ARPG"},{"game_classify_id":"201","game_classify_name":"虚拟"},{"game_classify_id":"202","game_classify_name":"动作手游"},{"game_classify_id":"203","game_classify_name":"漫改"},{"game_classify_id":"204","game_classify_name":"PK"},{"game_classify_id":"205","game_classify_name":"怀旧"},{"game_classify_id":"206","game_classify_name":"武侠"}],[{"game_classify_id":"207","game_classify_name":"炫光"},{"game_classify_id":"208","game_classify_name":"御剑"},{"game_classify_id":"209","game_classify_name":"世界"},{"game_classify_id":"210","game_classify_name":"妖怪"},{"game_classify_id":"211","game_classify_name":"全BOSS"},{"game_classify_id":"212","game_classify_name":"变身"},{"game_classify_id":"213","game_classify_name":"情怀"},{"game_classify_id":"214","game_classify_name":"玄幻"},{"game_classify_id":"215","game_classify_name":"神将"},{"game_classify_id":"217","game_classify_name":"斗罗"},{"game_classify_id":"230","game_classify_name":"炎帝"}]]
         */

        private String game_classify_id;
        private String game_classify_name;
        /**
         * The outer list is a sequence of groups and each inner list holds that group's entries,
         * read as get(g).get(i); in the sample the five groups hold 20, 20, 21, 20 and 11 entries,
         * so group sizes vary and a flat count means summing them, 92 here.
         */
        private List<List<SubClassifyListBean>> sub_classify_list;

        /**
         * Returns the id as a String even though the sample values are digits, so compare ids with
         * equals rather than ==, and note that text sorting puts "263" before "83".
         */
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

        /**
         * Returns the nested list itself, null until set, so a caller walking it needs a null
         * check before indexing either level.
         */
        public List<List<SubClassifyListBean>> getSub_classify_list() {
            return sub_classify_list;
        }

        /**
         * Stores the reference as given; an empty outer list, a list of empty groups and null are
         * three different states that nothing here converts into one another.
         */
        public void setSub_classify_list(List<List<SubClassifyListBean>> sub_classify_list) {
            this.sub_classify_list = sub_classify_list;
        }

        /**
         * A leaf entry with only an id and a name and no list of its own, so the hierarchy ends
         * here.
         */
        public static class SubClassifyListBean implements Serializable {
            /**
             * game_classify_id : 83
             * game_classify_name : 放置
             */

            private String game_classify_id;
            private String game_classify_name;

            public String getGame_classify_id() {
                return game_classify_id;
            }

            public void setGame_classify_id(String game_classify_id) {
                this.game_classify_id = game_classify_id;
            }

            /**
             * Names are not unique: the sample gives the same name under ids 108 and 142, so an
             * entry is identified by its id, not its name.
             */
            public String getGame_classify_name() {
                return game_classify_name;
            }

            public void setGame_classify_name(String game_classify_name) {
                this.game_classify_name = game_classify_name;
            }
        }
    }
}
