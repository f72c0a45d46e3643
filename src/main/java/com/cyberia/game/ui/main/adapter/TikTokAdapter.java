/*
 * Binds a vertical list of game videos, one GameListBean per page, and ties video preloading to
 * each row's lifecycle. Binding a row queues its video URL in PreloadManager under the row's
 * position and stores that position in the holder; detaching the row removes the task for the same
 * URL. Each normal bind also fills in images, the name, formatted counts, a category-and-size line
 * and colored tags split from the description, and wires up the comment, like, game and share
 * areas. setlike switches the next bind into a one-shot mode that only sends a like request, and
 * iszuji makes each like toggle post an EventBus message.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokView;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    /**
     * This is the same list object the caller passed in, so addAllData also grows the caller's
     * list.
     */
    private List<GameInfo.GameListBean> videos;
    Context mContext;
    private static final String TAG = "TikTokAdapter";

    /**
     * Called with no arguments when a comment area is tapped, so the listener is not told which
     * row was tapped. It must be set before any such tap, because the click calls it with no null
     * check.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TikTokAdapter(Context mContext, List<GameInfo.GameListBean> videos, boolean iszuji) {
        this.videos = videos;
        this.mContext = mContext;
        this.iszuji = iszuji;

    }

    public void addAllData(List<GameInfo.GameListBean> modelList) {
        this.videos.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * One-shot flag. setlike sets it and rebinds every row; the first onBindViewHolder after that
     * sends a like for its own row's game and clears the flag, so every later bind takes the
     * normal path.
     */
    boolean islike = false;

    public void setlike() {
        this.islike = true;
        notifyDataSetChanged();
    }

    /**
     * When true, each completed like toggle posts the string "zujiLike" to the default EventBus.
     */
    boolean iszuji = false;

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int mPosition) {
        Log.d(TAG, "onBindViewHolder: " + mPosition);
        GameInfo.GameListBean item = videos.get(mPosition);

        // In this mode the row's images, texts and listeners are not rebound, so the holder keeps
        // whatever its last normal bind set. The shown count is the bean's like number plus one,
        // with an empty value read as 0, so "41" becomes "42".
        if (islike) {
            DataRequestUtil.getInstance(mContext).likeVideo(item.getMaiyou_gameid(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    String tetletv = item.getVideoLikeNum();
                    holder.shineButton.showAnim();
                    holder.shineButton.setChecked(true);
                    holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(tetletv) ? 0 : Integer.parseInt(tetletv)) + 1));
                }
            });

            islike = false;

        } else {


            ImageLoaderUtils.displayCornersnos(mContext, holder.thumb, item.getVideo_img_url());
            ImageLoaderUtils.displayCorners(mContext, holder.iv_game_img, item.getGame_image().getThumb(), R.color.black);
            // Stored so onViewDetachedFromWindow can find this row's video URL again.
            holder.mPosition = mPosition;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(item.getVideo_url(), mPosition);
            // One try covers all three counts. If a value is not numeric, parseInt throws, the
            // exception is dropped, and the counts after that one keep their previous text.
            try {

                String tetle = item.getGame_comment_num();
                String fenxaing = item.getVideoShareNum();
                String zan = item.getVideoLikeNum();
                // Empty and "0" skip parsing and show "0". Any other value goes through toNumber,
                // so "12345" shows as "1.2w".
                if (!StringUtil.isEmpty(tetle) && !"0".equals(tetle)) {
                    holder.tv_pinlun.setText(toNumber((Integer.parseInt(tetle))));
                } else {
                    holder.tv_pinlun.setText("0");
                }
                if (!StringUtil.isEmpty(fenxaing) && !"0".equals(fenxaing)) {
                    holder.tv_fenxaingnum.setText(toNumber((Integer.parseInt(fenxaing))));
                } else {
                    holder.tv_fenxaingnum.setText("0");
                }
                if (!StringUtil.isEmpty(zan) && !"0".equals(zan)) {
                    holder.tv_dianzanshu.setText(toNumber((Integer.parseInt(zan))));
                } else {
                    holder.tv_dianzanshu.setText("0");
                }
            } catch (Exception e) {
            }
            // Both branches hide the label; a present label only changes the label's text.
            if (!StringUtil.isEmpty(item.getLabel())) {
                holder.label_text.setText(item.getLabel());
                holder.label_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
            } else {
                holder.label_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
            }
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            // With classify type "RPG" and size "1.2G", the line reads "RPG  · 1.2G". A missing
            // size leaves the line ending in the separator.
            StringBuffer tagsbuff = new StringBuffer();

            tagsbuff.append(item.getGame_classify_type() + " ")
                    .append(" · ").append((item.getGama_size() != null ? item.getGama_size().getAndroid_size() : ""));//安卓大小

            holder.tv_game_js.setText(tagsbuff.toString());

            // A null game_desc gives no tags. A plus sign splits the text into several tags. Without
            // one, the whole text becomes a single tag.
            String ss = item.getGame_desc();
            String[] tags = ss == null ? new String[0] : ss.split("\\+");

            // 描述中以“+”分隔的多个福利标签，逐个按颜色显示
            if (tags != null && tags.length > 1) {
                // Clears the tags left from this holder's earlier binding; without this, recycled
                // rows would stack old tags.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, n = tags.length; i < n; i++) {

                    TextView TextView = new TextView(mContext);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    ll.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    TextView.setLayoutParams(ll);
                    TextView.setSingleLine(true);
                    // The size is set in pixels computed from 12 dp, so the text ignores the
                    // user's font-scale setting.
                    TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));

                    TextView.setText(tags[i]);
                    if (i == 0) {
                        TextView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        TextView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        TextView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        TextView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(TextView);
                }
            } else if (!StringUtil.isEmpty(ss)) {
                TextView TextView = new TextView(mContext);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                        DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                TextView.setLayoutParams(ll);
                TextView.setSingleLine(true);
                TextView.setBackgroundResource(R.drawable.text_yuan_lv);
                TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                TextView.setText(ss);
                TextView.setBackgroundResource(R.drawable.text_yuan_lv);
                TextView.getBackground().setAlpha(40);
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(TextView);
            } else {
                // A null or empty description leaves no tags.
                holder.welfare_parent.removeAllViews();
            }
            // Like line 163, a missing size shows an empty text.
            holder.tv_xiazainum.setText(item.getGama_size() != null ? item.getGama_size().getAndroid_size() : "");
            holder.ll_pinglun.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick();
                }
            });
            if (holder.shineButton != null) {
                holder.shineButton.init(mContext);
            }
            // The initial check state comes only from the bean's liked flag.
            if (item.isVideoIsLiked()) {
                holder.shineButton.setChecked(true);
            } else {
                holder.shineButton.setChecked(false);
            }
            holder.tv_game_name.setText(item.getGame_name());
            // These write the raw count strings over the toNumber results set in the try block
            // above. The share handler later parses this share text back.
            holder.tv_dianzanshu.setText(item.getVideoLikeNum());
            holder.tv_pinlun.setText(item.getGame_comment_num());
            holder.tv_fenxaingnum.setText(item.getVideoShareNum());
            // The same likeVideo request is sent for both like and unlike; in its callback, the
            // bean's original liked flag and the button's current check state decide the
            // direction. Every branch counts from the bean's VideoLikeNum, which is never changed
            // here. For an unliked bean with "10", the first tap checks and shows "11" and the
            // next unchecks and shows "10". For a liked bean, unchecking shows one less than that
            // number and checking again shows the number itself.
            holder.shineButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    if (DataUtil.isLogin(mContext)) {
                        try {

                            DataRequestUtil.getInstance(mContext).likeVideo(item.getMaiyou_gameid(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    String tetletv = item.getVideoLikeNum();
                                    if (item.isVideoIsLiked()) {
                                        if (holder.shineButton.isChecked()) {

                                            holder.shineButton.setCancel();

                                            holder.shineButton.setChecked(false);
                                            holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(tetletv) ? 0 : Integer.parseInt(tetletv)) - 1));
                                        } else {
                                            holder.shineButton.showAnim();

                                            holder.shineButton.setChecked(true);
                                            holder.tv_dianzanshu.setText((tetletv));
                                        }

                                    } else {
                                        if (holder.shineButton.isChecked()) {
                                            holder.shineButton.setCancel();
                                            holder.shineButton.setChecked(false);
                                            holder.tv_dianzanshu.setText((tetletv));

                                        } else {
                                            holder.shineButton.showAnim();
                                            holder.shineButton.setChecked(true);
                                            holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(tetletv) ? 0 : Integer.parseInt(tetletv)) + 1));
                                        }
                                    }
                                    if (iszuji) {
                                        EventBus.getDefault().post("zujiLike");
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    } else {
                        LoginActivity.startAction(mContext);
                    }


                }
            });
            holder.ll_game.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Opens the detail screen with only the id and name, unlike TheyyAdapter,
                    // which passes an extra "1".
                    GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                }
            });
            //点击分享的时候
            holder.ll_fenxaing.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only a logged-in user shares. The shown count is bumped locally from the
                    // view's text, so "5" becomes "6". Text that is not a plain integer, such as
                    // an empty count, makes parseInt throw here.
                    if (DataUtil.isLogin(mContext)) {
                        WebViewActivity.startAction(mContext, 2);
                        int item = Integer.parseInt(holder.tv_fenxaingnum.getText().toString().trim()) + 1;
                        holder.tv_fenxaingnum.setText(item + "");
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));

                    }
                }
            });

        }
    }

    /**
     * Undoes the addPreloadTask done at bind time, matching the task by the row's video URL.
     */
    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position saved at bind time. If the list shrank since then, holders whose saved
        // position is no longer in the list are skipped.
        if (holder.mPosition >= videos.size()) {
            return;
        }
        GameInfo.GameListBean videoBean = videos.get(holder.mPosition);
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(videoBean.getVideo_url());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public VideoTikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        LinearLayout ll_pinglun, ll_game;
        ShineButton shineButton;
        TextView tv_dianzanshu, tv_pinlun, tv_fenxaingnum;
        TextView tv_game_name;
        public TextView  tv_game_js, tv_game_nr;
        public LinearLayout  welfare_parent;
        public TextView label_text;
        TextView tv_xiazainum;
        private   ImageView thumb, iv_game_img;
        public LinearLayout ll_fenxaing;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // thumb is looked up inside the TikTok view rather than in the whole row.
            thumb = mTikTokView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
            ll_game = itemView.findViewById(R.id.ll_game);
            shineButton = itemView.findViewById(R.id.po_image0);
            tv_dianzanshu = itemView.findViewById(R.id.tv_dianzanshu);
            tv_pinlun = itemView.findViewById(R.id.tv_pinlun);
            tv_fenxaingnum = itemView.findViewById(R.id.tv_fenxaingnum);
            iv_game_img = itemView.findViewById(R.id.iv_game_img);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_game_js = itemView.findViewById(R.id.tv_game_js);
            tv_game_nr = itemView.findViewById(R.id.tv_game_nr);
            tv_xiazainum = itemView.findViewById(R.id.tv_xiazainum);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            ll_fenxaing = itemView.findViewById(R.id.ll_fenxaing);
            label_text = itemView.findViewById(R.id.label_text);
            // Tagging the item view with this holder lets code that has only the view get the
            // holder back with getTag.
            itemView.setTag(this);
        }
    }

    public interface setOnItemClickListener {
        void onItemClick();
    }

    /**
     * Formats a count for display. Zero or less gives "0", anything below 10000 gives the plain
     * number, and 10000 or more gives units of ten thousand rounded half up to one decimal, with a
     * "w" suffix. For example 9999 gives "9999", 12345 gives 1.2345 and so "1.2w", 19999 rounds to
     * "2.0w", and 10000 gives "1.0w" because Double.toString keeps the ".0".
     */
    private String toNumber(int cterp) {
        if (cterp <= 0) {
            return "0";
        }
        if (cterp >= 10000) {

            // BigDecimal is built from the double's exact binary value, so a half that a double
            // cannot hold exactly may round down. 11500 gives 1.15, stored just below 1.15, and
            // shows "1.1w".
            double hterp = cterp / 10000.0;
            BigDecimal bdrrp = new BigDecimal(hterp).setScale(1, BigDecimal.ROUND_HALF_UP);
            double div = bdrrp.doubleValue();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(div);
            stringBuffer.append("w");
            return stringBuffer.toString();
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(cterp);
            return stringBuffer.toString();
        }
    }
}
