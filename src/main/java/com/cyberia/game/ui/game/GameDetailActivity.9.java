package com.cyberia.game.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.SubpackageUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {

    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onProgress(Progress progress) {
            refreshUi(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            try {
                Log.d(TAG, "onFinish() called with: file = [" + file + "], progress = [" + progress + "]");
                // Once the download finishes, the file is handed to SubpackageUtil.writeApk
                // together with SubpackageUtil.getTag(). Any failure is only printed, so the user
                // is not told.
                SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), GameDetailActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(Progress progress) {
            // Errors are only logged, and only when the progress carries an exception; nothing in
            // the UI changes.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {

        }
    }

    @Override
    public void onClickReceive(GameDetailInfo.VoucherslistBean bean, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail;
    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getCommentListFail() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAllTaskEnd() {

    }

    private void gearticlesFail() {

    }

    public class ActivityAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList;

        public ActivityAdapter(Activity context, List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            super(context);
            this.modelList = list;
            // The adapter keeps a reference to the passed list, not a copy, so later changes made
            // through either reference are visible to both.
            notifyDataSetChanged();
        }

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

        public void addData(List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            // Goes through clearData first, so the list the adapter was built with is emptied in
            // place. That list is the caller's own list, which therefore changes too.
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                // Rows are inflated without a parent, so the layout params of the item root are
                // not applied.
                convertView = layoutInflater.inflate(R.layout.item_game_activity, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GameDetailInfo.GameInfoBean.ActivityListBean itemModel = modelList.get(position);
            if (!StringUtil.isEmpty(itemModel.getHint())) {
                holder.activity_hint.setText(itemModel.getHint());
            } else {
                holder.activity_hint.setText(getString(R.string.yyhd));
            }
            holder.activity_name.setText(itemModel.getTitle());
            // Both an empty dateLine and "0" mean no date; in that case activity_date is not set,
            // so a recycled view keeps its old text.
            if (!StringUtil.isEmpty(itemModel.getDateLine()) && !"0".equals(itemModel.getDateLine())) {
                // dateLine is in seconds and is multiplied to milliseconds before formatting.
                holder.activity_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, (Long.decode(itemModel.getDateLine()) * 1000)));
            }
            return convertView;
        }

        class Holder {
            private TextView activity_hint, activity_name, activity_date;

            void initView(View view) {
                activity_hint = view.findViewById(R.id.activity_hint);
                activity_name = view.findViewById(R.id.activity_name);
                activity_date = view.findViewById(R.id.activity_date);
            }
        }
    }


    public class KaifuAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;
        private boolean isShowAll = false;

        public KaifuAdapter(Activity context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void setShowAll(boolean b) {
            // Showing the first two rows makes modelList a subList view backed by allList, so
            // removeItem, clearData and the add methods on it change allList as well.
            isShowAll = b;
            // Nothing in this class ever assigns allList, so unless it is set elsewhere both
            // branches leave modelList null, and getCount then throws until the list is replaced.
            if (!b && allList != null && allList.size() > 2) {
                modelList = allList.subList(0, 2);
            } else {
                modelList = allList;
            }
            notifyDataSetChanged();
        }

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
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Reads modelList, so while only two rows are shown, servers past the second are not
         * checked.
         */
        public boolean isNewKF() {
            boolean isNew = false;
            if (modelList != null && modelList.size() > 0) {
                for (int i = 0; i < modelList.size(); i++) {
                    // Returns true as soon as one listed server has a start time, seconds times
                    // 1000, later than now. A zero start time is never in the future, so such rows
                    // do not count. A non-numeric start time throws here.
                    if ((Long.decode(modelList.get(i).getStarttime()) * 1000) > System.currentTimeMillis()) {
                        isNew = true;
                        break;
                    }
                }
            }
            return isNew;
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            GameDetailInfo.GameInfoBean.KaifuInfoBean itemModel = modelList.get(position);
            holder.kf_name.setText(itemModel.getKaifuname());
            final Holder storeHolder = holder;
            // Start times are Unix seconds kept as strings; Long.decode reads a leading 0x or # as
            // hex and a leading 0 as octal, and throws on an empty or non-numeric value, so a bad
            // row fails the whole getView. Example: "1700000000" becomes 1700000000000 ms.
            final Long time = (Long.decode(itemModel.getStarttime()) * 1000);
            // A zero start time means no server time is known: the reminder button is hidden and
            // the date text is left as it was, so a recycled row can still show an earlier row's
            // date.
            if (time != 0) {
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMD, time));
                // Once the server has opened, any local push set for this kaifuid is removed and
                // the button is greyed and made unclickable. Because this runs during binding, it
                // happens each time the row is drawn.
                if (time <= System.currentTimeMillis()) {
                    JpushUtil.removeLocalJush(mContext, itemModel.getKaifuid());
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_hui14);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_huang16);
                    if (JpushUtil.isSetPush(mContext, itemModel.getKaifuid())) {
                        holder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                    } else {
                        holder.kf_hint_btn.setText(getString(R.string.yytx));
                    }
                    holder.kf_hint_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            // The toggle compares against literal text. It only matches when the
                            // string resources used above render as the same characters, so a
                            // changed translation or locale stops the label from flipping back.
                            if (storeHolder.kf_hint_btn.getText().equals("取消提醒")) {
                                storeHolder.kf_hint_btn.setText("提醒");
                            } else {
                                storeHolder.kf_hint_btn.setText("取消提醒");
                            }
                        }
                    });
                }
            } else {
                holder.kf_hint_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.kf_hint_btn, View.GONE);
            }
            return convertView;
        }

        class Holder {
            private TextView kf_date, kf_name;
            private Button kf_hint_btn;

            void initView(View view) {
                kf_date = view.findViewById(R.id.kf_date);
                kf_name = view.findViewById(R.id.kf_name);
                kf_hint_btn = view.findViewById(R.id.kf_hint_btn);
            }
        }
    }

    public class GiftAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList;
        private List<Boolean> isClicks;

        /**
         * modelList stays null until addData runs; getCount, clearData and addAllData all
         * dereference it, so addData must be called first.
         */
        public GiftAdapter(Activity context) {
            super(context);
        }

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
         * Rebuilds the list from scratch, keeping only the gifts whose gift type equals type, in
         * their incoming order. Unlike the other adapters' addData, this replaces the contents
         * instead of appending.
         */
        public void addData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> list, int type) {
            List<GameDetailInfo.GameInfoBean.GiftBagListBean> typeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                GameDetailInfo.GameInfoBean.GiftBagListBean itemModel = list.get(i);
                if (type == list.get(i).getGift_type()) {
                    // Marks only the first gift of the matching type as the first shown row. The
                    // flag is set on the caller's bean object, so it stays set if the same beans
                    // are filtered again.
                    if (typeList.size() == 0) {
                        itemModel.setFistShow(true);
                    }
                    typeList.add(itemModel);
                }
            }
            isClicks = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                // Only the first three rows, indexes 0, 1 and 2, start as true; a type with five
                // gifts gives [true, true, true, false, false].
                if (i > 2) {
                    isClicks.add(false);
                } else {
                    isClicks.add(true);
                }
            }
            // A fresh list is built on every call, so modelList is non-null after the first
            // addData even when no gift matches.
            modelList = new ArrayList<>();
            if (typeList.size() > 0) {
                modelList.addAll(typeList);
            }
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.item_game_gift, null);
                holder.initView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final GameDetailInfo.GameInfoBean.GiftBagListBean itemModel = modelList.get(position);
            holder.game_name.setText(itemModel.getPackname());
            holder.gift_content.setText(itemModel.getPackcontent());
            // The VIP badge is shown only when is_vip equals 2; any other value hides it.
            if (itemModel.getIs_vip() == 2) {
                holder.image_vip.setVisibility(View.VISIBLE);
            } else {
                holder.image_vip.setVisibility(View.GONE);
            }
            // A missing or malformed end time is ignored: the deadline label keeps whatever text
            // the recycled view already held.
            try {
                holder.gift_deadline.setText(getString(R.string.yyyxqmh)
                        + TimeUtil.formatData(TimeUtil.dateFormatYMD, (Long.decode(itemModel.getEndtime()) * 1000)));
            } catch (Exception e) {

            }
            holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // A guest is sent to the login screen instead of claiming. The listener is
                    // replaced on every bind, so it always claims the gift of the row's current
                    // packid.
                    if (DataUtil.isLogin(mContext)) {
                        DataRequestUtil.getInstance(mContext).receiveGift(itemModel.getPackid(), new GiftCallBack() {
                            @Override
                            public void getCallBack(String msg) {
                                // The claim result message is shown in a dialog whose confirm
                                // callback does nothing.
                                DialogUtil.showEnsureDialogView(mContext, msg, getString(R.string.yypaste), new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {

                                    }
                                });
                            }
                        });
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            return convertView;
        }

        class Holder {
            private TextView game_name, gift_content, gift_deadline, receive_bar;
            private ImageView image_vip;

            void initView(View view) {
                game_name = view.findViewById(R.id.game_name);
                gift_content = view.findViewById(R.id.gift_content);
                gift_deadline = view.findViewById(R.id.gift_deadline);
                receive_bar = view.findViewById(R.id.receive_bar);
                image_vip = view.findViewById(R.id.image_vip);
            }
        }
    }

    public class PicAdapter extends BaseAdapter {
        private List<String> modelList;

        public PicAdapter(Activity context, List<String> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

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

        public void addData(List<String> list) {
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        public void addAllData(List<String> list) {
            clearData();
            modelList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new view and ignores convertView, so nothing is recycled and
            // no stale image is carried between rows.
            Holder holder = new Holder();
            View view = layoutInflater.inflate(R.layout.item_cover, null);
            holder.initView(view);
            String picUrl = modelList.get(position);
            ImageLoaderUtils.displayFITXY(mContext, holder.imageView, picUrl, R.mipmap.game_photo);
            // This scale type is set after the loader call and so overrides any scale type that
            // call applied.
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        class Holder {
            private ImageView imageView;
            private ImageView iv_bofang;

            void initView(View view) {
                imageView = view.findViewById(R.id.image_cover);
                iv_bofang = view.findViewById(R.id.iv_bofang);
            }
        }
    }
}
