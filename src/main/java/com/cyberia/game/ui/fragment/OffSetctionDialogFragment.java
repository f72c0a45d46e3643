/*
 * A bottom-sheet filter dialog collects a game type, a device type, a price range and one classify
 * entry, then hands all five to the host activity's GametopsCallBack when the confirm button is
 * pressed. The caller seeds the starting choices through setDjjType, which must run before
 * onViewCreated, because that method reads the stored strings to preselect the buttons and fill
 * the price boxes. onViewCreated wires the views, then loadData fetches the classify list into
 * listList and the grid adapter. The two button groups share one onClick, which keeps one button
 * per group selected and records its code in gametype or devicetype, while grid taps set
 * gametype_id.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.main.adapter.GameTopAdapter;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class OffSetctionDialogFragment extends BaseFullBottomSheetFragment implements View.OnClickListener {

    CommentExpandAdapter adapter;
    Pagination pagination;
    Pagination commentPagination;
    View views;
    int mCurrentItem;

    TextView tvBt;
    TextView tvZhekou;
    TextView tv_h5;
    TextView tv_chongzhi;
    TextView tv_queding;
    TextView tv_ios;
    TextView tv_android;
    TextView tv_all;
    EditText tv_zuidi;
    EditText tv_zuigao;
    GridView grid_view;
    private String gameDeviceType = "";
    private String gameSpeciesType = "";
    private String zuiGao = "";
    private String zuiDi = "";

    private String game_classify_id = "";
    /**
     * The first argument is stored in zuiGao and ends up in the tv_zuigao box, and the second goes
     * to zuiDi and tv_zuidi. type picks the game-type button and gtype the device button when
     * onViewCreated runs; values set after that point have no effect on the shown view.
     */
    public void setDjjType(String zuid,String zuig,String id,String  type,String gtype){
        this.zuiGao=zuid;
        this.zuiDi=zuig;
        this.game_classify_id=id;
        this.gameSpeciesType=type;
        this.gameDeviceType=gtype;
    }
    /**
     * Assigned in onAttach and called only from the confirm branch of onClick.
     */
    private GametopsCallBack mCallback;
    GameTopAdapter gameTopAdapter;
    /**
     * Kept in the same order as the adapter's items, because the boolean list passed to
     * onItemClick is read by index against it. Index 0 is the inserted "all" entry.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> listList = new ArrayList<>();
    /**
     * Codes sent back on confirm: gametype is "1", "2" or "3" for tv_bt, tv_zhekou and tv_h5;
     * devicetype is "2" for tv_ios, "1" for tv_android and "0" for tv_all; gametype_id is the
     * chosen classify id or empty.
     */
    String gametype = "1";
    String devicetype = "1";
    String gametype_id = "";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement GametopsCallBack; any other context makes this cast
        // throw ClassCastException.
        mCallback = (GametopsCallBack) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
        // The offset is 10% of the display height, or 0 on displays 1280 pixels tall or less, as
        // computed in getScreenHeight.
        setTopOffset(getScreenHeight(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = inflater.inflate(R.layout.dialog_off, container, false);
        // The rounded background sits on the content view, and onCreateDialog makes the window
        // itself transparent so the rounded shape shows through.
        views.setBackgroundResource(R.drawable.botton_yuan_bais);
        return views;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_bt:
                tvBt.setSelected(true);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(false);
                gametype = "1";
                break;
            case R.id.tv_zhekou:
                tvBt.setSelected(false);
                tvZhekou.setSelected(true);
                tv_h5.setSelected(false);
                gametype = "2";
                break;
            case R.id.tv_h5:
                tvBt.setSelected(false);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(true);
                gametype = "3";
                break;
            case R.id.tv_ios:
                tv_ios.setSelected(true);
                tv_android.setSelected(false);
                tv_all.setSelected(false);
                devicetype = "2";
                break;
            case R.id.tv_android:
                tv_ios.setSelected(false);
                tv_android.setSelected(true);
                tv_all.setSelected(false);
                devicetype = "1";
                break;
            case R.id.tv_all:
                tv_ios.setSelected(false);
                tv_android.setSelected(false);
                tv_all.setSelected(true);
                devicetype = "0";
                break;
            // Reset goes back to the first game-type button and to tv_android. This differs from
            // onViewCreated, which falls back to tv_all when no device type was given. The grid is
            // emptied before reloading so that loadData's appends start from an empty list, and
            // loadData("") passes no classify id to the adapter.
            case R.id.tv_chongzhi:
                tv_all.setSelected(false);
                tv_ios.setSelected(false);
                tv_android.setSelected(true);
                tvBt.setSelected(true);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(false);
                tv_zuidi.setText("");
                tv_zuigao.setText("");
                gametype = "1";
                devicetype = "1";
                gametype_id = "";
                if (gameTopAdapter != null) {
                    if (listList != null && listList.size() > 0) {
                        gameTopAdapter.clearData();
                        listList.clear();
                    }
                }
                loadData("");

                break;
            case R.id.tv_queding:
                // Both bounds are optional. Example: an empty min with max "50" becomes "0" and
                // "50"; min "10" with an empty max stops with a toast; two empty boxes are sent as
                // two empty strings.
                String queding_zuidi = tv_zuidi.getText().toString().trim();
                String queding_zuigao = tv_zuigao.getText().toString().trim();
                if (TextUtils.isEmpty(queding_zuidi) && !TextUtils.isEmpty(queding_zuigao)) {
                    queding_zuidi = "0";
                }
                if (!TextUtils.isEmpty(queding_zuidi) && TextUtils.isEmpty(queding_zuigao)) {
                    Toast toast = Toast.makeText(getActivity(), getString(R.string.gyqsrzgjg), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (!TextUtils.isEmpty(queding_zuidi) && !TextUtils.isEmpty(queding_zuigao)) {
                    // Compared as doubles, so decimal prices and prices past int's range compare
                    // too. Equal bounds pass the check.
                    if (Double.parseDouble(queding_zuidi) > Double.parseDouble(queding_zuigao)) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.gydgxx), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                }
                // Hides the sheet through its BottomSheetBehavior when one is available; the
                // callback below still runs either way.
                if(getBehavior()!=null){
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                // The "0" id belongs to the "all" entry that loadData puts first, so choosing it
                // sends an empty id, the same as choosing nothing.
                if(gametype_id.equals("0")){
                    gametype_id="";
                }
                mCallback.getCallBack(gametype, devicetype, queding_zuidi, queding_zuigao,gametype_id);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        commentPagination = new Pagination(1, 10);
        tvBt = (TextView) view.findViewById(R.id.tv_bt);
        tvZhekou = (TextView) view.findViewById(R.id.tv_zhekou);
        tv_h5 = (TextView) view.findViewById(R.id.tv_h5);
        tv_ios = (TextView) view.findViewById(R.id.tv_ios);
        tv_android = (TextView) view.findViewById(R.id.tv_android);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        grid_view = (GridView) view.findViewById(R.id.grid_view);
        tv_chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);
        tv_queding = (TextView) view.findViewById(R.id.tv_queding);
        tv_zuidi = (EditText) view.findViewById(R.id.tv_zuidi);
        tv_zuigao = (EditText) view.findViewById(R.id.tv_zuigao);
        gameTopAdapter = new GameTopAdapter(getActivity());
        grid_view.setAdapter(gameTopAdapter);
        tvBt.setOnClickListener(this);
        tvZhekou.setOnClickListener(this);
        tv_h5.setOnClickListener(this);
        tv_ios.setOnClickListener(this);
        tv_android.setOnClickListener(this);
        tv_queding.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        gameTopAdapter.setOnItemClickLitener(new GameTopAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(List<Boolean> gameTopadapterList) {
                // If several flags are true, the last one in the list wins, since each match
                // overwrites gametype_id. Nothing here clears gametype_id, so a list with no true
                // flag keeps the earlier id.
                for (int j = 0; j < gameTopadapterList.size(); j++) {
                    if (gameTopadapterList.get(j)) {
                        gametype_id = listList.get(j).getGame_classify_id();
                    }
                }
            }
        });
        // Maps gameSpeciesType "1", "2" and "3" to 0, 1 and 2. Any other value, including the
        // empty default, leaves 0, so the first game-type button is selected with code "1".
        int djjType=0;
        switch (gameSpeciesType){
            case "1":
                djjType=0;
                break;
            case "2":
                djjType=1;
                break;
            case "3":
                djjType=2;
                break;
        }
        switch (djjType){
            case 0:
                tvBt.setSelected(true);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(false);
                gametype = "1";
                break;
            case 1:
                tvBt.setSelected(false);
                tvZhekou.setSelected(true);
                tv_h5.setSelected(false);
                gametype = "2";
                break;
            case 2:
                tvBt.setSelected(false);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(true);
                gametype = "3";
                break;
            default:
                tvBt.setSelected(true);
                tvZhekou.setSelected(false);
                tv_h5.setSelected(false);
                gametype = "1";
                break;
        }
        // A price box is filled only when setDjjType passed a non-empty value for it.
        if(!TextUtils.isEmpty(zuiDi)){
            tv_zuidi.setText(zuiDi);
        }
        if(!TextUtils.isEmpty(zuiGao)){
            tv_zuigao.setText(zuiGao);
        }
        // Any device code other than "1" or "2", including the empty default, selects tv_all with
        // code "0".
        if("2".equals(gameDeviceType)){
            tv_ios.setSelected(true);
            tv_android.setSelected(false);
            tv_all.setSelected(false);
            devicetype = "2";
        }else if("1".equals(gameDeviceType)){
            tv_ios.setSelected(false);
            tv_android.setSelected(true);
            tv_all.setSelected(false);
            devicetype = "1";
        }else {
            tv_ios.setSelected(false);
            tv_android.setSelected(false);
            tv_all.setSelected(true);
            devicetype = "0";
        }
        // The seeded id becomes the current selection, so confirming without a grid tap sends it
        // back unchanged. It is also passed to loadData, which hands it to the adapter along with
        // the list.
        gametype_id=game_classify_id;
        loadData(gametype_id);
    }

    /**
     * Requests the classify tree and flattens it: an "all" entry with id "0" comes first, then the
     * first sub-list of each top-level group, all appended to listList. Nothing here clears
     * listList, so callers clear it first, as reset does. A null result or an empty top-level list
     * leaves the grid untouched.
     */
    private void loadData(String game_classify_id) {
        DataRequestUtil.getInstance(getActivity()).getClassifyGameList(new GametopCallBack() {
            @Override
            public void getCallBack(ClassifyInfo list) {
                if (list != null) {
                    if (list.getGame_classify_list() != null && list.getGame_classify_list().size() > 0) {
                        int j = list.getGame_classify_list().size();
                        ClassifyInfo.GameClassifyListBean.SubClassifyListBean qb = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                        qb.setGame_classify_id("0");
                        qb.setGame_classify_name(getString(R.string.gpall));
                        listList.add(qb);
                        for (int i = 0; i < j; i++) {
                            // Only the first sub-list of each top-level group is added. A group
                            // whose sub-list is empty adds nothing.
                            if (list.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                                continue;
                            }
                            List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> sb = list.getGame_classify_list().get(i).getSub_classify_list().get(0);
                            listList.addAll(sb);
                        }
                        gameTopAdapter.addData(listList,game_classify_id);
                    }
                }

            }
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens for the
        // price boxes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    /**
     * Example: a 1920-pixel-tall display gives Math.round(192.0) = 192, while a 1280-pixel display
     * gives 0 because the test is strictly greater than 1280.
     */
    public static int getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        int screenHeight = defaultDisplay.getHeight();
        int round = 0;
        if (screenHeight > 1280) {
            round = (int) Math.round(screenHeight * 0.10);
        }
        return round;
    }

    public static int adas;
    public static int xss;
}
