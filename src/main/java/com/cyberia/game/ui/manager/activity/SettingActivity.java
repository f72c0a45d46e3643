package com.cyberia.game.ui.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.ui.main.activity.ComplaintFeedbackActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataClearManager;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BasexActivity {

    @BindView(R.id.switch_open_icon)
    ImageView switchOpenIcon;
    @BindView(R.id.switch_close_icon)
    ImageView switchCloseIcon;
    @BindView(R.id.switch_parent)
    LinearLayout switchParent;
    @BindView(R.id.update_app_parent)
    LinearLayout updateAppParent;
    @BindView(R.id.new_version_icon)
    ImageView newVersionIcon;
    @BindView(R.id.clear_cache_parent)
    LinearLayout clearCacheParent;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.version_name_text)
    TextView versionNameText;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_mianze)
    LinearLayout ll_mianze;

    @Override
    public void initView() {
        // 标题栏
        showTitle(getString(R.string.yysetting), new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        versionNameText.setText(DeviceUtil.getVersion(mContext));
        try {
            cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loginOutBtn, View.VISIBLE);
            flBottom.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flBottom, View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loginOutBtn, View.GONE);
            flBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flBottom, View.GONE);
        }
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_message_push", true)) {
            switchOpenIcon.setVisibility(View.VISIBLE);
            switchCloseIcon.setVisibility(View.INVISIBLE);
            switchParent.setBackgroundResource(R.mipmap.switch_bg);
        } else {
            switchOpenIcon.setVisibility(View.INVISIBLE);
            switchCloseIcon.setVisibility(View.VISIBLE);
            switchParent.setBackgroundResource(R.mipmap.switch_close_bg);
        }
    }

    VersionInfo versionInfo;

    @Override
    protected void onStart() {
        super.onStart();
        DataRequestUtil.getInstance(mContext).updateApp(new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo info) {
                versionInfo = info;
                if (DeviceUtil.getVersionCode(mContext) < Integer.parseInt(versionInfo.getVersion_code())) {
                    newVersionIcon.setVisibility(View.VISIBLE);
                } else {
                    newVersionIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 1.开关被点击
     * 2.检查新版本被点击
     * 3.复制参数被点击
     * 4.清理缓存被点击
     * 5.退出当前账号被点击
     * 6.意见反馈被点击
     * 7.免责声明被点击
     * 8.证照信息被点击
     *
     * @param view
     */
    @OnClick({R.id.switch_parent, R.id.update_app_parent, R.id.canshu_copy, R.id.clear_cache_parent, R.id.login_out_btn, R.id.ll_feedback,R.id.ll_mianze,R.id.ll_zzxx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_parent:
                if (switchOpenIcon.getVisibility() == View.VISIBLE) {
                    SPUtils.setSharedBooleanData(mContext, "sp_key_message_push", false);
                    switchOpenIcon.setVisibility(View.INVISIBLE);
                    switchCloseIcon.setVisibility(View.VISIBLE);
                    switchParent.setBackgroundResource(R.mipmap.switch_close_bg);
                } else {
                    SPUtils.setSharedBooleanData(mContext, "sp_key_message_push", true);
                    switchOpenIcon.setVisibility(View.VISIBLE);
                    switchCloseIcon.setVisibility(View.INVISIBLE);
                    switchParent.setBackgroundResource(R.mipmap.switch_bg);
                }
                break;
            case R.id.update_app_parent:
                if (newVersionIcon.getVisibility() == View.VISIBLE) {
                    downLoadAPK(versionInfo.getDown_url());
                } else {
                    showShortToast(getString(R.string.yyzwbb));
                }
                break;
            case R.id.canshu_copy:
                // 复制到系统剪贴板
                DeviceUtil.copyToClipboard(this,getTiaoShiInfo());
                break;
            case R.id.clear_cache_parent:
                DataClearManager.clearAllCache(mContext);
                try {
                    cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_mianze:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.api_server)+"respons", "免责声明");
                break;
            case R.id.ll_zzxx:
                AdWebViewActivity.startAction(mContext, "https://license.example/home/licenseMsg", "证照信息");
                break;
            case R.id.ll_feedback:
                if (DataUtil.isLogin(mContext)) {
                    ComplaintFeedbackActivity.startAction(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.login_out_btn:
                EventBus.getDefault().post("退出登录");
                DataUtil.clearData(mContext);
                finish();
                break;
        }
    }




    /**
     * 拼接手机相关信息
     *
     * @return 手机相关信息
     */
    private String getTiaoShiInfo() {
        Map logMap = new HashMap();

        logMap.put("手机品牌", DeviceUtil.getPhoneBrand());
        logMap.put("手机型号", DeviceUtil.getPhoneModel());
        logMap.put("盒子版本", DeviceUtil.getVersion(SettingActivity.this));
        logMap.put("手机系统版本号", DeviceUtil.getSystemVersion());
        logMap.put("手机内部总的存储空间", DeviceUtil.getTotalInternalMemorySize() + "");
        logMap.put("SDCARD剩余存储空间", DeviceUtil.getAvailableExternalMemorySize() + "");
        logMap.put("SDCARD总的存储空间", DeviceUtil.getTotalExternalMemorySize() + "");
        logMap.put("cpu", DeviceUtil.getDeviceCpuAbi() + "");

        try {
            MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(GameApplication.getAppContext(), "sp_key_member_info");
            logMap.put("ip", memberInfo.getIp());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String contect = gson.toJson(logMap);

        return contect;

    }

    /**
     * 下载安装包,然后进行安装
     *
     * @param apkUrl
     */
    private void downLoadAPK(String apkUrl) {
        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(apkUrl)) {
            ToastUitl.showShort(getString(R.string.yyxzljbnwk));
            return;
        }
        String fileName = "985sy.apk";
        //保存的文件
        String mFilePath = Configuration.getInstallDirectoryPath() + fileName;
        if (FileUtil.fileIsExists(mFilePath)) {
            FileUtil.deleteFile(mFilePath);
        }
        DownFileUtil.getInstance().downFile(apkUrl, mFilePath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {

                try {
                    LoadingDialog.showDialogForLoading(mContext, getString(R.string.yybbgxqsh), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(File file) {
                LoadingDialog.cancelDialogForLoading();
                // 进行安装
                FileUtil.installApk(mContext, file);
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialog.cancelDialogForLoading();
                ToastUitl.showShort(getString(R.string.yyxzsbcxxz));
            }

            @Override
            public void onLoading(long progress, long total, boolean done) {
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }


}
