/*
 * Lists the locally stored ExceptionModel records, in the reverse of the query order, inside a
 * pull-to-refresh list whose pull gestures are switched off. Each row has a swipe-out delete item
 * that removes the record first from the ExceptionDaoUtils store and then from the adapter.
 * Tapping a row opens a game or news detail screen based on the record's type. Records are read
 * once, in initView; onResume only notifies StatService.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ExceptionModel;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.adapter.MessageAdapter;
import com.cyberia.game.util.greendao.ExceptionDaoUtils;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;
import java.util.List;

public class MessageActivity extends BasexActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.refreshListView)
    FullListView fullListView;
    /**
     * refreshListView and messageListView are not bound; initView takes both from fullListView, so
     * they stay null until it runs.
     */
    PullToRefreshListView refreshListView;
    SwipeMenuListView messageListView;
    MessageAdapter messageAdapter;

    @Override
    public void initView() {
        showTitle(getString(R.string.yymynews),new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        refreshListView = fullListView.getPullListView();
        // DISABLED turns off both pull directions, so the two empty refresh callbacks have nothing
        // to handle.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The cast needs the layout's FullListView to host a SwipeMenuListView as its refreshable
        // view, otherwise it throws ClassCastException.
        messageListView = (SwipeMenuListView) refreshListView.getRefreshableView();
        messageListView.setDividerHeight(DisplayUtil.dip2px(20));
        initSwipeMenuListView();
        messageAdapter = new MessageAdapter(mContext);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so that StatService sees each visit begin and end.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void loadData() {
        List<ExceptionModel> exceptionModels = ExceptionDaoUtils.getInstance(mContext).queryAllExceptionModel();
        // Reversed in place, so the last record the query returns is shown at the top.
        Collections.reverse(exceptionModels);
        // An empty result shows the no-data view instead of rows.
        if (exceptionModels != null && exceptionModels.size() > 0) {
            fullListView.showNoDataView(false);
            messageAdapter.addAllData(exceptionModels);
        } else {
            fullListView.showNoDataView(true);
        }
    }

    private void initSwipeMenuListView() {
        // create a MenuCreator
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The only swipe item is a red, full-height button 71dp wide titled from yydelete;
                // being the only item, it has index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                deleteItem.setWidth(DisplayUtil.dip2px(71));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setTitle(getString(R.string.yydelete));
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        messageListView.setMenuCreator(swipeMenuCreator);
        //设置点击菜单选项监听
        messageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item. The record is taken from the adapter at position and
                // deleted from storage before its row is removed, so the lookup still finds it.
                switch (index) {
                    case 0:
                        ExceptionDaoUtils.getInstance(mContext).deleteExceptionModel((ExceptionModel) messageAdapter.getItem(position));
                        messageAdapter.removeItem(position);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // position is reduced by one because the pull-to-refresh list puts a header row first, so
        // a tap at position 1 maps to adapter item 0. Both "game" and "local" open
        // GameDetailActivityNew, "news" opens NewsDetailActivity, and any other type does nothing.
        ExceptionModel item = (ExceptionModel) messageAdapter.getItem(position - 1);
        if ("game".equals(item.getType())) {
            GameDetailActivityNew.startAction(mContext, item.getModel_id(), "");
        } else if ("news".equals(item.getType())) {
            NewsDetailActivity.startAction(mContext, item.getModel_id(), "", "",false,false);
        } else if ("local".equals(item.getType())) {
            GameDetailActivityNew.startAction(mContext, item.getModel_id(), "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_message_local;
    }
}
