/*
 * Binds one DownloadInfo row of the download manager list and keeps it in step with
 * DownloadManager. Progress and state reach the row through onDownloadStateChanged and
 * onDownloadProgressChanged, which filter by row id and call updateUi. updateUi also copies the
 * state back into mData, and downLoad reads that state to decide whether a tap on down_bar starts,
 * stops or installs. The checkbox keeps mData's chosen flag equal to its selected state, and
 * remove(true) deletes a row whose box is ticked. refreshView must run before onClick or remove,
 * because that is where activity is set.
 */
package com.cyberia.game.ui.game.holder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.DownManagerActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;
import com.cyberia.game.util.xdownload.DownloadViewHolder;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.ex.DbException;
import com.cyberia.game.xutils.view.annotation.ViewInject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadItemHolder extends DownloadViewHolder<DownloadInfo> implements View.OnClickListener, DownloadManager.DownloadObserver {

    @ViewInject(R.id.game_icon)
    ImageView  game_icon;
    @ViewInject(R.id.game_name)
            TextView game_name;
    @ViewInject(R.id.game_intro)
            TextView game_intro;
    @ViewInject(R.id.down_progress)
            ProgressBar down_progress;
    @ViewInject(R.id.down_bar)
            TextView down_bar;
    @ViewInject(R.id.delete_img)
            ImageView   delete_img;
    @ViewInject(R.id.rl_checkbox_img)
            RelativeLayout rl_checkbox_img;
    @ViewInject(R.id.checkbox_img)
            ImageView   checkbox_img;
    @ViewInject(R.id.load_progress)
            ProgressBar load_progress;
    @ViewInject(R.id.game_name_fu)

    TextView   game_name_fu;
    @ViewInject(R.id.game_status)
            TextView game_status;
    /**
     * Set by casting mActivity in refreshView, so this holder may only be bound inside
     * DownManagerActivity; it stays null until the first refreshView.
     */
    private DownManagerActivity activity;

    public DownloadItemHolder(View itemView) {
        super(itemView);
        // Registers on construction and while its row is in a window; the delete dialog below and
        // the row leaving the window unregister it.
        DownloadManager.getInstance().registerObserver(this);
        DownloadManager.getInstance().observeWhileAttached(convertView, this);
    }

    @Override
    public void refreshView() {
        activity= (DownManagerActivity) mActivity;
        ImageLoaderUtils.displayCorners(mActivity,game_icon,mData.getIconPath(),R.mipmap.game_icon);
        game_name.setText(mData.getLabel());
        game_name_fu.setText(mData.getGameNameFu());
        // Listeners are set on every bind, each time pointing back to this same holder.
        delete_img.setOnClickListener(this);
        down_bar.setOnClickListener(this);
        rl_checkbox_img.setOnClickListener(this);
        // Draws the current state right away instead of waiting for the next DownloadManager
        // callback.
        updateUi(mData);
    }
    /**
     * Shows or hides only the checkbox area; the selection and mData's chosen flag are left
     * untouched.
     */
    public void setVisib(boolean isVisib){
        if(isVisib){
            rl_checkbox_img.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_checkbox_img, View.VISIBLE);
        }else{
            rl_checkbox_img.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_checkbox_img, View.GONE);
        }
    }
    /**
     * Sets the box and the data flag together, so a later remove call sees the same value the user
     * sees.
     */
    public void setisChecked(boolean isChecked){
        checkbox_img.setSelected(isChecked);
        mData.setChoosed(isChecked);
    }
    /**
     * Deletes this row's download only when isCan is true and the box is ticked; otherwise nothing
     * happens. A DbException from the removal is rethrown unchecked, so the adapter is only told
     * to redraw after a successful removal.
     */
    public void remove(boolean isCan){
        if(isCan){
            if(checkbox_img.isSelected()){
                try {
                    DownloadManager.getInstance().removeDownload(mData,DownloadItemHolder.this);
                    activity.adapter.notifyDataSetChanged();
                } catch (DbException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.delete_img:
                // The removal runs only when the dialog's confirm button calls back; cancelling
                // leaves the download and the observer registration as they are.
                DialogUtil.showDialogWithCancelView(mActivity, mActivity.getString(R.string.yyscrw), mActivity.getString(R.string.yycancle), mActivity.getString(R.string.yysure), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        try {

                            DownloadManager.getInstance().removeDownload(mData,DownloadItemHolder.this);
                            // Unregistered after removal so this holder stops receiving download
                            // events, and then the activity reloads its list.
                            DownloadManager.getInstance().unregisterObserver(DownloadItemHolder.this);
                            activity.refreshData();
                        } catch (DbException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
                break;
            case R.id.down_bar:
                   // Passes the row's own URL, so the setUrl call in downLoad stores the same
                   // value back.
                   downLoad(mData.getUrl());


                break;
            case R.id.rl_checkbox_img:
                // Flips the box: a ticked box becomes unticked and the reverse, with mData updated
                // in the same step.
                if (checkbox_img.isSelected()) {
                    checkbox_img.setSelected(false);
                    mData.setChoosed(false);
                } else {
                    checkbox_img.setSelected(true);
                    mData.setChoosed(true);
                }

                break;
        }
    }


        public  void downLoad(final String url) {
        // Sends the user to LoginActivity only when both checks fail: not logged in and
        // SessionUtils.getDownLoadState() false.
        if(!DataUtil.isLogin(mActivity)&&!SessionUtils.getDownLoadState()){
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // Without write permission it requests it and returns. The request callbacks are empty, so
        // the user must tap again after granting.
        if (!XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            getPermission(mActivity);
            return;
        }
        try {
            mData.setUrl(url);
            DownloadState state = mData.getState();
            // NONE, ERROR and STOPPED start the download with identical arguments, STARTED and
            // WAITING stop it, and FINISHED hands the saved file to SubpackageUtil.writeApk.
            // INSTALLED and any other state do nothing.
            switch (state) {
                case NONE:
                        // The row id doubles as the file name, so row id 57 saves to <external
                        // storage>/apk/57.apk.
                        DownloadManager.getInstance().startDownload(url,
                                mData.getLabel(),
                                getFilePath(mData.getRowId()),
                                true, false,
                                mData.getRowId(),
                                mData.getPackageName(),
                                mData.getGameNameFu(),
                                mData.getGame_intro(),
                                mData.getIconPath(),
                                DownloadItemHolder.this);
                    break;
                case STARTED:
                    DownloadManager.getInstance().stopDownload(mData);
                    break;
                case WAITING:
                    DownloadManager.getInstance().stopDownload(mData);
                    break;
                case ERROR:
                    DownloadManager.getInstance().startDownload(url,
                            mData.getLabel(),
                            getFilePath(mData.getRowId()),
                            true, false,
                            mData.getRowId(),
                            mData.getPackageName(),
                            mData.getGameNameFu(),
                            mData.getGame_intro(),
                            mData.getIconPath(),
                            DownloadItemHolder.this);
                    break;
                case STOPPED:
                    DownloadManager.getInstance().startDownload(url,
                            mData.getLabel(),
                            getFilePath(mData.getRowId()),
                            true, false,
                            mData.getRowId(),
                            mData.getPackageName(),
                            mData.getGameNameFu(),
                            mData.getGame_intro(),
                            mData.getIconPath(),
                            DownloadItemHolder.this);
                    break;
                case FINISHED:
                    SubpackageUtil.writeApk(new File(mData.getFileSavePath()),SubpackageUtil.getTag(),mActivity);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }
    /**
     * The parameter is named url, but downLoad passes the row id. It returns <external
     * storage>/apk/<id>.apk, or null if the directory cannot be created.
     */
    public static String getFilePath(String url) {
        String dir = Environment.getExternalStorageDirectory() + "/apk/";
        if (createDir(dir)) {
            return dir + url + ".apk";
        }
        return null;
    }

    public static boolean createDir(String dir) {
        File file = new File(dir);
        // True when the path already exists and is not a plain file, or when mkdirs creates it. A
        // plain file at that path makes exists && !isFile false and mkdirs fail, so the result is
        // false.
        return (file.exists() && !file.isFile()) || file.mkdirs();
    }

    public static void getPermission(Context context) {
        XXPermissions.with(context)
                // 申请单个权限

                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    }
                });
    }
    private void updateUi(com.cyberia.game.util.xdownload.DownloadInfo downloadInfo) {
        DownloadState state = downloadInfo.getState();
        // Copied into mData so the switch in downLoad acts on the latest state from
        // DownloadManager rather than the state at bind time.
        mData.setState(state);
        down_progress.setProgress(downloadInfo.getProgress());
        // Shows downloaded/total as formatted sizes; the FINISHED branch overwrites this text.
        String progressAnim = StringUtil.formatFileSize(downloadInfo.getDownloadLength());
        String fileSize = StringUtil.formatFileSize(downloadInfo.getFileLength());

        game_intro.setText(progressAnim + "/" + fileSize);
        switch (state) {
            case NONE:
                game_status.setText("停止");
                down_bar.setText("下载");
                break;
            case WAITING:
                game_status.setText("等待中");
                down_bar.setText("等待");
                break;
            case STARTED:
                down_bar.setText("暂停");
                game_status.setText("");
                down_progress.setProgress(downloadInfo.getProgress());
                break;
            case ERROR:
                game_status.setText("停止");
                down_bar.setText("下载");
                break;
            // Only the button label changes here; game_status keeps whatever text an earlier state
            // set.
            case STOPPED:
                 down_bar.setText("继续");
                break;
            case FINISHED:
                down_bar.setText("安装");
                game_status.setText("可安装");
                game_intro.setText("下载完成");
                // Sends an AppLog event on every updateUi call in FINISHED state, including a
                // rebind of a row that had already finished. The value is row id, underscore,
                // label, for example 57_SomeGame.
                JSONObject object = new JSONObject();
                try {
                    object.put("download_complete", downloadInfo.getRowId() + "_" + downloadInfo.getLabel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("game_addiction", object);
                break;

            case INSTALLED:
                down_bar.setText("打开");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // The observer is registered with the shared DownloadManager and hears about every
        // download, so the row id check keeps other rows' events out of this row.
        if (downloadInfo.getRowId().equals(mData.getRowId()))
            updateUi(downloadInfo);
    }

    @Override
    public void onDownloadProgressChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getRowId()))
            updateUi(downloadInfo);
    }

    /**
     * These DownloadViewHolder callbacks are empty; the row is redrawn only through the two
     * observer methods above.
     */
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
    public void onSuccess(File result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onInstalled() {

    }

    @Override
    public void onRemoved() {

    }
}
