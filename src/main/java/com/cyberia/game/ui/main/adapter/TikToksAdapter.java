/*
 * Binds game video entries to rows that show a thumbnail, like and comment counts, a comment area
 * and a like button. A normal bind queues the row's video URL with PreloadManager under its
 * position, and detaching the row removes that task again. A like tap from a logged-in user calls
 * likeVideo and, in the callback, flips the button and adjusts the shown count; a logged-out user
 * is sent to LoginActivity instead. setlike switches the adapter so that the next bind sends a
 * like rather than binding the row, and comment-area taps go to the one registered listener.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokView;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class TikToksAdapter extends RecyclerView.Adapter<TikToksAdapter.VideoHolder> {

    private static final String TAG = "TikTokAdapter";
    /**
     * Held by reference, not copied, so addAllData also grows the list the caller passed in.
     */
    private List<GameInfo.GameListBean> videos;

    /**
     * When iszuji is true, each like tap that reaches its callback also posts the string
     * "zujiLike" on the default EventBus.
     */
    public TikToksAdapter(Context context, List<GameInfo.GameListBean> videos, boolean iszuji) {
        this.videos = videos;
        this.mContext = context;
        this.iszuji = iszuji;
    }

    /**
     * Called with no null check from the comment-area tap, so it has to be set before any row's
     * comment area can be tapped.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(
            TikToksAdapter.setOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface setOnItemClickListener {
        void onItemClick();
    }

    /**
     * Appends, then rebinds every row, which also queues the preload tasks again for each row that
     * gets bound.
     */
    public void addAllData(List<GameInfo.GameListBean> e) {
        videos.addAll(e);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_toks,
                parent, false);
        return new VideoHolder(view);
    }

    Context mContext;
    /**
     * islike is a one-shot flag that the next onBindViewHolder consumes; iszuji is fixed by the
     * constructor.
     */
    boolean islike = false, iszuji = false;

    /**
     * notifyDataSetChanged starts the rebinds, and the first row to bind sends the like for its
     * own item and clears the flag, so the rows after it bind normally.
     */
    public void setlike() {
        islike = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int mPosition) {
        Log.d(TAG, "onBindViewHolder: " + mPosition);
        GameInfo.GameListBean item = videos.get(mPosition);
        // This branch sets no views or listeners for the row. It only sends the like, and in the
        // callback it checks the button and shows the stored count plus one. For example, "41" is
        // shown as 42, and an empty count is shown as 1.
        if (islike) {
            DataRequestUtil.getInstance(mContext).likeVideo(item.getMaiyou_gameid(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    String videoLikeNum = item.getVideoLikeNum();
                    holder.shineButton.showAnim();
                    holder.shineButton.setChecked(true);
                    holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(videoLikeNum) ? 0 : Integer.parseInt(videoLikeNum)) + 1));
                }
            });
            // Cleared in the same bind, so each setlike call sends at most one like.
            islike = false;
        } else {
            ImageLoaderUtils.displayCornersnos(mContext, holder.thumb, item.getVideo_img_url());
            // Stored so that onViewDetachedFromWindow can find this same item when the row leaves
            // the window.
            holder.mPosition = mPosition;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(item.getVideo_url(), mPosition);

            try {
                String game_comment_num = item.getGame_comment_num();
                String videoShareNum = item.getVideoShareNum();
                String videoLikeNum = item.getVideoLikeNum();
                // An empty count or "0" shows "0"; any other value goes through toNumber, so 25000
                // shows as "2.5w". A non-numeric count throws NumberFormatException, which the
                // catch below absorbs, and any count not yet formatted is skipped.
                if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                    holder.tv_pinlun.setText("0");
                } else {
                    holder.tv_pinlun.setText(toNumber(Integer.parseInt(game_comment_num)));
                }

                if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                    holder. tv_dianzanshu.setText("0");
                } else {
                    holder. tv_dianzanshu.setText(toNumber(Integer.parseInt(videoLikeNum)));
                }
            } catch (Exception e) {
            }

            // Listeners are set again on every normal bind, so a recycled holder always acts on
            // the item it is bound to now.
            holder.ll_pinglun.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick();
                }
            });
            if (holder.shineButton != null) {
                holder.shineButton.init(mContext);
            }

            // The checked state comes from the item's liked flag.
            if (item.isVideoIsLiked()) {
                holder.shineButton.setChecked(true);
            } else {
                holder.shineButton.setChecked(false);
            }
            holder.tv_dianzanshu.setText(item.getVideoLikeNum());
            holder.tv_pinlun.setText(item.getGame_comment_num());

            holder.shineButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only a logged-in user can send a like; anyone else is sent to the login
                    // screen.
                    if (DataUtil.isLogin(mContext)) {
                        try {
                            DataRequestUtil.getInstance(mContext).likeVideo(item.getMaiyou_gameid(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    String videoLikeNum = item.getVideoLikeNum();
                                    // The item's stored count and liked flag are never changed
                                    // here, so the shown count is always worked out from them. For
                                    // an item liked on load with a count of 10, unchecking shows 9
                                    // and checking again shows 10. For an item not liked with a
                                    // count of 10, checking shows 11 and unchecking shows 10.
                                    if (item.isVideoIsLiked()) {
                                        if (holder.shineButton.isChecked()) {
                                            holder.shineButton.setCancel();
                                            holder.shineButton.setChecked(false);
                                            holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(videoLikeNum) ? 0 : Integer.parseInt(videoLikeNum)) - 1));
                                        } else {
                                            holder.shineButton.showAnim();
                                            holder.shineButton.setChecked(true);
                                            holder.tv_dianzanshu.setText(videoLikeNum);
                                        }
                                    } else {
                                        if (holder.shineButton.isChecked()) {
                                            holder.shineButton.setCancel();
                                            holder.shineButton.setChecked(false);
                                            holder.tv_dianzanshu.setText(videoLikeNum);
                                        } else {
                                            holder.shineButton.showAnim();
                                            holder.shineButton.setChecked(true);
                                            holder.tv_dianzanshu.setText(String.valueOf((StringUtil.isEmpty(videoLikeNum) ? 0 : Integer.parseInt(videoLikeNum)) + 1));
                                        }
                                    }
                                    // Only an adapter built with iszuji set to true broadcasts the
                                    // change.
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
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This uses the position saved at the last bind. If the list shrank since then, holders
        // whose saved position is no longer in the list are skipped.
        if (holder.mPosition >= videos.size()) {
            return;
        }
        GameInfo.GameListBean tiktokbean = videos.get(holder.mPosition);

        // Removes the preload task that the normal bind queued for this item's URL.
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(tiktokbean.getVideo_url());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Stores itself as the item view's tag, so the holder can be fetched back from the view with
     * getTag. mPosition is written only in the normal bind branch.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_pinglun;
        public VideoTikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        private ImageView thumb;
        ShineButton shineButton;
        TextView tv_dianzanshu, tv_pinlun;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is looked up inside the VideoTikTokView, so that view has to exist in
            // the row layout.
            thumb = mTikTokView.findViewById(R.id.thumb);

            mPlayerContainer = itemView.findViewById(R.id.container);
            ll_pinglun = itemView.findViewById(R.id.ll_pinglun);
            shineButton = itemView.findViewById(R.id.po_image0);
            tv_dianzanshu = itemView.findViewById(R.id.tv_dianzanshu);
            tv_pinlun = itemView.findViewById(R.id.tv_pinlun);
            itemView.setTag(this);
        }
    }

    /**
     * Zero or less gives "0", and any value below 10000 prints as it is. From 10000 up, the count
     * is divided by 10000, rounded half-up to one decimal and followed by "w". For example, 12345
     * becomes 1.2345, rounds to 1.2 and gives "1.2w". 10000 gives "1.0w", because the double is
     * printed with a decimal.
     */
    private String toNumber(int i) {
        String result = "";
        if (i <= 0) {
            i = 0;
            result = "0";
        } else {
            if (i < 10000) {
                result = "" + i;
            } else if (i >= 10000) {
                BigDecimal bigDecimal = new BigDecimal(i / (double) 10000);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                double unitValue = bigDecimal.doubleValue();
                result = unitValue + "w";
            }

        }
        return result;
    }
}
