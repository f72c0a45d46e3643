package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.bean.HomeItemizeBean;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.ui.home.holder.DefalutHolder;
import com.cyberia.game.ui.home.holder.FirstRemHolderFive;
import com.cyberia.game.ui.home.holder.FirstRemHolderFour;
import com.cyberia.game.ui.home.holder.FirstRemHolderOne;
import com.cyberia.game.ui.home.holder.FirstRemHolderThree;
import com.cyberia.game.ui.home.holder.FirstRemHolderTwo;
import com.cyberia.game.ui.home.holder.FirstRemSixHolder;

import java.util.List;

/**
 * The home feed's sections. A section's ob_type picks its card: "1" a game grid, "2" a topic
 * banner, "3" a game list, "4" a large featured game, "6" an empty row; the featured categories
 * (itemize) follow the sections as one more card when there are any.
 */
public class FirstRemAdapter extends RecyclerView.Adapter<ReyBaseHolder> {
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;
    private static final int TYPE_SIX = 6;

    private List<HomeListTypeBean> mList;
    private Activity mActivity;
    private List<HomeItemizeBean> mItemize;

    public FirstRemAdapter(List<HomeListTypeBean> list, Activity activity, List<HomeItemizeBean> itemize) {
        this.mList = list;
        this.mActivity = activity;
        this.mItemize = itemize;
    }

    private boolean hasItemize() {
        return mItemize != null && !mItemize.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mList.size()) {
            return TYPE_FIVE;
        }
        String obType = mList.get(position).getOb_type();
        if ("1".equals(obType)) {
            return TYPE_ONE;
        } else if ("2".equals(obType)) {
            return TYPE_TWO;
        } else if ("3".equals(obType)) {
            return TYPE_THREE;
        } else if ("4".equals(obType)) {
            return TYPE_FOUR;
        } else if ("6".equals(obType)) {
            return TYPE_SIX;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public ReyBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        switch (viewType) {
            case TYPE_ONE:
                return new FirstRemHolderOne(inflater.inflate(R.layout.first_rem_holder_one, parent, false));
            case TYPE_TWO:
                return new FirstRemHolderTwo(inflater.inflate(R.layout.first_rem_holder_two, parent, false));
            case TYPE_THREE:
                return new FirstRemHolderThree(inflater.inflate(R.layout.first_rem_holder_three, parent, false));
            case TYPE_FOUR:
                return new FirstRemHolderFour(inflater.inflate(R.layout.first_rem_holder_four, parent, false));
            case TYPE_FIVE:
                return new FirstRemHolderFive(inflater.inflate(R.layout.first_rem_holder_five, parent, false));
            case TYPE_SIX:
                return new FirstRemSixHolder(new View(mActivity));
            default:
                return new DefalutHolder(new View(mActivity));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ReyBaseHolder holder, int position) {
        if (position >= mList.size()) {
            holder.setData(mItemize, mActivity);
        } else {
            holder.setData(mList.get(position), mActivity);
        }
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size()) + (hasItemize() ? 1 : 0);
    }
}
