// Stand-in for Umeng U-Link (com.umeng.umlink.MobclickLink): deep links. handleUMLinkURI reads the
// link itself: its path (for an app scheme, the host and path) and its query parameters go to
// onLink. getInstallParams has no attribution service behind it, so it reports an install
// without parameters.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) return;
        String scheme = uri.getScheme();
        String path;
        HashMap<String, String> params = new HashMap<>();
        if (uri.isOpaque()) {
            // scheme:target?query
            String part = uri.getSchemeSpecificPart();
            int q = part.indexOf('?');
            path = "/" + (q < 0 ? part : part.substring(0, q));
            if (q >= 0) {
                Uri query = Uri.parse("x://x?" + part.substring(q + 1));
                for (String name : query.getQueryParameterNames()) {
                    params.put(name, query.getQueryParameter(name));
                }
            }
        } else {
            String uriPath = uri.getPath() == null ? "" : uri.getPath();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || uri.getHost() == null) {
                path = uriPath;
            } else {
                // An app link such as box9917://task/day names its target from the host on.
                path = "/" + uri.getHost() + uriPath;
            }
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        listener.onLink(path, params);
    }

    public static void getInstallParams(Context context, final UMLinkListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new HashMap<String, String>(), Uri.EMPTY));
    }
}
