/*
 * Binds one game row of a search result list: icon, names, size, welfare tags, a discount badge
 * and a button whose label follows the game's download state. refreshView fills the views from
 * mData, looks up the manager's saved DownloadInfo for the game id or builds a NONE-state
 * placeholder, and hands it to updateUi for progress and label. A tap on the button or its text
 * either opens the web game screen for species type 3 games or goes through EventTest.test2, whose
 * callback passes a url to downLoad; downLoad stops, starts or installs depending on the current
 * state. Manager events arrive through onDownloadStateChanged and onDownloadProgressChanged, are
 * filtered to this row's game id, and then go through updateUi, which also copies each state into
 * this row's downloadInfo.
 */
package com.cyberia.game.ui.search.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.test.EventTest;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.user.activity.LoginActivity;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDownloadItemHolder extends DownloadViewHolder<GameInfo.GameListBean> implements View.OnClickListener, DownloadManager.DownloadObserver {


    @ViewInject(R.id.game_icon)
    private ImageView game_icon;

    @ViewInject(R.id.dis_tag)
    private TextView dis_tag;

    @ViewInject(R.id.dis_dis_tag)
    private TextView dis_dis_tag;
    @ViewInject(R.id.game_name)
    private TextView game_name;
    @ViewInject(R.id.game_name_fu)
    private TextView game_name_fu;
    @ViewInject(R.id.game_intro)
    private TextView game_intro;
    @ViewInject(R.id.down_text)
    private TextView down_text;
    @ViewInject(R.id.down_btn)
    private RelativeLayout down_btn;
    @ViewInject(R.id.down_progress)
    private ProgressBar down_progress;

    /**
     * Download record for the bound game, either the manager's saved entry or a placeholder made
     * in refreshView. onClick checks it for null, downLoad switches on its state and updateUi
     * writes each reported state into it, so a tap always acts on the latest known state.
     */
    private DownloadInfo downloadInfo;

    @ViewInject(R.id.intro_text)
    private TextView intro_text;
    @ViewInject(R.id.welfare_parent)
    private LinearLayout welfare_parent;
    @ViewInject(R.id.rl_manze)
    private RelativeLayout rl_manze;

    public SearchDownloadItemHolder(View convertView) {
        super(convertView);
        // Registration happens once per holder, not per bind, so one holder gets events for every
        // download and filters them by game id. It lasts while the row is in a window, so the
        // manager lets go of the rows of a closed screen.
        DownloadManager.getInstance().registerObserver(this);
        DownloadManager.getInstance().observeWhileAttached(convertView, this);
    }


    @Override
    public void refreshView() {


        ImageLoaderUtils.displayCorners(mActivity, game_icon, mData.getGame_image().getThumb(), R.mipmap.game_icon);
        game_name.setText(mData.getGame_name_main());
        game_name_fu.setText(mData.getGame_name_branch());
        String game_classify = mData.getGame_classify_type();


        // If building the text throws, for example because getGama_size() returns null, the
        // exception is dropped and game_intro keeps whatever text it had from an earlier bind of
        // this reused row.
        try {
            // Type 3 games show only the classification; every other type appends the Android size
            // after " · ".
            if (mData.getGame_species_type() == 3) {
                game_intro.setText(game_classify);
            } else {
                game_intro.setText(game_classify + " · " + mData.getGama_size().getAndroid_size());
            }
        } catch (Exception e) {

        }

        String introduction = mData.getIntroduction();
        // A non-empty introduction replaces the welfare tags, so after this block exactly one of
        // intro_text and welfare_parent is visible.
        if (!StringUtil.isEmpty(introduction)) {
            intro_text.setText(introduction);
            intro_text.setVisibility(View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);
        } else {
            welfare_parent.setVisibility(View.VISIBLE);
            intro_text.setVisibility(View.GONE);
            String desc = mData.getGame_desc();
            String[] mList;
            // The description packs welfare tags joined by "+", e.g. "A+B+C" gives three tags; a
            // null description gives none.
            mList = desc == null ? new String[0] : desc.split("\\+");
            // Two or more parts each become a tag coloured by position: the first three get their
            // own colours and every later one shares a fourth, so for "A+B+C+D" C gets color_00a
            // and D gets color_10.
            if (mList != null && mList.length > 1) {
                // Rows are reused, so old tags are cleared before adding; without this the tags of
                // earlier games would pile up in the container.
                welfare_parent.removeAllViews();
                for (int i = 0, length = mList.length; i < length; i++) {
                    TextView textV = new TextView(mActivity);
                    LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textV.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                    lp5.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                    textV.setLayoutParams(lp5);
                    textV.setSingleLine(true);
                    textV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                    textV.setText(mList[i]);
                    if (i == 0) {
                        textV.setTextColor(mActivity.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textV.setTextColor(mActivity.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textV.setTextColor(mActivity.getResources().getColor(R.color.color_00a));
                    } else {
                        textV.setTextColor(mActivity.getResources().getColor(R.color.color_10));
                    }
                    welfare_parent.addView(textV);
                }
            } else {
                // With zero or one part the whole description goes into a single tag whose rounded
                // background is drawn at alpha 40 out of 255; an empty or null description leaves
                // the container empty.
                welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(desc)) {
                    TextView textV = new TextView(mActivity);
                    LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textV.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
                    textV.setLayoutParams(lp5);
                    textV.setSingleLine(true);
                    textV.setBackgroundResource(R.drawable.text_yuan_lv);
                    textV.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                    textV.setText(desc);
                    textV.setBackgroundResource(R.drawable.text_yuan_lv);
                    textV.getBackground().setAlpha(40);
                    welfare_parent.removeAllViews();
                    welfare_parent.addView(textV);
                }
            }
        }
        if (mData.getGame_species_type() == 3) {
            down_text.setText(mActivity.getString(R.string.yybegin));
        }
        // The badge depends on species type: 1 shows a BT tag, while 2 and 3 show the discount
        // text when the discount is not 1 and a plain tag otherwise. Other values leave the badge
        // views as an earlier bind set them.
        switch (mData.getGame_species_type()) {
            case 1:
                dis_tag.setText("BT");
                dis_tag.setVisibility(View.VISIBLE);
                dis_dis_tag.setVisibility(View.GONE);
                rl_manze.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (mData.getDiscount() != 1) {
                    // The discount is multiplied by 10 before formatting, so 0.8 becomes the
                    // string "8.0", which getSingleDouble2 formats before the yyzhe suffix is
                    // added.
                    dis_dis_tag.setText(StringUtil.getSingleDouble2(mData.getDiscount() * 10 + "") + mActivity.getString(R.string.yyzhe));
                    dis_dis_tag.setVisibility(View.VISIBLE);
                    dis_tag.setVisibility(View.GONE);
                    rl_manze.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("折扣");
                    dis_dis_tag.setText("");
                    dis_dis_tag.setVisibility(View.GONE);
                    rl_manze.setVisibility(View.VISIBLE);
                }

                break;
            case 3:
                if (mData.getDiscount() != 1) {

                    dis_dis_tag.setText(StringUtil.getSingleDouble2(mData.getDiscount() * 10 + "") + mActivity.getString(R.string.yyzhe));

                    dis_dis_tag.setVisibility(View.VISIBLE);
                    dis_tag.setVisibility(View.GONE);
                    rl_manze.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("H5");
                    dis_tag.setVisibility(View.VISIBLE);
                    dis_dis_tag.setVisibility(View.GONE);
                    rl_manze.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Both the button and its text get the listener so that a tap on either reaches the same
        // case in onClick.
        down_btn.setOnClickListener(this);
        down_text.setOnClickListener(this);
        // Looking up by game id lets a rebound row show the real state and progress of a download
        // already known to the manager. Otherwise a placeholder with an empty url, auto-rename on,
        // auto-resume off and the save path from getFilePath stands in until the user starts a
        // download.
        downloadInfo = DownloadManager.getInstance().mSavedDownloadInfo.get(mData.getGame_id());
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            downloadInfo.setUrl("");
            downloadInfo.setAutoRename(true);
            downloadInfo.setAutoResume(false);
            String images=mData.getGame_image().getSource();
            downloadInfo.setIconPath(images);
            downloadInfo.setLabel(mData.getGame_name_main());
            downloadInfo.setRowId(mData.getGame_id());
            downloadInfo.setPackageName(mData.getPackage_name());
            downloadInfo.setFileSavePath(getFilePath(mData.getGame_id()));
            downloadInfo.setState(DownloadState.NONE);
        }
        updateUi(downloadInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.down_btn:
            case R.id.down_text:
                if (mData.getGame_species_type() == 3) {
                    if (DataUtil.isLogin(mActivity)) {
                        // Orientation 2 opens the landscape activity; any other value opens the
                        // default one. Users who are not logged in are sent to login instead.
                        if (2 == mData.getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mActivity, mData.getGama_url().getAndroid_url(), mData.getGame_id(), mData.getScreen_orientation());

                        } else {
                            H5GameWebActivity.startAction(mActivity, mData.getGama_url().getAndroid_url(), mData.getGame_id(), mData.getScreen_orientation());
                        }
                    } else {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    break;
                }
                if (downloadInfo != null) {
                    // Users who are not logged in may continue only when
                    // SessionUtils.getDownLoadState() is true; otherwise the login screen opens
                    // and no url is asked for.
                    if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // The url is not known at this point: EventTest.test2 gets the maiyou game id
                    // and a callback, and downLoad runs only when that callback delivers a url.
                    EventTest.test2(mData.getMaiyou_gameid(), new DownloadUrlCallBack() {
                        @Override
                        public void getUrl(String url) {
                            downLoad(url);
                        }
                    });
                }
                break;
        }
    }

    public void downLoad(String url) {
        // The login check is repeated because this method may run later, from the url callback,
        // and is public.
        if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // Without write permission the method only asks for it and returns; getPermission's
        // callbacks do nothing, so the user has to tap again after granting.
        if (!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)) {
            getPermission(mActivity);
            return;
        }
        // The url is stored before the switch. WAITING and STARTED stop the download; ERROR,
        // STOPPED and NONE fall through to a fresh startDownload with this holder as the callback;
        // FINISHED passes the saved file and SubpackageUtil.getTag() to writeApk. Any exception
        // from these calls is swallowed.
        try {
            downloadInfo.setUrl(url);
            DownloadState state = downloadInfo.getState();
            switch (state) {
                case WAITING:
                case STARTED:
                    //停止下载
                    DownloadManager.getInstance().stopDownload(downloadInfo);
                    break;
                case ERROR:
                case STOPPED:

                case NONE:

                    DownloadManager.getInstance().startDownload(url, mData.getGame_name_main(), getFilePath(mData.getGame_id()), true, false, mData.getGame_id(), mData.getPackage_name(), mData.getGame_name_branch(), mData.getGame_desc(), mData.getGame_image().getThumb(), this);
                    break;
                case FINISHED:
                    // 直接安装
                    SubpackageUtil.writeApk(new File(downloadInfo.getFileSavePath()), SubpackageUtil.getTag(), mActivity);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds external storage + "/apk/" + id + ".apk", so id "123" gives ".../apk/123.apk". Every
     * call here passes the game id, and the method returns null when the folder cannot be created.
     */
    public static String getFilePath(String urlPath) {
        String folderName = Environment.getExternalStorageDirectory() + "/apk/";
        if (createDir(folderName)) {
            return folderName + urlPath + ".apk";
        }
        return null;

    }

    /**
     * Returns true when the path is already a directory. If a regular file has that name, mkdirs
     * fails and returns false; otherwise mkdirs creates the folder and any missing parents.
     */
    public static boolean createDir(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && !file.isFile()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through XXPermissions and ignores both outcomes, so the
     * result only takes effect at the next isGranted check in downLoad.
     */
    public static void getPermission(Context context) {
        XXPermissions.with(context)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }


    /**
     * The callbacks for the download started with this holder are all empty; while a download
     * runs, the row changes only through the two manager observer methods at the end.
     */
    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onSuccess(File result) {

    }

    @Override
    public void onInstalled() {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    /**
     * Writes the reported state into this row's own downloadInfo, so the next tap in downLoad acts
     * on it, then sets the progress bar and picks one label per state. ERROR and STOPPED share the
     * same resume label.
     */
    private void updateUi(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadState state = downloadInfo.getState();
        this.downloadInfo.setState(state);
        down_progress.setProgress(downloadInfo.getProgress());
        switch (state) {
            case NONE:

                down_text.setText("下载");
                break;
            case WAITING:
                down_text.setText("等待");
                break;
            case STARTED:
                down_text.setText("暂停");
                break;
            case ERROR:
                down_text.setText("继续");
                break;
            case STOPPED:
                down_text.setText("继续");
                break;

            case FINISHED:
                down_text.setText("安装");
                // FINISHED also sends a game_addiction event to AppLog carrying rowId + "_" +
                // label, for example "123_Name". It fires every time updateUi sees FINISHED,
                // including each rebind through refreshView.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("download_complete", downloadInfo.getRowId() + "_" + downloadInfo.getLabel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("game_addiction", jsonObject);
                break;
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // Events for every download arrive at each registered holder; comparing the row id with
        // the bound game id keeps only this row's events.
        if (downloadInfo.getRowId().equals(mData.getGame_id())) {
            updateUi(downloadInfo);
        }
    }

    @Override
    public void onDownloadProgressChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getGame_id())) {
            updateUi(downloadInfo);
        }
    }
}
