/*
 * Shows a fixed layout whose only wired control, the back text, finishes the activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

public class TradeRequiredViewActivity extends BasexActivity {


    @Override
    public void initView() {
        TextView back_text = findViewById(R.id.back_text);
        // The only action here is to close the screen. Nothing is saved or returned to the caller.
        back_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


    }

    @Override
    public int getLayoutId() {
        // Names the layout that the base class shows for this screen.
        return R.layout.act_required_view;
    }

}
