package com.cyberia.game.ui.manager.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.ui.manager.contract.MyServiceContract;
import com.cyberia.game.ui.manager.presenter.MyServicePresenter;

/**
 * The official QQ contacts (from the server's contact information): tapping one opens it in the QQ
 * app.
 */
public class QQActivity extends BasexActivity<MyServicePresenter> implements MyServiceContract.View {
    private TextView tvQq;
    private String qq;

    @Override
    public int getLayoutId() {
        return R.layout.act_qq;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.misc_qq_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvQq = (TextView) findViewById(R.id.tv_qq);
        findViewById(R.id.ll_qq).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (qq == null || qq.length() == 0) return;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
                } catch (Exception e) {
                    showShortToast(getString(R.string.misc_qq_missing));
                }
            }
        });
        mPresenter.getContact();
    }

    @Override
    public void getContactSuccess(ServiceInfo result) {
        qq = result == null ? null : result.getGame_qq();
        tvQq.setText(qq == null ? "" : qq);
    }

    @Override
    public void getContactFail() {
        showShortToast(getString(R.string.misc_qq_fail));
    }
}
