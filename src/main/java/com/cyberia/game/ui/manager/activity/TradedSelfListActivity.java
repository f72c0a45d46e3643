/*
 * Shows the user's trade records in four pages of a ViewPager, picked by four tab headers. Tab
 * clicks and page-selected callbacks both lead to showSelectView. That method colors the chosen
 * tab's text, shows its indicator and passes a type code to the matching fragment: "1", "2" or
 * "4". The third page, a TradingRecordSubmitFragment, gets no type. When a tab click changes the
 * page, setCurrentItem also fires onPageSelected, so showSelectView runs twice with the same flags
 * for that click.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TradingRecordAllFragment;
import com.cyberia.game.ui.fragment.TradingRecordSubmitFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的交易记录
 */

public class TradedSelfListActivity extends BasexActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.trade_all_text)
    TextView tradeAllText;
    @BindView(R.id.trade_all_view)
    ImageFilterView tradeAllView;
    @BindView(R.id.trade_all_parent)
    RelativeLayout tradeAllParent;
    @BindView(R.id.trade_buyed_text)
    TextView tradeBuyedText;
    @BindView(R.id.trade_buyed_view)
    ImageFilterView tradeBuyedView;
    @BindView(R.id.trade_buyed_parent)
    RelativeLayout tradeBuyedParent;
    @BindView(R.id.trade_selling_text)
    TextView tradeSellingText;
    @BindView(R.id.trade_selling_view)
    ImageFilterView tradeSellingView;
    @BindView(R.id.trade_selling_parent)
    RelativeLayout tradeSellingParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.trade_selled_text)
    TextView tradeSelledText;
    @BindView(R.id.trade_selled_view)
    ImageFilterView tradeSelledView;
    @BindView(R.id.trade_selled_parent)
    RelativeLayout tradeSelledParent;


    @Override
    public void initView() {

        showTitle(getString(R.string.yyjyjl), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Must run before showSelectView below, which dereferences the fragment fields and would
        // throw a NullPointerException if they were still unset.
        initViewPage();
        // Page 0 is already current, so no page-selected callback fires; style the first tab here.
        // Its fragment is not added yet and loads type "1" by itself.
        viewPage.setCurrentItem(0);
        showSelectView(true, false, false, false);

    }

    /**
     * The four page fragments are kept so that showSelectView can pass type codes to them. Their
     * order matches pager indexes 0 to 3.
     */
    TradingRecordAllFragment tradingRecordAllFragment1;
    TradingRecordAllFragment tradingRecordAllFragment2;
    /**
     * Unlike the other three, this is a TradingRecordSubmitFragment, and showSelectView never
     * calls settype on it.
     */
    TradingRecordSubmitFragment tradingRecordAllFragment3;
    TradingRecordAllFragment tradingRecordAllFragment4;

    private void initViewPage() {
        List<Fragment> fraList = new ArrayList<>();
        tradingRecordAllFragment1 = new TradingRecordAllFragment();
        tradingRecordAllFragment2 = new TradingRecordAllFragment();
        tradingRecordAllFragment3 = new TradingRecordSubmitFragment();
        tradingRecordAllFragment4 = new TradingRecordAllFragment();

        // The order in which fragments are added here fixes their page index, which onViewClicked
        // and onPageSelected both rely on.
        fraList.add(tradingRecordAllFragment1);
        fraList.add(tradingRecordAllFragment2);
        fraList.add(tradingRecordAllFragment3);
        fraList.add(tradingRecordAllFragment4);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fraList);
        viewPage.setAdapter(fragmentAdapter);
        // Lets page changes made through setCurrentItem drive showSelectView through
        // onPageSelected.
        viewPage.setOnPageChangeListener(this);
        viewPage.setSlide(false);
    }

    //1:全部  2：购买的 3:出售中 4：已出售

    private void showSelectView(boolean isShowAll, boolean isShowBuy, boolean isShowSelling, boolean isShowSelled) {
        // Only the first fragment is checked with isAdded, so the initial call from initView skips
        // it. The bought and sold fragments get settype without any such check.
        if (isShowAll && tradingRecordAllFragment1.isAdded()) {
            tradingRecordAllFragment1.settype("1");
        }
        // The selling flag only styles its tab, because no type is sent to the third page.
        if (isShowBuy) {
            tradingRecordAllFragment2.settype("2");
        }
        if (isShowSelled) {
            tradingRecordAllFragment4.settype("4");
        }
        // The selected tab's text uses color_3d3d3d and the others use color_21. Each flag drives
        // only its own tab.
        tradeAllText.setTextColor(isShowAll ? getResources().getColor(R.color.color_3d3d3d) : getResources().getColor(R.color.color_21));
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab layout does not
        // shift when the selection moves.
        tradeAllView.setVisibility(isShowAll ? View.VISIBLE : View.INVISIBLE);
        tradeBuyedText.setTextColor(isShowBuy ? getResources().getColor(R.color.color_3d3d3d) : getResources().getColor(R.color.color_21));
        tradeBuyedView.setVisibility(isShowBuy ? View.VISIBLE : View.INVISIBLE);
        tradeSellingText.setTextColor(isShowSelling ? getResources().getColor(R.color.color_3d3d3d) : getResources().getColor(R.color.color_21));
        tradeSellingView.setVisibility(isShowSelling ? View.VISIBLE : View.INVISIBLE);

        tradeSelledText.setTextColor(isShowSelled ? getResources().getColor(R.color.color_3d3d3d) : getResources().getColor(R.color.color_21));
        tradeSelledView.setVisibility(isShowSelled ? View.VISIBLE : View.INVISIBLE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_traded_self_list;
    }

    @OnClick({R.id.trade_all_parent, R.id.trade_buyed_parent, R.id.trade_selling_parent,R.id.trade_selled_parent})
    public void onViewClicked(View view) {
        // Each header maps to a fixed page: all is 0, bought is 1, selling is 2 and sold is 3.
        // showSelectView then gets exactly one true flag at the matching position.
        switch (view.getId()) {
            case R.id.trade_all_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;
            case R.id.trade_buyed_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.trade_selling_parent:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false);
                break;
            case R.id.trade_selled_parent:
                viewPage.setCurrentItem(3);
                showSelectView(false, false, false, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 3 change nothing. The adapter holds four pages, so no other
        // position is produced.
        if (position == 0) {
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false);
        }else if (position == 2) {
            showSelectView(false, false, true, false);
        }else if (position == 3) {
            showSelectView(false, false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}
}
