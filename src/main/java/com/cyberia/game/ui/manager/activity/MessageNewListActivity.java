/*
 * Shows a message center with two tabs, platform notices and system messages, in one RecyclerView
 * whose BaseBinderAdapter picks a row binder by each row's class. Tab taps, onResume and
 * pull-to-refresh all set pagination.page to 1 and call loadData, which clears the rows and asks
 * the presenter for the current tab's page. The presenter answers through
 * getMessageListSuccess/getNoticeListSuccess or the Fail callbacks, which append rows and move the
 * page forward when the server reports more. Load-more calls loadData with the page left by the
 * last success. Tapping a system message first reports it through DataRequestUtil and then routes
 * by message type and link route; tapping a notice opens its detail screen. mCurType, pagination
 * and mAdapter are the state these paths share.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.activity.adapter.BinderMsgSystem;
import com.cyberia.game.ui.manager.activity.adapter.MsgPlatformNoticeBinder;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.adapter.MessageNewAdapter;
import com.cyberia.game.ui.manager.contract.MessageListContract;
import com.cyberia.game.ui.manager.presenter.MessageListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/*****************************
 * @Package: com.cyberia.game.ui.manager.activity
 * @Description:  消息中心
 *****************************/
public class MessageNewListActivity extends BasexActivity<MessageListPresenter> implements AdapterView.OnItemClickListener,
        MessageListContract.View, OnBinderItemChildListener {

    /**
     * Filled by MessageNewListActivity_ViewBinding from the act_message layout, and set back to
     * null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Tap target of the system-message tab; tvSystem and ifvSystem are its label and indicator,
     * restyled by resetOptionStatus.
     */
    @BindView(R.id.v_msg_system)
    View vSystem;//系统消息
    @BindView(R.id.tv_msg_system)
    TextView tvSystem;
    @BindView(R.id.ifv_msg_system)
    ImageFilterView ifvSystem;

    /**
     * Tap target of the platform-notice tab; tvPlatform and ifvPlatform are its label and
     * indicator, restyled by resetOptionStatus.
     */
    @BindView(R.id.v_msg_platform)
    View vPlatform; //平台公告
    @BindView(R.id.tv_msg_platform)
    TextView tvPlatform;
    @BindView(R.id.ifv_msg_platform)
    ImageFilterView ifvPlatform;


    /**
     * Shows mAdapter, which holds the rows of both tabs.
     */
    @BindView(R.id.refreshListView)
    RecyclerView messageListView;
    /**
     * 分页相关
     */
    Pagination pagination;
    MessageInfo messageInfos;
    /**
     * Built in initView but not set on messageListView; the click paths call its
     * setCurrentMessageId, and onItemClick reads rows from it by position.
     */
    MessageNewAdapter messageNewAdapter;

    /**
     * 系统
     */
    private static final int MSG_TYPE_SYSTEM = 1;
    /**
     * 平台
     */
    private static final int MSG_TYPE_PLATFORM = 0;

    /**
     * 当前消息类型
     */
    private int mCurType = MSG_TYPE_PLATFORM;
    /**
     * One adapter serves both tabs; a tab switch replaces its data instead of swapping adapters.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();


    /**
     * Layout whose ids the binding class looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initView() {
        // The title bar's back action closes the screen.
        showTitle("消息中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // Text and image that loading.showEmpty displays when a tab has no rows.
        loading.setEmptyText("暂无消息~");
        loading.setEmptyImage(R.mipmap.empty_message);

        // loadData and the success callbacks read and advance pagination.page; the tab, resume and
        // refresh paths reset it to 1.
        pagination = new Pagination(1, 10);
        messageNewAdapter = new MessageNewAdapter(mContext);

        // Registers one binder per row class, so a list of MessageListBean rows renders with
        // BinderMsgSystem and NoticeListDTO rows render with MsgPlatformNoticeBinder.
        mAdapter
                .addItemBinder(
                        MessageInfo.MessageListBean.class,
                        new BinderMsgSystem(this)
                )
                .addItemBinder(
                        MessageInfo.NoticeListDTO.class,
                        new MsgPlatformNoticeBinder(this)
                );

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The handler follows the row's own class, so each row is handled by its own
                // type regardless of the current tab.
                Object row = adapter.getData().get(position);
                if (row instanceof MessageInfo.NoticeListDTO) {
                    handlerClickPlatformMsg((MessageInfo.NoticeListDTO) row);
                } else if (row instanceof MessageInfo.MessageListBean) {
                    handlerClickSystemMsg((MessageInfo.MessageListBean) row);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                }
        );

        // The list gets the binder adapter; clicks on its rows reach the listener above.
        messageListView.setAdapter(mAdapter);

        // Installs the pull-to-refresh and load-more listeners on refreshLayout.
        ToRefresh();

        // mCurType is set before resetOptionStatus and loadData because both read it; resetting
        // the page to 1 makes loadData drop the other tab's rows.
        vPlatform.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            mCurType = MSG_TYPE_PLATFORM;
            pagination.page = 1;
            resetOptionStatus();
            loadData();
        });

        vSystem.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            mCurType = MSG_TYPE_SYSTEM;
            pagination.page = 1;
            resetOptionStatus();
            loadData();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, refreshing the list.
        pagination.page = 1;
        loadData();
    }

    /**
     * Puts both tabs into the unselected color with hidden indicators, then highlights only the
     * tab matching mCurType; any other value leaves both unselected.
     */
    private void resetOptionStatus() {
        tvPlatform.setTextColor(Color.parseColor("#999999"));
        tvSystem.setTextColor(Color.parseColor("#999999"));
        ifvPlatform.setVisibility(View.INVISIBLE);
        ifvSystem.setVisibility(View.INVISIBLE);

        if (mCurType == MSG_TYPE_PLATFORM) {
            tvPlatform.setTextColor(Color.parseColor("#3D3D3D"));
            ifvPlatform.setVisibility(View.VISIBLE);
        } else if (mCurType == MSG_TYPE_SYSTEM) {
            tvSystem.setTextColor(Color.parseColor("#3D3D3D"));
            ifvSystem.setVisibility(View.VISIBLE);
        }
    }


    private void initSwipeMenuListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // 创建一个删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // Builds one delete item: red background, 71dp wide via DisplayUtil.dip2px, full
                // height, white 15-size title.
                deleteItem.setBackground(new ColorDrawable(
                        getResources().getColor(R.color.red)));
                deleteItem.setWidth(DisplayUtil.dip2px(71));//宽高
                deleteItem.setHeight(-1);//“-1” 是 math_parent or fill_parent
                deleteItem.setTitle(getString(R.string.yydelete));
                // set item title fontsize
                deleteItem.setTitleSize(15);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

    }

    /**
     * On page 1 the old rows are dropped, a no-more-data mark left by an earlier end of list is
     * cleared so load-more can fire again, and the loading view is shown. On later pages the rows
     * stay and the response is appended.
     */
    private void loadData() {
        if (pagination.page == 1) {
            if (!mAdapter.getData().isEmpty()) {
                // setNewInstance with a fresh list is called only when rows exist, so an already
                // empty list is left as is.
                mAdapter.setNewInstance(new ArrayList<>());
            }
            refreshLayout.setNoMoreData(false);
            loading.showLoading();
        }

        // Any value of mCurType other than MSG_TYPE_SYSTEM requests platform notices.
        if (mCurType == MSG_TYPE_SYSTEM) {
            mPresenter.getMessageList(false, "", pagination);
        } else {
            mPresenter.getPlatformNoticeList(pagination);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles a tap from an AdapterView by taking the row at that position from messageNewAdapter.
     * It follows the same steps as handlerClickSystemMsg, except that a claimed reward removes the
     * row from messageNewAdapter by message id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        MessageInfo.MessageListBean item = (MessageInfo.MessageListBean) messageNewAdapter.getItem(position);
        // The message is reported with its id and 1; all navigation runs only inside the callback.
        DataRequestUtil.getInstance(mContext).opetateMessageById(item.getMessage_id(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {
                messageNewAdapter.setCurrentMessageId(item.getMessage_id());

                String message_type = item.getMessage_type();
                // Type "1" opens NewsDetailActivity with the message's own time, content and
                // title.
                if ("1".equals(message_type)) {//跳转消息详情页
                    NewsDetailActivity.startAction(mContext, item.getMessage_time(), item.getContent(), item.getTitle(), false, true);
                } else if ("2".equals(message_type)) {//领取积分
                    // Type "2" shows the content in a confirm dialog; confirming sends
                    // message_params to MessageByReceiveBalance, and on success the row is removed
                    // and a toast is shown.
                    DialogUtil.showEnsureDialogViews(mContext, item.getContent(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            DataRequestUtil.getInstance(mContext).MessageByReceiveBalance(item.getMessage_params(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    messageNewAdapter.removeItemById(item.getMessage_id());
                                    showLongToast(getString(R.string.yyjblqcg));
                                }
                            });

                        }
                    });

                } else {
                    /**消息链接类型(inner_web=内部页面的网页,game_info=游戏详情页(传游戏ID),news_info=新闻详情页(传新闻ID),outer_web=外部网页)*/
                    String link_route = item.getLink_route();//消息链接类型
                    String link_value = item.getLink_value();//消息链接需要的值
                    // If either the route or the value is empty or "0", the message opens
                    // FlsqDetailActivity with its message_params and the switch is skipped.
                    if (StringUtil.isEmpty(link_route) || "0".equals(link_route) || StringUtil.isEmpty(link_value) || "0".equals(link_value)) {//无相关跳转
                        FlsqDetailActivity.startAction(mContext, item.getMessage_params(), "");
                        return;
                    }
                    // inner_web needs a logged-in user and otherwise opens LoginActivity; a route
                    // not listed here does nothing.
                    switch (link_route) {
                        case "inner_web":
                            if (DataUtil.isLogin(mContext)) {
                                AdWebViewActivity.startAction(mContext, link_value + "");
                            } else {
                                LoginActivity.startAction(mContext);
                            }
                            break;
                        case "game_info":
                            GameDetailActivityNew.startAction(mContext, link_value + "", "");
                            break;
                        case "news_info":
                            NewsDetailActivity.startAction(mContext, link_value + "", "", "", false, false);
                            break;
                        case "outer_web":
                            // 跳转浏览器
                            Intent intent = new Intent();
                            // ACTION_VIEW with the parsed URI passes the link to whichever app
                            // handles it.
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link_value + "");
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                            break;
                        default:
                            break;
                    }

                }
            }
        });


    }


    /**
     * A null or empty list shows the empty view only when no rows exist, so a load-more that
     * returns nothing keeps earlier rows, and it marks the end of data. For example, page 1
     * returning rows with more == 1 moves the page to 2; if page 2 then returns more == 0, the
     * footer shows no more data and the page stays 2.
     */
    @Override
    public void getMessageListSuccess(MessageInfo base) {
        if (base.getMessage_list() == null || base.getMessage_list().isEmpty()) {
            if (mAdapter.getData().isEmpty()) {
                loading.showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;

        }

        loading.showContent();
        mAdapter.addData(base.getMessage_list());

        if (base.getPaginated() != null && base.getPaginated().getMore() == 1) {
            pagination.page++;
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * The page is not advanced, so the next load-more asks for the same page again; existing rows
     * stay visible.
     */
    @Override
    public void getMessageListFail() {
        if (mAdapter.getData().isEmpty()) {
            loading.showEmpty();
        }
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Same handling as getMessageListSuccess, applied to notice_list.
     */
    @Override
    public void getNoticeListSuccess(MessageInfo base) {
        if (base.getNotice_list() == null || base.getNotice_list().isEmpty()) {
            if (mAdapter.getData().isEmpty()) {
                loading.showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        loading.showContent();
        mAdapter.addData(base.getNotice_list());

        // The page grows only when paginated is present and more is exactly 1; any other value
        // ends loading for this tab.
        if (base.getPaginated() != null && base.getPaginated().getMore() == 1) {
            pagination.page++;
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Leaves the page unchanged so a retry requests the same notice page.
     */
    @Override
    public void getNoticeListFail() {
        if (mAdapter.getData().isEmpty()) {
            loading.showEmpty();
        }
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onChildClick(View view, Object model) {

    }


    /**
     * Auto load-more fetches the next page as the list nears its end. A refresh resets the page to
     * 1 and reloads, and closes the pull header at once while the loading view covers the wait.
     * Load-more calls loadData unchanged, using the page the last success advanced.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    /**
     * 公告点击
     *
     * @param item
     */
    private void handlerClickPlatformMsg(MessageInfo.NoticeListDTO item) {
        // Opens the notice detail screen by notice id.
        MsgPlatformDetailsActivity.startAc(MessageNewListActivity.this, item.getNotice_id());
    }

    /**
     * 系统点击
     *
     * @param item
     */
    private void handlerClickSystemMsg(MessageInfo.MessageListBean item) {
        // The message is reported first; the branches below run only once this callback runs.
        DataRequestUtil.getInstance(mContext).opetateMessageById(item.getMessage_id(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {
                // The id also goes to messageNewAdapter, although the rows shown belong to
                // mAdapter.
                messageNewAdapter.setCurrentMessageId(item.getMessage_id());

                String message_type = item.getMessage_type();
                if ("1".equals(message_type)) {//跳转消息详情页
                    NewsDetailActivity.startAction(mContext, item.getMessage_time(), item.getContent(), item.getTitle(), false, true);
                } else if ("2".equals(message_type)) {//领取积分
                    DialogUtil.showEnsureDialogViews(mContext, item.getContent(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            DataRequestUtil.getInstance(mContext).MessageByReceiveBalance(item.getMessage_params(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    // Removes the tapped row from mAdapter by the object itself
                                    // rather than by position.
                                    mAdapter.remove(item);
                                    showLongToast(getString(R.string.yyjblqcg));
                                }
                            });

                        }
                    });

                } else {
                    /**消息链接类型(inner_web=内部页面的网页,game_info=游戏详情页(传游戏ID),news_info=新闻详情页(传新闻ID),outer_web=外部网页)*/
                    String link_route = item.getLink_route();//消息链接类型
                    String link_value = item.getLink_value();//消息链接需要的值
                    // An empty or "0" route or value falls back to FlsqDetailActivity with
                    // message_params.
                    if (StringUtil.isEmpty(link_route) || "0".equals(link_route) || StringUtil.isEmpty(link_value) || "0".equals(link_value)) {//无相关跳转
                        FlsqDetailActivity.startAction(mContext, item.getMessage_params(), "");
                        return;
                    }
                    // inner_web redirects to LoginActivity when no user is logged in; routes not
                    // listed here are ignored.
                    switch (link_route) {
                        case "inner_web":
                            if (DataUtil.isLogin(mContext)) {
                                AdWebViewActivity.startAction(mContext, link_value + "");
                            } else {
                                LoginActivity.startAction(mContext);
                            }
                            break;
                        case "game_info":
                            GameDetailActivityNew.startAction(mContext, link_value + "", "");
                            break;
                        case "news_info":
                            NewsDetailActivity.startAction(mContext, link_value + "", "", "", false, false);
                            break;
                        case "outer_web":
                            // 跳转浏览器
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link_value + "");
                            intent.setData(content_url);
                            mContext.startActivity(intent);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }
}
