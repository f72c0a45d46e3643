/*
 * Lists question records in a ListView-style adapter built on the common BaseAdapter. Each row
 * shows the question, the game name, a time relative to now, the game icon, up to two answer
 * previews and the answer count. A tap that is not a double tap opens AnswerDetailsActivity with
 * the question's id. modelList is kept here, and removeItem and clearData update the base class
 * before it.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends BaseAdapter {
    private List<MyQuestionInfo.listinfo> modelList;

    public MyQuestionAdapter(Activity mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    /**
     * Updates the base class first, then modelList; an invalid position throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();

    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rows; a null list throws NullPointerException.
     */
    public void addData(List<MyQuestionInfo.listinfo> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row; clearData also resets the base class.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder mHolder;
        final MyQuestionInfo.listinfo itemModel = modelList.get(position);
        // A new view is inflated and tagged with its Holder; a recycled view reuses the Holder
        // from its tag.
        if (convertView == null) {
            mHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_question, null);
            mHolder.initView(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        // Null or empty text becomes "" so a recycled view does not show the previous row's
        // question or game.
        mHolder.tv_wen.setText(StringUtil.isEmpty(itemModel.getQuestion())?"":itemModel.getQuestion());
        mHolder.tv_game_name.setText(StringUtil.isEmpty(itemModel.getGame_name())?"":itemModel.getGame_name());
        // Seconds are decoded and multiplied by 1000 to give milliseconds, e.g. "120" becomes
        // 120000; non-numeric text throws NumberFormatException.
        mHolder.tv_time.setText(TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000L));

        // getGame_image() must be non-null here because this call is outside the try block.
        ImageLoaderUtils.displayRound(mContext, mHolder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.avatar_default);
        // If getAnswers() or its list is null, the exception is swallowed and the answer views
        // keep the visibility and text of the recycled row.
        try {

            // With 2 or more answers, the first two are shown as previews.
            if (itemModel.getAnswers().getList().size()==0) {
                // No answers: the whole preview area and both lines are hidden, and each change is
                // also reported to VdsAgent.
                mHolder.ll_huida.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mHolder.ll_huida, View.GONE);
                mHolder.tv_da1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da1, View.GONE);
                mHolder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da2, View.GONE);
            }else  if (itemModel.getAnswers().getList().size() == 1) {
                // Exactly one answer: only the first line is shown, and the second is hidden so a
                // recycled row can't leave it visible.
                mHolder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mHolder.ll_huida, View.VISIBLE);
                mHolder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da1, View.VISIBLE);
                mHolder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da2, View.GONE);
                mHolder.tv_da1.setText(StringUtil.isEmpty(itemModel.getAnswers().getList().get(0).getContent())?"":itemModel.getAnswers().getList().get(0).getContent());
            } else if (itemModel.getAnswers().getList().size() >= 2) {
                mHolder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mHolder.ll_huida, View.VISIBLE);
                mHolder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da1, View.VISIBLE);
                mHolder.tv_da2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mHolder.tv_da2, View.VISIBLE);
                mHolder.tv_da1.setText(StringUtil.isEmpty(itemModel.getAnswers().getList().get(0).getContent())?"":itemModel.getAnswers().getList().get(0).getContent());
                mHolder.tv_da2.setText( StringUtil.isEmpty(itemModel.getAnswers().getList().get(1).getContent())?"":itemModel.getAnswers().getList().get(1).getContent());
            }
        } catch (Exception e) {

        }
        // OnNoDoubleClickListener filters repeated taps before opening the details screen.
        mHolder.ll_zong.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // When getAnswers() is null, the count is passed as "0", as the row shows it.
                AnswerDetailsActivity.startAction(mContext, itemModel.getUser_id(), itemModel.getId(), itemModel.getQuestion(), itemModel.getUser_icon(), itemModel.getUser_nickname(), itemModel.getAnswers() == null ? "0" : itemModel.getAnswers().getCount(), itemModel.getTime(), itemModel.isPlayed(), itemModel.getUser_level());
            }
        });
        // A null or empty count, or "0", shows "0"; "5" shows "5". If getAnswers() is null, the
        // exception is swallowed and tv_num keeps the recycled text.
        try {
            String count = itemModel.getAnswers().getCount();
            if (StringUtil.isEmpty(count) || "0".equals(count)) {
                mHolder.tv_num.setText("0");
            } else {
                mHolder.tv_num.setText(count);
            }
        } catch (Exception e) {

        }

        return convertView;
    }

    /**
     * Caches the views of one item_question layout so lookups run once per inflated view.
     */
    class Holder {
        private LinearLayout ll_huida,ll_zong;
        private TextView tv_da1,tv_time,tv_wen,tv_num,tv_game_name,tv_da2;

        private ImageView game_icon;

        void initView(View itemView) {
            tv_game_name= (TextView) itemView.findViewById(R.id.tv_game_name);
            ll_huida = (LinearLayout) itemView.findViewById(R.id.ll_huida);
            ll_zong= (LinearLayout) itemView.findViewById(R.id.ll_zong);
            tv_wen= (TextView) itemView.findViewById(R.id.tv_wen);
            tv_da1= (TextView) itemView.findViewById(R.id.tv_da1);
            tv_da2= (TextView) itemView.findViewById(R.id.tv_da2);
            tv_num= (TextView) itemView.findViewById(R.id.tv_num);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);

            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);

        }
    }
}
