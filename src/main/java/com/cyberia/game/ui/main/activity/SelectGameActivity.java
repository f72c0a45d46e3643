package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.ui.manager.adapter.SelectGameAdapter;
import com.cyberia.game.ui.manager.contract.SelectGameContract;
import com.cyberia.game.ui.manager.presenter.SelectGamePresenter;

/**
 * Picks the game a feedback is about: the games are listed by name as typed, and the one tapped is
 * returned under "SelectGameInfo" (a SelectGameInfo.ListBean).
 */
public class SelectGameActivity extends BasexActivity<SelectGamePresenter> implements SelectGameContract.View {
    private EditText etSearch;
    private ListView lvGame;
    private TextView tvEmpty;
    private SelectGameAdapter adapter;
    private Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_game;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.misc_select_game), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        lvGame = (ListView) findViewById(R.id.lv_game);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new SelectGameAdapter(this);
        lvGame.setAdapter(adapter);
        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("SelectGameInfo", (SelectGameInfo.ListBean) adapter.getItem(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load();
            }
        });
        load();
    }

    private void load() {
        pagination = new Pagination(1, 50);
        mPresenter.getSelectGame(pagination, etSearch.getText().toString().trim());
    }

    @Override
    public void getSelectGameSuccess(SelectGameInfo result) {
        if (result == null || result.getList() == null) {
            adapter.clearData();
        } else {
            adapter.addAllData(result.getList());
        }
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSelectGameFail() {
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
