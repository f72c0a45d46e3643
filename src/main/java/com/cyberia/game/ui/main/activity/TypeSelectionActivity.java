package com.cyberia.game.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.TypeSelectionContract;
import com.cyberia.game.ui.main.presenter.TypeSelectionPresenter;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest choice (first run): up to eleven type tags from the server, of which at most three may
 * be chosen. The tags saved before come back selected. Saving or skipping marks the choice as done
 * (sp_xingqu_xuanze false) and goes on to the main tabs.
 */
public class TypeSelectionActivity extends BasexActivity<TypeSelectionPresenter> implements TypeSelectionContract.View, View.OnClickListener {
    private static final int MAX_SELECTED = 3;
    private static final int[] TAG_IDS = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_10, R.id.tv_11};

    private final TextView[] tagViews = new TextView[TAG_IDS.length];
    private List<TypeSelectionInfo> typeSelectionInfos = new ArrayList<>();
    private int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_type_selection;
    }

    @Override
    public void initView() {
        showTitle("选择感兴趣的类型");
        findViewById(R.id.tv_tiaoguo).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        for (int i = 0; i < TAG_IDS.length; i++) {
            tagViews[i] = findViewById(TAG_IDS[i]);
            tagViews[i].setOnClickListener(this);
            tagViews[i].setVisibility(View.GONE);
        }
        mPresenter.getData();
    }

    @Override
    public void getDataSuccess(List<TypeSelectionInfo> data) {
        typeSelectionInfos = data == null ? new ArrayList<TypeSelectionInfo>() : data;
        selectedCount = 0;
        for (int i = 0; i < tagViews.length; i++) {
            if (i < typeSelectionInfos.size()) {
                TypeSelectionInfo info = typeSelectionInfos.get(i);
                tagViews[i].setVisibility(View.VISIBLE);
                tagViews[i].setText(info.getName());
                boolean selected = info.isSelect() && selectedCount < MAX_SELECTED;
                info.setSelect(selected);
                tagViews[i].setSelected(selected);
                if (selected) {
                    selectedCount++;
                }
            } else {
                tagViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDataFail() {
        showShortToast("标签加载失败");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tiaoguo) {
            finishChoice();
            return;
        }
        if (id == R.id.register_btn) {
            save();
            return;
        }
        for (int i = 0; i < TAG_IDS.length; i++) {
            if (TAG_IDS[i] == id && i < typeSelectionInfos.size()) {
                toggle(i);
                return;
            }
        }
    }

    private void toggle(int i) {
        TypeSelectionInfo info = typeSelectionInfos.get(i);
        if (info.isSelect()) {
            info.setSelect(false);
            tagViews[i].setSelected(false);
            selectedCount--;
        } else if (selectedCount < MAX_SELECTED) {
            info.setSelect(true);
            tagViews[i].setSelected(true);
            selectedCount++;
        } else {
            showShortToast("最多可选三个选项");
        }
    }

    private void save() {
        StringBuilder ids = new StringBuilder();
        for (TypeSelectionInfo info : typeSelectionInfos) {
            if (info.isSelect()) {
                ids.append(info.getId()).append(",");
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showShortToast("请至少选择一项");
            return;
        }
        DataRequestUtil.getInstance(mContext).getsave(ids.toString(), "", new FileCallBack() {
            @Override
            public void getCallBack(String str) {
                if ("1".equals(str)) {
                    finishChoice();
                }
            }
        });
    }

    private void finishChoice() {
        SPUtils.setSharedBooleanData(mContext, "sp_xingqu_xuanze", false);
        startActivity(MainActivity.class);
        finish();
    }
}
