/*
 * Real-name verification screen. It fills the name and ID card fields from the stored member info,
 * checks the input when save is clicked, and sends it through DataRequestUtil.editMemberInfo. When
 * that call returns, it posts the integer 1000 on the default EventBus, shows a toast and closes.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

/**
 * 身份证信息页面（实名认证）
 */
public class IdentityCardActivity extends BasexActivity {


    @BindView(R.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R.id.identity_card_edit)
    EditText identityCardEdit;

    @Override
    public int getLayoutId() {
        return R.layout.act_identity_card;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yysmrz), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Each field is filled only if the stored value is non-empty, and the cursor is placed at
        // the end of the text.
        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())) {
            String idCard = DataUtil.getMemberInfo(mContext).getIdentity_card();
            identityCardEdit.setText(idCard);
            identityCardEdit.setSelection(idCard.length());
        }
        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
            String realName = DataUtil.getMemberInfo(mContext).getReal_name();
            realNameEdit.setText(realName);
            realNameEdit.setSelection(realName.length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        String name = realNameEdit.getText().toString().trim();
        String identityCard = identityCardEdit.getText().toString().trim();
        // The checks run in order, and the first failure shows its toast and stops the save: empty
        // name, emoji in the name, empty ID number, then length.
        if (StringUtil.isEmpty(name)) {
            showShortToast(getString(R.string.yyzsxmbnwk));
            return;
        }
        if (StringUtil.isEmoji(name)) {
            showShortToast(getString(R.string.yyzsxmbn));
            return;
        }
        if (StringUtil.isEmpty(identityCard)) {
            showShortToast(getString(R.string.yysfzhbnwk));
            return;
        }
        // Only the length is checked, and it must be exactly 15 or 18 characters after trimming; a
        // 17-character entry is rejected. The characters themselves are not validated.
        if (15 != identityCard.length() && 18 != identityCard.length()) {
            showShortToast(getString(R.string.yysfzhmwx));
            return;
        }
        // The screen closes only inside the success callback, so it stays open if the callback
        // never fires.
        DataRequestUtil.getInstance(mContext).editMemberInfo(name, identityCard, "", "", new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                EventBus.getDefault().post(1000);
                showShortToast(getString(R.string.yysavecg));
                finish();
            }
        });
    }
}
