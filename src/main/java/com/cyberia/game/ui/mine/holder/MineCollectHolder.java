/*
 * Binds one collected game to a list row. refreshView fills the icon, names, intro or description
 * chips, discount tag and download button. It takes the game's DownloadInfo from the
 * DownloadManager's saved map, or builds a NONE placeholder. A click opens the web game for
 * species type 3; otherwise it fetches a URL through EventTest.test2 and hands it to downLoad,
 * which starts, stops or installs depending on the current state. The holder registers as a
 * DownloadManager observer when constructed. State and progress events repaint the button through
 * updateUi only for the bound game, and downLoad needs refreshView to have assigned downloadInfo.
 */
package com.cyberia.game.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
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

public class MineCollectHolder extends DownloadViewHolder<GameInfo.GameListBean> implements View.OnClickListener,
        DownloadManager.DownloadObserver {

    @ViewInject(R.id.game_icon)
    private ImageView game_icon;
    @ViewInject(R.id.game_name)
    private TextView game_name;
    @ViewInject(R.id.game_name_fu)
    private TextView game_name_fu;
    @ViewInject(R.id.game_intro)
    private TextView game_intro;
    @ViewInject(R.id.intro_text)
    private TextView intro_text;
    @ViewInject(R.id.welfare_parent)
    private LinearLayout welfare_parent;
    @ViewInject(R.id.dis_tag)
    private TextView dis_tag;
    @ViewInject(R.id.down_btn)
    private RelativeLayout down_btn;
    @ViewInject(R.id.down_progress)
    private ProgressBar down_progress;
    @ViewInject(R.id.down_text)
    private TextView down_text;


    /**
     * For a game found in mSavedDownloadInfo, this is the manager's own object, so live progress
     * shows. Otherwise it is a placeholder with an empty URL until downLoad sets one. updateUi
     * copies each observed state into it, so the click switch sees the latest state.
     */
    private DownloadInfo downloadInfo;



    @Override
    public void refreshView() {
        // Loads the thumbnail with rounded corners, falling back to the game_icon mipmap.
        ImageLoaderUtils.displayCorners(mActivity, game_icon, mData.getGame_image().getThumb(),R.mipmap.game_icon);

        game_name.setText(mData.getGame_name_main());
        game_name_fu.setText(mData.getGame_name_branch());

        String game_classify_type = mData.getGame_classify_type();
        // Any exception here, such as a null size object, leaves game_intro with its previous
        // text. Type 3 shows only the classify text; other types show, for example, "RPG · 500MB".
        try {
            if (mData.getGame_species_type() == 3) {
                game_intro.setText(game_classify_type);
            } else {
                game_intro.setText(game_classify_type+" · "+mData.getGama_size().getAndroid_size());
            }
        } catch (Exception e) {
        }
        String introduction = mData.getIntroduction();
        // A non-empty introduction takes priority, and the description chips are hidden.
        if (!StringUtil.isEmpty(introduction)) {
            intro_text.setText(introduction);
            intro_text.setVisibility(View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);
        } else {
            welfare_parent.setVisibility(View.VISIBLE);
            intro_text.setVisibility(View.GONE);
            String game_desc = mData.getGame_desc();
            // The description splits on a literal '+', so "A+B+C" yields three chips coloured
            // color_ff5, color_ffa and color_00a, and any fourth or later chip gets color_10. "A+"
            // splits to one piece and goes to the single-chip branch, which shows the whole "A+".
            String[] split = game_desc == null ? null : game_desc.split("\\+");
            if (split != null && split.length>1) {
                // Clearing first stops chips piling up when refreshView runs again on the same
                // row.
                welfare_parent.removeAllViews();
                for (int i = 0; i < split.length; i++) {
                    TextView game_desc_text = new TextView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    game_desc_text.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    game_desc_text.setLayoutParams(params);
                    game_desc_text.setSingleLine(true);
                    // The size is given in pixels from dip2px(12), so the text renders at 12 dp.
                    game_desc_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    game_desc_text.setText(split[i]);
                    if (i == 0) {
                        game_desc_text.setTextColor(mActivity.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        game_desc_text.setTextColor(mActivity.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        game_desc_text.setTextColor(mActivity.getResources().getColor(R.color.color_00a));
                    } else {
                        game_desc_text.setTextColor(mActivity.getResources().getColor(R.color.color_10));
                    }
                    welfare_parent.addView(game_desc_text);
                }
            } else {
                // With an empty or null description, no chip is built and welfare_parent keeps its
                // current children.
                if(!StringUtil.isEmpty(game_desc)){
                    TextView game_desc_text = new TextView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    game_desc_text.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    game_desc_text.setLayoutParams(params);
                    game_desc_text.setSingleLine(true);
                    game_desc_text.setBackgroundResource(R.drawable.text_yuan_lv);
                    game_desc_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    game_desc_text.setText(game_desc);
                    game_desc_text.setBackgroundResource(R.drawable.text_yuan_lv);
                    // An alpha of 40 out of 255 makes the rounded background faint behind the
                    // text.
                    game_desc_text.getBackground().setAlpha(40);
                    welfare_parent.removeAllViews();
                    welfare_parent.addView(game_desc_text);
                }
            }
        }

        if (mData.getGame_species_type() == 3) {
            down_text.setText(mActivity.getString(R.string.yybegin));
        }
        switch (mData.getGame_species_type()) {
            case 1:
                dis_tag.setText("");
                dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                // Discount is a fraction where 1.0f means no discount. It is scaled by ten before
                // formatting, so 0.8f becomes "8.0", which goes to getSingleDouble2 and then gets
                // the 折 suffix. Type 1 always hides the tag, and types outside 1 to 3 leave it as
                // it was.
                if(mData.getDiscount() != 1.0f){
                    String dis = StringUtil.getSingleDouble2(""+(mData.getDiscount()*10))+"折";
                    dis_tag.setText(dis);
                    dis_tag.setVisibility(View.VISIBLE);
                }else{
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if(mData.getDiscount() != 1.0f){
                    String dis = StringUtil.getSingleDouble2(""+(mData.getDiscount()*10))+"折";
                    dis_tag.setText(dis);
                    dis_tag.setVisibility(View.VISIBLE);
                }else{
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }
                break;
        }
        down_btn.setOnClickListener(this);
        // The lookup is by game id, so a download started from another screen shows its real state
        // here.
        downloadInfo = DownloadManager.getInstance().mSavedDownloadInfo.get(mData.getGame_id());
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            // The URL stays empty until a click fetches one and downLoad stores it.
            downloadInfo.setUrl("");
            downloadInfo.setAutoRename(true);
            downloadInfo.setAutoResume(false);
            downloadInfo.setIconPath(mData.getGame_image().getSource());
            downloadInfo.setLabel(mData.getGame_name_main());
            downloadInfo.setRowId(mData.getGame_id());
            downloadInfo.setPackageName(mData.getPackage_name());
            // getFilePath returns null when the apk directory cannot be created.
            downloadInfo.setFileSavePath(getFilePath(mData.getGame_id()));
            downloadInfo.setState(DownloadState.NONE);
        }
        updateUi(downloadInfo);
    }


    public MineCollectHolder(View view) {
        super(view);
        // Registering here means this holder hears every download's events, which is why the
        // observer methods filter by row id.
        DownloadManager.getInstance().registerObserver(this);
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.down_text:
            case R.id.down_btn:
                // For type 3 a logged-in user goes straight to the web game, in the landscape page
                // when the orientation is 2. The download branch below is then skipped.
                if (mData.getGame_species_type() == 3) {
                    if (DataUtil.isLogin(mActivity)) {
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
                    // Download is allowed without login only when SessionUtils.getDownLoadState()
                    // is true. downLoad repeats this check because it is public and can be reached
                    // without onClick.
                    if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // The URL is looked up by the maiyou game id, not game_id, and the callback
                    // hands it to downLoad.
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

    public void downLoad(String url){
        if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // The permission callbacks do nothing, so granting does not resume anything; the user must
        // tap again.
        if(!XXPermissions.isGranted(mActivity, Permission.WRITE_EXTERNAL_STORAGE)){
            getPermission(mActivity);
            return;
        }
        try {
            // The URL is stored before the state switch, so a finished or stopped info keeps the
            // latest fetched address.
            downloadInfo.setUrl(url);
            DownloadState state = downloadInfo.getState();
            // The button toggles. NONE, STOPPED and ERROR start or resume; WAITING and STARTED
            // stop; FINISHED installs from the saved file. Any exception in these steps is
            // swallowed.
            switch (state) {
                case NONE:
                case STOPPED:
                case ERROR:
                    DownloadManager.getInstance().startDownload(url, mData.getGame_name_main(),
                            getFilePath(mData.getGame_id()), true, false,
                            mData.getGame_id(), mData.getPackage_name(), mData.getGame_name_branch(),
                            mData.getGame_desc(), mData.getGame_image().getThumb(), MineCollectHolder.this);
                    break;
                case WAITING:
                case STARTED:
                    DownloadManager.getInstance().stopDownload(downloadInfo);
                    break;
                case FINISHED:
                    File file = new File(downloadInfo.getFileSavePath());
                    // Installs from downloadInfo's stored path rather than recomputing
                    // getFilePath.
                    SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mActivity);
                    break;
            }
        } catch (Exception e) {
        }
    }



    /**
     * Builds the apk path in the external storage root: game id "123" gives
     * "<storage>/apk/123.apk". It returns null when the apk folder is unusable.
     */
    public static String getFilePath(String name) {
        String downloadPath = Environment.getExternalStorageDirectory() + "/apk/";

        boolean isSdcardEnable = false;
        if (createDir(downloadPath)) {
            isSdcardEnable = true;
        }

        if (isSdcardEnable){
            downloadPath = downloadPath + name + ".apk";
        }else{
            downloadPath = null;
        }

        return downloadPath;
    }

    /**
     * Returns true when the path is already a directory or mkdirs succeeds. If a plain file sits
     * at that path, mkdirs fails and the result is false.
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists()) {
            if (dir.isFile()) {
                return dir.mkdirs();
            } else {
                return true;
            }
        } else {
            return dir.mkdirs();
        }
    }

    public static void getPermission(Context context) {
        XXPermissions.with(context).permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                    }
                });
    }

    /**
     * Maps the state to the button label: Download, Waiting, Pause while running (because a click
     * stops it), Continue after a stop or error, and Install when finished. It also copies the
     * state into the field that onClick's switch reads.
     */
    private void updateUi(DownloadInfo info) {

        if (info == null) {
            return;
        }
        DownloadState state = info.getState();
        downloadInfo.setState(state);
        // Progress is applied for every state, so a stopped download keeps its partial bar.
        down_progress.setProgress(info.getProgress());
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
            case STOPPED:
                down_text.setText("继续");
                break;
            case FINISHED:
                down_text.setText("安装");

                //用于游戏防沉迷
                JSONObject props = new JSONObject();
                try {
                    props.put("download_complete", info.getRowId()+"_"+info.getLabel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("game_addiction", props);

                break;
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        // Only events whose row id equals the bound game id repaint this row.
        if (downloadInfo.getRowId().equals(mData.getGame_id()))
            updateUi(downloadInfo);
    }

    @Override
    public void onDownloadProgressChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getGame_id()))
            updateUi(downloadInfo);
    }
    /**
     * These callbacks are empty; the row updates only through onDownloadStateChanged and
     * onDownloadProgressChanged.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onWaiting() {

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
    public void onLoading(long total, long current) {

    }
    @Override
    public void onInstalled() {

    }

    @Override
    public void onRemoved() {

    }

}
