/*
 * Screen whose only behaviour is padding the back button below a transparent status bar and
 * closing when it is tapped; the four task-data callbacks from NewTaskContract.View are empty, so
 * any result reaching this view is dropped.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;

public class NewbieTask1Activity extends BasexActivity<NewTaskPresenter> implements NewTaskContract.View {
    @Override
    public void initView() {
        // titleBar(R.id.iv_back) makes ImmersionBar offset that view by the status bar height, so
        // the back button is not drawn under the transparent bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.iv_back).init();
    }


    /**
     * ButterKnife routes clicks on each listed id to this method through
     * NewbieTask1Activity_ViewBinding.
     */
    @OnClick({

            R.id.iv_back,

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_task_1;
    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean bean) {

    }

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean bean) {

    }

    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameFail1() {

    }


}
