/*
 * Wraps one IsOpenMarketBean holding five independent int values, each reached through a plain
 * getter and setter pair. An ApptionInfo starts with is_open_market null, so callers must check it
 * before reading any value; the nested ints read 0 until a setter changes them.
 */
package com.cyberia.game.bean;

public class ApptionInfo {
    private IsOpenMarketBean is_open_market;

    public IsOpenMarketBean getIs_open_market() {
        return is_open_market;
    }

    public void setIs_open_market(IsOpenMarketBean is_open_market) {
        this.is_open_market = is_open_market;
    }

    /**
     * Static nested, so it can be created without an ApptionInfo; none of the five setters checks
     * the range of the value it stores.
     */
    public static class IsOpenMarketBean {
        /**
         * xiaomi : 0
         * oppo : 0
         * vivo : 0
         * baidu : 0
         * yyb : 0
         */

        private int xiaomi;
        private int oppo;
        private int vivo;
        private int baidu;
        private int yyb;

        public int getXiaomi() {
            return xiaomi;
        }

        public void setXiaomi(int xiaomi) {
            this.xiaomi = xiaomi;
        }

        public int getOppo() {
            return oppo;
        }

        public void setOppo(int oppo) {
            this.oppo = oppo;
        }

        public int getVivo() {
            return vivo;
        }

        public void setVivo(int vivo) {
            this.vivo = vivo;
        }

        public int getBaidu() {
            return baidu;
        }

        public void setBaidu(int baidu) {
            this.baidu = baidu;
        }

        public int getYyb() {
            return yyb;
        }

        public void setYyb(int yyb) {
            this.yyb = yyb;
        }
    }
}
