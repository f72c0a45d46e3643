package com.cyberia.game.ui.game;

import android.content.Intent;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.SubpackageUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick,
        AdapterView.OnItemClickListener {
    private boolean isMoreComment;
    CommentExpandAdapter adapter;

    /**
     * These ids are static, so they are shared by every instance of this screen. Opening a second
     * detail screen overwrites the values the first one uses.
     */
    private static String gameId = "";
    private static String maiyou_gameid = "";

    GameDetailInfo gameDetailInfo;
    String type;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;

    Pagination commentPagination;

    @BindView(R.id.comment_list_content_parent)
    ExpandableListView commentListContentParent;

    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.down_text)
    TextView downText;

    List<XHUserNameInfo.XhListBean> xhList = null;

    @BindView(R.id.tv_size1)
    TextView tv_size1;
    @BindView(R.id.down_text1)
    TextView downText1;

    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;

    /**
     * 下载任务
     */
    private DownloadTask task;

    /**
     * 进度的格式化数字
     */
    private NumberFormat numberFormat;

    /**
     * Sends download progress to both size labels and both action buttons. onFinish writes the tag
     * from SubpackageUtil into the downloaded APK.
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            try {
                Log.d(TAG, "onFinish() called with: file = [" + file + "], progress = [" + progress + "]");
                // A failure to write the tag is only logged. The download still counts as
                // finished.
                SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), GameDetailActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Takes the fraction from 0 to 1 and the status from Progress. It sets the button text for
     * each status, and a finished state can change the task.
     */
    private void refreshUi(Progress progress) {
        String currentSize = Formatter.formatFileSize(this, progress.currentSize);
        String totalSize = Formatter.formatFileSize(this, progress.totalSize);
        String speed = Formatter.formatFileSize(this, progress.speed);
        // The size labels are checked for null here but not in the FINISH branch, which hides them
        // without a check.
        if (tv_size != null) {
            tv_size.setText(numberFormat.format(progress.fraction));
        }
        if (tv_size1 != null) {
            tv_size1.setText(numberFormat.format(progress.fraction));
        }
        // The bar works in tenths of a percent. A fraction of 0.4567 becomes progress 456 of 1000.
        downProgress.setMax(1000);
        downProgress.setProgress((int) (progress.fraction * 1000));
        switch (progress.status) {
            case Progress.NONE:
                downText.setText("下载");
                downText1.setText("下载");
                break;
            // A paused or failed download both offer "继续" to resume.
            case Progress.PAUSE:
                downText.setText("继续");
                downText1.setText("继续");

                break;
            case Progress.ERROR:
                downText.setText("继续");
                downText1.setText("继续");

                break;
            case Progress.WAITING:
                downText.setText("等待");
                downText1.setText("等待");
                break;
            case Progress.LOADING:
                downText.setText("暂停");
                downText1.setText("暂停");
                break;
            case Progress.FINISH:
                // A finished download counts as installable only if the APK at its file path is
                // usable. Otherwise the install folder is checked for a file of the same name.
                if (!ApkUtils.isAvailable(this, new File(progress.filePath))) {
                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        tv_size.setVisibility(View.GONE);
                        tv_size1.setVisibility(View.GONE);
                        downText.setText("安装");
                        downText1.setText("安装");
                    } else {
                        downText.setText("下载");
                        downText1.setText("下载");
                        if (task != null) {
                            // The finished file is not a usable APK and is also gone from the
                            // install folder. The task and its file are removed so the button can
                            // offer a new download.
                            task.remove(true);
                        }
                        // Only a stored download record for gameId lets the task be rebuilt from
                        // this progress. With no record, the reference is dropped so the next tap
                        // starts fresh.
                        Progress request = DownloadManager.getInstance().get(gameId);
                        if (request != null) {
                            if (task != null) {
                                task = OkDownload.restore(progress).register(new DesListener("DesListener")).register(new LogDownloadListener());
                            }
                        } else {
                            task = null;
                        }
                    }
                } else {
                    tv_size.setVisibility(View.GONE);
                    tv_size1.setVisibility(View.GONE);
                    downText.setText("打开");
                    downText1.setText("打开");
                }

                break;
        }
    }



    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));


        // The start time is in seconds, so it is scaled to milliseconds and moved 30 minutes
        // earlier. A start of 1000 s gives a reminder at 1,000,000 - 1,800,000 = -800,000 ms.
        Long time = (Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) - (30 * 60 * 1000);

        Long offtime = TimeUtil.getOffectMinutesS(System.currentTimeMillis(), Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L);

        // The local reminder is keyed by the game's own id. The cancel path removes it with the
        // same id.
        JpushUtil.addLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id(), gameId, gameDetailInfo.getGame_info().getGame_name(), getString(R.string.yyzjdyhyyyx) + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yyjjkfjsxz), time, gameDetailInfo.getGame_info().getGame_image().getThumb());

        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        tv_yytime.setVisibility(View.GONE);
    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));

        // This uses the same game id the reminder was added with, so the matching reminder is
        // removed.
        JpushUtil.removeLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id());

        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) + getString(R.string.yyshoufa));

    }


    private void initExpandableListView() {
        //去掉系统自带的指示器图标
        commentListContentParent.setGroupIndicator(null);

        adapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
            }
        });
        commentListContentParent.setAdapter(adapter);
        //条目点击事件
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Tapping a group opens the comment detail. Returning true stops the group from
                // collapsing or expanding on tap.
                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);

                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        //子条目点击事件
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A tap on a reply opens the parent comment's detail, not a separate reply page.
                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }



    private void loadData() {
        // Types "11" and "12" fetch details by maiyou_gameid; all other types use gameId.
        if ("11".equals(type) || "12".equals(type)) {
            mPresenter.getGameDetail(maiyou_gameid, type);
        } else {
            mPresenter.getGameDetail(gameId, type);
        }
    }

    @Override
    public void getGameDetailSuccess(GameDetailInfo data) {
        // The details must be stored before the activity and view steps run, since later handlers
        // read gameDetailInfo.
        gameDetailInfo = data;
        loadDataHuodong();
        showView();
    }

    @Override
    public void getCommentListSuccess(CommentInfo data) {

        // The more flag is 1 when further pages exist. Any other value ends loading more.
        isMoreComment = (data.getPaginated().getMore() == 1) ? true : false;
        // Only page 1 clears old comments. Later pages add to the list already shown.
        if (commentPagination.page == 1) {
            adapter.clearData();
        }
        if (data.getComment_list() != null && data.getComment_list().size() > 0) {
            adapter.addData(data.getComment_list());
            // Groups from 0 up to the size of this page are expanded. After the first page these
            // indexes point to the earliest groups, not the ones just added.
            for (int i = 0; i < data.getComment_list().size(); i++) {
                commentListContentParent.expandGroup(i);
            }
        } else {
            // The empty view is shown only when the first page is empty. An empty later page just
            // means the end of the list.
            if (commentPagination.page == 1) {
                noCommentDataView.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void getXHListSuccess(XHUserNameInfo data) {
        xhList = data.getXh_list();
        showXHUserNameListData();
    }

    private void showXHUserNameListData() {
        // A null or empty list shows a toast instead of the selection dialog.
        if (xhList == null || xhList.size() <= 0) {
            showShortToast(getString(R.string.yyzwxhlb));
            return;
        }
        DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
            @Override
            public void getCallBack(XHUserNameInfo.XhListBean xhListBean) {
                // The chosen account name and the game's cp and maiyou ids are passed to the pay
                // web page.
                Intent intent = new Intent();
                intent.putExtra("Xh_username", xhListBean.getXh_username());
                intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                intent.setClass(GameDetailActivity.this, GMPayWebActivity.class);
                startActivity(intent);
            }
        });
    }


}
