package com.cyberia.game.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.ui.home.bean.SpecialListBean;
import com.cyberia.game.ui.home.data.SpeciaPresenter;
import com.cyberia.game.ui.home.data.SpecialContract;
import com.cyberia.game.ui.home.holder.SpecialItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A special topic (专场): the topic with id "activeId" from the intent, its header image and
 * description over its games; a game opens its detail page.
 */
public class SpecailListsActivity extends BasexActivity<SpeciaPresenter> implements SpecialContract.View {

    @BindView(R.id.special_img)
    ImageView specialImg;
    @BindView(R.id.special_desc)
    TextView specialDesc;
    @BindView(R.id.special_list)
    ListView specialList;

    private final List<HomeListItemBean> games = new ArrayList<>();
    private GamesAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_specail_lists;
    }

    @Override
    public void initView() {
        showTitle("专题");
        adapter = new GamesAdapter();
        specialList.setAdapter(adapter);
        specialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeListItemBean item = games.get(position);
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
            }
        });
        mPresenter.getSpecialList(getIntent().getStringExtra("activeId"), "");
    }

    @Override
    public void getSpecialListSuccess(SpecialListBean data) {
        if (data == null) {
            return;
        }
        showTitle(data.getTitle());
        specialDesc.setText(data.getDesc());
        ImageLoaderUtils.display(mContext, specialImg, data.getImg(), R.mipmap.banner_photo);
        games.clear();
        if (data.getList() != null) {
            games.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSpecialListFail() {
        showShortToast("专题加载失败");
    }

    private class GamesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public HomeListItemBean getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpecialItemHolder holder;
            if (convertView == null) {
                holder = new SpecialItemHolder();
                convertView = holder.convertView;
                convertView.setTag(holder);
            } else {
                holder = (SpecialItemHolder) convertView.getTag();
            }
            holder.setData(getItem(position), SpecailListsActivity.this);
            return convertView;
        }
    }
}
