package com.cyberia.game.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.util.DataUtil;

/**
 * Debug screen of merged builds (is_merge_app), opened from the 我的 tab: opens a typed address
 * as an H5 game page, or as a GM helper page that gets the logged-in user and token.
 */
public class TestActivity extends BasexActivity {

    @BindView(R.id.url_edit)
    EditText urlEdit;

    boolean isH5;

    public static void startAction(Context context, boolean isH5) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("isH5", isH5);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_test;
    }

    @Override
    public void initView() {
        isH5 = getIntent().getBooleanExtra("isH5", true);
        showTitle(isH5 ? "H5测试" : "GM测试", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.open_btn)
    public void onViewClicked() {
        String url = urlEdit.getText().toString().trim();
        if (StringUtil.isEmpty(url)) {
            showShortToast("请输入地址");
            return;
        }
        if (!isH5) {
            url = url + (url.contains("?") ? "&" : "?") + "username=" + DataUtil.getMemberInfo(mContext).getMember_name()
                    + "&token=" + DataUtil.getToken(mContext);
        }
        AdWebViewActivity.startAction(mContext, url);
    }
}
