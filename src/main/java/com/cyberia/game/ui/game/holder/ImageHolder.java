/*
 * Shows one image from a list of URLs as a fixed-size thumbnail, and a tap opens the photo viewer
 * at that image. initView sizes and wires the view once, refreshView loads the URL held in mData
 * with rounded corners, and setImgList supplies the list and index that the click handler passes
 * on.
 */
package com.cyberia.game.ui.game.holder;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.util.ScreenUtils;

import java.util.ArrayList;

public class ImageHolder extends ReyBaseHolder<String> implements View.OnClickListener {
    private static final String TAG = "ImageHolder";
    private ArrayList<String> urls;
    private ImageView imageView;
    private int position;

    public ImageHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void refreshView() {
        Log.d(TAG, "refreshView() called" + mData);
        ImageLoaderUtils.displayCorners(mActivity, imageView, mData,R.mipmap.game_icon);
    }

    @Override
    public void initView() {
        imageView = convertView.findViewById(R.id.five_img_one);
        imageView.setOnClickListener(this);
        // Width is the screen minus 15dp on each side, and the height follows the 478:848 ratio;
        // at 1080 px and density 3 this gives 990 px, then 990*478/848 = 558, then 558*3/5 = 334
        // px wide.
        int maxWidth = ScreenUtils.getPhoneWidth(mActivity) - ScreenUtils.dpToPxInt(mActivity, 15 * 2);
        int height = maxWidth * 478 / 848;
        int width = height * 3 / 5;
        // The cast assumes the image's parent is a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.height =height;
        linearParams.width = width;
        imageView.setLayoutParams(linearParams);
    }

    public void setImgList(ArrayList<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Uses whatever setImgList stored; if it was never called, urls is null and position is 0.
        PhotosShowActivity.startAction(mActivity, urls, position, "");
    }
}
