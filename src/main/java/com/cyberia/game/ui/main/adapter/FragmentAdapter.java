/*
 * Pages a fixed list of fragments in a ViewPager and keeps every page's fragment alive. Pages that
 * leave range are hidden rather than detached, and they are shown again when the pager asks for
 * them.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter{

    private List<Fragment> mlist;
    private FragmentManager mfragmentManager;


    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mfragmentManager = fm;
        this.mlist = list;
    }

    @Override
    public Fragment getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class adds or reattaches the fragment, then a separate transaction makes it
        // visible in case an earlier destroyItem hid it.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        FragmentTransaction trx = mfragmentManager.beginTransaction();
        VdsAgent.onFragmentShow(trx, fragment, trx.show(fragment));
        // Commits even after state is saved, so the show can be lost if the activity is restored.
        trx.commitAllowingStateLoss();
        return fragment;

    }

    /**
     * Does not call the base, so the fragment stays added and only its visibility changes.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // 只隐藏不移除，保留 Fragment 实例
        Fragment fragment = mlist.get(position);
        FragmentTransaction trx = mfragmentManager.beginTransaction();
        trx.hide(fragment);
        trx.commitAllowingStateLoss();
    }

}
