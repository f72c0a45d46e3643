// Stand-in for Umeng U-Link (com.umeng.umlink.UMLinkListener): what a deep link or the install
// attribution yields.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    void onLink(String path, HashMap<String, String> query_params);

    void onInstall(HashMap<String, String> install_params, Uri uri);

    void onError(String error);
}
