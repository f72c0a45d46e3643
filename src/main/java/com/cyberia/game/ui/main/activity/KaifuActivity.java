/*
 * Shows the kaifu entries of one game as a list, each row holding a name, a start time and a
 * reminder button. startAction packs a GameDetailInfo and a game id into an intent, and initView
 * reads them back, titles the screen with the game name and hands the game's kaifu list to
 * KaifuAdapter. For each row, getView compares the start time with the current clock. An entry
 * that has already started gets a disabled button and its local push removed. A later entry gets a
 * button that toggles a local push through JpushUtil. The static gameId is written in initView and
 * read by those click handlers.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.JpushUtil;

import java.util.List;

public class KaifuActivity extends BasexActivity {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    GameDetailInfo gameDetailInfo;
    KaifuAdapter kaifuAdapter;

    /**
     * The extra keys must match the ones initView reads. NEW_TASK allows a call from a context
     * that is not an activity, and CLEAR_TOP reuses an instance already on the stack.
     */
    public static void startAction(Context context, GameDetailInfo gameDetailInfo, String gameId) {
        Intent intent = new Intent(context, KaifuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The status bar colour is set here, as a side effect of the layout lookup, rather than in
        // initView.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_kaifu;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume and onPause are called as a pair so the statistics service can time
        // how long this page is shown.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);

    }

    /**
     * Because it is static, the value is shared by every instance. Each initView overwrites it,
     * and the row click listeners read whatever value is current when they fire.
     */
    private static String gameId = "";

    @Override
    public void initView() {
        // Precondition: the intent must carry a GameDetailInfo with game info, as startAction
        // provides, because game_info is dereferenced directly below.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        gameId = getIntent().getStringExtra("gameId");
        titleText.setText(gameDetailInfo.getGame_info().getGame_name());
        kaifuAdapter = new KaifuAdapter(mContext, gameDetailInfo.getGame_info().getKaifu_info());
        gameKFListView.setAdapter(kaifuAdapter);
        // Runs after setAdapter, so the adapter's rows exist when the list is sized from its
        // children.
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * modelList holds the rows actually shown. allList is the full list that setShowAll chooses
     * from.
     */
    public class KaifuAdapter extends BaseAdapter {

        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;

        private boolean isShowAll = false;

        public KaifuAdapter(Activity activity, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            super(activity);
            // The caller's list is stored as is, not copied, so removeItem, clearData and addData
            // below also change the game info's own kaifu list.
            this.modelList = list;
            notifyDataSetChanged();
        }

        /**
         * With isAll false and more than two entries, modelList becomes a subList view of the
         * first two; otherwise it is allList itself. For example, with five entries,
         * setShowAll(false) shows 2 rows and setShowAll(true) shows 5.
         */
        public void setShowAll(boolean isAll) {
            this.isShowAll = isAll;
            if (!isAll && allList != null && allList.size() > 2) {
                modelList = allList.subList(0, 2);
            } else {
                modelList = allList;
            }
            notifyDataSetChanged();
        }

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

        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            // clearData already notifies once, so a refill notifies twice: once empty and once
            // filled.
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Returns true as soon as any entry starts after the current time, and false for a null or
         * empty list. starttime is parsed with Long.decode as seconds and multiplied by 1000 to
         * get milliseconds, so "120" becomes 120000 ms.
         */
        public boolean isNewKF() {
            if (modelList != null && modelList.size() > 0) {
                for (int i = 0, size = modelList.size(); i < size; i++) {
                    Long getTimeTamp = Long.decode(modelList.get(i).getStarttime()) * 1000;
                    if (getTimeTamp > System.currentTimeMillis()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView keeps its Holder in its tag, so findViewById runs only when a
            // row is first inflated.
            View view = convertView;
            Holder holder = null;

            if (convertView == null) {
                holder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.initView(view);
                view.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            final GameDetailInfo.GameInfoBean.KaifuInfoBean itemModel = modelList.get(position);
            holder.kf_name.setText(itemModel.getKaifuname());
            // A start time of 0 means none is known, and the button is then hidden (else branch
            // below).
            final Long startTime = Long.decode(itemModel.getStarttime()) * 1000;
            if (startTime != 0) {
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, startTime));
                // Once the start time has passed, any reminder is dropped and the button turns
                // into a non-clickable label.
                if (startTime <= System.currentTimeMillis()) {
                    JpushUtil.removeLocalJush(mContext, itemModel.getKaifuid());
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.mipmap.game_photo);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.mipmap.apply_fanli_btn);
                    // For an entry still to come, the label shows whether a reminder is already
                    // set for this kaifuid.
                    if (JpushUtil.isSetPush(mContext, itemModel.getKaifuid())) {
                        holder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                    }else{
                        holder.kf_hint_btn.setText(getString(R.string.yytx));
                    }
                    // The final copy lets the anonymous listener reach this row's button. The
                    // listener is replaced on every bind, so a recycled row acts on its current
                    // item.
                    final Holder storeHolder = holder;
                    holder.kf_hint_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            // Toggles the reminder. If one exists, it is removed. Otherwise one is
                            // scheduled at startTime with the game id, the game name, a message
                            // made of the game name, the kaifu name and a fixed string, and the
                            // game thumbnail. The label is then flipped to match.
                            if (JpushUtil.isSetPush(mContext, itemModel.getKaifuid())) {
                                JpushUtil.removeLocalJush(mContext, itemModel.getKaifuid());
                                storeHolder.kf_hint_btn.setText(getString(R.string.yytx));
                            } else {
                                JpushUtil.addLocalJush(mContext, itemModel.getKaifuid(), gameId, gameDetailInfo.getGame_info().getGame_name(), gameDetailInfo.getGame_info().getGame_name() + itemModel.getKaifuname() + getString(R.string.yyjjkf), startTime, gameDetailInfo.getGame_info().getGame_image().getThumb());
                                storeHolder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                            }
                        }
                    });

                }
            } else {
                // VdsAgent is told about each visibility change alongside the real call, here as
                // in the branch above.
                holder.kf_hint_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.GONE);
            }
            return view;
        }

        /**
         * Caches a row's date, name and button views after inflation.
         */
        class Holder {
            private TextView kf_date, kf_name;
            private Button kf_hint_btn;

            void initView(View view) {
                kf_date = (TextView) view.findViewById(R.id.kf_date);
                kf_name = (TextView) view.findViewById(R.id.kf_name);
                kf_hint_btn = (Button) view.findViewById(R.id.kf_hint_btn);
            }
        }

    }
}
