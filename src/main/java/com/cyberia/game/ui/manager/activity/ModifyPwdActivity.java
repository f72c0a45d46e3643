package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.ui.manager.presenter.ModifyPwdPresenter;

/**
 * Changes the password of the logged-in member: the old one, the new one twice.
 */
public class ModifyPwdActivity extends BasexActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.old_pwd_edit)
    EditText oldPwdEdit;
    @BindView(R.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R.id.ensure_pwd_edit)
    EditText ensurePwdEdit;

    String newPwd;

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_pwd;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.modify_pwd_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        String oldPwd = oldPwdEdit.getText().toString().trim();
        newPwd = newPwdEdit.getText().toString().trim();
        String ensurePwd = ensurePwdEdit.getText().toString().trim();
        if (StringUtil.isEmpty(oldPwd) || StringUtil.isEmpty(newPwd) || StringUtil.isEmpty(ensurePwd)) {
            showShortToast(getString(R.string.yysrmmbnwk));
            return;
        }
        if (!newPwd.equals(ensurePwd)) {
            showShortToast(getString(R.string.yyxmmbyz));
            return;
        }
        mPresenter.modifyPwd(oldPwd, newPwd);
    }

    @Override
    public void modifySuccess(LoginInfo loginInfo) {
        SPUtils.setSharedStringData(mContext, "sp_pwd", newPwd);
        showShortToast(getString(R.string.modify_pwd_success));
        finish();
    }

    @Override
    public void modifyFail() {
        showShortToast(getString(R.string.modify_pwd_fail));
    }
}
