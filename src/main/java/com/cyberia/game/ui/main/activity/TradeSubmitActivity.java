/*
 * Builds and submits a trade listing: the seller picks a game and one of its xh user names, fills
 * in server, price, title, description and an optional second password, and attaches at least
 * three pictures, with the grid and picker capped at five. When the screen is started with a
 * TradeDetailInfo, the form is prefilled from it, including its screenshot links. Submitting runs
 * a chain of steps. onViewClicked validates the form, submitEvent queues the pictures, and
 * lubanPic compresses local files one at a time while passing links through. qingqiu then asks for
 * an SMS code, uploads the compressed files one after another and finally calls
 * mPresenter.submitTrade. The presenter answers through the TradeSubmitContract.View methods near
 * the end, which also reopen the game and xh pickers after a forced reload. Picture lists, the
 * uploaded-URL array, the selections and the countdown are fields shared by these asynchronous
 * callbacks.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.manager.contract.TradeSubmitContract;
import com.cyberia.game.ui.manager.presenter.TradeSubmitPresenter;
import com.cyberia.game.util.CirclePercentView;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.VerCodeInputView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view half of TradeSubmitContract: it sends requests through mPresenter and receives
 * results through getGameListSuccess, getXHListSuccess, submitTradeSuccess and submitTradeFail.
 */
