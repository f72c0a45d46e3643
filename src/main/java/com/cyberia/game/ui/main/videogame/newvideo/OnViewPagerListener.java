package com.cyberia.game.ui.main.videogame.newvideo;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out.
     */
    void onInitComplete();

    /**
     * The page at position left the screen; isNext is true when the list moved on to a later page.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The page at position settled on screen; isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
