package com.cyberia.common.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.R;
import com.cyberia.game.app.GameApplication;

/**
 * Toasts shown with the application context, so they can be called from anywhere.
 */
public class ToastUitl {

    private static Context context() {
        return GameApplication.getAppContext();
    }

    public static void showShort(CharSequence message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        Toast.makeText(context(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(context(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(context(), strResId, Toast.LENGTH_LONG).show();
    }

    /**
     * A centred toast with an image above the text.
     */
    public static void showToastWithImg(String tvStr, int imageResource) {
        Context context = context();
        View view = LayoutInflater.from(context).inflate(R.layout.common_toast_img, null);
        TextView tv = (TextView) view.findViewById(R.id.common_toast_text);
        tv.setText(tvStr);
        ImageView iv = (ImageView) view.findViewById(R.id.common_toast_img);
        if (imageResource > 0) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(imageResource);
        } else {
            iv.setVisibility(View.GONE);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
