package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

/**
 * Sets the member's real name (the name row of account safety); the ID card is set on
 * IdentityCardActivity.
 */
public class RealNameActivity extends BasexActivity {

    @BindView(R.id.real_name_edit)
    EditText realNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.act_real_name;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.real_name_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        String realName = DataUtil.getMemberInfo(mContext).getReal_name();
        if (!StringUtil.isEmpty(realName)) {
            realNameEdit.setText(realName);
            realNameEdit.setSelection(realName.length());
        }
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        String name = realNameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showShortToast(getString(R.string.yyzsxmbnwk));
            return;
        }
        if (StringUtil.isEmoji(name)) {
            showShortToast(getString(R.string.yyzsxmbn));
            return;
        }
        DataRequestUtil.getInstance(mContext).editMemberInfo(name, "", "", "", new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showShortToast(getString(R.string.yysavecg));
                finish();
            }
        });
    }
}
