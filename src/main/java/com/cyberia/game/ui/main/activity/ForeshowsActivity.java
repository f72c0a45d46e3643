package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.ForeshowsFragment;

/**
 * Upcoming games open for reservation: hosts ForeshowsFragment.
 */
public class ForeshowsActivity extends BasexActivity {

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ForeshowsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_foreshows;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.lists_foreshow_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.fl_foreshows) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_foreshows, new ForeshowsFragment())
                    .commit();
        }
    }
}
