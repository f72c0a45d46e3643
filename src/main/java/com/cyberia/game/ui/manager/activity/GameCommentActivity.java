/*
 * Screen for writing and posting a comment on a topic, with up to nine attached pictures. Pictures
 * come from a multi-select picker, from the camera followed by a crop screen, or from a preview
 * screen where they can be removed. Each result lands in onActivityResult, which replaces or
 * extends attachPaths and refreshes the grid. Posting checks the text and asks for confirmation.
 * Then submitEvent copies the selection into a queue that lubanPic drains one picture at a time,
 * before DataRequestUtil.addComment sends the text, topicId and the collected paths.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 发表评论
 */
public class GameCommentActivity extends BasexActivity {
    @BindView(R.id.identity_card_edit)
    EditText identityCardEdit;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    /**
     * Current selection shown in the grid; the picker and preview results replace this list, while
     * the camera-and-crop result is appended to it.
     */
    ArrayList<String> attachPaths = new ArrayList();
    /**
     * Paths returned by DataUtil.lubanPic for local pictures; of the three lists, only this one is
     * passed to addComment.
     */
    ArrayList<String> lbPicPahts = new ArrayList();
    /**
     * Work queue for lubanPic, copied from attachPaths so that removing its head never alters the
     * visible selection.
     */
    ArrayList<String> temAttachPaths = new ArrayList();
    PictureAdapter pictureAdapter;
    /**
     * Collects queue entries that already start with http, which lubanPic takes over without any
     * processing.
     */
    JSONArray uploadedArray = new JSONArray();
    /**
     * Created lazily before the first camera launch and kept, so onActivityResult can read the
     * path of the photo it wrote.
     */
    ImageCaptureManager captureManager;
    String topicId = "";

