/*
 * Shows up to three recommended games in fixed slots, plus a horizontal list of booking entries.
 * Each constructor runs initView, which inflates the layout, stores the child views in fields and
 * sets up the list and its adapter, so both setters rely on that having happened. setData fills
 * the slots from a list and gives each one a click handler that opens the game detail screen.
 * setNewData only passes data on to the list adapter. The context kept in mContext is shared by
 * image loading, the adapter and the detail launches.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.NewGameBookingAdapter;

import java.util.List;

public class NewGameView  extends LinearLayout {
    @BindView(R.id.sencond_game_icon)
    ImageView sencondGameIcon;
    @BindView(R.id.second_game_name)
    TextView secondGameName;
    @BindView(R.id.second_game_info)
    TextView secondGameInfo;
    @BindView(R.id.first_game_icon)
    ImageView firstGameIcon;
    @BindView(R.id.first_game_name)
    TextView firstGameName;
    @BindView(R.id.first_game_info)
    TextView firstGameInfo;
    @BindView(R.id.third_game_icon)
    ImageView thirdGameIcon;
    @BindView(R.id.third_game_name)
    TextView thirdGameName;
    @BindView(R.id.tv_gengd)
    TextView tv_gengd;
    @BindView(R.id.third_game_info)
    TextView thirdGameInfo;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;
    @BindView(R.id.sencond_parent)
    LinearLayout sencondParent;
    @BindView(R.id.first_parent)
    LinearLayout firstParent;
    @BindView(R.id.third_parent)
    LinearLayout thirdParent;
    /**
     * The context passed to the constructor, used later to load icons and to start the detail
     * activity from slot clicks.
     */
    Context mContext;
    /**
     * Created once in initView and reused, so setNewData always reaches the adapter attached to
     * rv_off.
     */
    NewGameBookingAdapter newGameBookingAdapter;
    public NewGameView(Context context) {
        super(context);
        initView(context);
    }

    public NewGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Looks up every child view by id in the freshly inflated layout, then adds that layout as the
     * only child of this view, filling the width and wrapping its content height.
     */
    private void initView(Context context) {
        mContext = context;
        // With a null root, the layout_ attributes of the XML root are not applied, so the
        // LayoutParams passed to addView below decide the child's size.
        View view = LayoutInflater.from(context).inflate(R.layout.newgame_view,null);
        firstGameIcon= (ImageView) view.findViewById(R.id.first_game_icon);;
        sencondGameIcon= (ImageView) view.findViewById(R.id.sencond_game_icon);;
        thirdGameIcon= (ImageView) view.findViewById(R.id.third_game_icon);;
        firstGameName= (TextView) view.findViewById(R.id.first_game_name);;
        secondGameName= (TextView) view.findViewById(R.id.second_game_name);;
        thirdGameName= (TextView) view.findViewById(R.id.third_game_name);;
        firstGameInfo= (TextView) view.findViewById(R.id.first_game_info);;
        secondGameInfo= (TextView) view.findViewById(R.id.second_game_info);;
        thirdGameInfo= (TextView) view.findViewById(R.id.third_game_info);
        firstParent= (LinearLayout) view.findViewById(R.id.first_parent);;
        sencondParent= (LinearLayout) view.findViewById(R.id.sencond_parent);;
        thirdParent= (LinearLayout) view.findViewById(R.id.third_parent);;
        rv_off= (RecyclerView) view.findViewById(R.id.rv_off);;
        tv_gengd= (TextView) view.findViewById(R.id.tv_gengd);;
        addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        // A horizontal layout manager makes rv_off scroll sideways instead of stacking its items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_off.setLayoutManager(linearLayoutManager);
        newGameBookingAdapter  = new NewGameBookingAdapter(mContext);
        rv_off.setAdapter(newGameBookingAdapter);
        tv_gengd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * A list of 2 shows the first two slots and hides the third; slots are filled in order from
     * indices 0, 1 and 2.
     */
    public void setData(List<RecommendGameInfo.GameListBean> data) {
        // Each slot is filled on its own; a missing entry does not stop the following slots.
        try {
            // A null list throws here and is caught, and each later get also throws, so every slot
            // keeps what it showed before.
            int size = data.size();
            // INVISIBLE hides a slot but keeps its space, so the visible slots do not shift
            // position.
            if (size==1){
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(INVISIBLE);
                thirdParent.setVisibility(INVISIBLE);
            }else if (size==2){
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                thirdParent.setVisibility(INVISIBLE);
            }else {
                firstParent.setVisibility(VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                thirdParent.setVisibility(VISIBLE);
            }
            RecommendGameInfo.GameListBean firstData = data.get(0);
            // The first slot falls back to R.mipmap.game_icon, while the second and third fall
            // back to R.mipmap.avatar_default.
            ImageLoaderUtils.displayRound(mContext,firstGameIcon,firstData.getGame_icon(),R.mipmap.game_icon);
            firstGameName.setText(firstData.getGame_name());
            firstGameInfo.setText(firstData.getGame_classify_type());

            // The listener captures firstData, so each setData call replaces it and clicks always
            // open the latest first entry.
            firstParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The detail screen receives both the game id and the game name from the entry
                    // bound to this slot.
                    GameDetailActivityNew.startAction(mContext,firstData.getGame_id(), firstData.getGame_name());
                }
            });
        }catch (Exception e){

        }finally {
            // Running inside finally lets the second slot be filled even when the first block
            // threw.
            try {
                RecommendGameInfo.GameListBean secondData = data.get(1);
                ImageLoaderUtils.displayRound(mContext,sencondGameIcon,secondData.getGame_icon(),R.mipmap.avatar_default);
                secondGameName.setText(secondData.getGame_name());
                secondGameInfo.setText(secondData.getGame_classify_type());

                sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GameDetailActivityNew.startAction(mContext,secondData.getGame_id(), secondData.getGame_name());
                    }
                });
            }catch (Exception e){

            }finally {
                // Nested in the second finally, so the third slot is tried whatever happened to
                // the first two; a two-item list throws at get(2) and leaves the third slot
                // unchanged.
                try {
                    RecommendGameInfo.GameListBean thirdData = data.get(2);
                    ImageLoaderUtils.displayRound(mContext,thirdGameIcon,thirdData.getGame_icon(),R.mipmap.avatar_default);
                    thirdGameName.setText(thirdData.getGame_name());
                    thirdGameInfo.setText(thirdData.getGame_classify_type());

                    thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            GameDetailActivityNew.startAction(mContext,thirdData.getGame_id(), thirdData.getGame_name());
                        }
                    });
                }catch (Exception e){

                }
            }
        }

    }

    /**
     * Passes the game list from gameInfo to the adapter's addData; a null gameInfo throws
     * NullPointerException.
     */
    public void setNewData(GameInfo gameInfo) {
        newGameBookingAdapter.addData(gameInfo.getGame_list());

    }
}
