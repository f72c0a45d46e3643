/*
 * One tappable category label inside that grid. initView inflates the item layout with the
 * application context from x.app() and attaches the click listener to the label. refreshView shows
 * the bound tag name. A tap logs an analytics event and stores the category id in the static
 * Constants.ClassId. It then posts two EventBus events: the integer 14, and a sub-classify bean
 * carrying the id and the tag name.
 */
package com.cyberia.game.ui.home.holder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.home.bean.HomeItemizeBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.xutils.x;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class FirstRemHolderFiveItem extends BaseHolder<HomeItemizeBean> implements View.OnClickListener {

    private TextView ivChannel;

    @Override
    public View initView() {

        // Inflated with a null parent, so no parent layout params apply to the root here.
        View view = View.inflate(x.app(), R.layout.first_rem_holder_five_item, null);
        ivChannel = (TextView) view.findViewById(R.id.iv_channel);

        ivChannel.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {


        ivChannel.setText(mData.getTagname());

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("title", mData.getTagname());
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(mActivity, "ClickThePopularCategories", map);
        // Set before either post, so any subscriber that reads Constants.ClassId while handling
        // these events already sees the new id.
        Constants.ClassId = mData.getId();
        EventBus.getDefault().post(14);
        Log.e("lazy", "home fragment 精选分类");
        ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
        bean.setGame_classify_id(mData.getId());
        bean.setGame_classify_name(mData.getTagname());
        EventBus.getDefault().post(bean);
    }
}
