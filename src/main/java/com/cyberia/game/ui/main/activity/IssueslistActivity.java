/*
 * Shows one FAQ category passed in the launching Intent: initView reads the serialized
 * KefuInfo.FaqBean, titles the screen with its text and fills the ListView through IssuseAdapter
 * with the bean's items.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.adapter.IssuseAdapter;

import ezy.ui.layout.LoadingLayout;

//常见问题
public class IssueslistActivity extends BasexActivity {
    @BindView(R.id.loading)
    LoadingLayout loading;
    IssuseAdapter issuseAdapter;
    @BindView(R.id.viewPage)
    ListView viewPage;
    KefuInfo.FaqBean faqBeans;

    /**
     * Stores the bean under "faqBeans", the key initView reads back.
     */
    public static void startAction(Context context, KefuInfo.FaqBean faqBeans) {
        Intent intent = new Intent(context, IssueslistActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("faqBeans", faqBeans);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issuse;
    }

    @Override
    public void initView() {
        // Requires the "faqBeans" extra set by startAction; both the title and the list come from
        // this bean.
        faqBeans = (KefuInfo.FaqBean) getIntent().getSerializableExtra("faqBeans");
        showTitle(faqBeans.getText(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initHeaderView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initHeaderView() {
        issuseAdapter = new IssuseAdapter(mContext);
        viewPage.setAdapter(issuseAdapter);
        issuseAdapter.addAllData(faqBeans.getItems());
        // The items are already in memory, so content is shown right away with no request or empty
        // state.
        loading.showContent();
    }
}
