// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only), which the
// registry does not serve: the permission names the callers ask for.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
