/*
 * Provides an abstract base activity with the same shared title-bar layout and helpers as its
 * sibling. Here the base layout is set through X2C.setContentView, and orientation is not locked.
 * After the subclass layout from getLayoutId is placed in the content frame, setupStatusBar draws
 * the content under a translucent status bar with dark text where possible. Then views are bound,
 * the presenter is attached, the default back action is installed and initView runs. onDestroy
 * also calls the presenter's onDestroy before clearing the RxManager and unregistering from
 * AppManager.
 */
package com.cyberia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.R;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

/**
 * T is the presenter type kept in mPresenter; onCreate fills it through TUtil.getT and copes with
 * a null result.
 */
public abstract class BasezActivity<T extends BasePresenter> extends FragmentActivity{
    /**
     * onCreate sets this to the subclass's simple name, which names the analytics page in onResume
     * and onPause.
     */
    public String TAG = "";
    private NormalTitleBar normalTitleBar;
    private FrameLayout contentFrame;
    public Activity mContext;
    public RxManager mRxManager;
    public T mPresenter;
    private Unbinder unbinder;
    /**
     * Created once by openAppDetails and reused, so a second denial shows the same dialog instead
     * of a new one.
     */
    AlertDialog openAppDetDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // 解决软键盘弹出，隐藏问题，遮挡问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Created before initView so subclasses can add subscriptions there; onDestroy clears it.
        mRxManager = new RxManager();
        // Has to come before the content is set, because requestWindowFeature is rejected once
        // window content exists.
        doBeforeSetcontentView();
        //默认标题栏
        X2C.setContentView(this,R.layout.act_base_mains);
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // A null parent means the root's layout_ attributes are not applied, and the frame
        // supplies default layout params in addView.
        contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        // Runs once the subclass layout is in place and before binding, so the status-bar changes
        // apply to the full view tree.
        setupStatusBar();
        // Bound after the subclass layout is added, so its annotated views can be found.
        unbinder = ButterKnife.bind(this);

        mContext = this;
        // A null result skips the block below. Otherwise the presenter receives this activity as
        // mContext and through setVM.
        mPresenter = TUtil.getT(this, 0);

        if (mPresenter != null) {
            mPresenter.mContext = this;
            this.mPresenter.setVM(this);
        }

