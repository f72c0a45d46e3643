/*
 * Supplies a ViewPager with fragments and tab titles, kept as title/fragment pairs in one list
 * that is built by chained addPagerItem calls. getItem, getCount and getPageTitle all read that
 * same list by position, so a page's fragment and its title always come from the same entry.
 */
package com.cyberia.game.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Insertion order is page order. getPagerList returns this same list, so edits made through it
     * change what the pager sees and, as with any PagerAdapter, need notifyDataSetChanged
     * afterwards.
     */
    private List<PagerItem> mPagerList = new ArrayList<>();

    public List<PagerItem> getPagerList() {
        return mPagerList;
    }

    @Inject
    public SimpleFragmentPagerAdapter(FragmentManager mFragmentManager) {
        super(mFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and must lie in 0..getCount()-1, or get throws.
        return mPagerList.get(position).mFragment;
    }

    @Override
    public int getCount() {
        //返回的是setUpWithViewPager里面整个的fragment的长度
        return mPagerList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //返回对应位置的title
        return mPagerList.get(position).mTitle;
    }

    public SimpleFragmentPagerAdapter addPagerItem(String title, Fragment fragment) {
        mPagerList.add(new PagerItem(title, fragment));
        //返回this(SimpleFragmentPagerAdapter)的类,可以用于连续添加fragment
        return this;
    }

    public class PagerItem {
        private String mTitle;
        private Fragment mFragment;

        PagerItem(String title, Fragment fragment) {
            mTitle = title;
            mFragment = fragment;
        }
        public String getTitle() {
            return mTitle;
        }
        public void setTitle(String title) {
            mTitle = title;
        }
        public Fragment getFragment() {
            return mFragment;
        }
        public void setFragment(Fragment fragment) {
            mFragment = fragment;
        }
    }
}
