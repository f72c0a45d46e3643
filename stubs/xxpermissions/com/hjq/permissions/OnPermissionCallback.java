// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only), which the
// registry does not serve: the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
