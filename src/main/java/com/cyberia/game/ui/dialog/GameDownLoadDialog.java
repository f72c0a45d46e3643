/*
 * Shows a non-cancellable progress dialog that downloads a game's Android APK as soon as the
 * dialog is created, then hands the file to the installer. onCreate sets the layout, binds the
 * views in initView and then calls initListener, which wires the close button and starts
 * downLoadAPK. That order ensures the views exist before any progress callback touches them.
 * Success installs the file and dismisses; failure resets the label and bar to zero and leaves the
 * dialog open, with close as the way out.
 */
package com.cyberia.game.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.Configuration;

import java.io.File;

public class GameDownLoadDialog extends Dialog {
    private TextView title, tvProgress;
    private ImageView close;
    private ProgressBar downProgress;
    private Activity context;
    /**
     * Supplies both the download url and the game_id that names the saved file.
     */
    private GameDetailInfo.GameInfoBean infoBean;

    public GameDownLoadDialog(Activity context, GameDetailInfo.GameInfoBean infoBean) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.infoBean = infoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_detail_fuli_download_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initListener();
    }

    private void initListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // onCreate runs on the first show(), so this is when the download starts, not when the
        // constructor runs.
        downLoadAPK(infoBean.getGame_url().getAndroid_url());
    }

    private void initView() {
        close = findViewById(R.id.close);
        title = findViewById(R.id.title);
        tvProgress = findViewById(R.id.tv_progress);
        downProgress = findViewById(R.id.down_progress);
        title.setText("下载中");
    }

    private void downLoadAPK(String url) {
        // Each early return only shows a toast, leaving the dialog open with no download running;
        // the close button is then the way out.
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            ToastUitl.showShort(context.getString(R.string.yyxzljbnwk));
            return;
        }
        // The path is plain concatenation, so the file is named after game_id (123 gives 123.apk),
        // and any separator must already be at the end of the directory path.
        String mFilpaths = Configuration.getInstallDirectoryPath() + infoBean.getGame_id() + ".apk";
        // An earlier file at the same path is deleted first, so the download writes to an empty
        // path.
        if (FileUtil.fileIsExists(mFilpaths)) {
            FileUtil.deleteFile(mFilpaths);
        }
        DownFileUtil.getInstance().downFile(url, mFilpaths, new DownFileUtil.FileDownInterface() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Callbacks with current 0 are skipped. Worked example: total 2,000,000 and
                // current 500,000 give result 0.25 and percent 25. The bar uses the raw byte
                // counts as max and progress, so it shows the same fraction.
                if (current > 0) {
                    //计算百分比
                    float result = (float) (current) / total;
                    int percent = (int) (result * 100);
                    try {
                        tvProgress.setText(percent + "%");
                        downProgress.setMax((int) total);
                        downProgress.setProgress((int) current);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onSuccess(File successFile) {
                // The installer is started before this dialog is dismissed.
                FileUtil.installApk(context, successFile);
                GameDownLoadDialog.this.dismiss();
            }

            @Override
            public void onFailure(String message) {
                tvProgress.setText("0%");
                downProgress.setProgress(0);
                ToastUitl.showShort(context.getString(R.string.yyxzsbcxxz));
            }

            @Override
            public void start() {
            }
        });

    }
}
