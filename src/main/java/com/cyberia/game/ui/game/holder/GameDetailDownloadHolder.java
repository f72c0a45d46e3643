/*
 * Drives the bottom action bar of a game detail screen. refreshView picks which buttons show from
 * the game data and the hosting GameDetailActivityNew, then binds a DownloadInfo for the game,
 * taken from the shared DownloadManager or built fresh in state NONE, and paints it with updateUi.
 * A tap on either download button fetches a URL through EventTest.test2 and hands it to downLoad,
 * which starts, stops, resumes or installs according to that info's state. The manager reports
 * back through onDownloadStateChanged and onDownloadProgressChanged, which repaint only for this
 * game's row id.
 */
package com.cyberia.game.ui.game.holder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.AppLog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.test.EventTest;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;
import com.cyberia.game.util.xdownload.DownloadViewHolder;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.view.annotation.ViewInject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏信息下载界面
 */
public class GameDetailDownloadHolder extends DownloadViewHolder<GameDetailInfo> implements View.OnClickListener, DownloadManager.DownloadObserver {
    /**
     * Every log line in this class is written under this tag.
     */
    private static final String TAG = "EventTest";
    @ViewInject(R.id.down_text)
    TextView downText;
    @ViewInject(R.id.down_text1)
    TextView downText1;
    @ViewInject(R.id.down_btn)
    RelativeLayout downBtn;
    @ViewInject(R.id.down_progress)
    ProgressBar downProgress;

