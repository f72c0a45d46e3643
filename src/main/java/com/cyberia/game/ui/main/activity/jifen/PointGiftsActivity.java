package com.cyberia.game.ui.main.activity.jifen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.me.PointsMeContract;
import com.cyberia.game.ui.main.activity.jifen.me.PointsMePresenter;
import com.cyberia.game.ui.main.adapter.integral.MeGiftsAdapter;
import com.cyberia.game.widget.ExpandListView;

import ezy.ui.layout.LoadingLayout;

/**
 * Gift packs the user has bought with points, each with its code. Tapping a row copies the code.
 */
public class PointGiftsActivity extends BasexActivity<PointsMePresenter> implements PointsMeContract.View, MeGiftsAdapter.StartFavClick {

    LoadingLayout loading;
    ExpandListView fullListView;
    MeGiftsAdapter meGiftsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_point_gifts;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.wallet_point_gifts), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        loading = findViewById(R.id.loading);
        fullListView = findViewById(R.id.fullListView);
        loading.setEmptyText(getString(R.string.wallet_no_point_gifts));
        meGiftsAdapter = new MeGiftsAdapter(this);
        meGiftsAdapter.setStartClick(this);
        fullListView.setAdapter(meGiftsAdapter);
        mPresenter = new PointsMePresenter(this);
        mPresenter.mContext = this;
        mPresenter.getList(true, new Pagination(1, 20));
    }

    @Override
    public void getListSuccess(MeGiftsInfo info) {
        meGiftsAdapter.clearData();
        if (info == null || info.getUserGiftList() == null || info.getUserGiftList().isEmpty()) {
            loading.showEmpty();
        } else {
            loading.showContent();
            meGiftsAdapter.addData(info.getUserGiftList());
        }
    }

    @Override
    public void getListFail() {
        loading.showEmpty();
    }

    @Override
    public void onClick(MeGiftsInfo.UserGiftListBean bean, int position) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("cdk", bean.getCdk()));
        Toast.makeText(this, getString(R.string.wallet_code_copied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetailClick(MeGiftsInfo.UserGiftListBean bean, int position) {
    }
}