        // The default back action is set before initView, so a listener passed to showTitle inside
        // initView wins.
        this.initBaseView();
        this.initView();
    }

    /**
     * 隐藏状态栏
     */
    private void initStateBar() {
        // From KITKAT up, the status bar is hidden by setting the fullscreen system UI flag on the
        // decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);

        }

    }

    /**
     * Dark text is tried only after the content has been made to extend under a translucent bar.
     * Only a false result from setStatusBarDarkTheme triggers the fallback background color.
     */
    private void setupStatusBar() {
        // 将整体布局铺满全屏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // 将状态栏背景色设置为透明色
        StatusBarUtil.setTranslucentStatus(this);

        // 设置状态栏中字体的颜色为深色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 如果状态栏字体颜色不能设置为深色，那么将状态栏设置为半透明的黑色背景
            StatusBarUtil.setStatusBarColor(this, 0x55000000);

        }
    }

    private void initBaseView() {
        // Default back action: finish this activity. showTitle(String, listener) can replace it.
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * Layout resource that onCreate inflates into content_frame, below the title bar.
     */
    public abstract int getLayoutId();

    /**
     * 做一些初始化，例如当前状态是什么状态
     */
    private void doBeforeSetcontentView() {
        // Registration here pairs with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
    }

    /**
     * 设置status bar 颜色
     *
     */
    protected void SetStatusBarColor() {
        // Uses the white color resource; the int overload takes a resolved color value.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    public void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    /**
     * 初始化要用到的View
     */
    public abstract void initView();

    /**
     * 初始化Activity间的跳转
     */
    public void startActivity(Class<?> toClass) {
        // Both overloads build an explicit intent for toClass; a null bundle adds no extras.
        startActivity(toClass, null);
    }

    public void startActivityForResult(Class<?> toClass, int code) {
        startActivityForResult(toClass, null, code);
    }

    public void startActivityForResult(Class<?> toClass, Bundle bundle,
                                       int code) {
        Intent intent = new Intent();
        intent.setClass(this, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The code comes back unchanged in onActivityResult.
        startActivityForResult(intent, code);
    }

    public void startActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startProgressDialog(String strMsg) {
        // Pair with stopProgressDialog to dismiss the shared LoadingDialog.
        LoadingDialog.showDialogForLoading(this, strMsg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


    public void showShortToast(String str) {
        ToastUitl.showShort(str);
    }

    public void showShortToast(int resourceId) {
        ToastUitl.showShort(resourceId);
    }

    public void showLongToast(int resourceId) {
        ToastUitl.showLong(resourceId);
    }

    public void showLongToast(String str) {
        ToastUitl.showLong(str);
    }

    public void showToastWithImg(String text, int res) {
        ToastUitl.showToastWithImg(text, res);
    }

    public void showNetErrorTip() {
        // Uses the net_error string with the wifi-off icon; the String overload below keeps the
        // icon and swaps only the text.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }

    /**
     * 设置默认标题
     */
    public void showTitle(String title) {
        // Back text stays hidden unless showTitle(String, listener) stored a listener earlier.
        // Example: showTitle("A", l) then showTitle("B") reinstalls l and shows the back text.
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        normalTitleBar.showTitleView(true);
        normalTitleBar.setTvLeftVisiable(false);
        if (backOnClickListener != null) {
            normalTitleBar.setTvLeftVisiable(true);
            normalTitleBar.setOnBackListener(backOnClickListener);
        }
    }

    public void hideTitleView() {
        normalTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.GONE);
    }

    public void setFitsSystemWindows(boolean flag) {
        normalTitleBar.setFitsSystemWindows(flag);
        normalTitleBar.setClipToPadding(flag);
        // title_bg is set as the background whatever the flag is.
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);
    }

    public void showRightTitleView(boolean flag) {
        normalTitleBar.setRightTitleVisibility(flag);
    }

    public void showRightImageView(int res, View.OnClickListener listener) {
        normalTitleBar.setOnRightImagListener(res, listener);
    }

    /**
     * Written by showTitle(String, listener) and read by showTitle(String). Null leaves the bar's
     * current back listener untouched.
     */
    View.OnClickListener backOnClickListener;

    public void showTitle(String title, View.OnClickListener listener) {
        // Stored even when null, which forgets a listener from an earlier call; the bar's own back
        // listener is kept.
        backOnClickListener = listener;
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        // Shown even for a null listener, so a tap runs the handler already set, by default
        // finish().
        normalTitleBar.setTvLeftVisiable(true);
        if (listener != null)
            normalTitleBar.setOnBackListener(listener);
    }

    public void setTitleBarColor(int color) {
        normalTitleBar.setBackGroundColor(color);
    }

    public void setRightText(String text) {
        normalTitleBar.setRightTitle(text);
    }

    /**
     * 只有一个右侧按钮
     */
    public void showRightBtn(String text, View.OnClickListener listener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setRightTitle(text);
        // A null listener keeps the previously set text listener.
        if (listener != null)
            normalTitleBar.setOnRightTextListener(listener);
    }

    /**
     * 显示右侧按钮
     */
    public void showSpecialRightBtn(String text, View.OnClickListener listener) {
        // Makes the bar visible through the boolean overload before setting the special right
        // text.
        showSpecialRightBtn(true);
        normalTitleBar.setSpecialRightTitle(text);
        if (listener != null)
            normalTitleBar.setOnSpecialRightTextListener(listener);
    }

    /**
     * 可显示右边按钮
     */
    public void showSpecialRightBtn(boolean isShow) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.showSpecialRightTitle(isShow);
    }


    /**
     * 可点击设置
     */
    public void showRightClick(boolean isShow) {
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setSpecialRightTitleClick(isShow);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause, both keyed by TAG.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Always passes true, so the task moves back even when this activity is not the root.
        return super.moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down first, then subscriptions are cleared and the activity is
        // unregistered from AppManager. A null presenter is skipped.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        AppManager.getAppManager().removeActivity(this);
    }


    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("需要访问  \\\"读写手机储存\\\",请到 \\\"应用信息 -> 权限\\\" 中授予！");
        builder.setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent();
                // Opens this package's app-details settings in its own task; NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep it out of history and the recents list.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Not cancelable, so one of the two buttons must be chosen. The negative one only reports
        // the click before the dialog dismisses.
        builder.setCancelable(false);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
        // Only the first builder is ever used; later builders are built and then dropped.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        // Prevents a second show() while the dialog is already visible.
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
            VdsAgent.showDialog(openAppDetDialog);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 999 is handled here; results for other codes reach only super.
        if (requestCode == 999) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            // Example: grantResults {DENIED, GRANTED} sets the flag at index 0 and stops, so the
            // settings dialog opens.
            for (int i = 0; i < grantResults.length; i++) {
                // Any value other than PERMISSION_GRANTED counts as denied. An empty grant array
                // counts as all granted.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (!hasPermissionDismiss) {//如果所有权限都授予了
                ToastUitl.showShort("权限申请成功");
            } else {
                openAppDetails();
            }
        }
    }


}
