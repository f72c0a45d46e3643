/*
 * Collects a feedback report about a game: the chosen game, complaint category toggles, a required
 * QQ contact and description, an optional phone number, and up to five pictures from the camera or
 * the album. Picture results arrive through onActivityResult and are kept in attachPaths, which
 * drives the grid. On a confirmed submit, submitEvent copies attachPaths into a queue, and
 * lubanPic drains that queue one path at a time, keeping http paths apart from local ones. Only
 * after the queue is empty is the presenter asked to send the report. The presenter's
 * submitTradeSuccess callback then closes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the view of FeedbackSubmitContract. mPresenter is supplied by BasexActivity and typed
 * as FeedbackPresenter.
 */
public class FeedbackActivity extends BasexActivity<FeedbackPresenter> implements FeedbackSubmitContract.View {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_game)
    TextView tv_game;

    @BindView(R.id.tv_phone_type)
    TextView tv_phone_type;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.bt_tijiao)
    Button bt_tijiao;




    /**
     * Each tv label shows one category's on or off state through setSelected, and a tap on its ll
     * row flips it. On submit, every selected label adds one fixed category string to the list
     * sent with the report.
     */
    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.tv_fd)
    TextView tvFd;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_qfbq)
    TextView tvQfbq;
    @BindView(R.id.tv_eykf)
    TextView tvEykf;
    @BindView(R.id.tv_wfaz)
    TextView tvWfaz;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_qfbq)
    LinearLayout llQfbq;
    @BindView(R.id.ll_eykf)
    LinearLayout llEykf;
    @BindView(R.id.ll_wfaz)
    LinearLayout llWfaz;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;



    PictureAdapter pictureAdapter;
    /**
     * Created on first camera use and kept, so the result for request code 1 can read the path of
     * the photo just taken.
     */
    ImageCaptureManager captureManager;
    /**
     * Refilled from the input fields on each submit tap; contact may stay empty but qq may not.
     */
    String contact = "",qq="";
    String gameName;
    String gameid;
    String content;
    /**
     * Holds queued paths that begin with http, passed through unchanged; recreated on each submit.
     */
    JSONArray uploadedArray = new JSONArray();
    /**
     * Work queue for lubanPic: a copy of attachPaths emptied from the front, so the grid's own
     * list is not touched.
     */
    ArrayList<String> temAttachPaths = new ArrayList<>();
    /**
     * Result paths returned by DataUtil.lubanPic for local pictures, in queue order.
     */
    ArrayList<String> lbPicPahts = new ArrayList<>();
    /**
     * The current picture selection shown in the grid. Album and preview results replace this
     * list; request 1234 appends to it.
     */
    ArrayList<String> attachPaths = new ArrayList<>();

    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.v_xian)
    View v_xian;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, and FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities above an existing instance. A null or empty gameid gives the generic
     * hint in initView.
     */
    public static void startAction(Context context, String gameid, String gameName) {
        Intent mIntent = new Intent(context, com.cyberia.game.ui.main.activity.FeedbackActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.putExtra("gameid", gameid);
        mIntent.putExtra("gameName", gameName);
        context.startActivity(mIntent);
    }


    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect before the layout id is returned.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_feedback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause, so the statistics library sees when this page becomes
        // visible and when it is left.
        com.baidu.mobstat.StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPause(this);
    }

    @Override
    public void initView() {


        /** 重置 VmPolicy，避免调用系统相机拍照时出现 android.os.FileUriExposedException 异常 **/
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        title_text.setText(getString(R.string.gyyxfk));
        gameName = getIntent().getStringExtra("gameName");
        gameid = getIntent().getStringExtra("gameid");
        tv_game.setText(gameName);
        // The device text is best effort: if either DeviceUtil call throws, the label keeps its
        // layout text.
        try {
            tv_phone_type.setText(DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        } catch (Exception e) {
        }
        SpannableString ss2;
        // With a game id the hint names the game; otherwise a generic hint is used. For example,
        // gameName "Chess" gives the yyqmsnzw text, then "Chess", then the yyyxzyddwt text.
        if (!TextUtils.isEmpty(gameid)){
            ss2 = new SpannableString(getString(R.string.yyqmsnzw) + gameName + getString(R.string.yyyxzyddwt));
        }else{
            ss2 = new SpannableString(getString(R.string.yyqmszrjzydewt));
        }

        // The true flag makes the 13 a dip size, applied across the whole hint whatever the
        // field's own text size.
        ss2.setSpan(new AbsoluteSizeSpan(13, true), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        comment_edit.setHint(new SpannedString(ss2));

        // This limit of five matches the album picker's maximum.
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the position just past the last picture opens the picture dialog. Any
                // other position previews the selection from that picture, and the edited list
                // returns under request code 1312.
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
     * Calls commonCallBack with 0 once the queue is empty, at once if it starts empty. A path
     * starting with http goes straight into uploadedArray. Any other path goes to
     * DataUtil.lubanPic, and the next step starts only inside its FileCallBack, so paths are
     * handled strictly in order. Example: a queue of an http path and then /sdcard/b.jpg puts the
     * first into uploadedArray, then b.jpg's result path into lbPicPahts, then calls back.
     */
    private void lubanPic(final PictureCallBack commonCallBack) {
        if (temAttachPaths.size() == 0) {
            commonCallBack.getCallBack(0);
            return;
        }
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
                public void getCallBack(String filePath) {
                    lbPicPahts.add(filePath);
                    // The path is removed only after its result arrives, so get(0) in the call
                    // above still referred to this path.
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

    @OnClick({R.id.back_img, R.id.ll_selgame,R.id.ll_sq,R.id.photo_add_icon,R.id.ll_fd,R.id.ll_bl,R.id.ll_qfbq,R.id.ll_eykf,R.id.ll_wfaz,R.id.ll_bt,R.id.ll_qt,R.id.ll_bd,R.id.bt_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tijiao://提交反馈
                // Category labels are added in the order of these checks, one per selected toggle.
                List<String> baylistener = new ArrayList<>();
                if (tvSq.isSelected()) {
                    baylistener.add("色情内容");
                }
                if (tvFd.isSelected()) {
                    baylistener.add("反动内容");
                }
                if (tvBd.isSelected()) {
                    baylistener.add("携带病毒");
                }
                if (tvBt.isSelected()) {
                    baylistener.add("含有不良插件");
                }
                if (tvQt.isSelected()) {
                    baylistener.add("其他");
                }
                if (tvBl.isSelected()) {
                    baylistener.add("暴力内容");
                }
                if (tvQfbq.isSelected()) {
                    baylistener.add("侵犯版权");
                }
                if (tvEykf.isSelected()) {
                    baylistener.add("恶意扣费");
                }
                if (tvWfaz.isSelected()) {
                    baylistener.add("无法安装或启动");
                }

                content = comment_edit.getText().toString().trim();
                contact = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();


                // QQ is checked before the description, so when both are empty only the QQ toast
                // appears. The phone number is optional.
                if (TextUtils.isEmpty(qq)){
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing is sent until the user confirms. The callback reads the gameid and input
                // fields at that moment and passes the fixed type "game".
                DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk),
                        new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                submitEvent(gameid, content, contact, qq, baylistener, "game");
                            }
                        });

                break;
            case R.id.back_img:
                finish();
                break;
            // The chosen game comes back under request code 1003.
            case R.id.ll_selgame://选择游戏
                Intent intent = new Intent();
                intent.setClass(this, SelectGameActivity.class);
                startActivityForResult(intent, 1003);
                break;
            // Every ll row flips the selected state of its matching label, which the submit branch
            // reads.
            case R.id.ll_sq:
                tvSq.setSelected(!tvSq.isSelected());
                break;
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.ll_fd:
                tvFd.setSelected(!tvFd.isSelected());
                break;
            case R.id.ll_bl:
                tvBl.setSelected(!tvBl.isSelected());
                break;
            case R.id.ll_qfbq:
                tvQfbq.setSelected(!tvQfbq.isSelected());
                break;
            case R.id.ll_eykf:
                tvEykf.setSelected(!tvEykf.isSelected());
                break;
            case R.id.ll_wfaz:
                tvWfaz.setSelected(!tvWfaz.isSelected());
                break;
            case R.id.ll_bt:
                tvBt.setSelected(!tvBt.isSelected());
                break;
            case R.id.ll_qt:
                tvQt.setSelected(!tvQt.isSelected());
                break;
            case R.id.ll_bd:
                tvBd.setSelected(!tvBd.isSelected());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1234 carries an imageUri extra. Its absolute path is appended to the
                // selection, and the grid takes the place of the add-photo area.
                case 1234:
                    Uri uri = data.getParcelableExtra("imageUri");
                    String filePath = FileUtil.getImageAbsolutePath(this, uri);
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    attachPaths.add(filePath);
                    pictureAdapter.setSelectPaths(attachPaths);
                    // The grid height is recomputed from the adapter's item count after each
                    // change to the selection.
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                // A camera result adds the photo to the gallery and opens ClipImageActivity with
                // its path. The photo is not added to attachPaths here.
                case 1:
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        String path = captureManager.getCurrentPhotoPath();

                        ClipImageActivity.startAction(mContext, Uri.parse(path));

                    }
                    break;
                case 1311://相册选择
                    // The picker was given the current selection, so its result replaces
                    // attachPaths as a whole. A null or empty result leaves everything unchanged.
                    ArrayList<String> mList = data.getStringArrayListExtra("select_result");
                    if (mList != null && mList.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        attachPaths = mList;
                        pictureAdapter.setSelectPaths(attachPaths);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    // The preview returns the list after the user's edits, and that list replaces
                    // the selection even when it is shorter.
                    attachPaths = data.getStringArrayListExtra("preview_result");
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1003://选择游戏
                    // Only gameid, the game label and the hint change; the hint is built the same
                    // way as in initView.
                    SelectGameInfo.ListBean mGiftInfo = (SelectGameInfo.ListBean)data.getSerializableExtra("SelectGameInfo");
                    gameid = mGiftInfo.getGameid();
                    tv_game.setText(mGiftInfo.getGamename());

                    SpannableString ss2;
                    ss2 = new SpannableString(getString(R.string.yyqmsnzw) + mGiftInfo.getGamename() + getString(R.string.yyyxzyddwt));
                    ss2.setSpan(new AbsoluteSizeSpan(13, true), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    comment_edit.setHint(new SpannedString(ss2));

                    break;
            }
        }
    }

    /**
     * The dialog reports 1 for the album and 2 for the camera. Each branch checks its permission
     * first; when the permission is missing, it asks for it and leaves the next step to doNext.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
                switch (type) {
                    case 1://从相册取图
                            /**获取存储权限**/
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // The storage request uses request code 2, so doNext opens the
                                // album after a grant; code 1 stays with the camera.
                                ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            } else {
                                openAlbum();
                            }
                        break;
                    case 2://拍照取图
                            /**获取打开摄像头获取图片权限**/
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 1 here routes a grant back to the camera branch of
                                // doNext.
                                ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                            } else {
                                try {
                                    // Reused across shots, so onActivityResult can read the path
                                    // of the last photo.
                                    if (captureManager == null) {
                                        captureManager = new ImageCaptureManager(mContext);
                                    }
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, 1);
                                } catch (IOException e) {
                                    // An IOException while preparing the capture is only printed,
                                    // and no camera activity starts.
                                    e.printStackTrace();
                                }
                            }
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for both permission requests pass through doNext, keyed by the request code set
        // when asking.
        doNext(requestCode, grantResults);
    }

    /**
     * Request code 1 opens the camera and code 2 opens the album; a denied permission shows a
     * toast and nothing else.
     */
    private void doNext(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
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
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    showShortToast(getString(R.string.yyqzqxzdk));
                }
                break;
        }
    }

    private void openAlbum() {
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.minHeight = 400;
        imageConfig.minWidth = 400;
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
        imageConfig.minSize = 512 * 1024L;
        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false); // 不显示拍照
        intent.setMaxTotal(5); // 最多选择照片数量
        // Pre-checks the current selection in the picker, which is why the 1311 result replaces
        // attachPaths instead of adding to it.
        intent.setSelectedPaths(attachPaths);
        startActivityForResult(intent, 1311);
    }


    /**
     * 在这个地方调用接口
     **/
    private void submitEvent(String gameid, String content, String contact, String qq, List<String> baylistener, String type) {

        // Clears the results of any earlier submit so a retry does not send pictures twice, then
        // queues a copy of the current selection.
        lbPicPahts.clear();
        temAttachPaths.clear();

        uploadedArray = new JSONArray();
        temAttachPaths.addAll(attachPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int num) {
                // Runs once lubanPic has drained the queue. Local results and http paths are
                // passed separately, along with the fixed type and two empty strings. The success
                // toast appears right after this call, while the screen closes only when
                // submitTradeSuccess is called.
                mPresenter.submitFeedback(gameid, content, lbPicPahts, uploadedArray, contact, qq, baylistener, type, "", "");
                Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void submitTradeSuccess(GameAnswerInfo info) {
        // Closing the screen drops the form's state; nothing entered here is kept.
        finish();
    }


}
