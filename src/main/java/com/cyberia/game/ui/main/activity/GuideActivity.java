/*
 * Runs the first-launch gate: a privacy consent popup, then runtime permissions, then routing to
 * the next screen. A stored boolean decides whether the popup appears; confirming with the
 * checkbox selected clears it and moves on to initPermission, while declining keeps it set and
 * exits the process. initPermission checks three permissions, adds an AppOps check on Xiaomi
 * devices that carry MIUI build properties, and either requests permissions, shows a dialog
 * pointing to system settings, or calls gotoHomeActivity. After the user leaves for settings,
 * openedAppSettings makes onResume run the permission check once more. gotoHomeActivity starts
 * stats, requests config data, and on an app version change clears preferences and opens
 * TypeSelectionActivity, otherwise MainActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.JumpPermissionManagement;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class GuideActivity extends BasezActivity {
	/*****权限适配*****/
	private static final String TAG                        = GuideActivity.class.getSimpleName();
	/**
	 * isMIUI treats a device as MIUI if any one of these three keys is present in the system
	 * build.prop.
	 */
	private static final String KEY_MIUI_VERSION_CODE      = "ro.miui.ui.version.code";
	private static final String KEY_MIUI_VERSION_NAME      = "ro.miui.ui.version.name";
	private static final String KEY_MIUI_INTERNAL_STORAGE  = "ro.miui.internal.storage";
	/**
	 * Matched in onRequestPermissionsResult; results for any other code, such as the 100 used in
	 * checkSDCardPermission, fall through that handler unhandled.
	 */
	private static final int    MY_PERMISSIONS_REQUEST_CODE = 10000;
	
	@BindView(R.id.banner_guide_background) BGABanner bannerGuideBackground;
	@BindView(R.id.btn_guide_enter)         Button    btnGuideEnter;


	/**
	 * Each dialog is created once and reused, so repeated denials show the same instance instead
	 * of stacking new ones.
	 */
	AlertDialog openAppDetDialog     = null;
	AlertDialog openMiuiAppDetDialog = null;
	/**
	 * Set just before leaving for a settings screen; onResume consumes it and resets it, so the
	 * recheck happens once per trip.
	 */
	boolean     openedAppSettings    = false;
	TextView    tv_selector;
	ConfirmPopupView weixinpopup;

	@Override
	public void initView() {
		//获取权限并进行相关判断
		initNewUI();
	}
	//弹隐私框(先弹隐私协议，然后权限)
	private void initNewUI() {
		// Defaults to true, so a fresh install shows the consent popup; only a confirm with the
		// checkbox selected writes false.
		if (SPUtils.getSharedBooleanData(mContext, "sp_yinsi_tanchuang", true)) {
			NewfuliPop();
		} else {
			initPermission();
		}
	}
	private void NewfuliPop() {
		try {
			// Back press, outside touch and autoDismiss are all disabled and onBackPressed returns
			// true, so the popup closes only through the confirm or cancel handlers below.
			weixinpopup = (ConfirmPopupView) new XPopup.Builder(this)
					.isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
					.dismissOnBackPressed(false)
					.dismissOnTouchOutside(false)
					.setPopupCallback(new SimpleCallback() {
						@Override
						public void onCreated(BasePopupView popupView) {
							// tv_selector lives in the custom layout R.layout.pop_yinsi passed to
							// asConfirm; it starts selected, so a single tap on the confirm button
							// is enough to agree.
							tv_selector = weixinpopup.findViewById(R.id.tv_selector);//单选
							tv_selector.setSelected(true);
							weixinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
							weixinpopup.getCancelTextView().setTextColor(getResources().getColor(R.color.color_99));
							weixinpopup.getTitleTextView().setTextColor(getResources().getColor(R.color.orange));
							weixinpopup.getContentTextView().setTextColor(getResources().getColor(R.color.orange));
							weixinpopup.getTitleTextView().setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									VdsAgent.onClick(this,view);
									// Title and content text double as links: each opens a page
									// under the api_server base URL in AdWebViewActivity.
									AdWebViewActivity.startAction(GuideActivity.this, GameApplication.getAppContext().getString(R.string.api_server)+"v2/userAgreement", "隐私政策");
								}
							});
							weixinpopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									VdsAgent.onClick(this,view);
									AdWebViewActivity.startAction(GuideActivity.this, GameApplication.getAppContext().getString(R.string.api_server)+"v2/privacyPolicy", "隐私政策");
								}
							});

							tv_selector.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									VdsAgent.onClick(this,view);
									tv_selector.setSelected(!tv_selector.isSelected());
								}
							});
						}
						@Override
						public void onShow(BasePopupView popupView) {
						}

						@Override
						public void onDismiss(BasePopupView popupView) {
						}
						@Override
						public void beforeDismiss(BasePopupView popupView) {
						}

						@Override
						public boolean onBackPressed(BasePopupView popupView) {
							return true;
						}

					})
					.autoDismiss(false)
					.asConfirm(getString(R.string.gyyhxy),getString(R.string.gyyszc), "不同意并退出","同意",
							new OnConfirmListener() {
								@Override
								public void onConfirm() {
									// With the checkbox unselected the popup stays open and only a
									// toast is shown; consent is persisted before initPermission
									// so a crash after this point does not show the popup again.
									if (tv_selector.isSelected()) {
										SPUtils.setSharedBooleanData(GuideActivity.this, "sp_yinsi_tanchuang", false);
										initPermission();
										weixinpopup.dismiss();
									}  else {
										ToastUtil.showToast("请先阅读并同意《用户协议》和《隐私政策》");
									}
								}
							},new OnCancelListener() {
								@Override
								public void onCancel() {
									// Writing true keeps the popup coming back on the next launch,
									// then System.exit ends the whole process, not just this
									// activity.
									SPUtils.setSharedBooleanData(GuideActivity.this, "sp_yinsi_tanchuang", true);
									weixinpopup.dismiss();
									System.exit(0);
								}
							},false,R.layout.pop_yinsi)
					.show();
		} catch (Exception e) {
			e.getStackTrace();
		}
	}
	
	
	//请求SD权限
	protected void checkSDCardPermission() {
		// Write and read storage are checked and requested separately, each with request code 100,
		// so two system prompts may follow one another.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
		} else {
			Log.d("milu", "requestMyPermissions: 有写SD权限");
		}

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
		} else {
			Log.d("milu", "requestMyPermissions: 有读SD权限");
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}

	private void processLogic() {
		
	}

	private void setListener() {
		// Routes the banner's enter or skip action to TypeSelectionActivity and closes this
		// screen.
		bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
			@Override
			public void onClickEnterOrSkip() {
				startActivity(new Intent(GuideActivity.this, TypeSelectionActivity.class));
				finish();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		bannerGuideBackground.setBackgroundResource(android.R.color.white);
		// Covers the return from either settings dialog: permissions are checked afresh and the
		// matching dialog reappears if they are still missing.
		if (openedAppSettings) {
			openedAppSettings = false;
			initPermission();
		}
	}
	
	/**
	 * Goes straight to TypeSelectionActivity without passing through initPermission or
	 * gotoHomeActivity.
	 */
	@OnClick(R.id.btn_guide_enter)
	public void onViewClicked() {
		startActivity(new Intent(this, TypeSelectionActivity.class));
		finish();
	}
	public void initPermission() {
		// Below API 23 permissions are granted at install time, so the check is skipped. Example:
		// on a Xiaomi MIUI device with all three permissions granted but the camera op set to
		// ignored, initMiuiPermission returns false and the MIUI dialog opens instead of the home
		// screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (isAllGranted()) {
				if (isMIUI() && !initMiuiPermission()) {
					openMiuiAppDetails();
				} else {
					gotoHomeActivity();
				}
			} else {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_CODE);
			}
		} else {
			gotoHomeActivity();
		}
	}

	/*** 跳转主页*/
	public void gotoHomeActivity(){
		// Analytics and both data requests start on every pass, before the version check picks the
		// next screen.
		StatService.start(this);
		DataRequestUtil.getInstance(mContext).getConfigData();//获取一些数据
		DataRequestUtil.getInstance(mContext).getActivity();
		SPUtils.setSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true);
		LogUtils.loge(" 新用户: 001  " + SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true));
		//判断是否是新版本   从而显示新手引导页
		if (DeviceUtil.getVersionCode(mContext) != (SPUtils.getSharedIntData(mContext, "sp_key_current_version"))) {
			if (!DataUtil.getIsNewUI(this)){
				DataRequestUtil.getInstance(mContext).getHomePageNewMaterial(new NewMaterialCallBacks(){
					@Override
					public void getCallBack(HomePageNewMaterialInfo euModel) {
						if (euModel.getCode()!=null){
							// Codes are compared as integers, so a non-numeric value makes
							// parseInt throw. Example: local "3" and server "4" store "4", mark
							// "SP_KEY_IS_newOrold" as "0" and download the Android material; a
							// null server code deletes the image directory and marks "1".
							if (Integer.parseInt(DataUtil.getCode(mContext))<Integer.parseInt(euModel.getCode())){
								SPUtils.setSharedStringData(mContext,"sp_key_is_code",euModel.getCode());
								SPUtils.setSharedStringData(mContext,"SP_KEY_IS_newOrold","0");
								DataUtil.downLoad(mContext,euModel.getMaterial().getAndroid_material());
							}
						}else{
							DataUtil.deleteFilea(new File(Configuration.getHomeImageDirectoryPath1()));
							SPUtils.setSharedStringData(mContext,"SP_KEY_IS_newOrold","1");
						}
					}
				});
			}

			// The notice id is read before the clear and written back afterwards, so it is the one
			// value that survives the wipe apart from the new version code.
			String noticeId = SPUtils.getSharedStringData(mContext, "sp_key_notice_id");
			SPUtils.clear(mContext);//清除当前保存的数据
			// Saving the current version code makes the next launch take the MainActivity branch.
			SPUtils.setSharedIntData(mContext, "sp_key_current_version", DeviceUtil.getVersionCode(mContext));  //保存当前版本号
			SPUtils.setSharedStringData(mContext, "sp_key_notice_id", noticeId); //重新写入消息id

			startActivity(new Intent(this, TypeSelectionActivity.class)); // 跳转到新特征页面
			finish();
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	/**
	 * Stops at the first permission not granted; an empty array returns true.
	 */
	private boolean checkPermissionAllGranted(String[] permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/*** 申请权限结果的回调方法*/
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
														 int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == MY_PERMISSIONS_REQUEST_CODE) {
			boolean isAllGranted = true;

			// 判断是否所有的权限都已经授予了
			for (int grant : grantResults) {
				if (grant != PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}

			if (isAllGranted) { // 所有权限都授予了
				gotoHomeActivity();
			} else { // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
				openAppDetails();
			}
		}
	}

	/*** 显示提示对话框*/
	private void openAppDetails() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
		// Opens this app's page in system settings; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
		// screen out of the back stack and the recents list. openedAppSettings is set before
		// starting it so onResume rechecks when the user returns.
		builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				VdsAgent.onClick(this,dialogInterface,i);
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("package:" + getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				openedAppSettings = true;
				startActivity(intent);
			}
		});
		// Not cancelable, so the user must choose either settings or cancel, and cancel finishes
		// this activity.
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				VdsAgent.onClick(this,dialogInterface,i);
				finish();
			}
		});
		// A new builder is made on every call, but only the first one is turned into a dialog;
		// later calls reuse that dialog and do nothing while it is already showing.
		if (openAppDetDialog == null) {
			openAppDetDialog = builder.create();
		}
		if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
			AlertDialog dialog = openAppDetDialog;
			dialog.show();
			VdsAgent.showDialog(dialog);
		}
	}

	/*** 显示MIUi对话框*/
	private void openMiuiAppDetails() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
		builder.setPositiveButton("手动授权", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				VdsAgent.onClick(this,dialogInterface,i);
				openedAppSettings = true;
				// The MIUI variant hands the jump to JumpPermissionManagement instead of building
				// a settings intent here.
				JumpPermissionManagement.GoToSetting(GuideActivity.this);
			}
		});
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				VdsAgent.onClick(this,dialogInterface,i);
				finish();
			}
		});
		if (openMiuiAppDetDialog == null) {
			openMiuiAppDetDialog = builder.create();
		}
		if (openMiuiAppDetDialog != null && !openMiuiAppDetDialog.isShowing()) {
			AlertDialog dialog = openMiuiAppDetDialog;
			dialog.show();
			VdsAgent.showDialog(dialog);
		}
	}
	/**
	 * Must list the same three permissions that initPermission requests, or the check and the
	 * request would disagree.
	 */
	public boolean isAllGranted() {
		// 检测所有的权限是否都已经授权
		return checkPermissionAllGranted(
				new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE});
	}
	public boolean isMIUI() {
		String manufacturer = Build.MANUFACTURER;
		System.out.println("Build.MANUFACTURER = " + manufacturer);
		// 这个字符串可以自己定义,例如判断华为就填写huawei,魅族就填写meizu
		if (manufacturer.equals("Xiaomi")) {
			System.out.println("this is a xiaomi device");
			Properties prop = new Properties();
			try {
				prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			return
					prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
							|| prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
							|| prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
		} else {
			return false;
		}
	}
	public boolean initMiuiPermission() {
		AppOpsManager appOpsManager;
		appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
		// Outside an incoming binder call, Binder.getCallingUid() returns this process's own uid,
		// so each check applies to this app. Only MODE_IGNORED counts as refused; any other mode
		// lets the check continue to the next op.
		int gotOps = appOpsManager.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), getPackageName());

		if (gotOps == AppOpsManager.MODE_IGNORED) {
			return false;
		}

		gotOps = appOpsManager.checkOp(AppOpsManager.OPSTR_CAMERA, Binder.getCallingUid(), getPackageName());
		if (gotOps == AppOpsManager.MODE_IGNORED) {
			return false;
		}

		gotOps = appOpsManager.checkOp(AppOpsManager.OPSTR_READ_PHONE_STATE, Binder.getCallingUid(), getPackageName());
		if (gotOps == AppOpsManager.MODE_IGNORED) {
			return false;
		}
		gotOps = appOpsManager.checkOp(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE, Binder.getCallingUid(), getPackageName());
		if (gotOps == AppOpsManager.MODE_IGNORED) {
			return false;
		}
		gotOps = appOpsManager.checkOp(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, Binder.getCallingUid(), getPackageName());
		if (gotOps == AppOpsManager.MODE_IGNORED) {
			return false;
		}
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
