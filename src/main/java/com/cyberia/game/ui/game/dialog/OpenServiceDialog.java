/*
 * Shows a game's server-opening entries in a full-width dialog placed at the bottom of the screen,
 * or at the top after setTopIfNecessary. The constructor inflates the layout, stores the animation
 * style, builds the Dialog, binds the views and fills them. So the list is already sorted and its
 * adapter set before showBottomView is called. setTopIfNecessary and setAnimation matter only if
 * called before showBottomView, which reads both when it shows the window. A click on the root
 * view or on the close button dismisses the dialog.
 */
package com.cyberia.game.ui.game.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.adapter.OpenSerAdapter;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenServiceDialog implements View.OnClickListener {

    private Dialog bottomDialog;
    private View convertView;

    /**
     * Zero means showBottomView applies no window animation; the constructor sets the
     * bottom-to-top style.
     */
    private int animationStyle;
    private Activity context;

    /**
     * Read only by showBottomView; false gives bottom gravity, true gives top gravity.
     */
    private boolean isTop = false;
    private int theme;

    private LinearLayout noServiceLayout;

    private GridView openServiceList;


    private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifu_info;
    /**
     * initView must run before initData, because initData writes to the list and empty-state views
     * that initView looks up.
     */
    public OpenServiceDialog(Activity context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifu_info) {
        this.context = context;
         this.kaifu_info = kaifu_info;
        theme = R.style.BottomViewStyle;
        convertView = View.inflate(context, R.layout.game_detail_dialog_open_service, null);
        setAnimation(R.style.BottomToTopAnim);
        bottomDialog = new Dialog(this.context, theme);
        bottomDialog.setContentView(convertView);
        initView();
        initData();
    }

    private void initData() {
        // A null list skips sorting and reaches the empty-state branch; a null start time throws.
        // The caller's list is sorted in place.
        if (kaifu_info != null) {
        Collections.sort(kaifu_info, new Comparator<GameDetailInfo.GameInfoBean.KaifuInfoBean>() {
            @Override
            public int compare(GameDetailInfo.GameInfoBean.KaifuInfoBean o1, GameDetailInfo.GameInfoBean.KaifuInfoBean o2) {
                // Orders entries by ascending start time, using the start time's own compareTo.
                return o1.getStarttime().compareTo(o2.getStarttime());
            }
        });
        }
        // Only a non-null, non-empty list gets an adapter; otherwise the grid is hidden and the
        // empty-state layout is shown.
        if (kaifu_info != null && kaifu_info.size() > 0) {
            openServiceList.setAdapter(new OpenSerAdapter(kaifu_info,context));
            noServiceLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noServiceLayout, View.GONE);
        }else {
            noServiceLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noServiceLayout, View.VISIBLE);
            openServiceList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(openServiceList, View.GONE);
        }
    }

    private void initView() {
        // Listening on the root as well as the close button means a tap on the content area also
        // dismisses the dialog.
        convertView.setOnClickListener(this);
        openServiceList = (GridView) convertView.findViewById(R.id.open_service_list);
        noServiceLayout = (LinearLayout) convertView.findViewById(R.id.no_service_layout);
        convertView.findViewById(R.id.close_open_service).setOnClickListener(this);
    }

    /**
     * 显示底部弹出框
     */
    public void showBottomView(boolean isOutsidetouch) {
        bottomDialog.setCanceledOnTouchOutside(isOutsidetouch);
        Window window = bottomDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is taken from the display width, so the dialog spans the whole screen
        // horizontally.
        lp.width = d.getWidth() * 1;
        if (isTop) {
            lp.gravity = Gravity.TOP;
        } else {
            lp.gravity = Gravity.BOTTOM;
        }
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        } //添加动画
        // The attributes are written back before show, so gravity and width take effect on the
        // first display.
        window.setAttributes(lp);
        bottomDialog.show();
        VdsAgent.showDialog(bottomDialog);
    }

    /**
     * 让弹出框显示在顶部
     */
    public void setTopIfNecessary() {
        isTop = true;
    }

    /**
     * 设置dialog的显示和隐藏动画
     */
    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public View getView() {
        return convertView;
    }



    /**
     * 隐藏dialog
     */
    public void dismissBottomView() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }
    @Override
    public void onClick(View v) {
        // Passes the click to VdsAgent first, then closes the dialog whichever view was tapped.
        VdsAgent.onClick(this, v);
        dismissBottomView();
    }
}
