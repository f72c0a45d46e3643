/*
 * Pairs a list of grouped game entries with a PaginatedBean; each Gameinfo holds a group label and
 * its list of GameInfo.GameListBean items. All accessors pass references through unchanged, so
 * every field is null until set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class GameInfoList implements Serializable {
    private List<Gameinfo> list;
    private PaginatedBean paginated;

    public List<Gameinfo> getList() {
        return list;
    }

    public void setList(List<Gameinfo> list) {
        this.list = list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Static nested class: instances need no enclosing GameInfoList, and it is Serializable.
     */
    public static class Gameinfo implements Serializable {
        /**
         * Gameinfo, with a lowercase i, is a different class from the GameInfo class whose
         * GameListBean entries it groups.
         */
        private String group;
        private List<GameInfo.GameListBean> list;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<GameInfo.GameListBean> getList() {
            return list;
        }

        public void setList(List<GameInfo.GameListBean> list) {
            this.list = list;
        }
    }
}
