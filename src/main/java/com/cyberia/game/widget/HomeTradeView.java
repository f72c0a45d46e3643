/*
 * Inflates the trade section layout and holds its count text, its "more" container and a
 * ViewPagerFixed. setData only sets the pager's paging style; it sets no adapter and no text.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.List;

/**
 * 首页交易view
 */
public class HomeTradeView extends RelativeLayout {

    Context mContext;
    TextView tradeNum;
    LinearLayout moreTrade;
    ViewPagerFixed bannerViewPager;



    public HomeTradeView(Context context) {
        super(context);
        initView(context);
    }

    public HomeTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_trade, null);
        tradeNum = view.findViewById(R.id.traded_num);
        moreTrade = view.findViewById(R.id.more_trade);
        bannerViewPager = view.findViewById(R.id.banner_viewpager);
        // -1 is the value of MATCH_PARENT, so the section fills the width and wraps its height.
        addView(view, new LayoutParams(-1, LayoutParams.WRAP_CONTENT));

    }

    public void setData(TradeInfo data) {
        // Returns without changes when data or its account list is null.
        if (data != null && data.getAccount_list() != null) {
            List<TradeInfo.AccountListBean> accountList = data.getAccount_list();

            // Puts 40 pixels between pages and applies a scale-in transition to the pages.
            bannerViewPager.setPageMargin(40);
            // Keeps as many pages off screen as there are accounts, for example 5 for a list of 5,
            // so pages are not rebuilt while swiping.
            bannerViewPager.setOffscreenPageLimit(accountList.size());
            bannerViewPager.setPageTransformer(true, new ScaleInTransformer());
        }
    }
}