public class TradeSubmitActivity extends BasexActivity<TradeSubmitPresenter> implements TradeSubmitContract.View {
    @BindView(R.id.select_game_parent)
    RelativeLayout selectGameParent;
    @BindView(R.id.game_text)
    TextView gameText;
    @BindView(R.id.select_xh_parent)
    RelativeLayout selectXhParent;
    @BindView(R.id.xh_username_text)
    TextView xhUsernameText;
    @BindView(R.id.game_qf_edit)
    EditText gameQfEdit;
    @BindView(R.id.price_edit)
    EditText priceEdit;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.poundage_text)
    TextView poundageText;
    @BindView(R.id.photo_add_icon)
    ImageView photoAddIcon;
    @BindView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @BindView(R.id.select_pic_parent)
    LinearLayout selectPicParent;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.second_pwd_edit)
    EditText secondPwdEdit;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_tishis)
    TextView tv_tishis;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.ll_zi)
    LinearLayout ll_zi;
    /**
     * Created lazily on the first camera request and kept, so that onActivityResult can read back
     * the path of the photo it just took.
     */
    ImageCaptureManager captureManager;
    PictureAdapter pictureAdapter;
    /**
     * Fee rate used by the net-amount preview. The fee is 5% of the price, but never less than 5.
     */
    private float poundage = 0.05f;
    /**
     * Pictures currently shown in the grid, in grid order. Entries are local file paths or, when
     * prefilled from tradeInfo, screenshot links. Some results replace this list outright instead
     * of adding to it.
     */
    ArrayList<String> attachPaths = new ArrayList<>();
    /**
     * Compressed copies of the local pictures, filled by lubanPic and uploaded in this order by
     * qingqiu. Links never enter this list.
     */
    ArrayList<String> lbPicPahts = new ArrayList<>();
    /**
     * Work queue that lubanPic consumes from the front. It is a copy of attachPaths, so
     * compression never changes the grid's list.
     */
    ArrayList<String> temAttachPaths = new ArrayList<>();
    /**
     * URLs that are sent with the trade. Links from attachPaths are added while compressing, and
     * uploaded files are added later as each upload returns. All links therefore come before the
     * new uploads, whatever their order in the grid.
     */
    JSONArray uploadedArray = new JSONArray();
    /**
     * Empty means no game has been chosen, and submit is rejected. Set from tradeInfo or from the
     * game picker.
     */
    String selectGameId = "";
    String selectXHUserName = "";
    /**
     * Only used for display. The submit request sends selectXHUserName.
     */
    String selectXHAlias = "";
    private ProgressDialog mProgressDialog;
    /**
     * Dialog built by showSubmitDialogView; dialogPlus2 below is the one built by qingqiu for each
     * submit.
     */
    DialogPlus dialogPlus1;
    DialogPlus dialogPlus2;
    /**
     * Resend/countdown label, written by timeRunnable. Each dialog builder points it at its own
     * view, so the countdown always writes to the most recently built dialog.
     */
    TextView tv_title_text;
    /**
     * Number passed to checkPhoneCode. It is filled from the verify-code response, so a code check
     * before that response arrives uses the empty default.
     */
    String phone = "";

    /**
     * Only way shown to open this screen. The TradeDetailInfo travels as a serializable extra
     * under "tradeInfo", which showData reads back; a null info leads to the empty-form path
     * there.
     */
    public static void startAction(Context context, TradeDetailInfo info) {
        Intent intent = new Intent(context, TradeSubmitActivity.class);
        intent.putExtra("tradeInfo", info);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_submit;
    }

    @Override
    public void initView() {

        //解决调用照相机后，uri的file权限问题
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The VM policy is replaced before the camera is used, so that handing a file Uri to the
        // camera app does not trip StrictMode.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Back in the title bar just closes the screen. Nothing typed is saved.
        showTitle(getString(R.string.yywymh), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Colours the first 5 characters of the hint string orange; the second hint below gets its
        // first 3 characters coloured.
        SpannableString spannableString = new SpannableString(getString(R.string.yywxtsshxx));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF802F")),0,5,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tishi.setText(spannableString);
        SpannableString spannableString2 = new SpannableString(getString(R.string.yywxtsshms));
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF802F")),0,3,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_beizhu.setText(spannableString2);

        // When the stored close-trade flag is set, the submit button is made unclickable and
        // restyled grey with a notice text instead of being hidden.
        ll_zi.setVisibility(View.GONE);
        if(DataUtil.getIsCloseTrade(mContext)){
            submitBtn.setClickable(false);
            submitBtn.setText(getString(R.string.yycjqjfj));
            submitBtn.setTextSize(12);
            submitBtn.setTextColor(mContext.getResources().getColor(R.color.color_3));
            submitBtn.setBackgroundResource(R.drawable.gray_shape_bg);
        }
        // Loads the seller's games up front with a large page of 1000, so the picker usually opens
        // without waiting. Passing false keeps getGameListSuccess from opening the picker on its
        // own.
        mPresenter.getSelfGameList(false,new Pagination(1,1000));
        // The adapter is limited to five pictures, the same as the picker's setMaxTotal(5).
        pictureAdapter = new PictureAdapter(mContext,true);
        pictureAdapter.setMaxPics(5);
        noScrollgridview.setAdapter(pictureAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the picture count is treated as the trailing add cell and
                // opens the source chooser. Any other position previews the pictures starting at
                // that index, and the edited list comes back under request 1312.
                if(position == attachPaths.size()){
                    showPictureView();
                }else {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(attachPaths);
                    startActivityForResult(intent, 1312);
                }
            }
        });
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the net amount on every edit. For example, price 200 gives a fee of
                // 10, which is more than 5, so the net is 190 and 1900 is shown. Price 50 gives a
                // fee of 2.5, so the minimum of 5 applies: 45, shown as 450. Prices of 5 or less
                // show the fixed yylptb text.
                String priceText = s.toString().trim();
                if (!StringUtil.isEmpty(priceText)) {
                    try {
                        // If parsing throws, the exception is swallowed and the previous preview
                        // text stays on screen.
                        float price = StringUtil.getSingleDouble(priceText);
                        if (price > 5) {
                            float temPoundager = price * poundage;
                            if (temPoundager > 5) {
                                price = price - temPoundager;
                            } else {
                                price = price - 5;
                            }
                            // The net amount is multiplied by 10 before display; the yyptb suffix
                            // is appended to that scaled figure.
                            price = price * 10;
                            poundageText.setText(price + getString(R.string.yyptb));
                        } else {
                            poundageText.setText(getString(R.string.yylptb));
                        }
                    } catch (Exception e) {

                    }
                } else {
                    poundageText.setText("");
                }
            }
        });
        // Must run after pictureAdapter is created, because the prefill writes into the adapter
        // and resizes the grid.
        showData();
    }

    /**
     * Prefills the form from the intent's TradeDetailInfo. Without one, it only shows the
     * DialogUtil.showJYXZView dialog, whose callback does nothing.
     */
    private void showData() {
        tradeInfo = (TradeDetailInfo)getIntent().getSerializableExtra("tradeInfo");
        if(tradeInfo!=null){
            // The game and xh name are taken from tradeInfo without loading xhList. The xh picker
            // therefore still has to fetch its list the first time it is opened.
            selectGameId = tradeInfo.getGame_info().getGame_id();
            selectXHUserName = tradeInfo.getXh_username();
            selectXHAlias = tradeInfo.getXh_alias();
            gameText.setText(tradeInfo.getGame_info().getGame_name());
            // Shows the alias, falling back to the user name when the alias is empty.
            xhUsernameText.setText(StringUtil.isEmpty(selectXHAlias)?selectXHUserName:selectXHAlias);
            gameQfEdit.setText(tradeInfo.getServer_name());
            // Puts the cursor at the end of the prefilled server name. getServer_name() must not
            // be null here, or length() throws.
            gameQfEdit.setSelection(tradeInfo.getServer_name().length());
            // Setting the price text also fires the TextWatcher. The same fee arithmetic is
            // repeated below so the preview is set even if the watcher's parse fails silently.
            priceEdit.setText(tradeInfo.getSell_price());
            try {
                float price = StringUtil.getSingleDouble(tradeInfo.getSell_price());
                if (price > 5) {
                    float temPoundager = price * poundage;
                    if (temPoundager > 5) {
                        price = price - temPoundager;
                    } else {
                        price = price - 5;
                    }
                    price = price * 10;
                    poundageText.setText(price + getString(R.string.yyptb));
                } else {
                    poundageText.setText(getString(R.string.yylptb));
                }
            } catch (Exception e) {

            }
            titleEdit.setText(tradeInfo.getTitle());
            contentEdit.setText(tradeInfo.getContent());
            secondPwdEdit.setText(tradeInfo.getSecond_level_pwd());
            // Each screenshot's thumb string becomes a grid entry. lubanPic later passes those
            // starting with "http" straight through as links instead of compressing them.
            List<TradeDetailInfo.GameScreenshotsBean> screenshotList = tradeInfo.getGame_screenshots();
            for(int i = 0;i<screenshotList.size();i++){
                attachPaths.add(screenshotList.get(i).getThumb());
            }
            // Hides the empty-state picker area and shows the grid, then sizes the grid to its
            // item count, since it is laid out without scrolling.
            selectPicParent.setVisibility(View.GONE);
            noScrollgridview.setVisibility(View.VISIBLE);
            pictureAdapter.setSelectPaths(attachPaths);
            StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
        }else {
            DialogUtil.showJYXZView(mContext, new CommonCallBack() {
                @Override
                public void getCallBack() {

                }
            });
        }
    }

    /**
     * Handles the bound clicks. Submit checks the fields in a fixed order and stops at the first
     * failure with its own toast. The order is: game, xh name, server, price present, price at
     * least 6, title, at least one picture, at least three pictures.
     */
    @OnClick({R.id.photo_add_icon, R.id.select_game_parent, R.id.select_xh_parent, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo_add_icon:
                showPictureView();
                break;
            case R.id.select_game_parent:
                showGameListData();
                break;
            case R.id.select_xh_parent:
                showXHUserNameListData();
                break;
            case R.id.submit_btn:
                // All text fields are trimmed, so input made only of spaces counts as empty.
                String qf = gameQfEdit.getText().toString().trim();
                String price = priceEdit.getText().toString().trim();
                String title = titleEdit.getText().toString().trim();
                String content = contentEdit.getText().toString().trim();
                String secondPwd = secondPwdEdit.getText().toString().trim();
                if (StringUtil.isEmpty(selectGameId)) {
                    showShortToast(getString(R.string.yyqxzxydyx));
                    return;
                }
                if (StringUtil.isEmpty(selectXHUserName)) {
                    showShortToast(getString(R.string.yyqxzxydxh));
                    return;
                }
                if (StringUtil.isEmpty(qf)) {
                    showShortToast(getString(R.string.yyqsrxydxx));
                    return;
                }
                if (StringUtil.isEmpty(price)) {
                    showShortToast(getString(R.string.yyqsrcsjg));
                    return;
                }
                // Price must be 6 or more. A price of 5.5, for instance, is rejected here, even
                // though the fee preview would show a net amount for it.
                if (StringUtil.getSingleDouble(price) < 6) {
                    showShortToast(getString(R.string.yycsjgbdly));
                    return;
                }
                if (StringUtil.isEmpty(title)) {
                    showShortToast(getString(R.string.yyqsbtwz));
                    return;
                }
                // The zero-picture check comes before the fewer-than-three check, so an empty grid
                // gets its own message.
                if (attachPaths.size() == 0) {
                    showShortToast(getString(R.string.yyqscyxjt));
                    return;
                }
                if(attachPaths.size()<3){
                    showShortToast(getString(R.string.yyqxzjt));
                    return;
                }
                // The validated strings are captured by the callbacks in submitEvent and qingqiu
                // and sent as they were at this moment. Edits made while the dialog is open do not
                // reach the request.
                submitEvent(qf, price, title, content, secondPwd);
                break;
            default:
                break;
        }
    }

    /**
     * Starts one submit attempt. It resets the compression output, the work queue and the URL
     * array before refilling the queue. This reset keeps a retry after a failed upload from
     * sending links or files twice.
     */
    private void submitEvent(String qf, String price, String title, String content, String secondPwd) {
        lbPicPahts.clear();
        temAttachPaths.clear();
        // A new array instead of clearing, since JSONArray has no clear. Any earlier array given
        // to the presenter is left untouched.
        uploadedArray = new JSONArray();
        temAttachPaths.addAll(attachPaths);
        // qingqiu runs only once every queued picture has been compressed or passed through. With
        // three local files, that is after the third compression callback.
        lubanPic(new PictureCallBack() {
            @Override
            public void getCallBack(int which) {
                qingqiu(qf, price, title, content, secondPwd);
            }
        });
    }

    /**
     * Opens the non-cancelable SMS-code dialog for this submit. After the code is checked, it
     * uploads lbPicPahts one file at a time and calls submitTrade once, after the last upload or
     * right away when there are none. The dialog is built anew on every submit.
     */
    private void qingqiu(String qf, String price, String title, String content, String secondPwd) {
        // The layout holds two panels: rl_queren for code entry and ll_jindu for upload progress.
        // The locals cpv and tv_tishis refer to views inside this dialog, not to the activity
        // fields of the same names.
        dialogPlus2 = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.item_progress))
                .setBackgroundColorResId(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus2.getHolderView();
        CirclePercentView cpv = holderView.findViewById(R.id.cpv);
        TextView tv_tishis = holderView.findViewById(R.id.tv_tishi);
        LinearLayout ll_jindu = holderView.findViewById(R.id.ll_jindu);
        LinearLayout rl_queren = holderView.findViewById(R.id.rl_queren);
        TextView titleText = holderView.findViewById(R.id.title_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        tv_title_text = holderView.findViewById(R.id.tv_title_text);
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        VerCodeInputView viv_yzm = holderView.findViewById(R.id.viv_yzm);

        rl_queren.setVisibility(View.VISIBLE);
        ll_jindu.setVisibility(View.GONE);

        // An 11-character mobile is masked to its last four characters, taken by substring(7, 11).
        // Any other length shows the generic prompt without digits.
        String phones = DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile();
        if (phones.length() == 11) {
            String yphone = phones.substring(7, 11);
            titleText.setText(mContext.getString(R.string.gyyxn) + yphone + mContext.getString(R.string.gysjfyzm));
        } else {
            titleText.setText(mContext.getString(R.string.gysjfyzms));
        }
        // A code is requested as soon as the dialog opens. Its response restarts the 60-second
        // countdown and stores the number that checkPhoneCode will use.
        DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
            @Override
            public void getCallBack(VerifyCodeInfo info) {
                min = 60;
                timeRunnable.run();
                // Takes characters 5 to 19 of the returned mobile field and decodes them with
                // DataUtil.getFromBase64. The field must be at least 20 characters long, or
                // substring throws inside the callback.
                phone = DataUtil.getFromBase64(info.getMobile().substring(5, 20));
            }
        });

        // The label doubles as the resend button. timeRunnable disables it while counting down, so
        // it can only be tapped once the countdown reaches zero.
        tv_title_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo info) {
                        min = 60;
                        timeRunnable.run();
                        phone = DataUtil.getFromBase64(info.getMobile().substring(5, 20));
                    }
                });
            }
        });
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code must be non-empty and at least 6 characters long before it is sent for
                // checking.
                String yzm = viv_yzm.getEditContent();
                if (TextUtils.isEmpty(yzm)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                    return;
                }
                if (yzm.length() < 6) {
                    showShortToast(getString(R.string.gyyzmbzq));
                    return;
                }
                // Only the success callback is given here, so the upload and submit steps start
                // solely after the code is accepted.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(phone, yzm, new StringCallBack() {

                    @Override
                    public void getCallBack(String data) {
                        // The uploads are nested instead of looped. Each level adds its URL to
                        // uploadedArray, then either submits, when its index is the last one, or
                        // starts the next upload. Progress steps depend on the count: 2 files give
                        // 50 then 100, 3 give 40, 70, 100, 4 give 25, 50, 75, 100, and 5 give 20,
                        // 40, 60, 80, 100.
                        if (lbPicPahts.size() > 0) {
                            tv_tishis.setText("正在上传第1张图");
                            rl_queren.setVisibility(View.GONE);
                            ll_jindu.setVisibility(View.VISIBLE);
                            // Every upload level has a failure callback that shows the message and
                            // closes the dialog without submitting. A retry starts again from
                            // submitEvent and recompresses and re-uploads every picture.
                            DataRequestUtil.getInstance(mContext).uploadImagePublicOss(lbPicPahts.get(0), new ImageUrlCallBack() {
                                @Override
                                public void getCallBack(ObjectInfo url) {
                                    uploadedArray.put(url.getImageUrl());
                                    // Reached after the first upload. A size of 1 means it was the
                                    // last one, so the trade is submitted and the code dialog
                                    // closed. The loading dialog then stays up until
                                    // submitTradeSuccess or submitTradeFail hides it.
                                    if (lbPicPahts.size() == 1) {
                                        tv_tishis.setText("上传完毕");
                                        cpv.setPercentage(100);
                                        showLoadingDialog("请稍后，正在提交数据.....");
                                        mPresenter.submitTrade(selectGameId, selectXHUserName, qf,
                                                StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                                !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                                        dialogPlus2.dismiss();
                                    } else {
                                        if (lbPicPahts.size() == 2) {
                                            cpv.setPercentage(50);
                                        }
                                        if (lbPicPahts.size() == 3) {
                                            cpv.setPercentage(40);
                                        }
                                        if (lbPicPahts.size() == 4) {
                                            cpv.setPercentage(25);
                                        }
                                        if (lbPicPahts.size() == 5) {
                                            cpv.setPercentage(20);
                                        }
                                        tv_tishis.setText("正在上传第2张图");
                                        // Second upload. It runs only when there are at least 2
                                        // compressed files, so index 1 exists.
                                        DataRequestUtil.getInstance(mContext).uploadImagePublicOss(lbPicPahts.get(1), new ImageUrlCallBack() {
                                            @Override
                                            public void getCallBack(ObjectInfo url) {
                                                uploadedArray.put(url.getImageUrl());
                                                if (lbPicPahts.size() == 2) {
                                                    tv_tishis.setText("上传完毕");
                                                    cpv.setPercentage(100);
                                                    showLoadingDialog("请稍后，正在提交数据.....");
                                                    mPresenter.submitTrade(selectGameId, selectXHUserName, qf,
                                                            StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                                            !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                                                    dialogPlus2.dismiss();
                                                } else {
                                                    // With 3 files, the ring reads 70 after the second
                                                    // upload; with 4 it reads 50, and with 5 it reads
                                                    // 40.
                                                    if (lbPicPahts.size() == 3) {
                                                        cpv.setPercentage(70);
                                                    }
                                                    if (lbPicPahts.size() == 4) {
                                                        cpv.setPercentage(50);
                                                    }
                                                    if (lbPicPahts.size() == 5) {
                                                        cpv.setPercentage(40);
                                                    }
                                                    tv_tishis.setText("正在上传第3张图");
                                                    DataRequestUtil.getInstance(mContext).uploadImagePublicOss(lbPicPahts.get(2), new ImageUrlCallBack() {
                                                        @Override
                                                        public void getCallBack(ObjectInfo url) {
                                                            uploadedArray.put(url.getImageUrl());
                                                            if (lbPicPahts.size() == 3) {
                                                                tv_tishis.setText("上传完毕");
                                                                cpv.setPercentage(100);
                                                                showLoadingDialog("请稍后，正在提交数据.....");
                                                                mPresenter.submitTrade(selectGameId, selectXHUserName, qf,
                                                                        StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                                                        !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                                                                dialogPlus2.dismiss();
                                                            } else {
                                                                // Reached after the third upload with 4 or 5 files;
                                                                // sets 75 or 60 before the fourth.
                                                                if (lbPicPahts.size() == 4) {
                                                                    cpv.setPercentage(75);
                                                                }
                                                                if (lbPicPahts.size() == 5) {
                                                                    cpv.setPercentage(60);
                                                                }
                                                                tv_tishis.setText("正在上传第4张图");
                                                                DataRequestUtil.getInstance(mContext).uploadImagePublicOss(lbPicPahts.get(3), new ImageUrlCallBack() {
                                                                    @Override
                                                                    public void getCallBack(ObjectInfo url) {
                                                                        uploadedArray.put(url.getImageUrl());
                                                                        if (lbPicPahts.size() == 4) {
                                                                            cpv.setPercentage(100);
                                                                            dialogPlus2.dismiss();
                                                                            tv_tishis.setText("上传完毕");
                                                                            showLoadingDialog("请稍后，正在提交数据.....");
                                                                            mPresenter.submitTrade(selectGameId, selectXHUserName, qf,
                                                                                    StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                                                                    !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                                                                        } else {
                                                                            // The "uploading picture 5" text and the 80 mark are
                                                                            // set only when exactly five files exist, which is
                                                                            // the only way to reach this level.
                                                                            if (lbPicPahts.size() == 5) {
                                                                                tv_tishis.setText("正在上传第5张图");
                                                                                cpv.setPercentage(80);
                                                                            }
                                                                            DataRequestUtil.getInstance(mContext).uploadImagePublicOss(lbPicPahts.get(4), new ImageUrlCallBack() {
                                                                                @Override
                                                                                public void getCallBack(ObjectInfo url) {
                                                                                    uploadedArray.put(url.getImageUrl());
                                                                                    tv_tishis.setText("上传完毕");
                                                                                    // The size check only passes for five files, which
                                                                                    // is always true at this depth given the cap of
                                                                                    // five.
                                                                                    if (lbPicPahts.size() == 5) {
                                                                                        cpv.setPercentage(100);
                                                                                        dialogPlus2.dismiss();
                                                                                        showLoadingDialog("请稍后，正在提交数据.....");
                                                                                        mPresenter.submitTrade(selectGameId, selectXHUserName, qf,
                                                                                                StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                                                                                !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                                                                                    }
                                                                                }
                                                                            }, new StringCallBack() {
                                                                                // On failure the server's message is shown for
                                                                                // longer and the dialog is closed. The loading
                                                                                // dialog was never shown on this path, so nothing
                                                                                // else needs hiding.
                                                                                @Override
                                                                                public void getCallBack(String stringData) {
                                                                                    showLongToast(stringData);
                                                                                    dialogPlus2.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                }, new StringCallBack() {
                                                                    @Override
                                                                    public void getCallBack(String stringData) {
                                                                        showLongToast(stringData);
                                                                        dialogPlus2.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }, new StringCallBack() {
                                                        @Override
                                                        public void getCallBack(String stringData) {
                                                            showLongToast(stringData);
                                                            dialogPlus2.dismiss();
                                                        }
                                                    });
                                                }
                                            }
                                        }, new StringCallBack() {
                                            @Override
                                            public void getCallBack(String stringData) {
                                                showLongToast(stringData);
                                                dialogPlus2.dismiss();
                                            }
                                        });
                                    }
                                }
                            }, new StringCallBack() {
                                @Override
                                public void getCallBack(String stringData) {
                                    showLongToast(stringData);
                                    dialogPlus2.dismiss();
                                }
                            });
                        } else {
                            // Every picture was already a link, so nothing is uploaded. The trade
                            // is submitted at once with the links collected by lubanPic.
                            rl_queren.setVisibility(View.VISIBLE);
                            ll_jindu.setVisibility(View.GONE);
                            showLoadingDialog("请稍后，正在提交数据.....");
                            mPresenter.submitTrade(selectGameId, selectXHUserName, qf, StringUtil.getSingleDouble2(price), title, StringUtil.isEmpty(content) ? "" : content,
                                    !StringUtil.isEmpty(secondPwd) ? secondPwd : "", uploadedArray);
                            dialogPlus2.dismiss();
                        }
                    }
                });
            }
        });
        // Cancel only closes the dialog. Compressed files and collected links stay in the fields
        // until the next submitEvent resets them.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus2.dismiss();
            }
        });
        // Shown last, after every listener is attached. The code request above may still answer
        // after this, since it is asynchronous.
        dialogPlus2.show();
    }

    //图片压缩
    private void lubanPic(PictureCallBack commonCallBack) {
        // Handles one queue entry per call and recurses until the queue is empty, then calls back
        // exactly once with 0. An empty queue calls back immediately.
        if (temAttachPaths.size() == 0) {
            commonCallBack.getCallBack(0);
            return;
        }
        // Entries starting with "http" are treated as already hosted: they go straight into
        // uploadedArray and are never compressed or uploaded.
        if (temAttachPaths.get(0).startsWith("http")) {
            //图片链接不需要压缩
            uploadedArray.put(temAttachPaths.get(0).toString());
            temAttachPaths.remove(0);
            if (temAttachPaths.size() > 0) {
                lubanPic(commonCallBack);
            } else {
                commonCallBack.getCallBack(0);
            }
        } else {
            // Local files are compressed by DataUtil.lubanPic. The head of the queue is removed
            // only inside the callback, so the next file starts only after the previous one
            // finishes.
            DataUtil.lubanPic(mContext, temAttachPaths.get(0), new FileCallBack() {
                @Override
                public void getCallBack(String path) {
                    lbPicPahts.add(path);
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

    /**
     * Opens the game picker when the list is loaded. Otherwise it forces one reload, and
     * isSecondLoadGameList makes getGameListSuccess reopen this method. If the list is still empty
     * on that second pass, a toast is shown instead of reloading again.
     */
    private void showGameListData() {
        if (gameList != null && gameList.size() > 0) {
            DialogUtil.showSelectGameListDialogView(mContext, gameList, new GameInfoCallBack() {
                @Override
                public void getCallBack(GameInfo.GameListBean gameListBean) {
                    // Picking a different game clears the account, the alias and the label, and
                    // loads that game's account list again.
                    if (!gameListBean.getGame_id().equals(selectGameId)) {
                        selectXHUserName = "";
                        selectXHAlias = "";
                        xhUsernameText.setText(getString(R.string.yyselect));
                    }
                    // The xh list for the chosen game is reloaded even when the same game is
                    // picked again. false keeps the xh picker from opening by itself when the list
                    // arrives.
                    selectGameId = gameListBean.getGame_id();
                    gameText.setText(gameListBean.getGame_name_main());
                    gameText.setTextColor(getResources().getColor(R.color.black));
                    mPresenter.getSelfXhUserNameList(false, selectGameId, new Pagination(1, 100));
                }
            });
        } else {
            // The forced reload asks for a page of 100, smaller than the 1000 used at startup.
            if (!isSecondLoadGameList) {
                isSecondLoadGameList = true;
                mPresenter.getSelfGameList(true, new Pagination(1, 100));
            } else {
                showShortToast(getString(R.string.yynhmwgyx));
            }
        }
    }

    /**
     * Works like showGameListData for xh names. The reload uses the current selectGameId, which
     * may still be empty if no game has been picked.
     */
    private void showXHUserNameListData() {
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhListBean) {
                    selectXHUserName = xhListBean.getXh_username();
                    selectXHAlias = xhListBean.getXh_alias();
                    // Only the alias is shown here, even when it is empty; showData is the only
                    // place that falls back to the user name.
                    xhUsernameText.setText(selectXHAlias);
                    xhUsernameText.setTextColor(getResources().getColor(R.color.black));
                }
            });
        } else {
            if (!isSecondLoadXHList) {
                isSecondLoadXHList = true;
                mPresenter.getSelfXhUserNameList(true, selectGameId, new Pagination(1, 100));
            } else {
                showShortToast(getString(R.string.yyzwxhlb));
            }
        }
    }

    /**
     * The base class sees the result first; doNext then acts on the camera request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Request code 1 is the camera permission asked for in showPictureView. On grant it goes
     * straight to the camera, as if the user had chosen it again. Other request codes are ignored
     * here.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // an interrupted permission request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //调用相机拍照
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
     * 上传图片选择
     */
    private void showPictureView() {
        // Shows the source chooser. 1 means album, which needs the storage permission; 2 means
        // camera, which needs the camera permission. When a permission is missing, it is requested
        // and nothing else happens on this tap.
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int which) {
                if (which == 1) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions(TradeSubmitActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                5);
                    } else {
                        // Picker filters: JPEG and PNG only, at least 400 by 400 pixels, and at
                        // least 512 KB.
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.minHeight = 400;
                        imageConfig.minWidth = 400;
                        imageConfig.mimeType = new String[]{"image/jpeg", "image/png"};//加载指定类型
                        imageConfig.minSize = 512 * 1024;
                        PhotoPickerIntent intent = new PhotoPickerIntent(mContext);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowCarema(false);
                        intent.setMaxTotal(5);
                        // The current pictures are passed in as preselected. The picker then
                        // returns the whole selection, which is why request 1311 replaces
                        // attachPaths instead of appending.
                        intent.setSelectedPaths(attachPaths);
                        startActivityForResult(intent, 1311);
                    }

                } else if (which == 2) {
                    //调用相机
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请CAMERA权限
                        ActivityCompat.requestPermissions(TradeSubmitActivity.this, new String[]{Manifest.permission.CAMERA},
                                1);
                    } else {
                        // Same capture path as doNext. An IOException while preparing the photo
                        // file is only logged, and no camera is opened.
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

    /**
     * Only RESULT_OK results are handled. Cancelled pickers, previews and captures leave
     * attachPaths unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //调用相机拍照
                    if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                        // After a capture, the photo is added to the gallery and handed to
                        // ClipImageActivity for cropping instead of being added to the grid
                        // directly.
                        captureManager.galleryAddPic();
                        String imagePath = captureManager.getCurrentPhotoPath();
                        ClipImageActivity.startAction(mContext, Uri.parse(imagePath));
                    }
                    break;
                case 1311:
                    //相册图片选取返回
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // An empty or missing album result is ignored, so the current pictures are
                    // kept.
                    if (images != null && images.size() > 0) {
                        selectPicParent.setVisibility(View.GONE);
                        noScrollgridview.setVisibility(View.VISIBLE);
                        attachPaths = images;
                        pictureAdapter.setSelectPaths(attachPaths);
                        StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    }
                    break;
                case 1312:
                    //照片预览
                    attachPaths = data.getStringArrayListExtra("preview_result");
                    // The preview result replaces the list unconditionally, so pictures removed
                    // during preview disappear from the grid and from the next submit.
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                case 1234:
                    //裁剪后的图片
                    String filePath = FileUtil.getImageAbsolutePath(this, (Uri) data.getParcelableExtra("imageUri"));
                    // A cropped image is appended to the current list. This is the only result
                    // that adds to attachPaths instead of replacing it.
                    selectPicParent.setVisibility(View.GONE);
                    noScrollgridview.setVisibility(View.VISIBLE);
                    attachPaths.add(filePath);
                    pictureAdapter.setSelectPaths(attachPaths);
                    StringUtil.setGridViewHeightBasedOnChildren(noScrollgridview, pictureAdapter.getCount());
                    break;
                default:
                    break;
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------
    TradeDetailInfo tradeInfo;
    /**
     * Null until the first game-list response. showGameListData treats null and empty the same
     * way.
     */
    List<GameInfo.GameListBean> gameList = null;
    List<XHUserNameInfo.XhListBean> xhList = null;
    /**
     * Once set, these flags stay true. From then on, every list response opens its picker right
     * away.
     */
    boolean isSecondLoadGameList = false;
    boolean isSecondLoadXHList = false;

    @Override
    public void getGameListSuccess(GameInfo bean) {
        // The list is always stored. The picker reopens only if a forced reload from
        // showGameListData is pending.
        gameList = bean.getGame_list();
        if (isSecondLoadGameList) {
            showGameListData();
        }
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo bean) {
        xhList = bean.getXh_list();
        if (isSecondLoadXHList) {
            showXHUserNameListData();
        }
    }

    /**
     * Closes the loading dialog, posts the "交易成功" string on the default EventBus for any listening
     * screen, and closes this screen.
     */
    @Override
    public void submitTradeSuccess(TradeSubmitSuccessInfo info) {
        hideLoadingDialog();
        showShortToast(getString(R.string.yysjtjcgshz));
        EventBus.getDefault().post("交易成功");
        finish();
    }

    /**
     * Only the loading dialog is hidden. The code dialog was already dismissed before submitTrade,
     * so the form stays as it was for another try.
     */
    @Override
    public void submitTradeFail(String failMsg) {
        showShortToast(failMsg);
        hideLoadingDialog();
    }

    private void setData(int kind, float ySize) {
    }

    /**
     * Creates one spinner ProgressDialog on first use and reuses it for every later submit.
     */
    private ProgressDialog getDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        return mProgressDialog;
    }

    /**
     * Can be cancelled with back. That hides the spinner but does not stop the request whose
     * result is still pending.
     */
    private void showLoadingDialog(String text) {
        ProgressDialog dialog = getDialog();
        dialog.setMessage(text);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Safe to call before any dialog exists, because of the null check.
     */
    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    //-------------------------当前界面二次验证对话框--------------------
    int min = 60;
    /**
     * A second CirclePercentView bound from the activity layout; the upload progress in qingqiu
     * uses the dialog's own view instead.
     */
    @BindView(R.id.cpv)
    CirclePercentView cpv;
    Handler handler = new Handler() {
    };
    /**
     * Counts down from min once a second by reposting itself on handler. While min is above 0, the
     * resend label is disabled and shows the seconds left. At 0, it shows the resend text and is
     * enabled again. Starting from 60, the first run shows 59s.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Exceptions, for example from a missing label, are swallowed so the countdown
                // simply stops.
                if (min > 0) {
                    min--;
                    tv_title_text.setEnabled(false);
                    tv_title_text.setText(min + "s");
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    tv_title_text.setText(getString(R.string.gysbdyzm));
                    tv_title_text.setEnabled(true);
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown stops writing to the dialog's label after the
        // screen is gone.
        handler.removeCallbacks(timeRunnable);
        if (timeRunnable != null) {
            timeRunnable = null;
        }
    }

    /**
     * 二次验证弹窗
     *
     * @param context
     * @param commonCallBack
     */
    public void showSubmitDialogView(Context context, CommonCallBack commonCallBack) {
        // A second SMS-code dialog built from the dialog_submit layout. It shares phone, min,
        // timeRunnable and tv_title_text with qingqiu. A correct code runs commonCallBack, and
        // only the cancel button closes it here.
        dialogPlus1 = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_submit))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus1.getHolderView();
        TextView titleText = holderView.findViewById(R.id.title_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        tv_title_text = holderView.findViewById(R.id.tv_title_text);
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        VerCodeInputView viv_yzm = holderView.findViewById(R.id.viv_yzm);

        // Same masking as in qingqiu: an 11-character mobile shows its last four characters.
        String phones = DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile();
        if (phones.length() == 11) {
            String yphone = phones.substring(7, 11);
            titleText.setText(context.getString(R.string.gyyxn) + yphone + context.getString(R.string.gysjfyzm));
        } else {
            titleText.setText(context.getString(R.string.gysjfyzms));
        }
        DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
            @Override
            public void getCallBack(VerifyCodeInfo info) {
                min = 60;
                timeRunnable.run();
                // Unlike qingqiu, the returned mobile is stored as is, with no substring or
                // decoding.
                phone = info.getMobile();
            }
        });

        tv_title_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequestUtil.getInstance(mContext).getVerifyCode("1", "06", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo info) {
                        min = 60;
                        timeRunnable.run();
                        phone = info.getMobile();
                    }
                });
            }
        });
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yzm = viv_yzm.getEditContent();
                if (TextUtils.isEmpty(yzm)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                    return;
                }
                if (yzm.length() < 6) {
                    showShortToast(getString(R.string.gyyzmbzq));
                    return;
                }
                // Only success is handled. The caller's callback decides what happens next, and
                // the dialog stays open.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(phone, yzm, new StringCallBack() {
                    @Override
                    public void getCallBack(String data) {
                        commonCallBack.getCallBack();
                    }
                });
            }
        });
        // Cancel closes dialogPlus1. The countdown keeps running until it reaches zero or the
        // screen is destroyed.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus1.dismiss();
            }
        });
        dialogPlus1.show();
    }
}
