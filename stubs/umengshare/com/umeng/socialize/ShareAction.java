// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share request. Plain stand-in: open()
// records the request in lastShared, then, as the real share does when the chosen platform's
// client is not installed, reports onStart and onError for the first platform offered (onCancel
// when none is offered). Nothing is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    /** The last request opened, for tests to read. */
    public static volatile ShareAction lastShared;

    private final Activity activity;
    private String text;
    private final List<UMImage> images = new ArrayList<>();
    private UMWeb web;
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        images.add(image);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.clear();
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        lastShared = this;
        final UMShareListener listener = callback;
        if (listener == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        if (displayList.isEmpty()) {
            main.post(() -> listener.onCancel(null));
            return;
        }
        final SHARE_MEDIA platform = displayList.get(0);
        main.post(() -> {
            listener.onStart(platform);
            if (isInstalled(platform)) {
                // The client is there, but this stand-in cannot hand the share over to it.
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Throwable("2008 没有安装应用 (" + platform + " client not installed)"));
            }
        });
    }

    private boolean isInstalled(SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public String getText() {
        return text;
    }

    public List<UMImage> getImages() {
        return images;
    }

    public UMWeb getWeb() {
        return web;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    @Override
    public String toString() {
        return "ShareAction{text=" + text + ", images=" + images + ", web=" + web + ", displayList=" + displayList + "}";
    }
}
