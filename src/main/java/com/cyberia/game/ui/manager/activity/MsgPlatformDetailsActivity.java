package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MsgPlatformDetailsBean;
import com.cyberia.game.ui.manager.contract.MsgPlatformDetailsContract;
import com.cyberia.game.ui.manager.presenter.MsgPlatformDetailsPresenter;

/**
 * One platform notice: asking for its details marks it read at the server, then its title, time
 * and text are shown.
 */
public class MsgPlatformDetailsActivity extends BasexActivity<MsgPlatformDetailsPresenter> implements MsgPlatformDetailsContract.View {
    private String noticeId;

    public static void startAc(Context context, String noticeId) {
        Intent intent = new Intent(context, MsgPlatformDetailsActivity.class);
        intent.putExtra("notice_id", noticeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_msg_platform_details;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.misc_notice_detail), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        noticeId = getIntent().getStringExtra("notice_id");
        mPresenter.getMsgPlatformDetails(noticeId);
    }

    @Override
    public void getDetailsSuccess(MsgPlatformDetailsBean result) {
        if (result == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(result.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(result.getNotice_time());
        ((TextView) findViewById(R.id.tv_content)).setText(result.getContent() == null ? "" : Html.fromHtml(result.getContent()));
    }

    @Override
    public void getDetailsFail() {
        showShortToast(getString(R.string.misc_notice_fail));
    }
}
