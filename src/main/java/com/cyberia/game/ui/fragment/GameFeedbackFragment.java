/*
 * Collects a game complaint (a chosen game, toggled category labels, a description, phone and QQ
 * contacts and up to five pictures) and hands it to FeedbackPresenter. Pictures come from a
 * multi-select gallery picker, or from the camera through a crop screen. Each result returns
 * through onActivityResult, keyed by request code, and updates attachPaths and the grid adapter. A
 * submit tap validates the input in onViewClicked and asks for confirmation. submitEvent then
 * copies attachPaths into a queue that lubanPic drains one path at a time before calling the
 * presenter, whose submitTradeSuccess callback closes the host activity.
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
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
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

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.activity.SelectGameActivity;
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

public class GameFeedbackFragment extends BaseFragment<FeedbackPresenter> implements FeedbackSubmitContract.View {
    @BindView(R.id.tv_phone_type)
    TextView tv_phone_type;
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.v_xian)
    View v_xian;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_qq)
    EditText ed_qq;

    /**
     * These contact fields and content are reread from the inputs on every submit tap, so they
     * hold the last submitted values rather than the live text.
     */
    String contact = "";//手机号
    String qq = "";//QQ号
    /**
     * Created lazily on first camera use and kept, because the camera result handler reads the
     * photo path from the same instance that dispatched the capture.
     */
    ImageCaptureManager captureManager;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    PictureAdapter pictureAdapter;
    /**
     * Receives, unchanged, every queued path that starts with "http" while lubanPic runs;
     * submitEvent replaces it with a new array before each run.
     */
    JSONArray uploadedArray = new JSONArray();
    /**
     * Working queue for lubanPic: a copy of attachPaths that is emptied from the front as each
     * picture is handled.
     */
    ArrayList<String> temAttachPaths = new ArrayList<>();
    /**
     * Paths returned by DataUtil.lubanPic for the local pictures, kept in the order those pictures
     * had in attachPaths.
     */
    ArrayList<String> lbPicPahts = new ArrayList<>();
    /**
     * Null until a game comes back from SelectGameActivity; the confirm callback refuses to submit
     * while it is empty.
     */
    String gameid;
    String content;
    /**
     * Current picture selection shown by the grid. Gallery and preview results replace it
     * wholesale, while the camera-and-crop path appends to it.
     */
    ArrayList<String> attachPaths = new ArrayList<>();

    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.ll_fd)
    LinearLayout llFd;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.ll_qt)
    LinearLayout llQt;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.ll_qfbq)
    LinearLayout llQfbq;
    @BindView(R.id.ll_eykf)
    LinearLayout llEykf;
    @BindView(R.id.ll_wfaz)
    LinearLayout llWfaz;

    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.tv_fd)
    TextView tvFd;
    @BindView(R.id.tv_bd)
    TextView tvBd;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_qfbq)
    TextView tvQfbq;
    @BindView(R.id.tv_eykf)
    TextView tvEykf;
    @BindView(R.id.tv_wfaz)
    TextView tvWfaz;


    @Override
    public void initView() {
        // The VM policy applies to the whole process, not just this fragment, and it is installed
        // from a builder that was created here.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The size span covers the whole hint string and is set as 13 dip, so the hint keeps that
        // size whatever text size the EditText uses.
        SpannableString ss = new SpannableString(getString(R.string.yyqmszrjzydewt));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannedString mm = new SpannedString(ss);
        comment_edit.setHint(mm);
        pictureAdapter = new PictureAdapter(mContext, true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the number of attached paths lies just past the last
                // picture, so it opens the source chooser. Any lower position previews the list
                // starting at that picture. With three pictures, positions 0 to 2 preview and
                // position 3 opens the chooser.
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
        // Any exception while reading brand or model is swallowed, leaving the label with its
        // layout text.
        try {
            String dandi = DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel();
            tv_phone_type.setText(dandi);
        } catch (Exception e) {
        }
    }

    /**
     * Handles the head of temAttachPaths, removes it, and calls itself until the queue is empty,
     * then reports 0 to the caller. For a remote path the recursion is synchronous; for a local
     * path it continues from inside DataUtil's callback, so the caller's callback fires only after
     * every picture has been handled.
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
                // Index 0 is removed only inside the callback, so the next step cannot start
                // before this path's result has been recorded.
                DataUtil.lubanPic(mContext, temAttachPaths.get(0), new FileCallBack() {
                    @Override
                    public void getCallBack(String paht) {
                        lbPicPahts.add(paht);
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

    @Override
    protected int getLayoutResource() {
        return R.layout.feedbak_fragment;
    }

    @OnClick({R.id.bt_tijiao, R.id.ll_selgame,
            R.id.ll_sq, R.id.ll_fd, R.id.ll_bd,
            R.id.ll_bt, R.id.ll_qt, R.id.ll_bl,
            R.id.ll_qfbq, R.id.ll_eykf, R.id.ll_wfaz, R.id.photo_add_icon
    })
    public void onViewClicked(View view) {
        // Each category row flips the selected state of its own label, and the submit branch reads
        // those states back.
        switch (view.getId()) {
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.ll_sq:
                tvSq.setSelected(!tvSq.isSelected());
                break;
            case R.id.ll_fd:
                tvFd.setSelected(!tvFd.isSelected());
                break;
            case R.id.ll_bd:
                tvBd.setSelected(!tvBd.isSelected());
                break;
            case R.id.ll_bt:
                tvBt.setSelected(!tvBt.isSelected());
                break;
            case R.id.ll_qt:
                tvQt.setSelected(!tvQt.isSelected());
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
            case R.id.ll_selgame:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectGameActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.bt_tijiao:
                // Labels are gathered in this fixed order, regardless of the order the user tapped
                // them, and are sent as the literal strings below.
                List<String> selected_type = new ArrayList<>();
                if (tvSq.isSelected()) {
                    selected_type.add("色情内容");
                }
                if (tvFd.isSelected()) {
                    selected_type.add("反动内容");
                }
                if (tvBd.isSelected()) {
                    selected_type.add("携带病毒");
                }
                if (tvBt.isSelected()) {
                    selected_type.add("含有不良插件");
                }
                if (tvQt.isSelected()) {
                    selected_type.add("其他");
                }
                if (tvBl.isSelected()) {
                    selected_type.add("暴力内容");
                }

                if (tvQfbq.isSelected()) {
                    selected_type.add("侵犯版权");
                }
                if (tvEykf.isSelected()) {
                    selected_type.add("恶意扣费");
                }
                if (tvWfaz.isSelected()) {
                    selected_type.add("无法安装或启动");
                }
                content = comment_edit.getText().toString().trim();
                contact = ed_phone.getText().toString().trim();
                qq = ed_qq.getText().toString().trim();
                // Checks run in this order: QQ must be non-empty, then the content must be
                // non-empty and at least five characters after trimming. The phone field is not
                // checked. For example, "abcd" is rejected with the length toast.
                if (TextUtils.isEmpty(qq)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }

                if (!TextUtils.isEmpty(content)) {
                    if (content.length() < 5) {
                        Toast.makeText(mContext, "反馈内容至少五个字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The game choice is checked only after the user confirms the dialog. The
                    // callback uses the content and contact values captured by this tap and the
                    // selected_type list built above.
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqrtjwtfk), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            if (TextUtils.isEmpty(gameid)) {
                                showShortToast(getString(R.string.gyqxefkyx));
                            } else {
                                submitEvent(gameid, content, contact, qq, selected_type, "game");
                            }
                        }
                    });
                } else {
                    Toast.makeText(mContext, getString(R.string.yyfknrbnwk), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code, so the selection stays
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1311:
                    // The picker was given the current selection, so its result is the complete
                    // new set and replaces attachPaths rather than adding to it.
                    ArrayList<String> attachPaths = data.getStringArrayListExtra("select_result");
                    // A null or empty picker result leaves the previous pictures and the grid
                    // visibility unchanged.
                    if (attachPaths != null && attachPaths.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        this.attachPaths = attachPaths;
                        pictureAdapter.setSelectPaths(attachPaths);
                        //计算gridview的高度
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

                    }
                    break;
                case 1:
                    // Camera result: the photo path comes from the same captureManager that
                    // dispatched the capture intent. The photo is registered with the gallery,
                    // then handed to the crop screen under request code 1234.
                    String dir = captureManager.getCurrentPhotoPath();
                    if (dir != null) {
                        captureManager.galleryAddPic();
                        String url = captureManager.getCurrentPhotoPath();
                        Intent intent = new Intent();
                        // The stored value is a bare file path, so Uri.parse yields a Uri without
                        // a scheme; ClipImageActivity receives it under the "imageUri" key.
                        intent.putExtra("imageUri", Uri.parse(url));
                        intent.setClass(getActivity(), ClipImageActivity.class);
                        startActivityForResult(intent, 1234);
                    }
                    break;
                case 1234:
                    // The crop screen returns a Uri, which is resolved to an absolute file path
                    // and appended to the existing selection. The grid height is then recomputed
                    // from the adapter count.
                    Uri selectUri = data.getParcelableExtra("imageUri");
                    String path = FileUtil.getImageAbsolutePath(getActivity(), selectUri);
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    this.attachPaths.add(path);
                    pictureAdapter.setSelectPaths(this.attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1003:
                    // Only the game id and name are kept: the id for submission and the name for
                    // the label.
                    SelectGameInfo.ListBean gameInfo = (SelectGameInfo.ListBean) data.getSerializableExtra("SelectGameInfo");
                    gameid = gameInfo.getGameid();
                    tv_game.setText(gameInfo.getGamename());
                    break;
                case 1312:
                    // The preview screen returns the list that remains after any removals, and it
                    // replaces the selection.
                    ArrayList<String> newPaths = data.getStringArrayListExtra("preview_result");
                    this.attachPaths = newPaths;
                    pictureAdapter.setSelectPaths(newPaths);
                    //计算gridview的高度
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());

                    break;
            }
        }
    }

    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                // Chooser position 1 is the gallery and position 2 is the camera; any other value
                // does nothing.
                switch (position) {
                    case 1:
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Storage is requested by this fragment with code 2, so its result
                            // reaches doNext, which then opens the gallery picker.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            startGalleryPicker();
                        }
                        break;
                    case 2:
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // This request is issued on the host activity rather than on the
                            // fragment, so its result is delivered to the activity's handler.
                            // doNext's code-1 branch runs only when that result reaches this
                            // fragment.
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

    private void startGalleryPicker() {
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.minHeight = 400;
        imageConfig.minWidth = 400;
        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};
        imageConfig.minSize = 512 * 1024L;
        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
        // Multi-select with no camera tile, capped at five pictures, matching the adapter limit
        // set in initView.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setMaxTotal(5); // 最多选择照片数量

        // Preselecting the current paths lets the picker show what is already chosen, which is why
        // its result replaces attachPaths.
        intent.setSelectedPaths(attachPaths); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 1311);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for this fragment's own requests are forwarded here; only codes 1 and 2 are acted on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Code 1 is the camera request. Once granted, it repeats the same capture steps as the
        // chooser's camera branch.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    //权限请求成功后的操作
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
        } else if (requestCode == 2) {
            // Code 2 is the storage request. An empty result array is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGalleryPicker();
            } else {
                showShortToast(getString(R.string.yyqzqxzdk));
            }
        }
    }

    private void submitEvent(String gameid, String content, String contact, String QQ, List<String> selectedTypes, String types) {
        // All three collections are reset, so a second submit tap starts from an empty queue and
        // empty results instead of adding to the last run.
        lbPicPahts.clear();
        temAttachPaths.clear();
        uploadedArray = new JSONArray();
        // The queue is a copy, so lubanPic can drain it without changing the list shown in the
        // grid.
        temAttachPaths.addAll(attachPaths);
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int position) {
                // Local pictures go as the lbPicPahts paths and remote ones as uploadedArray. The
                // last two arguments are empty strings.
                mPresenter.submitFeedback(gameid, content, lbPicPahts, uploadedArray, contact, QQ, selectedTypes, types, "", "");
                // The toast is shown right after submitFeedback returns, not when the presenter
                // later reports through submitTradeSuccess.
                Toast.makeText(mContext, getString(R.string.yyyjfkcg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void submitTradeSuccess(GameAnswerInfo gameAnswerInfo) {
        // A successful submission closes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