    @ViewInject(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @ViewInject(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @ViewInject(R.id.down_img)
    ImageView down_img;
    @ViewInject(R.id.tv_size)
    TextView tv_size;
    @ViewInject(R.id.tv_size1)
    TextView tv_size1;
    @ViewInject(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @ViewInject(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @ViewInject(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @ViewInject(R.id.ll_download)
    LinearLayout ll_download;
    @ViewInject(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @ViewInject(R.id.ll_yy)
    LinearLayout ll_yy;
    @ViewInject(R.id.tv_yy)
    TextView tv_yy;
    @ViewInject(R.id.tv_yytime)
    TextView tv_yytime;
    @ViewInject(R.id.ll_xz)
    LinearLayout ll_xz;
    @ViewInject(R.id.fuli_btn)
    TextView fuli_btn;
    /**
     * Set by casting mActivity at the start of each refreshView; onClick relies on it for the
     * shoucang and shoufaTip calls and the fuli dialogs, and it receives cloud-game clicks
     * directly.
     */
    GameDetailActivityNew activityNew;

    /**
     * The observer is registered once per holder, for as long as its view is in a window, so the
     * singleton manager lets go of the bar a reload replaced or a closed screen showed.
     */
    public GameDetailDownloadHolder(View view) {
        super(view);
        DownloadManager.getInstance().registerObserver(this);
        DownloadManager.getInstance().observeWhileAttached(convertView, this);
    }


    @Override
    public void refreshView() {
        // Throws ClassCastException if this holder is shown by any other activity, so it can only
        // live on GameDetailActivityNew.
        activityNew = (GameDetailActivityNew) mActivity;
        // Type "1" shows the ll_yy row and stacks ll_xz vertically with a smaller size text; any
        // other type, including null or empty, hides the row and leaves ll_xz's orientation
        // untouched.
        if (!TextUtils.isEmpty(activityNew.type) && "1".equals(activityNew.type)) {
            ll_yy.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_yy, View.VISIBLE);
            ll_xz.setOrientation(LinearLayout.VERTICAL);
            tv_size.setTextSize(10);
            tv_size.setPadding(0, -5, 0, 0);
        } else {
            ll_yy.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_yy, View.GONE);
        }
        // Applied after the branch so both size texts get the same negative top padding whichever
        // branch ran.
        tv_size.setPadding(0, -5, 0, 0);
        tv_size1.setPadding(0, -5, 0, 0);

        //保存的时候按钮状态
        down_img.setSelected(("0".equals(mData.getGame_info().getIs_collected())) ? false : true);
        //如果是H5游戏
        if (mData.getGame_info().getGame_species_type() == 3) {
            // H5 games (species type 3) are opened in a web page rather than downloaded, so no
            // package size is shown.
            downText.setText(mActivity.getString(R.string.yybegin));
            downText1.setText(mActivity.getString(R.string.yybegin));
            tv_size.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_size, View.GONE);
            tv_size1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_size1, View.GONE);

        } else {
            //如果是没有下载链接，显示预约按钮
            if (StringUtil.isEmpty(mData.getGame_info().getGame_url().getAndroid_url())) {
                // With no Android URL there is nothing to download, so the button text switches to
                // the notice string.
                downText.setText(mActivity.getString(R.string.yyyugao));
                downText1.setText(mActivity.getString(R.string.yyyugao));
            } else {
                // The size row shows only when a size object exists and its Android size is not
                // the literal "0M"; for example "56.3M" is shown in both size texts, while "0M"
                // hides ll_xiazai.
                if (mData.getGame_info().getGame_size() != null && !mData.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                    ll_xiazai.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_xiazai, View.VISIBLE);
                    tv_size.setText(mData.getGame_info().getGame_size().getAndroid_size());
                    tv_size1.setText(mData.getGame_info().getGame_size().getAndroid_size());
                } else {
                    ll_xiazai.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_xiazai, View.GONE);
                }
            }
        }

        // Exactly one button layout results: when the app's package matches this one fixed value
        // only the cloud-game area shows; otherwise a non-empty specialized content shows only the
        // fuli button, support flag "1" shows the cloud-game area beside clDownload, and anything
        // else shows only downBtn.
        if (mActivity.getPackageName().equals("com.zhangjian.shenqibox")) {
            cloud_game.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cloud_game, View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(clDownload, View.GONE);
            downBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(downBtn, View.GONE);
            get_fu_li.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(get_fu_li, View.GONE);
        } else {
            //这两个逻辑是有功能的才执行
            if (mData.getGame_info().getSpecialized() != null && !TextUtils.isEmpty(mData.getGame_info().getSpecialized().getContent())) {
                get_fu_li.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(get_fu_li, View.VISIBLE);
                cloud_game.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cloud_game, View.GONE);
                clDownload.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(clDownload, View.GONE);
                downBtn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(downBtn, View.GONE);
                fuli_btn.setText(mData.getGame_info().getSpecialized().getButton_name());
            } else {
                //是否支持云游戏  1=支持  0=不支持
                if ("1".equals(mData.getGame_info().getIs_support_android())) {
                    cloud_game.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(cloud_game, View.VISIBLE);
                    clDownload.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(clDownload, View.VISIBLE);
                    downBtn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(downBtn, View.GONE);
                    get_fu_li.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(get_fu_li, View.GONE);
                } else {
                    cloud_game.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(cloud_game, View.GONE);
                    clDownload.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(clDownload, View.GONE);
                    downBtn.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(downBtn, View.VISIBLE);
                    get_fu_li.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(get_fu_li, View.GONE);
                }
            }
        }
        // A reserved game ("1") shows the cancel-reminder text alone; any other value shows the
        // reminder prompt plus the launch time.
        if ("1".equals(mData.getGame_info().getIs_reserved())) {
            tv_yy.setText(mActivity.getString(R.string.yyqxtx));
            tv_yy.setTextSize(17);
            tv_yytime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_yytime, View.GONE);
        } else {
            tv_yy.setText(mActivity.getString(R.string.yykqsftx));
            tv_yy.setTextSize(14);
            tv_yytime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_yytime, View.VISIBLE);
            // starting_time is taken as seconds and scaled to milliseconds, so "60" becomes 60000;
            // Long.decode also reads "0x" as hex and a leading 0 as octal, and throws
            // NumberFormatException on empty or non-numeric text, which ends refreshView here.
            tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(mData.getGame_info().getStarting_time()) * 1000) + mActivity.getString(R.string.yyshoufa));
        }

        // Listeners are attached on every refresh; cloud_game goes to the activity, all others to
        // onClick below.
        downBtn.setOnClickListener(this);
        clDownload.setOnClickListener(this);
        ll_yy.setOnClickListener(this);
        addCommentImage.setOnClickListener(this);
        gameServiceBtn.setOnClickListener(this);
        get_fu_li.setOnClickListener(this);
        cloud_game.setOnClickListener(activityNew);

        // Reusing the manager's entry for this game id keeps a download already running or
        // finished in another screen showing its real state.
        downloadInfo = DownloadManager.getInstance().getDownloadInfo(mData.getGame_info().getGame_id());
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            // The URL stays empty until downLoad sets the one fetched at click time.
            downloadInfo.setUrl("");
            downloadInfo.setAutoRename(true);
            downloadInfo.setAutoResume(false);
            downloadInfo.setIconPath(mData.getGame_info().getGame_image().getSource());
            downloadInfo.setLabel(mData.getGame_info().getGame_name_main());
            downloadInfo.setRowId(mData.getGame_info().getGame_id());
            downloadInfo.setPackageName(mData.getGame_info().getPackage_name());
            // The save path is null when the apk folder cannot be created.
            downloadInfo.setFileSavePath(getFilePath(mData.getGame_info().getGame_id()));
            downloadInfo.setState(DownloadState.NONE);
        }
        // Paints the label from the state alone, so a fresh entry shows the NONE text.
        updateUi(downloadInfo);


    }

    @Override
    public void onSuccess(File result) {

        // Completion and errors are only logged; the visible state comes from the observer methods
        // further down.
        Log.d(TAG, "onSuccess() called with: result = [" + result + "]");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.d(TAG, "onError() called with: ex = [" + ex + "], isOnCallback = [" + isOnCallback + "]");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.down_btn:
            case R.id.cl_donwload:
                    //如果是H5游戏，直接打开
                if (mData.getGame_info().getGame_species_type() == 3) {
                    // H5 games need a logged-in user; screen orientation 2 opens the landscape web
                    // activity, any other value the portrait one.
                    if (DataUtil.isLogin(mActivity)) {
                        if( 2 == mData.getGame_info().getScreen_orientation()){
                            H5GameWebActivityLand.startAction(mActivity, mData.getGame_info().getGame_url().getAndroid_url(), mData.getGame_info().getGame_id(), mData.getGame_info().getScreen_orientation());
                        }else{
                            H5GameWebActivity.startAction(mActivity, mData.getGame_info().getGame_url().getAndroid_url(), mData.getGame_info().getGame_id(), mData.getGame_info().getScreen_orientation());
                        }
                    } else {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                } else {
                    // Downloading without login is allowed only when
                    // SessionUtils.getDownLoadState() is true; otherwise the login screen opens
                    // and nothing is fetched.
                    if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        if (downloadInfo != null) {
                            // The URL is requested anew on each tap using the maiyou game id, and
                            // downLoad runs only from this callback, so the same path serves
                            // start, pause, resume and install.
                            EventTest.test2(mData.getGame_info().getMaiyou_gameid(), new DownloadUrlCallBack() {
                                @Override
                                public void getUrl(final String url) {
                                    Log.d(TAG, "getUrl() called with: url = [" + url + "]");
                                    downLoad(url);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.game_service_btn:
                // down_img is passed so the call can change the icon whose selected state
                // refreshView set from is_collected.
                activityNew.shoucang(down_img);
                break;
            case R.id.add_comment_img:
                if (DataUtil.isLogin(mActivity)) {
                    if (mData == null) {  //防止数据未请求到时发表
                        return;
                    }
                    // Values are turned into strings first, since the event call here only accepts
                    // string values.
                    Map map = new HashMap();
                    map.put("age1", String.valueOf(Constants.age));           // 参数值目前仅支持字符串类型
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", String.valueOf(mData.getGame_info().getGame_species_type()));
                    map.put("game_classify_names", mData.getGame_info().getGame_classify_type());
                    map.put("gameName", mData.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mActivity, "ClickToReviewTheGame", map);
                    GameCommentActivity.startAction(mActivity, mData.getComment_topic_id(), mData.getGame_info().getGame_name(), 1000);
                } else {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            case R.id.ll_yy:
                // Both reminder views are handed over so the activity can rewrite them after its
                // call.
                activityNew.shoufaTip(tv_yy, tv_yytime);
                break;
            case R.id.get_fu_li:
                // Confirming the fuli tip dialog opens a second dialog for downloading this game's
                // info.
                Dialog dialog = DialogUtils.showFuLiGetTip(activityNew, mData.getGame_info().getSpecialized(), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        GameDownLoadDialog gameDownLoadDialog = new GameDownLoadDialog(activityNew, mData.getGame_info());
                        gameDownLoadDialog.show();
                        VdsAgent.showDialog(gameDownLoadDialog);
                    }
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
                break;
        }
    }

    /**
     * 下载
     */
    public void downLoad(String downloadUrl) {
        // Without storage write permission the tap only triggers a permission request; the
        // callbacks below are empty, so the user must tap again after granting.
        boolean granted = XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!granted) {
           getPermission(mActivity);
        } else {
            try {
                // The URL is stored before the switch so a stop or resume works on the URL from
                // this tap.
                downloadInfo.setUrl(downloadUrl);
                DownloadState state = downloadInfo.getState();
                // One button cycles through the states: NONE, ERROR and STOPPED start or resume,
                // WAITING and STARTED stop, FINISHED installs; INSTALLED and any other state fall
                // to default and do nothing.
                switch (state) {
                    case NONE:
                        // Passes this holder as the callback, so onSuccess and onError above
                        // receive the task's result.
                        DownloadManager.getInstance().startDownload(
                                downloadUrl,
                                mData.getGame_info().getGame_name_main(),
                                getFilePath(mData.getGame_info().getGame_id()),
                                true,
                                false,
                                mData.getGame_info().getGame_id(),
                                mData.getGame_info().getPackage_name(),
                                mData.getGame_info().getGame_name_branch(),
                                mData.getGame_info().getGame_introduce(),
                                mData.getGame_info().getGame_image().getThumb(),
                                GameDetailDownloadHolder.this);
                        break;
                    case WAITING:
                    case STARTED:
                        DownloadManager.getInstance().stopDownload(downloadInfo);
                        break;
                    case ERROR:
                    case STOPPED:
                        // A resume is the same startDownload call as a first start, with the same
                        // name, path and game id.
                        DownloadManager.getInstance().startDownload(
                                downloadUrl,
                                mData.getGame_info().getGame_name_main(),
                                getFilePath(mData.getGame_info().getGame_id()),
                                true,
                                false,
                                mData.getGame_info().getGame_id(),
                                mData.getGame_info().getPackage_name(),
                                mData.getGame_info().getGame_name_branch(),
                                mData.getGame_info().getGame_introduce(),
                                mData.getGame_info().getGame_image().getThumb(),
                                GameDetailDownloadHolder.this);
                        break;
                    case FINISHED:
                        // Writes the finished apk at the saved path with SubpackageUtil's tag
                        // before handing it on.
                        SubpackageUtil.writeApk(new File(downloadInfo.getFileSavePath()), SubpackageUtil.getTag(), mActivity);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {

            }

        }

    }

    /**
     * 获取存放apk的文件路径，以及文件命名
     *
     * @param rowId 游戏id，用作文件名
     * @return 文件路径，文件夹创建失败时为null
     */
    public static String getFilePath(String rowId) {
        // For game id "42" the result is the external storage root plus "/apk/42.apk"; the folder
        // is checked or created on every call.
        String dirPath = Environment.getExternalStorageDirectory() + "/apk/";
        boolean flag = createDir(dirPath);
        if (flag) {
            return dirPath + rowId + ".apk";
        }
        return null;
    }

    /**
     * 创建文件夹，将apk下载到这个文件夹里
     *
     * @param dirPath 文件夹路径
     * @return 文件夹是否存在或创建成功
     */
    public static boolean createDir(String dirPath) {

        File destDir = new File(dirPath);
        // An existing directory counts as success; if a regular file holds that path, mkdirs
        // fails, this returns false, and getFilePath returns null.
        if (destDir.exists() && !destDir.isFile()) {
            return true;
        }
        return destDir.mkdirs();
    }

    public static void getPermission(Context context) {
        // Both results are ignored; downLoad does not continue after the request, whatever the
        // answer.
        XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }

    private void updateUi(DownloadInfo downloadInfo) {
        // Maps each state to both button labels; only STARTED also fills the size texts with the
        // percentage and moves the progress bar.
        DownloadState state = downloadInfo.getState();
        switch (state) {
            case NONE:
                downText.setText("下载");
                downText1.setText("下载");
                break;
            case WAITING:
                downText.setText("等待");
                downText1.setText("等待");
                break;
            case STARTED:
                downText.setText("暂停");
                downText1.setText("暂停");
                // getProgressF gives the text percentage while getProgress feeds the bar.
                tv_size.setText(downloadInfo.getProgressF() + "%");
                tv_size1.setText(downloadInfo.getProgressF() + "%");
                downProgress.setProgress(downloadInfo.getProgress());
                break;
            case ERROR:
                downText.setText("下载");
                downText1.setText("下载");
                break;
            case STOPPED:
                downText.setText("继续");
                downText1.setText("继续");
                break;
            case FINISHED:
                //待安装
                downText.setText("安装");
                downText1.setText("安装");
                // The event property joins game id and name with an underscore, e.g. "42_Name"; it
                // is sent each time updateUi sees FINISHED, including on refresh and on each later
                // callback for this game.
                JSONObject properties = new JSONObject();
                try {
                    properties.put("download_complete", mData.getGame_info().getGame_id()+"_"+mData.getGame_info().getGame_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("game_addiction", properties);
                break;
            case INSTALLED:
                //打开
                downText.setText("打开");
                downText1.setText("打开");
                break;
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // The manager is a singleton that calls every registered holder, so only updates whose row
        // id equals this game's id repaint this bar.
        if (downloadInfo.getRowId().equals(mData.getGame_info().getGame_id())) {
            updateUi(downloadInfo);
        }
    }

    @Override
    public void onDownloadProgressChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getGame_info().getGame_id())) {
            updateUi(downloadInfo);
        }
    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void onInstalled() {

    }
}
