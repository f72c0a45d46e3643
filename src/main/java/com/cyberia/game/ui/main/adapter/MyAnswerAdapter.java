/*
 * Lists answer records in a ListView-style adapter built on the common BaseAdapter. Each row shows
 * the game name, a time relative to now, a round game thumbnail and the answer text. Tapping the
 * row opens AnswerDetailsActivity for the related question. The adapter keeps its own modelList,
 * and removeItem and clearData update the base class before that list.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends BaseAdapter {
    private List<MyQuestionInfo.listinfo> modelList;

    boolean isNewRecommend = true;
    public MyAnswerAdapter(Activity mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    /**
     * Calls the base class first, then removes from modelList; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();

    }

    public void setNewRecommend(boolean isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows; a null list throws NullPointerException.
     */
    public void addData(List<MyQuestionInfo.listinfo> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows, because clearData also clears the base class state.
     */
    public void addAllData(List<MyQuestionInfo.listinfo> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();

    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyQuestionInfo.listinfo itemModel = modelList.get(position);
        Holder mHolder;
        // Rows are recycled: a new view gets a Holder stored as its tag, and a reused view reads
        // it back.
        if (convertView == null) {
            mHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_myanswer, null);
            mHolder.initView(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }

        // An empty name is set to "" explicitly so a recycled view does not keep the previous
        // row's name.
        if (!StringUtil.isEmpty(itemModel.getGame_name())) {
            mHolder.tv_gameName.setText(itemModel.getGame_name());
        } else {
            mHolder.tv_gameName.setText("");
        }
        // getTime is a seconds string, decoded and multiplied by 1000 to give milliseconds; a
        // non-numeric value throws NumberFormatException.
        mHolder.tv_time.setText(TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000L));
        // getGame_image() is used without a null check; R.mipmap.avatar_default is shown as the
        // placeholder.
        ImageLoaderUtils.displayRound(mContext, mHolder.comment_item_logo, itemModel.getGame_image().getThumb(), R.mipmap.avatar_default);
        // This listener only reports the click to VdsAgent and does not navigate.
        mHolder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        // Blank content is also reset to "" so recycled rows don't show stale text.
        String tv_huida = itemModel.getContent();
        if (!StringUtil.isEmpty(tv_huida)) {
            mHolder.tv_huida.setText(tv_huida);
        } else {
            mHolder.tv_huida.setText("");
        }
        // The listener captures this row's itemModel; the question comes from getQuestion_id, and
        // the answer count is passed as "".
        mHolder.ll_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnswerDetailsActivity.startAction(mContext, itemModel.getUser_id(), itemModel.getQuestion_id(), itemModel.getQuestion(), itemModel.getUser_icon(), itemModel.getUser_nickname(), "", itemModel.getTime(), itemModel.isPlayed(), itemModel.getUser_level());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only once per inflated item_myanswer view.
     */
    class Holder {
        private TextView tv_gameName;
        private LinearLayout ll_zong;

        private TextView tv_huida;
        private TextView tv_time;

        private CircleImageView comment_item_logo;
        void initView(View itemView) {
            tv_gameName = (TextView) itemView.findViewById(R.id.tv_gameName);
            ll_zong = (LinearLayout) itemView.findViewById(R.id.ll_zong);

            tv_huida = (TextView) itemView.findViewById(R.id.tv_huida);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            comment_item_logo = (CircleImageView) itemView.findViewById(R.id.comment_item_logo);

        }
    }

}
