/*
 * Fills the game's media strip. Position 0 is a player row built from the game info, and each
 * later position is an image row for one URL from getGame_ur_list. The item count is the URL count
 * plus one, so a game with 3 URLs has 4 items: the player at 0 and images at 1 to 3. Every image
 * position maps to URL index position - 1.
 */
package com.cyberia.game.ui.game.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.holder.ImageHolder;
import com.cyberia.game.ui.game.holder.PlayerHolder;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<ReyBaseHolder> {

    private GameDetailInfo gameDetailInfo;
    private List<String> mlist;
    private Activity activity;

    public SlideAdapter(GameDetailInfo gameDetailInfo, Activity activity) {
        this.gameDetailInfo = gameDetailInfo;
        this.activity = activity;
        // Keeps the same URL list that onBindViewHolder and getItemCount read through
        // gameDetailInfo, so both see the same entries.
        mlist = gameDetailInfo.getGame_info().getGame_ur_list();
    }

    @NonNull
    @Override
    public ReyBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the player layout and every other type gets the image layout, which
        // matches the split made in getItemViewType.
        return viewType == 0 ? new PlayerHolder(View.inflate(activity, R.layout.game_detail_player_holder, null)) : new ImageHolder(View.inflate(activity, R.layout.game_detail_images_item, null));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReyBaseHolder holder, int position) {
        if (position == 0) {
//            视频
            holder.setData(gameDetailInfo.getGame_info(), activity);
            holder.refreshView();
        } else {
//            图片
            ((ImageHolder) holder).setImgList((ArrayList<String>) mlist, position - 1);
            holder.setData(gameDetailInfo.getGame_info().getGame_ur_list().get(position - 1), activity);
            holder.refreshView();
        }
    }

    @Override
    public int getItemCount() {
        // An empty URL list still yields one item, the player row.
        return gameDetailInfo.getGame_info().getGame_ur_list().size() + 1;
    }
}
