/*
 * Shows up to three recommended games in fixed slots, each with a rounded icon, a name, a
 * classify-type line, a discount label and a clickable parent row. Every constructor calls
 * initView, which inflates champion_view, stores each child in its field by id, hides the three
 * download labels when the stored download flag is 1, and adds the inflated tree to this layout.
 * setData then fills the slots from the list in order and points each slot's click at the game
 * detail screen for its game. Each slot is filled in its own try block, so a failure in one slot
 * leaves the other slots to be filled.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;

import java.util.List;

/**
 * 三个推荐游戏的View
 */
public class ChampionView extends LinearLayout {

    /**
     * The three download labels are hidden together in initView when the download flag equals 1;
     * nothing here shows them again.
     */
    @BindView(R.id.text_down)
    TextView text_down;
    @BindView(R.id.third_down)
    TextView third_down;


    @BindView(R.id.first_down)
    TextView first_down;
    /**
     * Constructor context, kept for image loading and for starting the detail activity from the
     * click listeners.
     */
    Context mContext;
    @BindView(R.id.first_game_icon)
    ImageView firstGameIcon;
    @BindView(R.id.sencond_game_icon)
    ImageView sencondGameIcon;
    @BindView(R.id.third_game_icon)
    ImageView thirdGameIcon;
    /**
     * Slot containers: setData switches their visibility and attaches the click listener to them.
     */
    @BindView(R.id.first_parent)
    LinearLayout firstParent;
    @BindView(R.id.sencond_parent)
    LinearLayout sencondParent;
    @BindView(R.id.third_parent)
    LinearLayout thirdParent;
    @BindView(R.id.first_game_name)
    TextView firstGameName;
    @BindView(R.id.second_game_name)
    TextView secondGameName;
    @BindView(R.id.third_game_name)
    TextView thirdGameName;
    @BindView(R.id.first_game_info)
    TextView firstGameInfo;
    @BindView(R.id.second_game_info)
    TextView secondGameInfo;
    @BindView(R.id.third_game_info)
    TextView thirdGameInfo;
    /**
     * Discount labels, which setData always sets to GONE, whatever the game type.
     */
    @BindView(R.id.first_game_dis)
    TextView firstGameDis;
    @BindView(R.id.second_game_dis)
    TextView secondGameDis;
    @BindView(R.id.third_game_dis)
    TextView thirdGameDis;
    @BindView(R.id.champion_view)
    LinearLayout championView;

    /**
     * All three constructors run initView, so the child views are present however the widget is
     * created.
     */
    public ChampionView(Context context) {
        super(context);
        initView(context);
    }

    public ChampionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChampionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        mContext = context;
        // Inflated with a null root, so the layout's own root params are not applied; addView
        // below supplies full width and wrap-content height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.champion_view, null);
        firstGameIcon = view.findViewById(R.id.first_game_icon);
        sencondGameIcon = view.findViewById(R.id.sencond_game_icon);
        thirdGameIcon = view.findViewById(R.id.third_game_icon);
        firstGameName = view.findViewById(R.id.first_game_name);
        secondGameName = view.findViewById(R.id.second_game_name);
        thirdGameName = view.findViewById(R.id.third_game_name);
        firstGameInfo = view.findViewById(R.id.first_game_info);
        secondGameInfo = view.findViewById(R.id.second_game_info);
        thirdGameInfo = view.findViewById(R.id.third_game_info);
        firstGameDis = view.findViewById(R.id.first_game_dis);
        secondGameDis = view.findViewById(R.id.second_game_dis);
        thirdGameDis = view.findViewById(R.id.third_game_dis);
        firstParent = view.findViewById(R.id.first_parent);
        sencondParent = view.findViewById(R.id.sencond_parent);
        thirdParent = view.findViewById(R.id.third_parent);
        text_down = view.findViewById(R.id.text_down);
        third_down = view.findViewById(R.id.third_down);
        first_down = view.findViewById(R.id.first_down);

