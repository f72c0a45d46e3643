/*
 * Binds an already inflated root view to an optional presenter and runs a fixed series of setup
 * hooks. It also forwards resume, pause, hidden and visibility changes to VdsAgent. A subclass
 * passes its root view to createView, which stores it in mView for findView. createView then calls
 * findWidgets, initComponent, initListener, initHandler, excuteOther and asyncRetrive in that
 * order, so each later hook can use the widgets and state set up by the earlier ones. installApk
 * opens the system package installer for an APK file path.
 */
package com.cyberia.game.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.commonutils.TUtil;

import java.io.File;

/**
 * 描    述：Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    /**
     * Set only by createView; findView reads it, so calling findView before createView fails with
     * a NullPointerException.
     */
    protected View mView;

    public T mPresenter;
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
    }

    protected abstract void findWidgets();

    protected  void initComponent(){}
    protected  void initListener(){}
    protected  void initHandler(){}
    protected  void excuteOther(){}
    /**
     * 点击重试
     */
    protected  void retryRetrive(){};
    /**
     * 异步获取外部数据
     */
    protected  void asyncRetrive(){};

    protected View createView(View view){
        // If getT returns null, no presenter is wired and hooks must not use mPresenter.
        mPresenter= TUtil.getT(this, 0);
        if (mPresenter!=null){
            // Context and view are attached before any hook runs, so hooks can already call into
            // the presenter.
            mPresenter.mContext=getActivity();
            mPresenter.setVM(this);
        }
        mView = view;
        findWidgets();
        initComponent();
        initListener();
        initHandler();
        excuteOther();
        asyncRetrive();

        return mView;
    }

    /**
     * 显示错误信息
     *
     * @param message
     */
    protected void showErrorMessage(Integer errorCode,String message) {


    }

    /**
     * Unchecked cast to whatever type the caller assigns; a mismatched type fails with
     * ClassCastException at the assignment.
     */
    protected <T> T findView(int viewId) {
        return (T) mView.findViewById(viewId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
    /**
     * 安装apk
     */
    public void installApk(String app_path){
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N on, a file URI passed to another app throws, so a content URI from
        // FileProvider is used; its authority must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(app_path));
            // Without this grant the installer cannot read the content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(app_path));
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivityForResult(install, 300);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
