/*
 * Static helpers that read resources through the x.app() context, convert dip to pixels, build
 * rounded and pressed-state drawables, size TextViews from their text, format byte counts and test
 * a channel code against AppConstant.douyiChannel. Nothing is kept between calls, so each result
 * follows the current resources and display.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.game.app.AppConstant;
import com.cyberia.game.xutils.x;

public class UiUtils {

    public static Context getContext(){
        return x.app();
    }

    public static String getString(int resource){
        return getContext().getResources().getString(resource);
    }

    public static String[] getStringArray(int id){
        return  getContext().getResources().getStringArray(id);
    }

    public static Drawable getDrawable(int resource){
        Drawable drawable = getContext().getResources().getDrawable(resource);
        int w = drawable.getMinimumWidth();
        int h = drawable.getMinimumHeight();
        // Bounds are set to the minimum size because a drawable's bounds start empty, and callers
        // such as TextView.setCompoundDrawables draw it at the bounds it already has.
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    public static int getColor(int resource){
        return getContext().getResources().getColor(resource);
    }

    public static ColorStateList getColorStateList(int resource){
        return getContext().getResources().getColorStateList(resource);
    }

    public static int getDimen(int resource){
        return getContext().getResources().getDimensionPixelSize(resource);
    }

    public static View inflateView(int resource){
        return View.inflate(x.app(), resource,null);
    }

    public static int dip2px(int dip){
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5 px.
        return (int) (dip * density + 0.5);
    }

    /**
     * 获得圆角图形
     */
    public static GradientDrawable getGradientDrawable(int color,int corner){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corner);
        gradientDrawable.setColor(color);
        return  gradientDrawable;
    }

    /**
     * 获取图片选择器
     */
    public static StateListDrawable getStateListDrawable(Drawable pressed,Drawable def){
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry must come before the empty state set, because the first matching entry
        // wins and the empty set matches every state; in reverse order, pressed would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},pressed);
        stateListDrawable.addState(new int[]{},def);
        return  stateListDrawable;
    }

    /**
     * 根据文字内容和边距，计算TextView的宽度
     */
    public static int getTvWidth(int marginTop,String description,int jianNum){
        // The limit is the screen width less the converted margin and less jianNum. Each character
        // counts as ScreenUtils.dpToPx(14) wide, so 10 characters at 42 px need 420, and a 300 px
        // limit returns 300.
        int maxWidth = (int) (ScreenUtils.getPhoneWidth(x.app()) - ScreenUtils.dpToPx(x.app(), marginTop));
        int textWidth = (int) (description.length()*ScreenUtils.dpToPx(x.app(), 14.0F));
        maxWidth = maxWidth -jianNum;
        return textWidth > maxWidth ? maxWidth : textWidth;
    }

    /**
     * 设置TextView宽度
     */
    public static void setTvWidth(TextView tv,int tvWidth){
        // The cast throws ClassCastException unless the view's parent is a LinearLayout;
        // setLayoutParams makes the new width take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.width = tvWidth;
        tv.setLayoutParams(layoutParams);
    }


    public static String getPackageSize(String size){
        // size is a byte count in decimal text, and non-numeric text throws NumberFormatException.
        // The limits are strict: 5242880 gives 5M by integer division, 2048 gives 2K, and exactly
        // 1024 gives 1024B.
        long aa = Long.parseLong(size);
        if(aa <= 0){
            return "0M";
        }
        if(aa > 1024*1024*1024){
            return MathUtils.getDoubleStr(Double.valueOf(Double.parseDouble(size)/1073741824))+"G";
        }else if (aa > 1024*1024){
            return (aa/(1024*1024))+"M";
        }else if(aa > 1024){
            return (aa/1024)+"K";
        }else {
            return size+"B";
        }
    }


    public static boolean getJiaoYiState(String sdkChanel){
        // Returns false at the first matching entry, and true when nothing matches or the array is
        // empty.
        for(int i = 0; i < AppConstant.douyiChannel.length; i++){
            if(sdkChanel.equals(AppConstant.douyiChannel[i])){
                return false;
            }
        }
        return true;
    }


}
