/*
 * Shows the signed-in member's account details (phone, real name, masked identity card, nickname,
 * QQ and avatar with its review state) and sends taps on each row to an editing screen. Each
 * display pass reads the member record through DataUtil.getMemberInfo; onResume and a finished
 * avatar upload request fresh member info and then redraw through showData. Changing the avatar
 * runs a dialog, a permission check, a camera or gallery activity and then onActivityResult, which
 * hands the chosen file to updateEvent for compression and upload. The camera photo path survives
 * recreation through onSaveInstanceState and onRestoreInstanceState, and a posted EventBus string
 * can close the screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Its view fields are filled by AccountSafeActivity_ViewBinding, which also routes clicks on the
 * seven parent rows to onViewClicked.
 */
public class AccountSafeActivity extends BasexActivity {

    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.bind_phone_parent)
    LinearLayout bindPhoneParent;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.real_name_parent)
    LinearLayout realNameParent;
    @BindView(R.id.identity_card_text)
    TextView identityCardText;
    @BindView(R.id.identity_card_parent)
    LinearLayout identityCardParent;
    @BindView(R.id.modify_pwd_parent)
    LinearLayout modifyPwdParent;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.qq_text)
    TextView qq_text;
    @BindView(R.id.nick_name_parent)
    LinearLayout nickNameParent;
    @BindView(R.id.logo_parent)
    LinearLayout logoParent;
    @BindView(R.id.qq_parent)
    LinearLayout qq_parent;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.avatar_status)
    TextView avatarStatus;

    /**
     * Copied from the member record on each showData; the value "1" makes the identity-card row
     * show a toast instead of opening IdentityCardActivity.
     */
    String state;
    /**
     * Created lazily before the first camera launch or on state restore; it holds the path of the
     * photo being captured, which case 1 of onActivityResult reads.
     */
    ImageCaptureManager captureManager;
    /**
     * Paths of the picked image; updateEvent uploads only the first entry, so every caller fills
     * it before calling. The picker result replaces this list object outright rather than copying
     * into it.
     */
    ArrayList<String> attachPaths = new ArrayList<>();

    /**
     * NEW_TASK lets a non-activity context start this screen; CLEAR_TOP closes any activities
     * above an existing instance of it in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Lets onEventMainThread receive posted String events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        showTitle("账号安全", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Draws at once from DataUtil's member record; the server refresh is requested in
        // onResume.
        showData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen so edits made in the child screens appear; the
        // callback ignores the MemberInfo it is given and redraws from DataUtil.getMemberInfo
        // instead.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
    }

    /**
     * Fills every row from DataUtil.getMemberInfo. Empty nickname and QQ leave their views
     * unchanged, while phone and name get fixed placeholder texts.
     */
    private void showData() {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // Avatar source priority: verify_avatar, then icon_link, then the bundled default image.
        if (!StringUtil.isEmpty(memberInfo.getVerify_avatar())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getVerify_avatar(), R.mipmap.avatar_default);
        } else if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
        // Status "0" and "-1" each show their own label; any other value, including empty, hides
        // the label but keeps its space (INVISIBLE, not GONE).
        if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "0".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            // Each setVisibility call is mirrored to VdsAgent with the same value, here and in the
            // two branches below.
            VdsAgent.onSetViewVisibility(avatarStatus, View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshz));
        } else if (!StringUtil.isEmpty(memberInfo.getAvatar_status()) && "-1".equals(memberInfo.getAvatar_status())) {
            avatarStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(avatarStatus, View.VISIBLE);
            avatarStatus.setText(getString(R.string.yyshsb));
        } else {
            avatarStatus.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(avatarStatus, View.INVISIBLE);
        }
        // With a mobile number the name row shows the raw real name, but the masking block below
        // overwrites it whenever both real name and identity card are present, whether or not a
        // mobile is set.
        if (!StringUtil.isEmpty(memberInfo.getMobile())) {
            phoneText.setText(memberInfo.getMobile());
            nameText.setText(memberInfo.getReal_name());
        } else {
            phoneText.setText("未绑定");
            nameText.setText("未设置");
        }
        String real_name = memberInfo.getReal_name();
        String identity_card = memberInfo.getIdentity_card();
        state = memberInfo.getStatus();
        StringBuffer sb = new StringBuffer();
        // Both real name and identity card must be non-empty to build the masked "name,card" text;
        // otherwise the identity row shows the R.string.yywrz text.
        if (!StringUtil.isEmpty(real_name) && !StringUtil.isEmpty(identity_card)) {
            if (!StringUtil.isEmpty(real_name)) {
                try {
                    // Masks every occurrence of the second character, because replaceAll replaces
                    // all matches of it read as a regular expression: "ABCB" becomes "A*C*". A
                    // one-character name makes substring throw, and the catch shows it unmasked.
                    String s1 = real_name.substring(1, 2);
                    real_name = real_name.replaceAll(s1, "*");
                    nameText.setText(real_name + "");
                    sb.append(real_name);
                } catch (Exception e) {
                    nameText.setText(real_name);
                    sb.append(real_name);
                }
            }
            if (!StringUtil.isEmpty(identity_card)) {
                try {
                    // Replaces characters 3 through 13 (eleven characters) with five asterisks, so
                    // an 18-character value keeps its first 3 and last 4 characters. Values
                    // shorter than 14 characters throw and are appended unmasked.
                    String s = identity_card.substring(3, 14);
                    identity_card = identity_card.replaceAll(s, "*****");
                    sb.append("," + identity_card);
                } catch (Exception e) {
                    sb.append("," + identity_card);
                }
            }
            identityCardText.setText(sb.toString());
        } else {
            identityCardText.setText(getString(R.string.yywrz));
        }
        // Nickname and QQ are written only when present, so an empty value leaves whatever text
        // the view already had.
        if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
            nickNameText.setText(memberInfo.getNick_name());
        }
        if (!StringUtil.isEmpty(memberInfo.getQq())) {
            qq_text.setText(memberInfo.getQq());
        }
    }

    @OnClick({R.id.bind_phone_parent, R.id.real_name_parent, R.id.identity_card_parent,
            R.id.modify_pwd_parent, R.id.nick_name_parent, R.id.logo_parent, R.id.qq_parent,})
    public void onViewClicked(View view) {
        // Each case handles one of the rows wired up in AccountSafeActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.bind_phone_parent:
                // Without a mobile number BindPhoneActivity opens directly with type 0. With one,
                // the dialog's choice decides: type 1 opens BindPhoneActivity, type 2 opens
                // ReBindPhoneActivity, and any other type does nothing.
                if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                    BindPhoneActivity.startAction(mContext, false,
                            DataUtil.getMemberInfo(mContext).getMobile(), 0);
                } else {
                    DialogUtil.showPictureDialogViews(mContext, new PictureCallBack() {
                        @Override
                        public void getCallBack(int type) {
                            if (type == 1) {
                                BindPhoneActivity.startAction(mContext, false,
                                        DataUtil.getMemberInfo(mContext).getMobile(), type);
                            } else if (type == 2) {
                                ReBindPhoneActivity.startAction(mContext,
                                        DataUtil.getMemberInfo(mContext).getMobile());
                            }
                        }
                    });
                }
                break;
            case R.id.real_name_parent:
                startActivity(RealNameActivity.class);
                break;
            case R.id.identity_card_parent:
                // state comes from the last showData; "1" blocks entry with a toast, and any other
                // value, including null, opens IdentityCardActivity.
                if (!"1".equals(state)) {
                    startActivity(IdentityCardActivity.class);
                } else {
                    showShortToast("已实名");
                }
                break;
            case R.id.modify_pwd_parent:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.nick_name_parent:
                startActivity(NickNameActivity.class);
                break;
            case R.id.logo_parent:
                // While avatar status is "0" a new avatar cannot be chosen; the toast shows and
                // the method returns before the picker dialog.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getAvatar_status()) && "0".equals(DataUtil.getMemberInfo(mContext).getAvatar_status())) {
                    showShortToast(getString(R.string.yytxzzshz));
                    return;
                }
                showPictureView();
                break;
            case R.id.qq_parent:
                startActivity(QQActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 (camera) leads to an action. The storage request sent with code 5
        // gets no follow-up here, so the gallery opens only on a later tap once permission is
        // held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * On a granted camera permission it launches capture exactly as showPictureView does when
     * permission was already held; a denial shows a toast. Only the first grant result is checked,
     * as a single permission is requested.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
                    // dispatchTakePictureIntent can throw IOException; it is printed and no camera
                    // activity starts.
                    Intent intent = captureManager.dispatchTakePictureIntent();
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
     * Dialog choice 1 opens the gallery picker (request 1311) after a storage-permission check,
     * and choice 2 opens the camera (request 1) after a camera-permission check. When permission
     * is missing, the tap only triggers the system request.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                if (type == 1) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                5);
                    } else {
                        attachPaths.clear();
                        ImageConfig imageConfig = new ImageConfig();
                        // Picker limits: at least 400 by 400, JPEG or PNG, and a minSize of 512 *
                        // 1024 = 524288.
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                        imageConfig.minSize = 512 * 1024;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        // MULTI mode capped at one item with the camera tile hidden;
                        // onActivityResult reads the choice from the "select_result" extra.
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(1);
                        intent.setSelectedPaths(attachPaths);
                        startActivityForResult(intent, 1311);
                    }
                } else if (type == 2) {
                    // Cleared before the permission check, so a stale path is dropped even if the
                    // camera never starts.
                    attachPaths.clear();
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AccountSafeActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = captureManager.dispatchTakePictureIntent();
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
    protected void onSaveInstanceState(Bundle outState) {
        // The activity can be destroyed while the camera app runs; saving the pending photo path
        // lets onActivityResult find the file after recreation.
        if (captureManager != null) {
            outState.putString("capture_photo_path", captureManager.getCurrentPhotoPath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Recreates the manager before onActivityResult can use it; if no path was saved,
        // getString returns null and case 1 skips the photo.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(mContext);
        }
        captureManager.setCurrentPhotoPath(savedInstanceState.getString("capture_photo_path"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1234:
                    // Request 1234 carries a Uri in the "imageUri" extra; it is turned into a file
                    // path and uploaded as the only attachment.
                    Uri imageUri = data.getParcelableExtra("imageUri");
                    String imgageAbsolutePath = FileUtil.getImageAbsolutePath(AccountSafeActivity.this, imageUri);
                    attachPaths.clear();
                    attachPaths.add(imgageAbsolutePath);
                    updateEvent();
                    break;
                case 1311:
                    ArrayList<String> attaches = data.getStringArrayListExtra("select_result");
                    // A null or empty selection leaves attachPaths unchanged and uploads nothing.
                    if (attaches != null && attaches.size() > 0) {
                        attachPaths = attaches;
                        updateEvent();
                    }
                    break;
                case 1:
                    // The photo is added to the gallery, then handed to ClipImageActivity as a Uri
                    // parsed from its path; no upload happens in this branch.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String currentPhotoPath = captureManager.getCurrentPhotoPath();

                        ClipImageActivity.startAction(mContext, Uri.parse(currentPhotoPath));
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the first attached path, uploads the compressed file, and on success shows it,
     * deletes it and requests member info so showData redraws the avatar and its status label.
     */
    private void updateEvent() {
        // 压缩后上传头像
        DataUtil.lubanPic(mContext, attachPaths.get(0), new FileCallBack() {
            @Override
            public void getCallBack(String path) {
                String imagePath = path;
                DataRequestUtil.getInstance(mContext).uploadImage(path, new UpdateImageCallBack() {
                    @Override
                    public void getCallBack(String url) {
                        showShortToast(getString(R.string.yysccgshz));
                        // The compressed local file is shown straight away, before fresh member
                        // info arrives; the file is deleted right after the display call.
                        ImageLoaderUtils.displayRound(mContext, avatarImage, imagePath, R.mipmap.avatar_default);
                        FileUtil.deleteFile(imagePath);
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
     * EventBus calls this on the main thread for each posted String; only "finishSelfView" closes
     * the screen, and other strings are ignored.
     */
    public void onEventMainThread(String message) {
        if ("finishSelfView".equals(message)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases EventBus's reference to this activity so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Returned to BasexActivity as this screen's layout; it must contain every id
        // AccountSafeActivity_ViewBinding looks up, or binding throws.
        return R.layout.act_account_safe;
    }
}
