/*
 * Bottom-sheet dialog that lets the user pick one game classify entry from a grid and hands its id
 * back to the host. The host must implement FileCallBack, because onAttach casts the context to
 * it. onViewCreated sets up the grid adapter and starts an asynchronous classify request. When the
 * request answers, an "all" entry with id "0" goes first, followed by the first sub-list of each
 * category whose sub-list is not empty. Tapping a cell passes the chosen id to the host and
 * dismisses the dialog built in onCreateDialog.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.ui.main.adapter.GameTopAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class KfSetctionDialogFragment extends BaseFullBottomSheetFragment {

    private FileCallBack mCallback;
    /**
     * The preselected id, set through setDjjType before the dialog is shown; it is given to the
     * adapter together with the loaded entries.
     */
    private String game_classify_id = "";

    View views;
    GridView grid_view;
    Pagination commentPagination;
    GameTopAdapter gameTopAdapter;
    /**
     * Entries in grid order. The click handler maps flag index i straight to entry i, so this list
     * and the adapter's flags must stay in the same order.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> listList = new ArrayList<>();
    Dialog dialog;
    String gametype_id = "";
    public void setDjjType(String game_classify_id) {
        this.game_classify_id = game_classify_id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement FileCallBack.
        mCallback = (FileCallBack) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
        // The offset is the value returned by getScreenHeight below.
        setTopOffset(getScreenHeight(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = inflater.inflate(R.layout.dialog_kf, container, false);
        views.setBackgroundResource(R.drawable.botton_yuan_bais);
        return views;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        grid_view=(GridView) view.findViewById(R.id.grid_view);
        commentPagination = new Pagination(1, 10);
        gameTopAdapter=new GameTopAdapter(getActivity());
        grid_view.setAdapter(gameTopAdapter);
        gameTopAdapter.setOnItemClickLitener(new GameTopAdapter.setOnItemClickListener(){
            @Override
            public void onItemClick(List<Boolean> listData) {
                // Each entry whose flag is true reports its id and dismisses the dialog, so one
                // selected cell gives a single callback. This relies on the dialog field set in
                // onCreateDialog.
                for (int i = 0;i < listData.size();i++){
                    if (listData.get(i)){
                        gametype_id = listList.get(i).getGame_classify_id();
                        mCallback.getCallBack(gametype_id);
                        dialog.dismiss();
                    }
                }

            }
        });
        // Until the user picks something, the current id is the preselected one.
        gametype_id = game_classify_id;
        loadData(game_classify_id);

    }

    private void loadData(String game_classify_id) {
        DataRequestUtil.getInstance(getActivity()).getClassifyGameList(new GametopCallBack() {
            @Override
            public void getCallBack(ClassifyInfo classifyInfo) {
                if (classifyInfo != null
                        && classifyInfo.getGame_classify_list() != null
                        && classifyInfo.getGame_classify_list().size() > 0){
                    int classifySize = classifyInfo.getGame_classify_list().size();
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                    // The extra first entry, with id "0" and the localized "all" label, sits at
                    // index 0, ahead of every real entry.
                    subClassifyListBean.setGame_classify_id("0");
                    subClassifyListBean.setGame_classify_name(getString(R.string.gpall));
                    listList.add(subClassifyListBean);
                    for (int i = 0;i < classifySize;i++){
                        // Only the first sub-list of each top-level category is taken. A category
                        // whose sub-list is empty adds nothing.
                        if (classifyInfo.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                            continue;
                        }
                        List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = classifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0);
                        listList.addAll(list);
                    }
                    // Reached only when the response has at least one category; a null or empty
                    // response leaves the grid as it was.
                    gameTopAdapter.addData(listList,game_classify_id);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);// 点击外部区域关闭Dialog

        Window window = dialog.getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//软键盘弹出时不调整布局

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        window.setWindowAnimations(R.style.DialogBottomAnim);

        return dialog;
    }

    /**
     * Returns the right edge of the default display's rectangle, which starts at zero, so the
     * value is the display width in pixels. The parameter is ignored, and getActivity() is used
     * instead.
     */
    public int getScreenHeight(Context activity) {
        Rect outRect = new Rect();
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(outRect);

        return outRect.right;
    }

}
