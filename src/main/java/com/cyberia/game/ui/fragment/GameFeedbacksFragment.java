/*
 * Collects a feedback report with up to five pictures and submits it through FeedbackPresenter.
 * initView wires the picture grid. Pictures arrive from a gallery picker, from a camera capture
 * followed by a crop screen, or from a preview screen; all of these return through
 * onActivityResult, which updates attachPaths and the grid. Permission results reach doNext, which
 * continues to the picker or the camera after a grant. On submit, onViewClicked validates the text
 * fields and asks for confirmation, then submitEvent copies attachPaths into a queue that lubanPic
 * drains one picture at a time before the presenter is called; submitTradeSuccess finally closes
 * the host activity.
 */
package com.cyberia.game.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

public class GameFeedbacksFragment extends com.cyberia.common.base.BaseFragment<FeedbackPresenter> implements FeedbackSubmitContract.View {
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.tv_game)
    EditText tv_game;
    @BindView(R.id.tv_phone_type)
    EditText tv_phone_type;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.ed_rr)
    EditText ed_rr;
    /**
     * Created lazily on first camera use and then kept, so the same instance that started the
     * capture reports its photo path when request code 1 returns.
     */
    ImageCaptureManager captureManager;
    PictureAdapter pictureAdapter;
    /**
     * Trimmed copies of the form fields, refreshed on each submit tap; tsdx is read from
     * tv_phone_type and tsdxphone from tv_game.
     */
    String content;
    String contact = "";
    String qq = "";
    String tsdx = "";
    String tsdxphone = "";

    /**
     * Attachments whose paths start with "http" are placed here as they are, without compression.
     */
    JSONArray uploadedArray = new JSONArray();
    /**
     * Work queue for lubanPic. submitEvent fills it from attachPaths and lubanPic consumes it from
     * index 0, which leaves attachPaths itself intact.
     */
    ArrayList<String> temAttachPaths = new ArrayList();
    /**
     * Local paths returned by DataUtil.lubanPic for each non-http attachment, kept in queue order.
     */
    ArrayList<String> lbPicPahts = new ArrayList();
    /**
     * Paths currently shown in the grid; picker and preview results replace the whole list, while
     * the crop result appends to it.
     */
    ArrayList<String> attachPaths = new ArrayList();

    @Override
    public void initView() {
        // Installs a VM policy built from a fresh builder, which replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        SpannableString ss = new SpannableString(getString(R.string.yyqmszrjzydewt));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The adapter is limited to 5 pictures, the same limit the gallery picker uses.
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A position equal to attachPaths.size() is the cell after the last picture. With
                // 3 pictures, a tap on 0 to 2 opens the preview at that picture, and a tap on 3
                // opens the source dialog. The preview returns under request code 1312.
                if (position == attachPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(attachPaths);
                    startActivityForResult(intent, 1312);
                }
            }
        });
    }

    /**
     * Processes temAttachPaths head first, one picture per step, and calls commonCallBack once the
     * queue is empty; an already empty queue calls back at once with 0. An http path is moved to
     * uploadedArray synchronously and the method recurses. A local path is handed to
     * DataUtil.lubanPic, and the recursion continues only inside its callback, so pictures are
     * handled strictly in order. For example, a queue holding one http path and one local path
     * first puts the http path in uploadedArray, then adds the path returned for the local file to
     * lbPicPahts, then calls back.
     */
    private void lubanPic(PictureCallBack commonCallBack) {
        if (temAttachPaths.size() == 0) {
            commonCallBack.getCallBack(0);
        } else {
            if (temAttachPaths.get(0).startsWith("http")) {
                uploadedArray.put(temAttachPaths.get(0).toString());
                temAttachPaths.remove(0);
                if (temAttachPaths.size() > 0) {
                    lubanPic(commonCallBack);
                } else {
                    commonCallBack.getCallBack(0);
                }
            } else {
                DataUtil.lubanPic(mContext, temAttachPaths.get(0), new FileCallBack() {
                    @Override
                    public void getCallBack(String path) {
                        lbPicPahts.add(path);
                        // The head is removed only after its compressed path is recorded, so the
                        // next recursive call finds the following picture at index 0.
                        temAttachPaths.remove(0);
                        if (temAttachPaths.size() > 0) {
                            lubanPic(commonCallBack);
                        } else {
                            commonCallBack.getCallBack(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Submit checks the fields in a fixed order and stops at the first empty one with a toast:
     * tsdx, tsdxphone, contact, qq, then content.
     */
    @OnClick({
            R.id.photo_add_icon,
            R.id.bt_tijiao

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_add_icon:
                showPictureView();
                break;

            case R.id.bt_tijiao: {
                content = ed_rr.getText().toString().trim();
                tsdx = tv_phone_type.getText().toString().trim();
                tsdxphone = tv_game.getText().toString().trim();
                contact = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();

                if (TextUtils.isEmpty(tsdx)) {
                    showShortToast(getString(R.string.gytsdxbwk));
                    return;
                }

                if (TextUtils.isEmpty(tsdxphone)) {
                    showShortToast(getString(R.string.gytsdxbwks));
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    showShortToast("联系人不能为空");
                    return;
                }

                if (TextUtils.isEmpty(qq)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }

                // Content must be non-empty and at least 5 characters after trimming. For example,
                // "abcd" (4 characters) shows a toast and returns, while "abcde" goes on to the
                // confirmation dialog.
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() < 5) {
                        Toast toast = Toast.makeText(mContext, "反馈内容至少五个字", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }

                    // Submission happens only if the user confirms. The game id is empty and the
                    // type is "suggest", and tsdx and tsdxphone become the user_name and
                    // user_connect arguments of submitEvent.
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            submitEvent("", content, contact, qq, "suggest", tsdx, tsdxphone);
                        }
                    });


                } else {
                    Toast toast = Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or camera leaves attachPaths
     * unchanged. Each branch that changes attachPaths hands the list to the adapter and resizes
     * the grid to the adapter count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    // For a camera result, the photo is added to the gallery and its path is
                    // passed as a Uri to ClipImageActivity, whose result returns under 1234.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String paths = captureManager.getCurrentPhotoPath();
                        Intent intent = new Intent();
                        intent.putExtra("imageUri", Uri.parse(paths));
                        intent.setClass(getActivity(), ClipImageActivity.class);
                        startActivityForResult(intent, 1234);
                    }

                    break;
                case 1312:
                    // The preview result replaces the whole list, so pictures removed in the
                    // preview also disappear from the grid.
                    attachPaths = data.getStringArrayListExtra("preview_result");
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1311: {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    // A null or empty selection is ignored, which keeps the current pictures and
                    // layout; otherwise the placeholder is hidden and the grid is shown.
                    if (paths != null && paths.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                        attachPaths = paths;
                        pictureAdapter.setSelectPaths(attachPaths);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                }
                case 1234: {
                    Uri uri = data.getParcelableExtra("imageUri");
                    String path = FileUtil.getImageAbsolutePath(getActivity(), uri);
                    selectPicParent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                    // The cropped picture is appended rather than replacing the list, so camera
                    // shots add to earlier gallery selections.
                    attachPaths.add(path);
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                }


            }
        }
    }


    /**
     * 选择图片来源：图库或拍照
     */
    private void showPictureView() {
        // Dialog index 1 is the gallery and index 2 the camera; any other index does nothing.
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int index) {
                switch (index) {
                    case 1://图库
                        // Storage permission is requested by this fragment with code 2, so its
                        // result reaches doNext, which starts the gallery picker after a grant.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            startGalleryPicker();
                        }

                        break;
                    case 2://拍照
                        // Camera permission is requested through the host activity with code 1.
                        // When permission is already granted, the capture starts at once with
                        // request code 1.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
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
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The base class handles the result first, then every result is forwarded to doNext.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * The picker lists only JPEG and PNG images that are at least 400 by 400 pixels and at least
     * 512 * 1024 = 524288 bytes. It allows multiple selection up to 5 and preselects the current
     * attachPaths, so reopening the picker keeps earlier choices. The result returns under 1311
     * and replaces attachPaths.
     */
    private void startGalleryPicker() {
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.minHeight = 400;//最小高度
        imageConfig.minWidth = 400;//最小宽度
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};//传递图片的类型过滤用于过滤如gif图片
        imageConfig.minSize = 512 * 1024;//最小文件大小

        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        intent.setSelectModel(SelectModel.MULTI);
        //setShowCarema : true 表示显示拍照 false则没有
        intent.setShowCarema(false);
        //最多选择照片数量
        intent.setMaxTotal(5);
        intent.setSelectedPaths(attachPaths);
        startActivityForResult(intent, 1311);
    }

    /**
     * Request code 1 starts the camera capture and request code 2 starts the gallery picker when
     * the grant succeeds.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGalleryPicker();
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(mContext);
                    }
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

    private void submitEvent(String gameid, String content, String contact, String QQ, String types, String user_name, String user_connect) {

        // Resets the outputs of any earlier submission before refilling the queue, so a repeated
        // submit does not send pictures twice.
        lbPicPahts.clear();
        temAttachPaths.clear();
        uploadedArray = new JSONArray();
        temAttachPaths.addAll(attachPaths);

        //提交选择的图片
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                // Runs once every queued picture has been processed. The success toast is shown
                // right after the presenter call, before any reply; the host activity is closed by
                // submitTradeSuccess, not here.
                mPresenter.submitFeedback(gameid, content, lbPicPahts, uploadedArray
                        , contact, QQ, null, types, user_name, user_connect);
                Toast toast = Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo uploadPic) {
        // Closing the host activity ends the feedback flow; the uploadPic argument is not read.
        getActivity().finish();
    }

    @Override
    protected int getLayoutResource() {
        // The @BindView ids above must exist in this layout.
        return R.layout.feedbaks_fragment;
    }
}
