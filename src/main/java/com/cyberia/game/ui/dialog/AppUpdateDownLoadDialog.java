/*
 * Shows an update prompt built from a VersionInfo that cannot be cancelled. When the bottom button
 * is tapped, it downloads the new APK into the install directory and shows the progress. layoutOne
 * holds the prompt and layoutTwo the progress bar and percentage. A click swaps the two panels,
 * and a failed download swaps them back. DownFileUtil callbacks update the bar and text, and on
 * success the file goes to FileUtil.installApk and the dialog closes.
 */
package com.cyberia.game.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.hjq.permissions.XXPermissions;

import java.io.File;

/**
 * APP更新下载提示框
 *
 */
public class AppUpdateDownLoadDialog extends Dialog implements View.OnClickListener {
    /**
     * The owning Activity, used for the network check, string resources, the permission check and
     * the install call.
     */
    private Activity context;
    private RelativeLayout layoutOne;
    private RelativeLayout layoutTwo;
    private TextView titleText;
    private TextView contentText;
    private ProgressBar updateBar;
    private TextView progress_precent;
    /**
     * Supplies the title version, the HTML update notes and the download URL. It is read in
     * initView and onClick, so it must be set.
     */
    private VersionInfo infoBean;
    public AppUpdateDownLoadDialog(Activity context, VersionInfo beanInfo) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.infoBean = beanInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        // Neither an outside tap nor back closes the dialog, and in this class dismiss is called
        // only after a successful download.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must come after setContentView because it looks up views in that layout.
        initView();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.cv_bottom).setOnClickListener(this);
    }

    private void initView() {
        layoutOne=(RelativeLayout)findViewById(R.id.layout_one);
        layoutTwo=(RelativeLayout)findViewById(R.id.layout_two);

        titleText=(TextView)findViewById(R.id.title_text);//更新文案
        contentText=(TextView)findViewById(R.id.content_text);//更新内容
        updateBar=(ProgressBar)findViewById(R.id.update_bar);//下载进度
        progress_precent=(TextView)findViewById(R.id.progress_precent);//下载百分比

        // The update notes are parsed as HTML, so tags in the server text become formatting.
        contentText.setText(Html.fromHtml(infoBean.getUpdate_content()));
        titleText.setText("发现新版本v."+infoBean.getVersion_name());
    }

    private void downLoadAPK(String url){
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if(StringUtil.isEmpty(url)){
            ToastUitl.showShort(context.getString(R.string.yyxzljbnwk));
            return;
        }
        // The same file name is reused every time, so any earlier download at that path is deleted
        // first.
        String filePath = Configuration.getInstallDirectoryPath() + "985sy.apk";
        boolean isExist = FileUtil.fileIsExists(filePath);
        if (isExist) {
            FileUtil.deleteFile(filePath);
        }
        DownFileUtil.getInstance().downFile(url, filePath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
            }

            @Override
            public void onLoading(long count, long current, boolean done) {
                // Callbacks are ignored until some bytes have arrived. For example, 512 of 2048
                // bytes gives 0.25, which shows as 25% with the bar max at 2048 and progress at
                // 512.
                if (current > 0) {
                    float result = (float) current / count;
                    try {
                        progress_precent.setText((int) (result * 100) + "%");
                        updateBar.setMax((int)count);
                        updateBar.setProgress((int)current);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onSuccess(File updatePackName) {
                FileUtil.installApk(context, updatePackName);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                // Resets the progress display and brings back the prompt panel so the user can tap
                // download again.
                progress_precent.setText("0%");
                updateBar.setProgress(0);
                layoutTwo.setVisibility(View.GONE);
                // Each visibility change is passed to VdsAgent right after it is applied.
                VdsAgent.onSetViewVisibility(layoutTwo, View.GONE);
                layoutOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layoutOne, View.VISIBLE);
                ToastUitl.showShort(context.getString(R.string.yyxzsbcxxz));
            }
        });
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cv_bottom:
                //点击下载
                if (!XXPermissions.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // Without storage write permission, the click only requests it, and the user
                    // must tap again once it is granted to start the download.
                    ApkUtils.getPermission(context);
                } else {
                    // The panels are swapped before the download starts, so even an early return
                    // for no network or an empty URL leaves the progress panel showing.
                    layoutOne.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layoutOne, View.GONE);
                    layoutTwo.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(layoutTwo, View.VISIBLE);
                    downLoadAPK(infoBean.getDown_url());
                }
                break;
        }
    }
}
