/*
 * Lists questions about a game. Each row shows the question text, how long ago it was asked, up to
 * two answers and an answer count. addData appends and also replaces the context used for color
 * lookups; addAllData clears through clearData and then appends. getView binds each field
 * separately, and the answer block and the count block each sit in their own try, so a failure in
 * one leaves the rest of the row as already set.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;

import java.util.ArrayList;
import java.util.List;

public class GameAnswerAdapter extends BaseAdapter {
    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<>();
    /**
     * Set in the constructor and replaced in addData; used for the color lookups below.
     */
    private Context contexts;
    boolean isNewRecommend = true;

    public GameAnswerAdapter(Activity context) {
        super(context);
        this.contexts = context;
    }

    public void setNewRecommend(boolean isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }


    /**
     * Runs the base version first, then the local one; the index must be in range for both.
     */
    @Override
    public void removeItem(int itemPosition) {
        super.removeItem(itemPosition);
        modelList.remove(itemPosition);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }


    /**
     * Besides appending, swaps in the given context for later color lookups.
     */
    public void addData(Context contexts,List<GameAnswerInfo.listinfo> newlist) {
        this.contexts = contexts;
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    public void addAllData(List<GameAnswerInfo.listinfo> newlist) {
        clearData();
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The item is read before the view is prepared, so an out-of-range position fails before
        // any inflation.
        final GameAnswerInfo.listinfo itemModel = modelList.get(position);
        Holder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_answer, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        // Empty question text is shown as an empty string. The time string is then decoded with
        // Long.decode and multiplied by 1000 to get milliseconds, e.g. "1600" becomes 1600000.
        // decode reads a leading 0 as octal and 0x as hex, and a bad value throws outside any try.
        holder.tv_wen.setText(StringUtil.isEmpty(itemModel.getQuestion()) ? "" : itemModel.getQuestion());
        //时间为秒
        holder.tv_time.setText(TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000));


        // With no answers, the answer area and both answer lines are hidden and the empty
        // placeholder is shown. With one answer, only the first line is shown. With two or more,
        // the first two lines are shown and the rest are ignored. Any exception, such as from null
        // answers, is swallowed and the answer views keep their previous state.
        try {
            if (itemModel.getAnswers().getList().size() == 0) {
                holder.ll_huida.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.ll_huida, View.GONE);
                holder.tv_da1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_da1, View.GONE);
                holder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_da2, View.GONE);
                holder.ll_zanwu.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.VISIBLE);
            } else if (itemModel.getAnswers().getList().size() == 1) {
                holder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_huida, View.VISIBLE);
                holder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_da1, View.VISIBLE);
                holder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_da2, View.GONE);
                holder.ll_zanwu.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.GONE);
                // An official answer ("1") is red; any other value uses the heizi color.
                if ("1".equals(itemModel.getAnswers().getList().get(0).getIs_official())) {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
                } else {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }

                holder.tv_da1.setText(StringUtil.isEmpty(itemModel.getAnswers().getList().get(0).getContent()) ? "" : itemModel.getAnswers().getList().get(0).getContent());

            } else if (itemModel.getAnswers().getList().size() >= 2) {
                holder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_huida, View.VISIBLE);
                holder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_da1, View.VISIBLE);
                holder.tv_da2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_da2, View.VISIBLE);
                holder.ll_zanwu.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.GONE);
                if ("1".equals(itemModel.getAnswers().getList().get(0).getIs_official())) {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
                } else {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }
                // The same color rule applies to the second answer.
                if ("1".equals(itemModel.getAnswers().getList().get(1).getIs_official())) {
                    holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.red));
                } else {
                    holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }

                // Null or empty content is shown as empty text.
                holder.tv_da1.setText(StringUtil.isEmpty(itemModel.getAnswers().getList().get(0).getContent()) ? "" : itemModel.getAnswers().getList().get(0).getContent());
                holder.tv_da2.setText(StringUtil.isEmpty(itemModel.getAnswers().getList().get(1).getContent()) ? "" : itemModel.getAnswers().getList().get(1).getContent());

            }

        } catch (Exception ine) {

        }

        // The count is shown as given, except that empty or "0" blanks the label. An exception
        // here, such as from a null answers object, leaves the label's previous text.
        try {
            String counts = itemModel.getAnswers().getCount();
            if (StringUtil.isEmpty(counts) || "0".equals(counts)) {
                holder.tv_num.setText("");
            } else {
                holder.tv_num.setText(counts);
            }
        } catch (Exception in) {

        }


        return view;
    }


    /**
     * Caches each row's views once per inflated row, stored in the row's tag.
     */
    class Holder {
        private TextView tv_wen, tv_da1, tv_da2, tv_num, tv_time;
        private LinearLayout ll_zong, ll_huida, ll_zanwu;

        void initView(View view) {
            ll_zong = (LinearLayout) view.findViewById(R.id.ll_zong);
            ll_huida = (LinearLayout) view.findViewById(R.id.ll_huida);
            ll_zanwu = (LinearLayout) view.findViewById(R.id.ll_zanwu);
            tv_wen = (TextView) view.findViewById(R.id.tv_wen);
            tv_da1 = (TextView) view.findViewById(R.id.tv_da1);
            tv_da2 = (TextView) view.findViewById(R.id.tv_da2);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
