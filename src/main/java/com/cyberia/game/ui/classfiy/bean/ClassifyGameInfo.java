/*
 * Holds three GameListBean groups, named one, two and three, each with its own game, banner and
 * special lists. The getters return the stored group, which may be null.
 */
package com.cyberia.game.ui.classfiy.bean;

public class ClassifyGameInfo {

    GameListBean one;
    GameListBean two;
    GameListBean three;

    public GameListBean getOne() {
        return one;
    }

    public void setOne(GameListBean one) {
        this.one = one;
    }

    public GameListBean getTwo() {
        return two;
    }

    public void setTwo(GameListBean two) {
        this.two = two;
    }

    public GameListBean getThree() {
        return three;
    }

    public void setThree(GameListBean three) {
        this.three = three;
    }
}
