/*
 * Wraps a pull-to-refresh list together with a "no data" panel and a "no network" panel, all
 * inflated from one layout, and toggles which of them is visible. Each visibility change is
 * followed by a matching VdsAgent.onSetViewVisibility call. Pulling is disabled at construction
 * and the inner ListView gets a 2-pixel divider until setDividerColor changes it. A tap on the
 * refresh text runs the callback set through setRefreshCallBack, if there is one.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FullListView extends RelativeLayout {

    Context mContext;
    private PullToRefreshListView pullListView;
    private ListView listView;

    private LinearLayout noDataView;
    private LinearLayout noNetworkView;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView refreshText;
    /**
     * Stays null until setRefreshCallBack is called; refresh taps are ignored while it is null.
     */
    private CommonCallBack refreshCallBack;

    public void setRefreshCallBack(CommonCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public FullListView(Context context) {
        super(context);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the view fields are set before any public method runs. The
     * layout is inflated without a parent, so its root params are lost and addView gives it
     * MATCH_PARENT in both directions.
     */
    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.full_list_view, null);
        pullListView = view.findViewById(R.id.refreshListView);
        // Pull gestures are off until setRefreshMode picks another mode.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullListView.getRefreshableView();
        // Default divider height in pixels; either setDividerColor overload replaces it.
        listView.setDividerHeight(2);
        noDataView = view.findViewById(R.id.no_data_view);
        noNetworkView = view.findViewById(R.id.no_network_view);
        noDataImage = view.findViewById(R.id.no_data_image);
        noDataText = view.findViewById(R.id.no_data_text);
        refreshText = view.findViewById(R.id.refresh_text);

        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // VdsAgent receives the click before the null check, so a click is reported even
                // when no callback is set.
                VdsAgent.onClick(this, view);
                if (refreshCallBack != null) {
                    refreshCallBack.getCallBack();
                }
            }
        });
        // Default empty-state image; showNoDataView(int, String) swaps it.
        noDataImage.setImageResource(R.drawable.no_data_icon);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRefreshMode(PullToRefreshBase.Mode mode) {
        pullListView.setMode(mode);
    }

    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    /**
     * Shows the no-data panel with the given image and text and hides the network panel, but does
     * not touch the list's visibility. After showNoNetworkView, the list therefore stays hidden.
     */
    public void showNoDataView(int resId, String text) {
        noDataView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, VISIBLE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
        noDataImage.setImageResource(resId);
        noDataText.setText(text);
    }

    /**
     * Only the hint text changes; visibility is untouched.
     */
    public void setNoDataHint(String text) {
        noDataText.setText(text);
    }

    /**
     * The same panel switch as the overload above, keeping whatever image and text are already
     * set.
     */
    public void showNoDataView() {
        noDataView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, VISIBLE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
    }

    /**
     * The list and the hidden network panel are the same in both branches; refresh only decides
     * whether the no-data panel is shown over the list. With false, this matches hideNoDataView.
     */
    public void showNoDataView(boolean refresh) {

        if (refresh) {
            noDataView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, VISIBLE);
            noNetworkView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, GONE);
            pullListView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        } else {
            noDataView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noDataView, GONE);
            noNetworkView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, GONE);
            pullListView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        }
    }

    /**
     * As showNoDataView(boolean), except that the text is written only when refresh is true.
     */
    public void showNoDataView(boolean refresh, String text) {

        if (refresh) {
            noDataView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, VISIBLE);
            noNetworkView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, GONE);
            pullListView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
            noDataText.setText(text);
        } else {
            noDataView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noDataView, GONE);
            noNetworkView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, GONE);
            pullListView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        }
    }

    public void hideNoDataView() {
        noDataView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noDataView, GONE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
        pullListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
    }

    /**
     * Reaches the same state as hideNoDataView, in a different call order.
     */
    public void showDataView() {
        pullListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        noDataView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noDataView, GONE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
    }

    /**
     * The only method in this class that hides the list itself.
     */
    public void showNoNetworkView() {
        pullListView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(pullListView, GONE);
        noDataView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noDataView, GONE);
        noNetworkView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(noNetworkView, VISIBLE);
    }

    /**
     * The no-data panel keeps its earlier visibility, so it comes back along with the list if it
     * was shown before.
     */
    public void hideNoNetworkView() {
        pullListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
    }

    /**
     * Wraps the int in a ColorDrawable and sets it as the divider, with the height in pixels.
     */
    public void setDividerColor(int resId, int height) {
        listView.setDivider(new ColorDrawable(resId));
        listView.setDividerHeight(height);
    }

    /**
     * Sets the given drawable as the divider, with its height in pixels.
     */
    public void setDividerColor(Drawable divider, int height) {
        listView.setDivider(divider);
        listView.setDividerHeight(height);
    }

}
