/*
 * Shows the account and security screen, where the signed-in member's avatar, nickname, phone,
 * account name, real-name check and QQ fields are filled from the cached MemberInfo, and where
 * each row opens an editing screen. The showData method does all the rendering and is re-run after
 * each member-info refresh, on resume, after logout and after an avatar upload. A new avatar comes
 * from one of two routes: a camera capture (request code 1) or the photo picker (code 1311). The
 * picked or clipped image path goes into attachPaths, and updateEvent passes it to
 * DataUtil.lubanPic and then uploads the resulting file. A "finishSelfView" string sent over
 * EventBus closes the screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The field state and the list attachPaths are shared between rendering, click handling and the
 * activity-result flow.
 */
public class AccountSafeActivitys extends BasexActivity {

    @BindView(R.id.account_parent)
    LinearLayout account_parent;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.avatar_status)
    TextView avatarStatus;
    @BindView(R.id.logo_parent)
    LinearLayout logoParent;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.nick_name_parent)
    LinearLayout nickNameParent;
    @BindView(R.id.name_text)
    TextView nameText;

    @BindView(R.id.real_name_parent)
    LinearLayout realNameParent;
    @BindView(R.id.identity_card_text)
    TextView identityCardText;
    @BindView(R.id.identity_card_parent)
    LinearLayout identityCardParent;
    @BindView(R.id.phone_text)
    TextView phoneText;

    @BindView(R.id.bind_phone_parent)
    LinearLayout bindPhoneParent;
    @BindView(R.id.modify_pwd_parent)
    LinearLayout modifyPwdParent;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    /**
     * Holds the member status read during the last showData run; only the value "1" stops the
     * identity-card row from opening its editor.
     */
    String state;
    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.user_name_text)
    TextView user_name_text;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;

    @BindView(R.id.qq_text)
    TextView qq_text;
    /**
     * Created lazily, the first time a camera capture is started. It is kept so that
     * onActivityResult can read the path of the photo it wrote.
     */
    ImageCaptureManager captureManager;
    @BindView(R.id.qq_parent)
    LinearLayout qq_parent;

    /**
     * Holds the image path waiting to be uploaded. updateEvent reads only element 0, so any caller
     * must add a path before calling it.
     */
    ArrayList<String> attachPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_account_safes;
    }

    /**
     * 页面跳转方法
     * page jump
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context,AccountSafeActivitys.class);
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP closes any activities
        // stacked above an existing instance instead of adding a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        // The process VM policy is replaced with one built from a builder that has no detections
        // enabled at build time.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Registration must come before any event can arrive. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        showData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback re-renders once the server copy of the member info returns; the showData
        // call below first renders whatever data is already cached.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        // The logout button is shown only while a login exists, so it disappears right after the
        // user logs out.
        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Renders every field from DataUtil.getMemberInfo. Later steps overwrite earlier ones: the
     * avatar is set twice, and nameText and nickNameText can each be replaced further down.
     */
    private void showData() {

        // Signed-out users have the phone and account-name rows hidden, and the nickname label
        // shows a not-logged-in string in its place.
        if (DataUtil.isLogin(mContext)) {
            MemberInfo info = DataUtil.getMemberInfo(mContext);
            ll_tv_phone.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(info.getIcon_link())) {
                ImageLoaderUtils.displayRound(mContext, avatarImage, info.getIcon_link(), R.mipmap.avatar_default);
            } else {
                avatarImage.setImageResource(R.mipmap.avatar_default);
            }
          if(!StringUtil.isEmpty(info.getNick_name())){
              nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
          }else{
              nickNameText.setText(getString(R.string.yyzwnc));
          }
            if(!StringUtil.isEmpty(info.getMobile())){
                tv_phone_text.setText(getString(R.string.yysjhwh)+DataUtil.getMemberInfo(mContext).getMobile());
            }else{
                tv_phone_text.setText(getString(R.string.yyshjzwbd));
            }
            user_name_text.setVisibility(View.VISIBLE);
            user_name_text.setText(getString(R.string.yyzhwh)+DataUtil.getMemberInfo(mContext).getMember_name());
        } else {
            user_name_text.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);
            hgIcon.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }

        MemberInfo info = DataUtil.getMemberInfo(mContext);
        if (!StringUtil.isEmpty(info.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, info.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
        // Status "0" and "-1" each show their own label; any other value, null included, makes the
        // label INVISIBLE, so it still takes up layout space.
        if (!StringUtil.isEmpty(info.getAvatar_status()) && "0".equals(info.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshz));
        } else if (!StringUtil.isEmpty(info.getAvatar_status()) && "-1".equals(info.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshsb));
        } else {
            avatarStatus.setVisibility(View.INVISIBLE);
        }
        // With no mobile number, fixed placeholder texts are shown. When a number exists, nameText
        // gets the raw real name, which the masking step below may replace.
        if (!StringUtil.isEmpty(info.getMobile())) {
            phoneText.setText(info.getMobile());
            nameText.setText(info.getReal_name());
        } else {
            phoneText.setText("未绑定");
            nameText.setText("未设置");
        }
        String realName = info.getReal_name();
        String idNo = info.getIdentity_card();
        state = info.getStatus();
        StringBuffer name = new StringBuffer();
       // Masking runs only when both the real name and the ID number are present; otherwise the
       // row shows the unverified text.
       if(StringUtil.isEmpty(realName)||StringUtil.isEmpty(idNo)) {
           identityCardText.setText(getString(R.string.yywrz));
       }else {
           if (!StringUtil.isEmpty(realName)) {
               try {
                   // replaceAll treats the second character as a regex and masks every place it
                   // occurs. For example, "Lina" becomes "L*na". A one-character name makes
                   // substring throw, so the catch block shows the name unmasked.
                   realName = realName.replaceAll(realName.substring(1, 2), "*");
                   nameText.setText(realName);
                   name.append(realName);
               } catch (Exception e) {
                   nameText.setText(realName);
                   name.append(realName);
               }
           }

           if (!StringUtil.isEmpty(idNo)) {
               try {
                   // This step needs at least 14 characters and replaces characters 3 to 13 with
                   // five asterisks. For example, "12345678901234567X" becomes "123*****567X". A
                   // shorter value throws, and the catch block appends it unmasked.
                   idNo = idNo.replaceAll(idNo.substring(3, 14), "*****");
                   name.append("," + idNo);
               } catch (Exception e) {
                   name.append("," + idNo);
               }
           }
           identityCardText.setText(name.toString());
       }
        // A nickname overwrites whatever the login branch put in this label. An empty nickname
        // leaves the earlier text in place.
        if(!StringUtil.isEmpty(info.getNick_name())){
            nickNameText.setText(info.getNick_name());
        }
        // An empty QQ value leaves the label's previous text unchanged instead of clearing it.
        if(!StringUtil.isEmpty(info.getQq())){
            qq_text.setText(info.getQq());
        }
    }

    @OnClick({R.id.logo_parent, R.id.real_name_parent, R.id.identity_card_parent, R.id.bind_phone_parent, R.id.modify_pwd_parent, R.id.account_parent,R.id.nick_name_parent,R.id.qq_parent,R.id.login_out_btn,R.id.tvMessagea,R.id.tvMessageb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts a plain string event on the default bus and wipes the stored login data.
            // shuxin then re-renders the screen in its signed-out state.
            case R.id.login_out_btn:
                EventBus.getDefault().post("退出登录");
                DataUtil.clearData(mContext);
                shuxin();
                break;
            case R.id.qq_parent:
                startActivity(QQActivity.class);
                break;
            // Tapping the header opens login only for signed-out users. For signed-in users the
            // tap does nothing.
            case R.id.account_parent:
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.nick_name_parent:
                startActivity(NickNameActivity.class);
                break;
            case R.id.logo_parent:
                // Avatar status "0" blocks a new upload with a toast; any other status opens the
                // source chooser.
                if(!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getAvatar_status())&&"0".equals(DataUtil.getMemberInfo(mContext).getAvatar_status())){
                    showShortToast(getString(R.string.yytxzzshz));
                }else {
                    showPictureView();
                }
                break;

            case R.id.real_name_parent:
                startActivity(RealNameActivity.class);

                break;
            case R.id.tvMessagea:

                // Both message links open a fixed web page in AdWebViewActivity under the same
                // title.
                AdWebViewActivity.startAction(this,"https://app-api.portal.example/v2/userAgreement","隐私政策");
                break;
            case R.id.tvMessageb:
                AdWebViewActivity.startAction(this,"https://api-app.portal.example/v2/privacyPolicy","隐私政策");
                break;
            case R.id.identity_card_parent:
                // Uses the status cached by the last showData run, so a status change made
                // elsewhere counts only after the next refresh.
                if (!"1".equals(state)) {
                    startActivity(IdentityCardActivity.class);
                } else {
                    showShortToast("已实名");
                }

                break;

            case R.id.bind_phone_parent:
                // With no phone number, binding starts directly with type 0. Otherwise a dialog
                // chooses type 1 (bind flow) or type 2 (rebind flow), and any other type does
                // nothing.
                if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                    BindPhoneActivity.startAction(mContext, false,DataUtil.getMemberInfo(mContext).getMobile(),0);
                } else {
                    DialogUtil.showPictureDialogViews(mContext, new PictureCallBack() {
                        @Override
                        public void getCallBack(int type) {
                            if (type == 1) {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), type);
                            } else if (type == 2) {
                                ReBindPhoneActivity.startAction(mContext, DataUtil.getMemberInfo(mContext).getMobile());
                            }
                        }
                    });

                }

                break;
            case R.id.modify_pwd_parent:
                startActivity(ModifyPwdActivity.class);
                break;
        }
    }

    /**
     * Repeats the work of onResume in a different order: it renders from the data just cleared,
     * then re-renders when the member-info request returns.
     */
    private void shuxin() {
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    // 动态添加权限申请回调处理
    private void doNext(int requestCode, int[] grantResults) {

        // Only request code 1, the camera permission request, is handled here. The storage request
        // uses code 5 and is not acted on, so granting it does not open the picker by itself.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = null;
                try {
                    // Same capture path as the type-2 branch in showPictureView. Any IOException
                    // is printed to the log and no capture starts.
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    intent = captureManager.dispatchTakePictureIntent();
                    startActivityForResult(intent, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }

    }

    /**
     * Type 1 from the dialog picks from the gallery and type 2 takes a photo. Each route first
     * checks its own runtime permission.
     */
    private void showPictureView() {

        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                if (type == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivitys.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                5);
                    } else {
                        attachPaths.clear();
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                        // Limits selection to JPEG or PNG images of at least 400 by 400 pixels,
                        // with a minSize of 512 * 1024 = 524288.
                        imageConfig.minSize = 512 * 1024;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        // Multi-select mode is used, but the cap of one keeps the result to a
                        // single path. The cleared list is passed in so nothing starts
                        // preselected.
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths(attachPaths);
                        startActivityForResult(intent, 1311);
                    }

                } else if (type == 2) {
                    attachPaths.clear();
                    // 申请CAMERA权限
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Code 1 here is a permission request code, which Android keeps apart from
                        // the activity request code 1 used for the capture below.
                        ActivityCompat.requestPermissions(AccountSafeActivitys.this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    } else {
                        // 有相机操作权限去处理
                        Intent intent = null;
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            intent = captureManager.dispatchTakePictureIntent();
                            startActivityForResult(intent, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取图片
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // After a capture, the photo is added to the gallery and its path is handed to
                // ClipImageActivity; this branch does not upload anything.
                case 1:
                    if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        Uri uri = null;
                        String filePath = captureManager.getCurrentPhotoPath();
                        // Uri.parse is given the stored photo path string as is.
                        uri = Uri.parse(filePath);
                        ClipImageActivity.startAction(mContext,uri);

                    }
                    break;
                case 1234:
                    // Code 1234 expects an "imageUri" extra. Its absolute path replaces any
                    // earlier entry, so only one image is uploaded.
                    Uri uri = data.getParcelableExtra("imageUri");
                    String picPath = FileUtil.getImageAbsolutePath(this, uri);
                    attachPaths.clear();
                    attachPaths.add(picPath);
                    updateEvent();
                    break;
                case 1311:
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() > 0) {
                        // The picker's list replaces attachPaths outright. An empty or missing
                        // result leaves the previous list and skips the upload.
                        attachPaths = paths;
                        updateEvent();
                    }
                    break;
            }
        }

    }

    // 根据选取的图片更新界面
    private void updateEvent() {
        // Three nested callbacks run in order: lubanPic produces a file path, uploadImage sends
        // it, and the success callback updates the screen.
        DataUtil.lubanPic(mContext, attachPaths.get(0), new FileCallBack() {
            @Override
            public void getCallBack(String avatarPath) {
                 DataRequestUtil.getInstance(mContext).uploadImage(avatarPath, new UpdateImageCallBack() {
                     @Override
                     public void getCallBack(String data) {
                         showShortToast(getString(R.string.yysccgshz));
                         // The local file is shown first and then deleted. Fetching member info
                         // again then brings in the server's avatar and review status through
                         // showData.
                         ImageLoaderUtils.displayRound(mContext, avatarImage, avatarPath, R.mipmap.avatar_default);
                         FileUtil.deleteFile(avatarPath);
                         DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                             @Override
                             public void getCallBack(MemberInfo memberInfo) {
                                 showData();
                             }
                         });
                     }
                 });
            }
        });

    }
    /**
     * EventBus delivers String events to this method on the main thread. Any string other than
     * "finishSelfView" is ignored.
     */
    public void onEventMainThread(String evnet) {
        if ("finishSelfView".equals(evnet)) {

            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery to a destroyed activity, matching the register call in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
