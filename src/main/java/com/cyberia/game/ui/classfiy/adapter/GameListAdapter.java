/*
 * Feeds a RecyclerView with game rows or, when there are no games, special rows, with an optional
 * header row and tab row ahead of them. getItemViewType picks the row kind and onCreateViewHolder
 * picks a holder class. onBindViewHolder gives header and tab holders the banner list, and each
 * data holder one item indexed by position minus headerCount. The lists are stored as given,
 * without copying. Row type, count and offset all read mHeaderView and mHeaderTab, so
 * setHeaderView changes every one of them at once.
 */
package com.cyberia.game.ui.classfiy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.classfiy.bean.GameSpecialBean;
import com.cyberia.game.ui.classfiy.holder.ClassifySpeicalHolder;
import com.cyberia.game.ui.classfiy.holder.GameClassifyHolder;
import com.cyberia.game.ui.classfiy.holder.HeaderHolder;
import com.cyberia.game.ui.classfiy.holder.HeaderTabHolder;

import java.util.List;

/**
 * Row layout depends on the headers: the header is row 0, the optional tab is row 1, and data
 * follows. Game and special rows are both offset by the number of header rows that are set.
 */
public class GameListAdapter extends RecyclerView.Adapter<ReyBaseHolder> {
    /**
     * Row kinds; TYPE_TAB is returned only at position 1, and only when both the header and the
     * tab view are set.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TAB = 2;
    List<GameInfoBean> game;
    List<GameInfoBean> banner;
    List<GameSpecialBean> special;
    private Activity mActivity;
    private View mHeaderView;
    private View mHeaderTab;

    public GameListAdapter(List<GameInfoBean> game, Activity mActivity, List<GameSpecialBean> special, List<GameInfoBean> banner) {
        this.game = game;
        this.banner = banner;
        this.special = special;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header view every row is normal, even if a tab view is set.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == 1 && mHeaderTab != null){
            return TYPE_TAB;
        }
        return TYPE_NORMAL;
    }

    public void setHeaderView(View headerView, View mHeaderTab) {
        mHeaderView = headerView;
        this.mHeaderTab = mHeaderTab;
        // Tells RecyclerView which rows were added, so it can insert them without rebinding the
        // whole list.
        notifyItemInserted(0);
        if (mHeaderTab != null)
            notifyItemInserted(1);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    private int headerCount() {
        // Rows before the data: 0 without a header, 1 with a header alone, 2 with header and tab.
        return mHeaderView == null ? 0 : (mHeaderTab == null ? 1 : 2);
    }

    @NonNull
    @Override
    public ReyBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For normal rows the holder class depends on which list has data, not on viewType, and
        // games win over specials. With both lists empty, getItemCount yields only header rows, so
        // no normal row is requested.
        ReyBaseHolder holder = null;
        if (viewType == TYPE_HEADER){
            holder = new HeaderHolder(mHeaderView);
        }else if (viewType == TYPE_TAB){
            holder = new HeaderTabHolder(mHeaderTab);
        }
        else if (game.size()>0)
            holder = new GameClassifyHolder(View.inflate(mActivity, R.layout.classify_game_page_game_list_item, null));
        else if (special.size()>0)
            holder = new ClassifySpeicalHolder(View.inflate(mActivity, R.layout.classify_speical_holder, null));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReyBaseHolder holder, int position) {
        if (holder == null) return;
        if (getItemViewType(position) == TYPE_HEADER) {
            // Header and tab holders both get the whole banner list, not a single item.
            holder.setData(banner,mActivity);
        }
        if (getItemViewType(position) == TYPE_TAB) {
            holder.setData(banner,mActivity);
        }
        if (getItemViewType(position) == TYPE_NORMAL && game.isEmpty() && !special.isEmpty()) {
            // With only a header, position 3 maps to special index 2.
            holder.setData(special.get(position - headerCount()), mActivity);
        }

        // Checked apart from the special branch, and games win. For example, with header and tab
        // set and five games, position 2 binds game 0 and position 6 binds game 4.
        if (getItemViewType(position) == TYPE_NORMAL && !game.isEmpty()) {
            holder.setData(game.get(position - headerCount()), mActivity);
        }
        // Runs after every bind, header and tab rows included.
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        // With data, the count adds the header rows that are set. With no data, it
        // counts only the header rows that are set: 0, 1 or 2.
        if (game.isEmpty()&&special.isEmpty()) {
            return mHeaderView == null ? 0 : (mHeaderTab == null ? 1 : 2);
        }else if (!game.isEmpty()){
            // Games decide the count whenever there are any, matching the binding order above.
            return game.size() + headerCount();
        }else if (!special.isEmpty()){
            return special.size() + headerCount();
        }
        return 0;
    }

}
