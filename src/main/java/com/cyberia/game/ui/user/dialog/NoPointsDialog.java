/*
 * Shows a bottom-anchored dialog that lists games in a four-column grid, with a search box and
 * load-more paging. Both the search box and paging call PointsMallActivity.getPageData to fetch
 * data. The adapter comes from the caller and is only attached here. The public initData and
 * initNoData switch between the refresh layout and the empty-state text. The page counter is
 * shared by the text watcher, the load-more listener and the close handler: typing resets it to 1,
 * each load-more adds 1, and closing resets it and asks for the first page with an empty query
 * through getPageData1.
 */
package com.cyberia.game.ui.user.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.user.adapter.PointGameAdapter;
import com.cyberia.game.util.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class NoPointsDialog  implements View.OnClickListener {

    private Dialog bottomDialog;
    private int theme;
    public PointGameAdapter adapter;
    private View convertView;
    private int animationStyle;
    public RecyclerView recycler_view;
    private EditText search_edit;
    private TextView search;
    public SmartRefreshLayout srl_game_list;
    private TextView no_data;
    /**
     * Last page requested, starting at 1. It is sent to the activity as a string.
     */
    private int page=1;
    private PointsMallActivity context;
    /**
     * Shows the list and hides the empty-state text. Each visibility change is also reported to
     * VdsAgent.
     */
    public void initData() {
        if (srl_game_list.getVisibility() == View.GONE) {
            srl_game_list.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(srl_game_list, View.VISIBLE);
        }
        no_data.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(no_data, View.GONE);
    }
    /**
     * The reverse of initData: hides the refresh layout and shows no_data.
     */
    public void initNoData() {
        srl_game_list.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(srl_game_list, View.GONE);
        no_data.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(no_data, View.VISIBLE);
    }
    /**
     * Reads context for inflation sizing and the grid, so the constructor must assign context
     * before calling this.
     */
    private void initView() {
        convertView.setOnClickListener(this);
        LinearLayout dialog_view=convertView.findViewById(R.id.dialog_view);
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) dialog_view.getLayoutParams();
        // The inner panel takes 80% of the screen height. For example, a 1600 px screen gives 1280
        // px, truncated to an int.
        layoutParams1.height= (int) (ScreenUtils.getPhoneHeight(context) * 0.8);
        dialog_view.setLayoutParams(layoutParams1);

        no_data = (TextView)convertView. findViewById(R.id.no_data);
        search = (TextView)convertView. findViewById(R.id.search);
        srl_game_list = (SmartRefreshLayout)convertView. findViewById(R.id.srl_game_list);
        search_edit =(EditText) convertView.findViewById(R.id.search_edit);
        convertView.findViewById(R.id.close_open_service).setOnClickListener(this);
        View dialog_view_2=convertView.findViewById(R.id.dialog_view_2);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) dialog_view_2.getLayoutParams();
        // This view gets the full screen height. Tapping it goes through onClick and closes the
        // dialog, just like the close button.
        layoutParams.height= ScreenUtils.getPhoneHeight(context);
        dialog_view_2.setLayoutParams(layoutParams);
        dialog_view_2.setOnClickListener(this);
        // dialog_view and the root view get this listener too, but onClick matches neither id, so
        // taps on them are consumed without closing the dialog.
        dialog_view.setOnClickListener(this);


        recycler_view = convertView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(context,4));
        // The constructor assigns adapter before it calls initView, so the grid gets the caller's
        // adapter.
        recycler_view.setAdapter(adapter);

        srl_game_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.d("PointsMallActivity22", "onLoadMore() called with: refreshLayout = [" + refreshLayout + "]");
                // The counter goes up before the request, so the first load-more after a search
                // asks for page 2. The current trimmed search text is sent again, so paging stays
                // inside the same filter.
                page+=1;
              context.getPageData(search_edit.getText().toString().trim(),page+"");
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                      // Runs on every text change, so each keystroke resets paging to 1 and sends
                      // its own request for page "1" with the new trimmed text.
                      page=1;
                      context.getPageData(s.toString().trim(),"1");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Order matters here. context must be set before inflation, before the Dialog is created and
     * before initView, and adapter must be set before initView attaches it. The animation is only
     * stored here and is applied later in showBottomView.
     */
    public NoPointsDialog(PointsMallActivity context , PointGameAdapter adapter) {
        this.context = context;
        theme =  R.style.BottomViewStyle ;
        convertView = View.inflate(context, R.layout.points_no_use_game_list, null);
        setAnimation(R.style.BottomToTopAnim);
        bottomDialog = new Dialog(this.context, theme);
        bottomDialog.setContentView(convertView);
        this.adapter=adapter;
        initView();

    }

    /**
     * Anchors the window to the bottom at the full display width. The argument decides whether a
     * tap outside cancels the dialog. The stored animation is applied only when it is non-zero.
     */
    public void showBottomView(boolean isTouchObservableOutsize) {

        bottomDialog.setCanceledOnTouchOutside(isTouchObservableOutsize);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() * 1;

        // Keeps the dialog's layout unchanged when the keyboard opens for search_edit.
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);

        }
        window.setAttributes(p);
        bottomDialog.show();
        VdsAgent.showDialog(bottomDialog);

    }
    private boolean isTop = false;
    public void setTopIfNecessary() {
        isTop = true;
    }

    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public View getView() {
        return convertView;
    }

    /**
     * Only dismisses the dialog. Paging is not reset and the search text is not cleared here, only
     * on the close path in onClick.
     */
    public void dismissBottomView() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();

        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both the full-height backdrop and the close button close the dialog, ask the activity
        // for page "1" with an empty query through getPageData1, and reset page. The search box
        // text is left as it is.
        switch (v.getId()){
            case R.id.dialog_view_2:
            case R.id.close_open_service:
             dismissBottomView();
             context.getPageData1("","1");
             page=1;
                break;

        }
    }


}
