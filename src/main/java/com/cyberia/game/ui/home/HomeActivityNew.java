package com.cyberia.game.ui.home;

import android.text.TextUtils;

import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.HomeActivity;

/**
 * The home tab (首页): HomeActivity's top bar over HandPickFragmentNew, which its layout holds.
 * The feed's tag line (comma-separated) becomes the search hint beside the search icon.
 */
public class HomeActivityNew extends HomeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_home_new;
    }

    public void refreshTopOptionData(String tag) {
        if (TextUtils.isEmpty(tag)) {
            share_img.setText("");
            return;
        }
        share_img.setText(tag.replace(",", " | "));
    }
}
