package com.cyberia.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.R;

/**
 * The one loading dialog shown while a request runs.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    /**
     * Shows the loading dialog with msg; cancelable lets back close it.
     */
    public static Dialog showDialogForLoading(Context context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_loading, null);
        TextView loadingText = (TextView) view.findViewById(R.id.common_loading_text);
        loadingText.setText(msg);
        mLoadingDialog = new Dialog(context, R.style.CommonLoadingDialog);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
            mLoadingDialog = null;
        }
    }
}
