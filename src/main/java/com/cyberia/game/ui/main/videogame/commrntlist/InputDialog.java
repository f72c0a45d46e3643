/*
 * A dialog with a text field and a send button that checks the typed comment and passes it to a
 * registered listener. The constructor builds the whole view through init. setOnItemClickLitener
 * must be called before the user taps send, because the click calls the listener directly.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;

/**
 * 评论输入对话框
 */
public class InputDialog extends Dialog {

    public Context mContext;
    public View mRootView;
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public InputDialog(Context context, String sort_id) {
        super(context);
        init(context, sort_id);
    }

    public void init(final Context mContext, final String id) {
        this.mContext = mContext;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input, null);
        setContentView(mRootView);
        final TextView tv_fsong = mRootView.findViewById(R.id.tv_fsong);
        final EditText et = mRootView.findViewById(R.id.et);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width combined with bottom gravity stretches the dialog across the bottom of the
        // screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        tv_fsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // Uses the same rule as the bottom sheet: trimmed text shorter than 10 characters
                // is rejected with a toast.
                if (content.length() < 10) {
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.yyplnr), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // Only text that passes both checks reaches the listener. The dialog is not
                // dismissed here, so closing it is up to the listener.
                mOnItemClickListener.onItemClick(content);
            }
        });
    }

    public interface setOnItemClickListener {
        void onItemClick(String content);
    }

}
