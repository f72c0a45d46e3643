/*
 * Banner carousel that holds one ViewPagerFixed from an inflated layout. setData configures the
 * pager and gives it a new BannerPageAdapter filled with the banner list, so each call replaces
 * the pages shown before.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.ui.main.adapter.BannerPageAdapter;

import java.util.List;

public class ShuffWallView  extends RelativeLayout {

    ViewPagerFixed bannerViewPager;
    Context mContext;
    public ShuffWallView(Context context) {
        super(context);
        initView(context);
    }

    public ShuffWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShuffWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout with a null root, stores the pager and adds the layout as the child,
     * filling the width and wrapping its content height.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.shuff_wall_view,null);
        bannerViewPager = (ViewPagerFixed) view.findViewById(R.id.banner_viewpager);;
        addView(view,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<GameBannerInfo.AdListBean> banners) {
        // A null list returns early and leaves the current adapter and pages as they were.
        if (banners == null) {
            return;
        }
        // ViewPager page margins are in pixels, so this 40-pixel gap does not scale with screen
        // density.
        bannerViewPager.setPageMargin(40);
        // With 5 banners the limit is 5, enough to keep every page built on either side of the
        // current one.
        bannerViewPager.setOffscreenPageLimit(banners.size());
        BannerPageAdapter adpter = new BannerPageAdapter(mContext);
        bannerViewPager.setAdapter(adpter);
        // The list is given to the adapter after it is attached to the pager.
        adpter.setList(banners);


        // Passing true draws pages in reverse order while ScaleInTransformer scales them during
        // swipes.
        bannerViewPager.setPageTransformer(true, new ScaleInTransformer());
    }

}
