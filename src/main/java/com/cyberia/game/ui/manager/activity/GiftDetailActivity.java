/*
 * Shows the details of one gift pack and lets a logged-in user claim it. Callers open it through
 * startAction, whose extras carry the gift id, the title and whether the gift is already received.
 * initView sets the title and asks the presenter for the details. The presenter answers through
 * getDetailSuccess, which fills the views and keeps the gift info bean. The claim button uses that
 * bean to request a code and show it in a copy dialog, or sends a user who is not logged in to the
 * login screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.ui.manager.presenter.GiftDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

/**
 * 礼包领取界面
 */
public class GiftDetailActivity extends BasexActivity<GiftDetailPresenter> implements GiftDetailContract.View {
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.gift_deadline)
    TextView giftDeadline;
    @BindView(R.id.gift_info)
    TextView giftInfo;
    @BindView(R.id.gift_use_info)
    TextView giftUseInfo;
    @BindView(R.id.game_info)
    TextView gameInfo;
    @BindView(R.id.cv_btn)
    CardView cvBtn;

    /**
     * Filled only by getDetailSuccess; the claim handler reads the gift id and introduce text from
     * here.
     */
    GiftDetailInfo.GiftInfoBean giftDetailInfo;

    /**
     * The three extra keys written here are the ones initView and getDetailSuccess read back, so
     * they must stay in step.
     */
    public static void startAction(Context mContext, String gift_id, String gift_name, boolean Receive) {
        Intent intent = new Intent(mContext, GiftDetailActivity.class);
        intent.putExtra("id", gift_id);
        intent.putExtra("name", gift_name);
        intent.putExtra("isReceive", Receive);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 统计activity时长
         */
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the StatService.onResume call, so the time between the two is counted for
        // this screen.
        StatService.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gift_detail;
    }

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("name"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // The views are filled only once this request comes back through getDetailSuccess.
        mPresenter.getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetailSuccess(GiftDetailInfo giftDetailInfo) {
        this.giftDetailInfo = giftDetailInfo.getGift_info();
        // The claim button is made visible only when isReceive was passed as false or not passed
        // at all, since false is the default here.
        if (!getIntent().getBooleanExtra("isReceive", false)) {
            cvBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cvBtn, View.VISIBLE);
        }
        ImageLoaderUtils.display(mContext, gameIcon, giftDetailInfo.getGift_info().getNew_image().getThumb(), R.mipmap.game_icon);
        gameName.setText(StringUtil.isEmpty(giftDetailInfo.getGift_info().getGift_name()) ? "" : giftDetailInfo.getGift_info().getGift_name());
        // The deadline string is parsed with Long.decode and multiplied by 1000, which treats it
        // as seconds and hands milliseconds to the formatter; for example, 1700000000 becomes
        // 1700000000000.
        giftDeadline.setText(getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(giftDetailInfo.getGift_info().getGift_dealine()) * 1000));
        giftInfo.setText(giftDetailInfo.getGift_info().getGift_desc());
        giftUseInfo.setText(giftDetailInfo.getGift_info().getGift_introduce());
        gameInfo.setText(giftDetailInfo.getGift_info().getGame_desc());
    }

    @Override
    public void getDetailFail() {

    }

    @OnClick(R.id.receive_btn)
    public void onViewClicked() {
        if (DataUtil.isLogin(mContext)) {
            DataRequestUtil.getInstance(mContext).receiveGift(giftDetailInfo.getGift_id(), new GiftCallBack() {
                @Override
                public void getCallBack(String code) {
                    // The code returned by receiveGift is shown with the gift's usage text in a
                    // dialog labelled with the paste string. The dialog's own callback does
                    // nothing.
                    DialogUtil.getGiftCopy(mContext, giftDetailInfo.getGift_introduce(), code, getString(R.string.yypaste), new CommonCallBack() {
                        @Override
                        public void getCallBack() {

                        }
                    });
                }
            });
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}