        //判断是否开启了下载功能
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            // The flag is read once here at construction, so a later change to the preference does
            // not affect an existing view. VdsAgent is called after each visibility change with
            // the same view and value.
            text_down.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(text_down, GONE);
            third_down.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(third_down, GONE);
            first_down.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(first_down, GONE);
        }

        // LayoutParams here resolves to the inherited LinearLayout.LayoutParams.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    /**
     * Call after construction; the lookups in initView must have run. Items beyond the third are
     * ignored, and each call replaces the previous texts, images and listeners slot by slot.
     */
    public void setData(final List<GameInfo.GameListBean> listBeans) {
        try {
            // A null list throws here; the catch swallows it and each later get throws too, so
            // nothing changes on screen.
            int size = listBeans.size();
            if (size == 1) {
                firstParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, View.VISIBLE);
                // Unused trailing slots are INVISIBLE rather than GONE, so they keep their space
                // and the filled slots stay where they are.
                sencondParent.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, View.INVISIBLE);
                thirdParent.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, View.INVISIBLE);
            } else if (size == 2) {
                firstParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, View.VISIBLE);
                sencondParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, View.VISIBLE);
                thirdParent.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, View.INVISIBLE);
            } else {
                firstParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, View.VISIBLE);
                sencondParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, View.VISIBLE);
                thirdParent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, View.VISIBLE);
            }

            final GameInfo.GameListBean firstData = listBeans.get(0);
            // The first slot falls back to game_icon, while the second and third fall back to
            // avatar_default.
            ImageLoaderUtils.displayRound(mContext, firstGameIcon, firstData.getGame_image().getThumb(), R.mipmap.game_icon);
            firstGameName.setText(firstData.getGame_name());
            firstGameInfo.setText(firstData.getGame_classify_type());
            // The listener captures this bean, so a click opens the detail screen with the id and
            // name of the game shown in this slot.
            firstParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivityNew.startAction(mContext, firstData.getGame_id(), firstData.getGame_name());
                }
            });


            // Both branches hide the label; species type 2 also sets its text to the discount
            // times ten followed by 折.
            if (firstData.getGame_species_type() == 2) {
                firstGameDis.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(firstGameDis, GONE);
                firstGameDis.setText(firstData.getDiscount() * 10 + "折");
            } else {
                firstGameDis.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(firstGameDis, GONE);
            }
        } catch (Exception e) {
            // 缺少的条目直接跳过
        } finally {
            // Runs in finally, so slot two is attempted even when slot one threw. For example,
            // with one item get(1) throws, the catch skips it, and the second row stays INVISIBLE
            // with its old content.
            try {
                final GameInfo.GameListBean secondData = listBeans.get(1);
                ImageLoaderUtils.displayRound(mContext, sencondGameIcon, secondData.getGame_image().getThumb(), R.mipmap.avatar_default);
                secondGameName.setText(secondData.getGame_name());
                secondGameInfo.setText(secondData.getGame_classify_type());
                sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GameDetailActivityNew.startAction(mContext, secondData.getGame_id(), secondData.getGame_name());
                    }
                });

                if (secondData.getGame_species_type() == 2) {
                    secondGameDis.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(secondGameDis, GONE);
                    secondGameDis.setText(secondData.getDiscount() * 10 + "折");
                } else {
                    secondGameDis.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(secondGameDis, GONE);
                }
            } catch (Exception e) {
                // 缺少的条目直接跳过
            } finally {
                // Nested finally, so slot three is still attempted after a failure in slot one or
                // two. With two items, only get(2) fails here and the third row stays INVISIBLE.
                try {
                    final GameInfo.GameListBean thirdData = listBeans.get(2);
                    ImageLoaderUtils.displayRound(mContext, thirdGameIcon, thirdData.getGame_image().getThumb(), R.mipmap.avatar_default);
                    thirdGameName.setText(thirdData.getGame_name());
                    thirdGameInfo.setText(thirdData.getGame_classify_type());
                    thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            GameDetailActivityNew.startAction(mContext, thirdData.getGame_id(), thirdData.getGame_name());
                        }
                    });
                    // Same rule as the other slots: the label stays GONE, and type 2 only updates
                    // its text.
                    if (thirdData.getGame_species_type() == 2) {
                        thirdGameDis.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(thirdGameDis, View.GONE);
                        thirdGameDis.setText(thirdData.getDiscount() * 10 + "折");
                    } else {
                        thirdGameDis.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(thirdGameDis, View.GONE);
                    }
                } catch (Exception e) {
                    // 缺少的条目直接跳过
                }
            }
        }

    }
}
