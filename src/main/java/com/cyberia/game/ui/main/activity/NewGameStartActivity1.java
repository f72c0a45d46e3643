package com.cyberia.game.ui.main.activity;

import android.view.View;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.NewGameFragment1;

/**
 * New-game page: hosts NewGameFragment1, the banner over the launches and reservations tabs.
 */
public class NewGameStartActivity1 extends BasexActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_new_game_start;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.lists_new_game_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.fl_new_game_start) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_new_game_start, new NewGameFragment1())
                    .commit();
        }
    }
}
