/*
 * Provides an abstract base activity for screens that share one title-bar layout. onCreate
 * registers the activity with AppManager, locks it to portrait, loads act_base_mains and puts the
 * subclass layout from getLayoutId into its content frame. It then binds views, attaches a
 * presenter when there is one, installs the default back action and finally calls initView. The
 * public helpers let subclasses drive the shared NormalTitleBar, start activities by class, and
 * show toasts or a loading dialog. Resume and pause report page start and end under TAG, and a
 * denied permission result for request code 999 opens a single reusable dialog that leads to the
 * app's settings page.
 */
package com.cyberia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

/**
 * T is the presenter type kept in mPresenter; onCreate fills it through TUtil.getT and copes with
 * a null result.
 */
public abstract class BasexActivity<T extends BasePresenter> extends FragmentActivity{
    /**
     * onCreate sets this to the runtime subclass's simple name, so analytics pages are named after
     * the concrete screen rather than this base class.
     */
    public String TAG = "";
    private NormalTitleBar normalTitleBar;
    private FrameLayout contentFrame;
    public Activity mContext;
    public RxManager mRxManager;
    public T mPresenter;
    private Unbinder unbinder;
    /**
     * Built on the first openAppDetails call and reused after that, so repeated denials never
     * stack two copies of the dialog.
     */
    AlertDialog openAppDetDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // 解决软键盘弹出，隐藏问题，遮挡问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Created before initView runs so subclasses can register subscriptions there; onDestroy
        // clears it.
        mRxManager = new RxManager();
        // Must run before setContentView, because requestWindowFeature throws once window content
        // has been set. It also registers the activity with AppManager and fixes portrait
        // orientation.
        doBeforeSetcontentView();
        //默认标题栏
        setContentView(R.layout.act_base_mains);
        // act_base_mains must contain a NormalTitleBar with id ntb and a FrameLayout with id
        // content_frame, or these casts and every later title-bar call fail.
        normalTitleBar = (NormalTitleBar) findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // With a null parent, the layout_ attributes on the inflated root are not applied, and
        // addView gives it the frame's default layout params.
        contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        // Binding waits until the subclass layout is inside content_frame, so annotated views
        // declared in that layout can be found.
        unbinder = ButterKnife.bind(this);

        mContext = this;
        // When no presenter comes back, the block below is skipped and the screen runs without
        // one. Otherwise the presenter gets this activity as mContext and through setVM.
        mPresenter = TUtil.getT(this, 0);

        if (mPresenter != null) {
            mPresenter.mContext = this;
            this.mPresenter.setVM(this);
        }

        // The default back action is installed before initView, so a subclass that calls showTitle
        // with its own listener inside initView replaces it.
        this.initBaseView();
        this.initView();
    }

    /**
     * 透明状态栏
     */
    private void initStateBar() {
        // KITKAT and later only get a translucent status bar. From LOLLIPOP on, the layout also
        // extends under the bar and the bar is painted fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    private void initBaseView() {
        // Default back action: finish this activity. showTitle(String, listener) can replace it
        // later.
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler reports to VdsAgent first, the same tracking hook that is
                // used across this class.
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
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题

        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设置status bar 颜色
     *
     */
    protected void SetStatusBarColor() {
        // Uses the white color resource; the int overload takes an already resolved color value
        // instead.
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
        // Both overloads build an explicit intent for toClass. A null bundle simply adds no
        // extras.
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
        // The code is passed through unchanged, and the result comes back in onActivityResult with
        // that same code.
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
        // Shows the shared LoadingDialog; call stopProgressDialog to dismiss it.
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
        // Uses the net_error string resource with the wifi-off icon. The String overload below
        // changes only the text.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }

    /**
     * 设置默认标题
     */
    public void showTitle(String title) {
        // The bar is shown without back text unless an earlier showTitle(String, listener) stored
        // backOnClickListener, which is then restored. Example: showTitle("A", l) followed by
        // showTitle("B") keeps l as the back handler and shows the back text.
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
        // The title_bg background is applied whatever the flag is, including false.
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);
    }

    public void showRightTitleView(boolean flag) {
        normalTitleBar.setRightTitleVisibility(flag);
    }

    public void showRightImageView(int res, View.OnClickListener listener) {
        normalTitleBar.setOnRightImagListener(res, listener);
    }

    /**
     * Written only by showTitle(String, listener) and read by showTitle(String). Null means the
     * bar's current back listener is left in place.
     */
    View.OnClickListener backOnClickListener;

    public void showTitle(String title, View.OnClickListener listener) {
        // Stored even when null, which clears a listener saved by an earlier call; in that case
        // the bar keeps whatever back listener it already had.
        backOnClickListener = listener;
        normalTitleBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTitleBar, View.VISIBLE);
        normalTitleBar.setTitleText(title);
        // The back text is shown even for a null listener, so a tap runs the handler already set,
        // by default finish().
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
        // A new listener replaces the previous one only when it is non-null; a null listener keeps
        // the old one.
        normalTitleBar.setRightTitle(text);
        if (listener != null)
            normalTitleBar.setOnRightTextListener(listener);
    }

    /**
     * 显示右侧按钮
     */
    public void showSpecialRightBtn(String text, View.OnClickListener listener) {
        // Delegates to the boolean overload so the bar is visible before the special right text is
        // set.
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
        // The argument is ignored and true is always passed, so the task moves to the back even
        // when this activity is not the task's root.
        return super.moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // Clears the RxManager subscriptions, then removes the activity from AppManager, undoing
        // the registration made in doBeforeSetcontentView.
        super.onDestroy();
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
                // Opens this package's app-details settings page. The flags start it in its own
                // task, drop it from history once the user leaves it, and keep it out of recents.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Not cancelable, so the user must pick one of the two buttons. The negative button only
        // reports the click before the dialog dismisses.
        builder.setCancelable(false);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
        // Only the first builder ever becomes a dialog; builders from later calls are discarded.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        // The isShowing check stops a second show() while the dialog is already on screen.
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
            VdsAgent.showDialog(openAppDetDialog);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 999 is handled; results for any other code go only to super.
        if (requestCode == 999) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            // Example: grantResults {GRANTED, DENIED} sets the flag at index 1 and breaks, so
            // openAppDetails runs.
            for (int i = 0; i < grantResults.length; i++) {
                // Any value other than PERMISSION_GRANTED counts as denied.
                // An empty result array is treated as all granted and shows the success toast.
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
