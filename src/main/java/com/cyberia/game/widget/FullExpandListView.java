/*
 * Wraps a pull-to-refresh expandable list together with a "no data" panel and a "no network"
 * panel, all inflated from one layout, and switches which of the three is visible. Every
 * visibility change is paired with a VdsAgent.onSetViewVisibility call for the same view and
 * value. Pulling starts disabled until setRefreshMode is called. A tap on the refresh text is
 * forwarded to whatever callback was last passed to setRefreshCallBack. The divider setters act on
 * the inner ExpandableListView taken from the pull-to-refresh wrapper.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class FullExpandListView extends RelativeLayout{

    Context mContext;
    private PullToRefreshExpandableListView pullListView;
    private ExpandableListView listView;

    private LinearLayout noDataView;
    private LinearLayout noNetworkView;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView refreshText;
    /**
     * Null until setRefreshCallBack is called; taps on the refresh text do nothing while it is
     * null.
     */
    private CommonCallBack refreshCallBack;

    public void setRefreshCallBack(CommonCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public FullExpandListView(Context context) {
        super(context);
        initView(context);
    }

    public FullExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, so all view fields are looked up before any public method can
     * run. Inflating with a null parent drops the layout root's own params, so addView below
     * supplies MATCH_PARENT for both width and height.
     */
    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.full_expand_list_view, null);
        pullListView = view.findViewById(R.id.refreshListView);
        // Pull gestures stay off until a caller picks another mode through setRefreshMode.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The wrapped ExpandableListView is kept so that the divider setters can reach it
        // directly.
        listView = pullListView.getRefreshableView();
        noDataView = view.findViewById(R.id.no_data_view);
        noNetworkView = view.findViewById(R.id.no_network_view);
        noDataImage = view.findViewById(R.id.no_data_image);
        noDataText = view.findViewById(R.id.no_data_text);
        refreshText = view.findViewById(R.id.refresh_text);

        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // VdsAgent is told about the click before the callback runs, and it is told even
                // when no callback is set.
                VdsAgent.onClick(this, view);
                if (refreshCallBack != null) {
                    refreshCallBack.getCallBack();
                }
            }
        });
        // Default image for the empty state; showNoDataView(int, String) replaces it.
        noDataImage.setImageResource(R.drawable.no_data_icon);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setRefreshMode(PullToRefreshBase.Mode mode) {
        pullListView.setMode(mode);
    }

    public PullToRefreshExpandableListView getPullListView() {
        return pullListView;
    }

    /**
     * Shows the no-data panel with the given image and text and hides the network panel. The
     * list's visibility is left as it is, so if showNoNetworkView hid the list, it stays hidden.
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
     * Changes only the hint text; no panel's visibility is touched.
     */
    public void setNoDataHint(String text) {
        noDataText.setText(text);
    }

    /**
     * Same panel switch as showNoDataView(int, String) but keeps the current image and text, and
     * likewise leaves the list's visibility unchanged.
     */
    public void showNoDataView() {
        noDataView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, VISIBLE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
    }

    /**
     * Both branches make the list visible and hide the network panel; the flag only decides
     * whether the no-data panel shows over it. With false, the end state is the same as
     * hideNoDataView.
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
     * Like showNoDataView(boolean), but the text is applied only when refresh is true; with false
     * the text argument is ignored.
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
     * Ends in the same visibility state as hideNoDataView; only the order of the calls differs.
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
     * The only method here that hides the list itself.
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
     * Leaves the no-data panel as it was, so a panel shown before the network error reappears with
     * the list.
     */
    public void hideNoNetworkView() {
        pullListView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, VISIBLE);
        noNetworkView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, GONE);
    }

    /**
     * Builds a solid ColorDrawable from the int and sets it as the divider; height is in pixels.
     */
    public void setDividerColor(int resId, int height) {
        listView.setDivider(new ColorDrawable(resId));
        listView.setDividerHeight(height);
    }

    /**
     * Uses the given drawable as the divider, with its height in pixels.
     */
    public void setDividerColor(Drawable divider, int height) {
        listView.setDivider(divider);
        listView.setDividerHeight(height);
    }
}
