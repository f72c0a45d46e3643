/*
 * Shows a full-screen picker of eleven interest tags, lets the user select at most three, and
 * uploads the chosen tag ids. When the popup is built, the constructor binds the views, registers
 * this class as their click listener and asks DataRequestUtil for the tag list, whose callback
 * fills the eleven labels. The selection lives in three places that onClick keeps in step: each
 * label's selected flag, the matching TypeSelectionInfo's select flag and the selectedCount
 * counter. Submitting joins the selected ids, logs an analytics event, sends the ids through
 * DataRequestUtil and closes the popup once the save callback returns.
 */
package com.cyberia.game.ui.main.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFullScreenPopup extends FullScreenPopupView implements View.OnClickListener {
    /**
     * Clicking this label closes the popup without saving anything.
     */
    TextView tvTiaoguo;
    /**
     * Submit button; its click handler builds the id string and starts the save request.
     */
    TextView registerBtn;
    /**
     * tv1 to tv11 are the tag buttons; tvN shows and toggles the list entry at index N-1, so tv1
     * maps to entry 0 and tv11 to entry 10.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv10;
    TextView tv11;
    /**
     * Number of tags currently toggled on. It starts at 0, is changed only by the tag click
     * branches, and stays between 0 and 3 because a fourth selection is refused.
     */
    int selectedCount = 0;
    private String oaid = "";
    /**
     * Starts as an empty list, so a tag click before the data arrives fails the size check and
     * does nothing; the data callback swaps in its own list.
     */
    List<TypeSelectionInfo> typeSelectionInfos = new ArrayList<>();

    // 在构造方法中执行一些初始化操作，例如findViewById
    public CustomFullScreenPopup(Context context) {
        super(context);
        // Running this from the constructor registers the click listeners and starts the tag
        // request as soon as the popup object exists.
        getdate();

    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup's content; the view ids looked up in getdate
        // must exist in it.
        return R.layout.act_type_selection;
    }

    //数据
    private void getdate() {
        tvTiaoguo = findViewById(R.id.tv_tiaoguo);
        registerBtn = findViewById(R.id.register_btn);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        tv5 = findViewById(R.id.tv_5);
        tv6 = findViewById(R.id.tv_6);
        tv7 = findViewById(R.id.tv_7);
        tv8 = findViewById(R.id.tv_8);
        tv9 = findViewById(R.id.tv_9);
        tv10 = findViewById(R.id.tv_10);
        tv11 = findViewById(R.id.tv_11);

        tvTiaoguo.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv10.setOnClickListener(this);
        tv11.setOnClickListener(this);

        // The callback assigns its list to typeSelectionInfos, so the submit loop and every tag
        // branch read the list from the most recent response.
        DataRequestUtil.getInstance(getContext()).getData(new TypeSelecCallBack() {
            @Override
            public void getCallBack(List<TypeSelectionInfo> selectionInfos) {
                typeSelectionInfos = selectionInfos;
                // With fewer than 11 entries the labels keep their layout text, and the same size
                // check makes every tag click return early. Entries after index 10 have no button,
                // so they can only be submitted if they already arrive marked as selected.
                if (typeSelectionInfos.size() >= 11) {
                    tv1.setText(typeSelectionInfos.get(0).getName());
                    tv2.setText(typeSelectionInfos.get(1).getName());
                    tv3.setText(typeSelectionInfos.get(2).getName());
                    tv4.setText(typeSelectionInfos.get(3).getName());
                    tv5.setText(typeSelectionInfos.get(4).getName());
                    tv6.setText(typeSelectionInfos.get(5).getName());
                    tv7.setText(typeSelectionInfos.get(6).getName());
                    tv8.setText(typeSelectionInfos.get(7).getName());
                    tv9.setText(typeSelectionInfos.get(8).getName());
                    tv10.setText(typeSelectionInfos.get(9).getName());
                    tv11.setText(typeSelectionInfos.get(10).getName());
                }

            }
        });
    }

    //点击
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_tiaoguo:
                this.dismiss();
                break;
            case R.id.register_btn:
                //上传个性标签
                StringBuffer id = new StringBuffer();
                StringBuffer name = new StringBuffer();
                // Scans the whole list and appends the id and name of each selected entry, each
                // followed by a comma. For example, selected ids 3 and 7 give "3,7," with the
                // trailing comma kept in what is sent.
                for (int i = 0; i < typeSelectionInfos.size(); i++) {
                    if (typeSelectionInfos.get(i).isSelect()) {
                        id.append(typeSelectionInfos.get(i).getId() + ",");
                        name.append(typeSelectionInfos.get(i).getName() + ",");
                    }
                }
                // An empty id buffer means no entry is selected, so the user sees a toast and
                // nothing is logged or sent.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showToast("请至少选择一项");
                    return;
                }
                //友盟事件统计->选择类型标签
                Map<String, Object> map = new HashMap<>();
                // The event properties take the age, sex, level and username from Constants, plus
                // the comma-joined tag names collected above.
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("tag", name.toString());
                MobclickAgent.onEventObject(getContext(), "SelectTheTypeTag", map);
                //请求数据
                DataRequestUtil.getInstance(getContext()).getsave(id.toString(), oaid, new FileCallBack() {
                    @Override
                    public void getCallBack(String str) {
                        dismiss();
                    }
                });
                break;
            case R.id.tv_1:
                //最多三个选项
                if (typeSelectionInfos.size() < 11) return;
                // Deselecting is always allowed: it clears the view flag and the entry flag and
                // lowers the counter.
                if (tv1.isSelected()) {
                    tv1.setSelected(!tv1.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(0).setSelect(false);
                } else {
                    // A check of "<= 2" allows a third selection. With a count of 2, the click
                    // selects and the count becomes 3; with a count of 3, only the toast appears.
                    if (selectedCount <= 2) {
                        tv1.setSelected(!tv1.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(0).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_2:
                // This branch and the branches for tv_3 to tv_11 repeat the tv_1 logic; only the
                // view and the list index (button number minus one) change.
                if (typeSelectionInfos.size() < 11) return;
                if (tv2.isSelected()) {
                    tv2.setSelected(!tv2.isSelected());
                    typeSelectionInfos.get(1).setSelect(false);
                    selectedCount--;
                } else {
                    if (selectedCount <= 2) {
                        tv2.setSelected(!tv2.isSelected());
                        typeSelectionInfos.get(1).setSelect(true);
                        selectedCount++;
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_3:
                if (typeSelectionInfos.size() < 11) return;
                if (tv3.isSelected()) {
                    tv3.setSelected(!tv3.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(2).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv3.setSelected(!tv3.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(2).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_4:
                if (typeSelectionInfos.size() < 11) return;
                if (tv4.isSelected()) {
                    tv4.setSelected(!tv4.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(3).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv4.setSelected(!tv4.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(3).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_5:
                if (typeSelectionInfos.size() < 11) return;
                if (tv5.isSelected()) {
                    tv5.setSelected(!tv5.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(4).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv5.setSelected(!tv5.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(4).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_6:
                if (typeSelectionInfos.size() < 11) return;
                if (tv6.isSelected()) {
                    tv6.setSelected(!tv6.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(5).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv6.setSelected(!tv6.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(5).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_7:
                if (typeSelectionInfos.size() < 11) return;
                if (tv7.isSelected()) {
                    tv7.setSelected(!tv7.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(6).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv7.setSelected(!tv7.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(6).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_8:
                if (typeSelectionInfos.size() < 11) return;
                if (tv8.isSelected()) {
                    tv8.setSelected(!tv8.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(7).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv8.setSelected(!tv8.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(7).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_9:
                if (typeSelectionInfos.size() < 11) return;
                if (tv9.isSelected()) {
                    tv9.setSelected(!tv9.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(8).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv9.setSelected(!tv9.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(8).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_10:
                if (typeSelectionInfos.size() < 11) return;
                if (tv10.isSelected()) {
                    tv10.setSelected(!tv10.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(9).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv10.setSelected(!tv10.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(9).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
            case R.id.tv_11:
                if (typeSelectionInfos.size() < 11) return;
                if (tv11.isSelected()) {
                    tv11.setSelected(!tv11.isSelected());
                    selectedCount--;
                    typeSelectionInfos.get(10).setSelect(false);
                } else {
                    //最多三个选项
                    if (selectedCount <= 2) {
                        tv11.setSelected(!tv11.isSelected());
                        selectedCount++;
                        typeSelectionInfos.get(10).setSelect(true);
                    } else {
                        ToastUtil.showToast("最多可选三个选项");
                    }
                }
                break;
        }
    }
}
