/*
 * Pages a caller-supplied list of ready-made Views in a ViewPager, adding each View to the
 * container when its page is created and removing it when the page is destroyed.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagsAdapter extends PagerAdapter {

	private List<View> mViewList;

	public ViewPagsAdapter(List<View> mViewList)
	{
		this.mViewList = mViewList;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(mViewList.get(position));
	}

	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(mViewList.get(position));
		// The View itself is the page key, and isViewFromObject matches it by identity.
		return mViewList.get(position);
	}
	
	@Override
	public int getCount()
	{
		if ( mViewList == null) {
			return 0;
		}
		return mViewList.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

}
