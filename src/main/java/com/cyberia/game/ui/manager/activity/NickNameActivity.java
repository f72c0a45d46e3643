/*
 * Lets the member edit their nickname. initView pre-fills the field from stored member info, and
 * the save button checks the trimmed text before sending it through the shared request helper.
 * After a successful callback it posts the integer 1000 on the default EventBus, shows a toast and
 * closes. Baidu page statistics are paired in onResume and onPause.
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

public class NickNameActivity extends BasexActivity {


    @BindView(R.id.real_name_edit)
    EditText realNameEdit;

    @Override
    public void initView() {

        showTitle(getString(R.string.yynickname), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // The stored nickname is copied only when non-empty, and the cursor is put after its last
        // character so typing appends to it.
        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getNick_name())) {
            String nickName = DataUtil.getMemberInfo(mContext).getNick_name();
            realNameEdit.setText(nickName);
            realNameEdit.setSelection(nickName.length());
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

    @Override
    public int getLayoutId() {
        return R.layout.act_nick_name;
    }


    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // Checks run in order: empty, emoji, then more than 9 characters, and the first failure
        // shows its toast and returns with no request. For example, a trimmed 10-character name is
        // rejected and a 9-character one is sent.
        String nickName = realNameEdit.getText().toString().trim();

        if (StringUtil.isEmpty(nickName)) {
            showShortToast(getString(R.string.yyncbnwk));
            return;
        }
        if (StringUtil.isEmoji(nickName)) {
            showShortToast(getString(R.string.yyncbnbhbq));
            return;
        }
        if (nickName.length() > 9) {
            showShortToast(getString(R.string.yyncnrbcg));
            return;
        }
        // Only the nickname argument carries a value; the other three are passed as empty strings.
        DataRequestUtil.getInstance(mContext).editMemberInfo("", "", nickName, "", new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                EventBus.getDefault().post(1000);
                showShortToast("提交成功，后台审核中！");
                finish();
            }
        });

    }

}
