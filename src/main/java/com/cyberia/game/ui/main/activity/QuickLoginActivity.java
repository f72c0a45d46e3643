/*
 * Authorization screen opened with a data Uri whose packageName query parameter names another
 * installed app. It shows that app's icon and label, and on confirm sends that app the current
 * login token and stored user name by broadcast, then closes. If the user is not logged in, it
 * shows a toast and opens LoginActivity for a result instead, and the screen stays open so confirm
 * can be pressed again after login.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ToastUtil;

public class QuickLoginActivity extends BasezActivity implements View.OnClickListener {

    /**
     * 请求包名
     */
    private String mUser_package_name;
    private ImageView imgHead;
    private TextView tvAppName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_login;
    }

    @Override
    public void initView() {
        imgHead = findViewById(R.id.img_head);
        tvAppName = findViewById(R.id.tv_app_name);
        findViewById(R.id.bt_confirm_login).setOnClickListener(this::onClick);

        Intent intent = getIntent();
        Uri data = intent.getData();
        // The package name comes straight from the launching Uri and is used for the icon, the
        // label, and the broadcast's target package.
        String packageName = data.getQueryParameter("packageName");
        mUser_package_name = packageName;
        imgHead.setImageDrawable(getAppIconByPackageName(packageName));
        tvAppName.setText(getAppName(mUser_package_name));

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_confirm_login){

            if (DataUtil.isLogin(mContext)) {
                Intent intent1 = new Intent();
                intent1.setAction("aoyou.com.sdk.9917.login");
                // setPackage limits delivery of this broadcast to receivers in the requesting
                // package, and the token is sent along with it.
                intent1.setPackage(mUser_package_name);
                intent1.putExtra("token",DataUtil.getToken(this));
                intent1.putExtra("userName",SPUtils.getSharedStringData(this, "sp_user_name"));
                sendBroadcast(intent1);
                finish();
            } else {
                ToastUtil.showToast("请先登录app");
                // The screen is not finished here, so after returning from login the user must
                // press confirm again to send the broadcast.
                IntentUtils.startAtyForResult(this, LoginActivity.class, 999);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据包名获取app图标
     */
    public Drawable getAppIconByPackageName(String processName) {
        Drawable icon = null;
        try {
            icon = getPackageManager().getApplicationIcon(processName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package falls back to this app's own launcher icon, so the header image
            // is never left empty for that case.
            icon = ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);
        }
        return icon;
    }

    /**
     * 根据包名获得应用名称
     */
    public String getAppName(String processName) {
        // Stays empty when the package is not installed, so the label then shows no text.
        String name = "";
        PackageManager packageManager = mContext.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(processName, 0);
            if (applicationInfo != null) {
                name = (String) packageManager.getApplicationLabel(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
}
