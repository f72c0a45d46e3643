package com.cyberia.game.ui.manager.activity;

import android.content.Context;

import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.activity.pay.ProjectListsSpeActivity;

/**
 * The topic list under another name: its callers pass a HomeListBean.ListBeanX topic, which is
 * what ProjectListsSpeActivity shows, so startAction opens that screen.
 */
public class ProjectListsActivity extends ProjectListsSpeActivity {

    public static void startAction(Context context, HomeListBean.ListBeanX topicsBean) {
        ProjectListsSpeActivity.startAction(context, topicsBean);
    }
}
