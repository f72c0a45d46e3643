// Stand-in for GrowingIO autotrack's VdsAgent (com.growingio.android:vds-android-agent),
// which the registry does not serve. The app always makes the real call itself and then
// tells VdsAgent about it; with analytics out of the build these hooks record nothing.
package com.growingio.android.sdk.autoburry;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.Map;

public class VdsAgent {

    private VdsAgent() {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAlertDialogBuilder(AlertDialog.Builder builder, AlertDialog dialog) {
    }

    public static void showDialogFragment(Object fragment, Object manager, String tag) {
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemSelected(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onGroupClick(Object listener, ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void onChildClick(Object listener, ExpandableListView parent, View view, int groupPosition,
                                    int childPosition, long id) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
    }

    public static void onProgressChangedStart(WebView webView, int progress) {
    }

    public static void onProgressChangedEnd(WebView webView, int progress) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object shownTransaction) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onLocationChanged(Object listener, Location location) {
    }
}
