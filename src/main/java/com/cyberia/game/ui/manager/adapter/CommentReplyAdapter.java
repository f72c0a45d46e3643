/*
 * Binds a list of reply records to rows of a list view. Each row shows the author's name, avatar,
 * level badge, relative time, device name, like count and the reply text. Rows are recycled
 * through a Holder kept in the view's tag, so every field is rewritten on each bind. Tapping the
 * text or the row sends the row position to the ReplyCallBack set by setReplyCallBack. The like
 * button sends a like request and, once it succeeds, updates both the row and the stored record,
 * while the add, remove and clear methods change modelList and then refresh the list.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
    /**
     * Backing data for the rows; an index here is the position passed to the callback. New replies
     * from addTheCommentData go to index 0.
     */
    private List<ReplyDetailBean> modelList = new ArrayList<>();
    /**
     * Must be set before any row's text is tapped; of the listeners that use it, only the row
     * listener checks it for null.
     */
    ReplyCallBack replyCallBack;

    public void setReplyCallBack(ReplyCallBack replyCallBack) {
        this.replyCallBack = replyCallBack;
    }

    public CommentReplyAdapter(Activity context) {
        super(context);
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
        // Ids are plain positions, so they shift when a reply is inserted at the top or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder storeHolder = null;
        // Inflate only when there is no recycled view; otherwise reuse the Holder stored in the
        // tag, so findViewById runs once per row view.
        if (convertView == null) {
            storeHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.comment_item_reply, null);
            storeHolder.initView(convertView);
            convertView.setTag(storeHolder);
        } else {
            storeHolder = (Holder) convertView.getTag();
        }
        final Holder holder = storeHolder;
        ReplyDetailBean itemModel = modelList.get(position);
        holder.tv_name.setText(itemModel.getUser_nickname());
        // setVipImageView hides the badge for an empty level too, so a recycled row does not keep
        // the previous user's badge.
        DataUtil.setVipImageView(itemModel.getUser_level(), holder.vip_icon, holder.hg_icon);
        // An empty like count is shown as "0".
        holder.comment_item_like_num.setText(StringUtil.isEmpty(itemModel.getLike_count()) ? "0" : itemModel.getLike_count());
        // A me_like of 1 marks a reply the current user already liked; any other value shows the
        // unselected icon.
        holder.iv_like.setImageResource(itemModel.getMe_like() == 1 ? R.mipmap.ic_new_game_comment_like_select : R.mipmap.ic_new_game_comment_like);
        ImageLoaderUtils.displayRound(mContext, holder.logo, itemModel.getUser_logo(), R.mipmap.avatar_default);
        // The time field is a string of seconds, and multiplying by 1000 gives milliseconds: "120"
        // becomes 120000. A value Long.decode cannot parse throws NumberFormatException and the
        // row fails to bind.
        String dateCompareNow = TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000);
        holder.tv_time.setText(dateCompareNow);
        // Cleared when absent so a recycled row does not keep the previous device name.
        if (itemModel.getDevice_name() != null) {
            holder.tv_device_name.setText(itemModel.getDevice_name());
        } else {
            holder.tv_device_name.setText("");
        }
        final Holder finalStoreHolder = holder;
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // With no reply_user_id the reply is shown as plain text; otherwise the text is prefixed
        // with the nickname being replied to.
        if (StringUtil.isEmpty(itemModel.getReply_user_id())) {
            holder.tv_content.setText(itemModel.getContent());
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap only sets the click hint on the text view; the callback fires
                    // from the next tap on, once getIsClickHint returns true.
                    if (holder.tv_content.getIsClickHint()) {
                        replyCallBack.getCallBack(position);
                    } else {
                        holder.tv_content.setClickHint(true);
                    }
                }
            });
        } else {
            // Text is built as the yyreplyk prefix, the replied-to nickname, a space, then the
            // content.
            SpannableString ss = new SpannableString(mContext.getString(R.string.yyreplyk) + itemModel.getReply_nickname() + " " + itemModel.getContent());
            // Spans start at a fixed offset of 3, so the nickname span lines up only when the
            // yyreplyk prefix is exactly three characters. For example, nickname "Amy" gives a
            // span of 3 to 6, and the content span runs from 6 to the end, including the space.
            int indexStart = 3;
            int indexEnd = itemModel.getReply_nickname().length() + 3;
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // The nickname is drawn in color_5 without an underline; its onClick is empty,
                    // so tapping the name does nothing.
                    ds.setColor(mContext.getResources().getColor(R.color.color_5));
                }
            };
            ss.setSpan(clickableSpan1, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexStart = indexEnd;
            indexEnd = ss.length();
            // Covers the space plus the content; tapping it sends the row position to the
            // callback.
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    replyCallBack.getCallBack(position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#484848"));
                }
            };
            ss.setSpan(clickableSpan2, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(ss);
            // LinkMovementMethod is what makes the ClickableSpans react to taps; a highlight color
            // of 0 hides the pressed highlight.
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_content.setHighlightColor(0);
        }
        holder.replyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyCallBack != null) {
                    replyCallBack.getCallBack(position);
                }

            }
        });
        holder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity instead of liking.
                if (DataUtil.isLogin(mContext)) {
                    // An already liked reply only shows a toast; no request is sent.
                    if (itemModel.getMe_like() == 1) {
                        ToastUitl.showShort(mContext.getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(mContext).likeComment(itemModel.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // A like count that cannot be parsed counts as 0, so the new count
                                // shown is 1.
                                int likenum = 0;
                                try {
                                    likenum = Integer.parseInt(itemModel.getLike_count());
                                } catch (Exception ex) {

                                }
                                // The record is updated as well as the views, so the like survives
                                // later binds: a count of "5" becomes "6" on screen and in
                                // itemModel, and notifyDataSetChanged rebinds the visible rows
                                // from the records.
                                finalStoreHolder.comment_item_like_num.setText("" + (likenum + 1));
                                finalStoreHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                itemModel.setMe_like(1);
                                itemModel.setLike_count("" + (likenum + 1));
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        return convertView;
    }

    /**
     * A null bean throws IllegalArgumentException with a message from a string resource; otherwise
     * the reply is inserted at the top, shifting every other position down by one.
     */
    public void addTheCommentData(ReplyDetailBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException(mContext.getString(R.string.yyplsjwk));
        }
        modelList.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // The position must be valid in modelList, or List.remove throws IndexOutOfBoundsException
        // after super.removeItem has already run.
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
     * Appends after the existing rows, whereas addAllData clears first and so replaces them.
     */
    public void addData(List<ReplyDetailBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<ReplyDetailBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Row views are looked up once in initView and kept in the row view's tag for reuse.
     */
    class Holder {
        private CircleImageView logo;
        private ExpandableTextView tv_content;
        private TextView tv_name;
        private TextView tv_device_name;
        private TextView tv_time,comment_item_like_num;
        private ImageView vip_icon, hg_icon;
        private ImageView iv_like;
        private LinearLayout commentLikeParent,replyParent;


        public void initView(View view) {
            logo = (CircleImageView) view.findViewById(R.id.comment_item_logo);
            tv_content = (ExpandableTextView) view.findViewById(R.id.comment_item_content);
            tv_name = (TextView) view.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) view.findViewById(R.id.comment_item_time);
            tv_device_name = (TextView) view.findViewById(R.id.comment_device_name);
            comment_item_like_num = (TextView) view.findViewById(R.id.comment_item_like_num);
            iv_like = (ImageView) view.findViewById(R.id.comment_item_like);
            vip_icon = (ImageView) view.findViewById(R.id.vip_icon);
            hg_icon = (ImageView) view.findViewById(R.id.hg_icon);
            commentLikeParent = (LinearLayout) view.findViewById(R.id.comment_item_like_parent);
            replyParent = (LinearLayout)view.findViewById(R.id.reply_parent);
        }
    }

}
