// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only), which the
// registry does not serve. Checks permissions with the framework; missing ones are requested
// from the Activity through a headless fragment that receives the result. onGranted gets the
// granted ones (all = true when nothing is missing), onDenied the refused ones. Without an
// Activity nothing can be asked, so missing permissions are reported denied.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String FRAGMENT_TAG = "XXPermissions.request";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            deliver(context, permissions, callback, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void deliver(Context context, List<String> permissions, OnPermissionCallback callback, boolean never) {
        List<String> denied = deniedOf(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks once it is attached, reports the result, then removes itself. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A5A;
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permissions == null) {
                // Re-created by the system without a request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            Activity activity = getActivity();
            boolean never = false;
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !activity.shouldShowRequestPermissionRationale(perms[i])) {
                    never = true;
                }
            }
            deliver(activity, permissions, callback, never);
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
