/*
 * Sends a payment request to a separate plug-in app, after making sure that plug-in is installed
 * and current. isUseful compares the installed plug-in with an APK bundled under assets/apk; if
 * the plug-in is missing or outdated, it asks the user first. If the user agrees, copyApk copies
 * the bundled APK into the external files directory off the main thread, then installApp passes it
 * to the installer. One shared instance keeps the first Context it was given.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.game.ui.manager.contract.FileCopyListener;

import java.io.File;
import java.io.IOException;

public class WeChatManager {

    /**
     * This path is appended to getExternalFilesDir(null); copyApk writes to it and installApp
     * reads the same path, so the two must agree.
     */
    private static final String PLUG_LOCAL = "/MAIY/WeChatPlugLogin.apk";
    /**
     * Used as the asset name only when listing assets/apk throws.
     */
    private static final String PLUG_NAME = "WeChatPlugLogin.apk";
    /**
     * Matched case-insensitively as a substring of asset file names.
     */
    private static final String PLUG_STR = "WeChatPlugLogin";


    private Context mContext;

    private WeChatManager(Context context) {
        this.mContext = context;
    }

    public static WeChatManager instance;


    /**
     * Later calls return the first instance, so any Context passed to them is ignored.
     */
    public static WeChatManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new WeChatManager(context);
        return instance;
    }

    //调起微信支付
    public void startWXPlug(Activity activity, String token_id) {
        Intent intent = new Intent();
        // The explicit component targets the plug-in's main activity; the extras name the package
        // and activity to return to and carry the payment token.
        intent.setComponent(new ComponentName("com.maiyou.wechat", "com.maiyou.wechat.MainActivity"));
        intent.putExtra("package", mContext.getPackageName());
        intent.putExtra("activityName", "com.maiy.sdk.ui.ChargeActivity");
        intent.putExtra("WeChatType", "WeChatPay");
        intent.putExtra("token_id", token_id);
        // The result arrives in the caller's onActivityResult with request code 300.
        activity.startActivityForResult(intent,300);

        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    //判断插件是否可用（1，安装  2，版本）
    public boolean isUseful(final Context ctx) {
        String apkName = null;
        try {
            String[] apkNames = ctx.getAssets().list("apk");
            // Takes the first asset whose lowercased name contains the plug-in string and ends in
            // apk, with an apk/ prefix added; if no asset matches, apkName stays null.
            for (String name : apkNames) {

                if (name.toLowerCase().contains(PLUG_STR.toLowerCase())
                        && name.toLowerCase().endsWith("apk")) {
                    apkName = "apk" + File.separatorChar + name;
                    break;
                }
            }

        } catch (IOException e) {
            Log.e("aaaa", "assert文件路径：：：：：：：：异常");
            e.printStackTrace();
            apkName = PLUG_NAME;
        }

        if (!DataUtil.isAppInstalled(ctx, Constants.WECHAT_PLUG_PACKAGE_NAME)//没有安装微信插件
                ||
                DataUtil.needUpdate(ctx, apkName)//安装微信插件但是版本过低
                ) {
            final String apkNameToCopy = apkName;
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                    .setMessage(ctx.getString(MResource.getIdByName(ctx, "string", "wx_plug_message")))
                    .setNegativeButton(ctx.getString(MResource.getIdByName(ctx, "string", "plug_install")), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            // Copying starts only when the user picks the install button; the
                            // other button just closes the dialog.
                            copyApk(ctx,apkNameToCopy);
                        }
                    }).setPositiveButton(ctx.getString(MResource.getIdByName(ctx, "string", "other_pay_way")), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    });
            AlertDialog dialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, dialog);
            // false means the plug-in cannot be used yet and the prompt is showing; true only when
            // the plug-in is installed and needUpdate reports no update.
            return false;
        }
        return true;

    }

    //复制APK
    private void copyApk(final Context ctx,final String apkName) {
        final ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setMessage(ctx.getString(MResource.getIdByName(ctx, "string", "copy_file")));
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                if (dialog != null && !dialog.isShowing()) {
                    // doInBackground runs off the main thread, so showing the progress dialog is
                    // posted to the main looper.
                    new Handler(ctx.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show();
                            VdsAgent.showDialog((Dialog) dialog);
                        }
                    });

                }
                DataUtil.copyApkFromAssets(ctx, apkName,
                        ctx.getExternalFilesDir(null)
                                + PLUG_LOCAL, new FileCopyListener() {
                            @Override
                            public void completed() {
                                // The progress dialog is dismissed by the copy listener, not by
                                // onPostExecute.
                                dialog.dismiss();
                            }
                        });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread after doInBackground returns, so
                // installation starts only after copyApkFromAssets has returned.
                installApp(ctx);
            }
        }.execute();
    }

    private void installApp(Context context) {
        String localPath = context.getExternalFilesDir(null)+PLUG_LOCAL;
        File file = new File(localPath);

        // If the file is missing after the copy, a long toast shows the wx_plug_not_install string
        // instead.
        if (file.exists()) {
            FileUtil.installApk(mContext, file);

        } else {
            Toast toast = Toast.makeText(context,context.getString(MResource.getIdByName(context, "string", "wx_plug_not_install")), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

}