    /**
     * context is cast to Activity, so it must be one; type becomes the request code the caller
     * sees in its own onActivityResult, where a successful post arrives as RESULT_OK. gameName is
     * stored under the key gameGame and later shown as the title.
     */
    public static void startAction(Context context, String topicId, String gameName, int type) {
        Intent intent = new Intent(context, GameCommentActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameGame", gameName);
        ((Activity) context).startActivityForResult(intent, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_comment;
    }

    @Override
    public void initView() {

        //设置空的 VmPolicy，使 file:// Uri 可以交给相机使用
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        topicId = getIntent().getStringExtra("topicId");
        pictureAdapter = new PictureAdapter(mContext, true);
        // Nine matches setMaxTotal in the picker, so the grid and the picker agree on the cap.
        pictureAdapter.setMaxPics(9);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A position equal to the number of paths is the cell after the last picture,
                // treated as the add button: with three pictures, position 3 opens the source
                // dialog and positions 0 to 2 open the preview at that picture.
                if (position == attachPaths.size()) {
                    showPictureView();
                } else {
                    PhotoPreviewIntent in = new PhotoPreviewIntent(mContext);
                    in.setCurrentItem(position);
                    in.setPhotoPaths(attachPaths);
                    // Request code 1312 brings the edited list back to onActivityResult.
                    startActivityForResult(in, 1312);
                }
            }
        });
        String msg = getIntent().getStringExtra("gameGame");
        showTitle(msg, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        showRightBtn(getString(R.string.yyfabiao), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The text is trimmed before both checks, so surrounding spaces count for nothing:
                // "  good game  " trims to nine characters and fails the length check.
                String commentContent = identityCardEdit.getText().toString().trim();
                if (StringUtil.isEmpty(commentContent)) {
                    showShortToast(getString(R.string.yyplnrbnwk));
                    return;
                }
                if (commentContent.length() < 10) {
                    showShortToast(getString(R.string.yyplnr));
                    return;
                }
                DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdfbpl), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        submitEvent(commentContent);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


    /**
     * Resets all upload state first, so a second attempt does not carry over the paths of an
     * earlier one. It then drains the queue and posts once lubanPic reports that the queue is
     * empty; the type passed to that callback is ignored.
     */
    private void submitEvent(final String commentContent) {
        lbPicPahts.clear();
        temAttachPaths.clear();
        uploadedArray = new JSONArray();
        temAttachPaths.addAll(attachPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                DataRequestUtil.getInstance(mContext).addComment(commentContent, topicId, lbPicPahts, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        showShortToast(getString(R.string.yyplfbcg));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }


    @OnClick(R.id.select_pic_parent)
    public void onViewClicked() {
        showPictureView();
    }

    private void lubanPic(final PictureCallBack commonCallBack) {
        // An empty selection posts straight away with no pictures.
        if (temAttachPaths.size() == 0) {
            commonCallBack.getCallBack(0);
            return;
        }
        if (temAttachPaths.get(0).startsWith("http")) {
            uploadedArray.put(temAttachPaths.get(0).toString());
            temAttachPaths.remove(0);
            if (temAttachPaths.size() > 0)
                lubanPic(commonCallBack);
            else
                commonCallBack.getCallBack(0);
        } else
            DataUtil.lubanPic(mContext, temAttachPaths.get(0), new FileCallBack() {
                @Override
                public void getCallBack(String str) {
                    lbPicPahts.add(str);
                    temAttachPaths.remove(0);
                    if (temAttachPaths.size() > 0) {
                        lubanPic(commonCallBack);
                    } else {
                        commonCallBack.getCallBack(0);
                    }
                }
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only request code 1, the camera permission requested in showPictureView, is handled
        // here; once granted, the camera launches just as it does when the permission was already
        // held.
        if (requestCode == 1) {
            // An empty grantResults array means the request was interrupted, and it is treated
            // like a denial.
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

    /**
     * 选择图片来源的dialog弹窗
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                // Type 1 is the gallery and type 2 the camera; each first checks its permission
                // and requests it if it is missing.
                if (type == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    } else {
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
                        imageConfig.minSize = 1024 * 512;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(9);
                        // Passing the current selection pre-checks it, so the picker returns the
                        // whole new set and onActivityResult replaces attachPaths rather than
                        // appending to it.
                        intent.setSelectedPaths(attachPaths);
                        startActivityForResult(intent, 1311);
                    }
                } else if (type == 2) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GameCommentActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        try {
                            if (captureManager == null) {
                                captureManager = new ImageCaptureManager(mContext);
                            }
                            Intent intent = captureManager.dispatchTakePictureIntent();
                            // Request code 1 returns to onActivityResult, which sends the saved
                            // photo on to the crop screen.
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
        // Cancelled or failed results are ignored, leaving the current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // captureManager is created right before the camera intent is sent, but it is
                    // null if this screen was recreated meanwhile, and the result is then skipped.
                    if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String imgPath = captureManager.getCurrentPhotoPath();
                        // The camera photo goes to ClipImageActivity rather than straight into the
                        // grid; the grid gains a picture only through case 1234.
                        ClipImageActivity.startAction(mContext, Uri.parse(imgPath));
                    }
                    break;

                case 1311:
                    ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                    // A missing or empty result leaves the grid untouched. Otherwise the
                    // placeholder is hidden, the grid is shown and its height is recomputed from
                    // the adapter count so that every row fits.
                    if (selectImages != null && selectImages.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                        attachPaths = selectImages;
                        pictureAdapter.setSelectPaths(selectImages);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    ArrayList<String> photos = data.getStringArrayListExtra("preview_result");
                    // The preview result replaces the selection outright, so pictures removed
                    // there disappear from the grid.
                    attachPaths = photos;
                    pictureAdapter.setSelectPaths(photos);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1234:
                    Uri uri = data.getParcelableExtra("imageUri");
                    // The returned URI is turned into a file path to match the other entries;
                    // unlike the picker case, this appends one picture to the existing list.
                    String imagePath = FileUtil.getImageAbsolutePath(this, uri);
                    selectPicParent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(selectPicParent, View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noScrollgridview, View.VISIBLE);
                    attachPaths.add(imagePath);
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;

            }
        }
    }

}
