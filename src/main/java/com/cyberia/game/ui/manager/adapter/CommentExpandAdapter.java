/*
 * Turns a list of comment beans into a two-level expandable list. Each comment is a group row, and
 * each entry in that comment's reply list is a child row. Callers fill the list through clearData,
 * addData, addTheCommentData and addTheReplyData, and each of these ends with notifyDataSetChanged
 * so the list view rebinds. getGroupView and getChildView inflate a layout only when no recycled
 * row is offered, cache its views in a holder kept as the view tag, and on every bind reset text,
 * visibility and click listeners from the bean at that position. Most taps return the parent
 * comment bean through CommentDetailCallBack, picture taps open PhotosShowActivity, and like taps
 * call DataRequestUtil.likeComment and then raise the like count stored in the bean.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group positions index commentBeanList, and child positions index the reply list of that group's
 * bean. The adapter keeps references to the caller's beans, so the like handlers below change
 * those same objects.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    private Context context;
    /**
     * Both constructors create this list, so it is never null and getGroupCount returns 0 before
     * the first addData.
     */
    private List<CommentDetailBean> commentBeanList;
    private List<ReplyDetailBean> replyBeanList;
    /**
     * Every click handler calls this without a null check, so it must be non-null before any row
     * is tapped.
     */
    CommentDetailCallBack commentDetailCallBack;

    /**
     * When true, group rows run the status switch on the comment status string. When false, the
     * status image is always hidden and only the reward badge is considered.
     */
    private boolean isShowCommentStatus = false;//是否展示评论的状态
    /**
     * When true, each group row shows the game header (icon, name, tag line). When false, it shows
     * the user header (avatar, nickname, VIP icons, comment count).
     */
    private boolean isShowGameInfo = false;//是否展示游戏详情

    /**
     * Leaves both display flags false, so rows use the user header and never show a status image.
     */
    public CommentExpandAdapter(Context context,
                                CommentDetailCallBack commentDetailCallBack) {
        this.context = context;
        this.commentDetailCallBack = commentDetailCallBack;
        commentBeanList = new ArrayList<CommentDetailBean>();
    }

    public CommentExpandAdapter(Context context, boolean isShowCommentStatus, boolean isShowGameInfo,
                                CommentDetailCallBack commentDetailCallBack) {
        this.context = context;
        this.isShowCommentStatus = isShowCommentStatus;
        this.isShowGameInfo = isShowGameInfo;
        this.commentDetailCallBack = commentDetailCallBack;
        commentBeanList = new ArrayList<CommentDetailBean>();
    }

    /**
     * Empties the existing list in place rather than replacing it, then asks the list view to
     * rebind with zero groups.
     */
    public void clearData() {
        this.commentBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after any rows already present without removing duplicates, so loading a second page
     * keeps the first page above it. Passing null makes addAll throw NullPointerException.
     */
    public void addData(List<CommentDetailBean> list) {
        this.commentBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children. Otherwise the ternary returns the list size,
        // which is 0 for an empty list anyway; for example, 3 replies give 3 child rows.
        if(commentBeanList.get(groupPosition).getReplyList() == null){
            return 0;
        }else {
            return commentBeanList.get(groupPosition).getReplyList().size()>0?commentBeanList.get(groupPosition).getReplyList().size():0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list view only asks for children below getChildrenCount, so the reply list here is
        // non-null and the index is in range.
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions. Because hasStableIds returns true, existing ids stay valid only
        // while rows are appended at the end, which is how addData and addTheCommentData grow the
        // list.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long through getCombinedChildId below.
        return getCombinedChildId(groupPosition,childPosition);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Delegates to BaseExpandableListAdapter, which combines the two ids into a single packed
        // value.
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Declared final so the anonymous listeners below capture the bean for this bind rather
        // than reading a position later.
        final CommentDetailBean itemModel = commentBeanList.get(groupPosition);

        //点击评论回到详情
        groupHolder.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDetailCallBack.getCallBack(itemModel);
            }
        });

        // In game mode getGame_info() and its getGame_image() are dereferenced directly, so both
        // must be non-null for every bean shown in this mode.
        if(isShowGameInfo){
            //游戏详情中的评论
            final CommentDetailBean.GameInfoBean gameInfoBean = itemModel.getGame_info();
            groupHolder.game_top_info_parent.setVisibility(View.VISIBLE);
            groupHolder.comment_top_info_parent.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(context, groupHolder.game_icon, gameInfoBean.getGame_image().getThumb(), R.mipmap.game_icon);
            groupHolder.game_name.setText(gameInfoBean.getGame_name());
            List<CommentDetailBean.GameInfoBean.GameClassifyNameBean> game_classify_name = gameInfoBean.getGame_classify_name();
            // Example: tags "RPG" and "Card" give the intro "RPG Card ", with one trailing space
            // after each tag.
            StringBuffer buffer = new StringBuffer();
            // The intro is built from the tags, and is empty when there are none.
            if(game_classify_name != null && game_classify_name.size() > 0){
                int size = game_classify_name.size();
                for(int i = 0;i<size;i++){
                    buffer.append(game_classify_name.get(i).getTagname() + " ");
                }
            }
            groupHolder.game_intro.setText(buffer.toString());
            //详情布局
            groupHolder.game_name_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDetailCallBack.getCallBack(itemModel);
                }
            });
            //进入游戏详情
            groupHolder.game_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivityNew.startAction(context,gameInfoBean.getGame_id(),gameInfoBean.getGame_name());
                }
            });
        }else {
            // User mode shows the comment author's header and hides the game header, mirroring the
            // two visibility calls in the game branch.
            groupHolder.comment_top_info_parent.setVisibility(View.VISIBLE);
            groupHolder.game_top_info_parent.setVisibility(View.GONE);
            //回复评论人头像
            groupHolder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //回复评论人昵称
            groupHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDetailCallBack.getCallBack(itemModel);
                }
            });
            ImageLoaderUtils.displayRound(context,groupHolder.logo,itemModel.getUser_icon(),R.mipmap.avatar_default);
            groupHolder.tv_name.setText(itemModel.getUser_nickname());
            DataUtil.setVipImageView(itemModel.getUser_level(),groupHolder.vip_icon,groupHolder.hg_icon);
            // An empty or "0" count hides the author's comment-count line. Any other value, for
            // example "12", is placed between the two resource strings R.string.yygfb and
            // R.string.yygyxdp.
            if(StringUtil.isEmpty(itemModel.getUser_comment_count()) || "0".equals(itemModel.getUser_comment_count()) ){
                groupHolder.user_comment_parent.setVisibility(View.GONE);
            }else {
                groupHolder.user_comment_parent.setVisibility(View.VISIBLE);
                groupHolder.user_comment_num.setText(context.getString(R.string.yygfb) + itemModel.getUser_comment_count() + context.getString(R.string.yygyxdp));
            }

        }

        //显示内容
        if(StringUtil.isEmpty(itemModel.getReply_user_id())){
            groupHolder.tv_content.setText(itemModel.getContent());
            groupHolder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap while the ExpandableTextView's click-hint flag is false only
                    // sets that flag. Only taps after the flag is true reach the callback. The
                    // flag lives on the view, so it carries over when the view is recycled.
                    if (!groupHolder.tv_content.getIsClickHint()) {
                        groupHolder.tv_content.setClickHint(true);
                    } else {
                        commentDetailCallBack.getCallBack(itemModel);
                    }
                }
            });
        }else {
            // The text is the resource prefix, then the addressed nickname, then one space, then
            // the content.
            SpannableString spannableString = new SpannableString(context.getString(R.string.yyreplyk) + itemModel.getReply_nickname() + " " + itemModel.getContent());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

                @Override
                public void onClick(View widget) {
                }
            };
            // The offsets assume the R.string.yyreplyk prefix is exactly three characters. With
            // nickname "Bob", the nickname span covers [3,6) and the content span covers [6,end),
            // which includes the separating space.
            int nickNameStart = 3;
            spannableString.setSpan(clickableSpan, nickNameStart,  nickNameStart + itemModel.getReply_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //绘画内容部分
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!groupHolder.tv_content.getIsClickHint()) {
                        groupHolder.tv_content.setClickHint(true);
                    } else {
                        // Unlike the plain-text branch, this reads the bean at groupPosition when
                        // the tap happens, so it returns whichever comment sits at that position
                        // at that moment.
                        commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FFFFC000"));
                }
            };
            int contentStart = nickNameStart + itemModel.getReply_nickname().length();
            spannableString.setSpan(clickableSpan2, contentStart, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            groupHolder.tv_content.setText(spannableString);
            // LinkMovementMethod is what routes touches to the ClickableSpan onClick methods.
            // Without it the spans are drawn but never receive taps.
            groupHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            groupHolder.tv_content.setHighlightColor(0x00000000);//设置点击后高亮颜色为透明
        }

        //隐藏回复
        if(itemModel.getReplyList() != null && itemModel.getReplyList().size() != 0){
            groupHolder.bottomParent.setVisibility(View.GONE);
        }else {
            groupHolder.bottomParent.setVisibility(View.VISIBLE);
        }

        //显示时间
        String timeTran = TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000);
        groupHolder.tv_time.setText(timeTran);
        //显示设备
        if(itemModel.getDevice_name() != null){
            groupHolder.tv_device_name.setText(itemModel.getDevice_name());
        }else {
            groupHolder.tv_device_name.setText("");
        }
        //显示评论总数量
        groupHolder.tv_comment_num.setText(itemModel.getReply_count());
        //显示点赞数量
        groupHolder.tv_like_num.setText(itemModel.getLike_count());
        //显示是否点赞
        groupHolder.iv_like.setImageResource(itemModel.getMe_like() == 1? R.mipmap.dianzan_yes:R.mipmap.dianzan);
        if(isShowCommentStatus){
            //显示状态
            switch (itemModel.getStatus()){
                case "0":
                    //审核中
                    groupHolder.status_img.setVisibility(View.VISIBLE);
                    groupHolder.status_img.setImageResource(R.mipmap.trade_checking_icon);
                    groupHolder.rewardParent.setVisibility(View.GONE);
                    break;
                case "1":
                    //审核通过
                    groupHolder.status_img.setVisibility(View.GONE);
                    if(!StringUtil.isEmpty(itemModel.getReward_intergral_amount()) && !"0".equals(itemModel.getReward_intergral_amount())){
                        groupHolder.rewardParent.setVisibility(View.VISIBLE);
                        // The reward is parsed as a double and truncated, then mapped to four
                        // tiers: 15 and up, 10 to 14, 5 to 9, and below 5. For example, "12.7"
                        // becomes 12 and picks icon_reward_3 with text color #5574FE. A
                        // non-numeric string makes parseDouble throw NumberFormatException.
                        int value = (int) Double.parseDouble(itemModel.getReward_intergral_amount());
                        groupHolder.rewardNum.setText("" + value);
                        if(value >= 15){
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                        }else if(value >= 10 && value < 15){
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        }else if(value >= 5 && value < 10){
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        }else {
                            //默认小于5
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        }
                    }else {
                        groupHolder.rewardParent.setVisibility(View.GONE);
                    }
                    break;
                case "-1":
                    //审核驳回
                    groupHolder.status_img.setVisibility(View.VISIBLE);
                    groupHolder.status_img.setImageResource(R.mipmap.trade_rejected_icon);
                    groupHolder.rewardParent.setVisibility(View.GONE);
                    break;
            }
        }else {
            // Without status display the status image is always hidden. The reward badge uses the
            // same empty-or-"0" check and the same tier thresholds as the approved case above.
            groupHolder.status_img.setVisibility(View.GONE);
            //显示获取奖励
            if(!StringUtil.isEmpty(itemModel.getReward_intergral_amount()) && !"0".equals(itemModel.getReward_intergral_amount())){
                groupHolder.rewardParent.setVisibility(View.VISIBLE);
                // Example: "4" stays 4, falls through all three thresholds and gets icon_reward_1;
                // "15" reaches the first tier and the color #FA4D47.
                int value = (int) Double.parseDouble(itemModel.getReward_intergral_amount());
                groupHolder.rewardNum.setText("" + value);
                if(value >= 15){
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                }else if(value >= 10 && value < 15){
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                }else if(value >= 5 && value < 10){
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                }else {
                    //默认小于5
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                }
            }else {
                groupHolder.rewardParent.setVisibility(View.GONE);
            }
        }

        // The picture listeners are attached before the visibility switch, and all three read this
        // captured list when tapped.
        final List<String> picList = itemModel.getPic_list();
        //点击图片
        groupHolder.img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the bean's picture list to be an ArrayList at runtime. The
                // tapped slot's index (0, 1 or 2) is passed so the viewer opens on that picture.
                if(picList.size() >= 1){
                    //点击第一张图片，去展示图片页
                    PhotosShowActivity.startAction(context, (ArrayList<String>) picList,0,"");
                }
            }
        });
        groupHolder.img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only one picture, img_two stays visible but empty, so a tap on it opens the
                // comment through the callback instead of the viewer; img_three below does the
                // same with fewer than three pictures.
                if(picList.size() >= 2){
                    //点击第二张图片，去展示图片页
                    PhotosShowActivity.startAction(context, (ArrayList<String>) picList,1,"");
                }else {
                    commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            }
        });
        groupHolder.img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picList.size() >= 3){
                    //点击第三张图片，去展示图片页
                    PhotosShowActivity.startAction(context, (ArrayList<String>) picList,2,"");
                }else {
                    commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            }
        });

        //显示图片
        if (picList != null && picList.size() > 0) {
            groupHolder.pic_parent.setVisibility(View.VISIBLE);
            groupHolder.img_hint.setVisibility(View.GONE);
            // All three slots stay visible in every case. Slots with no matching picture are
            // cleared with a null drawable so a recycled row shows no stale image.
            switch (picList.size()){
                case 1:
                    //布局显示
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    //图片显示
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, picList.get(0), R.drawable.game_icon_default);
                    groupHolder.img_two.setImageDrawable(null);
                    groupHolder.img_three.setImageDrawable(null);
                    break;
                case 2:
                    //布局显示
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    //图片显示
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, picList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_two, picList.get(1), R.drawable.game_icon_default);
                    groupHolder.img_three.setImageDrawable(null);
                    break;
                case 3:
                    //布局显示
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    //图片显示
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, picList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_two, picList.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_three, picList.get(2), R.drawable.game_icon_default);
                    break;
                // img_hint is hidden before the switch and made visible only in this branch, for
                // rows with more than three pictures.
                default:
                    //大于三张图片
                    //布局显示
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    groupHolder.img_hint.setVisibility(View.VISIBLE);
                    //图片显示
                    ImageLoaderUtils.displayCorners(context,groupHolder.img_one,picList.get(0),R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context,groupHolder.img_two,picList.get(1),R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context,groupHolder.img_three,picList.get(2),R.drawable.game_icon_default);
                    //还需显示总数
                    groupHolder.img_hint.setText("+"+(picList.size() - 3));
                    break;
            }
        }else {
            groupHolder.pic_parent.setVisibility(View.GONE);
            groupHolder.img_one.setVisibility(View.GONE);
            groupHolder.img_two.setVisibility(View.GONE);
            groupHolder.img_three_parent.setVisibility(View.GONE);
            //还有隐藏总数
            groupHolder.img_hint.setVisibility(View.GONE);
        }

        //点击点赞
        groupHolder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!DataUtil.isLogin(context)){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (itemModel.getMe_like() == 1) {
                    //已点赞過
                    ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                } else {
                    // The request is sent with the comment id, and the count and icon change only
                    // inside the callback passed here, not when the tap happens.
                    DataRequestUtil.getInstance(context).likeComment(itemModel.getId(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {

                            int ta_market_like_num;
                            try {
                                // The new count is one more than the stored count. For example,
                                // "41" becomes 42, while an unparsable or null count is treated as
                                // 0 and becomes 1.
                                ta_market_like_num = Integer.parseInt(itemModel.getLike_count());
                            } catch (Exception e) {
                                ta_market_like_num = 0;
                            }
                            int count = ta_market_like_num + 1;
                            groupHolder.tv_like_num.setText(count + "");
                            // This sets the selected icon right away. The notifyDataSetChanged
                            // below rebinds the row, and since me_like is then 1, the rebind
                            // switches it to dianzan_yes.
                            groupHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            //更新这条数据
                            itemModel.setMe_like(1);
                            itemModel.setLike_count(count + "");
                            CommentExpandAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder childHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Valid because the list view only binds children below getChildrenCount, which counts
        // this reply list.
        final ReplyDetailBean replyDetailBean = commentBeanList.get(groupPosition).getReplyList().get(childPosition);
        //展示查看详情
        if( childPosition == commentBeanList.get(groupPosition).getReplyList().size() - 1 && commentBeanList.get(groupPosition).getReplyList().size() != 0 && commentBeanList.get(groupPosition).getReplyList() != null){
            childHolder.bottomParent.setVisibility(View.VISIBLE);
            // reply_count must parse as an int here; a non-numeric value makes Integer.parseInt
            // throw NumberFormatException.
            int allCount = Integer.parseInt(commentBeanList.get(groupPosition).getReply_count());
            if(allCount > 3){
                childHolder.all_reply_num.setVisibility(View.VISIBLE);
                childHolder.all_reply_num.setText(context.getString(R.string.yyckqb) + allCount +  context.getString(R.string.yythf));
            }else {
                childHolder.all_reply_num.setVisibility(View.GONE);
            }
        }else {
            childHolder.bottomParent.setVisibility(View.GONE);
            childHolder.all_reply_num.setVisibility(View.GONE);
        }
        //评论查看全部
        childHolder.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
            }
        });
        //点击会话
        childHolder.session_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
            }
        });
        // An empty or null nickname falls back to the R.string.yywuming resource text.
        String replyName;
        if(!TextUtils.isEmpty(replyDetailBean.getUser_nickname())){
            replyName = replyDetailBean.getUser_nickname();
        }else {
            replyName = context.getString(R.string.yywuming);
        }
        //判断改回复是否是回复二级评论
        if (StringUtil.isEmpty(replyDetailBean.getReply_user_id())) {
            SpannableString spannableString = new SpannableString(replyName + ": " + replyDetailBean.getContent());
            // Example: "Ann: hi" splits at the first ": " into "Ann", so nickEndIndex is 3 + 1 = 4
            // and the name span covers "Ann:". A nickname that itself contains ": " is cut at its
            // first occurrence.
            int nickEndIndex = spannableString.toString().split(": ")[0].length() + 1;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

                @Override
                public void onClick(View widget) {
                }
            }, 0, nickEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The content span runs from nickEndIndex to the end, covering the space after the
            // colon and the reply text. A tap on it returns the parent comment.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//没有下划线
                    ds.setColor(Color.parseColor("#949494"));//颜色
                }
            }, nickEndIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //显示设备
            if(replyDetailBean.getDevice_name() != null){
                childHolder.tv_device_name.setText(replyDetailBean.getDevice_name());
            }else {
                childHolder.tv_device_name.setText("");
            }
            //回复单纯的评论内容
            childHolder.tv_content.setText(replyDetailBean.getContent());
            childHolder.tv_content.setText(spannableString);
            childHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            childHolder.tv_content.setHighlightColor(0x00000000);//设置点击后高亮颜色为透明

        } else {
            // The text is the reply author, then the mReplyString separator, then the addressed
            // nickname, one space, and the content. It is split into three spans: author,
            // addressed nickname, content.
            String mReplyString = context.getString(R.string.yymhhf);
            SpannableString spannableString = new SpannableString(replyName + mReplyString + replyDetailBean.getReply_nickname() + " " + replyDetailBean.getContent());

            // Example with author "Ann", a two-character separator and addressed nickname "Bob":
            // the split gives "Ann", so zhanghaoLength is 3 and setSpanEnd is 4, and the first
            // span covers [0,4).
            int zhanghaoLength = spannableString.toString().split(mReplyString)[0].length();
            int setSpanEnd = zhanghaoLength + 1;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

                @Override
                public void onClick(View widget) {
                }
            }, 0, spannableString.toString().split(mReplyString)[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Continuing the example: startVoiceIndex is 4 + 2 - 1 = 5, where "Bob" begins, and
            // endVoiceIndex is 5 + 1 + 3 = 9. That span covers "Bob" and the space after it, and
            // the content span then runs from 9 to the end.
            int startVoiceIndex = setSpanEnd + mReplyString.length() -1;
            int endVoiceIndex = startVoiceIndex + 1 + replyDetailBean.getReply_nickname().length();
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

                @Override
                public void onClick(View widget) {

                }
            }, startVoiceIndex, endVoiceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only this last span has a working onClick; the two name spans have empty onClick
            // bodies, so taps on names do nothing.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    commentDetailCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//没有下划线
                    ds.setColor(Color.parseColor("#949494"));//颜色
                }
            }, endVoiceIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            childHolder.tv_content.setText(spannableString);
            childHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            childHolder.tv_content.setHighlightColor(0x00000000);//设置点击后高亮颜色为透明

        }
        TimeUtil.getDateCompareNow(Long.decode(commentBeanList.get(groupPosition).getTime()) * 1000);
        //显示设备
        if(!StringUtil.isEmpty(commentBeanList.get(groupPosition).getDevice_name())){
            childHolder.tv_device_name.setText(commentBeanList.get(groupPosition).getDevice_name());
        }else {
            childHolder.tv_device_name.setText("");
        }
        //显示评论总数量
        childHolder.tv_comment_num.setText(commentBeanList.get(groupPosition).getReply_count());
        //显示点赞数量
        childHolder.tv_like_num.setText(commentBeanList.get(groupPosition).getLike_count());
        //显示是否点赞
        childHolder.iv_like.setImageResource(commentBeanList.get(groupPosition).getMe_like() == 1? R.mipmap.dianzan_yes:R.mipmap.dianzan);
        //点击点赞
        childHolder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!DataUtil.isLogin(context)){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (commentBeanList.get(groupPosition).getMe_like() == 1) {
                    //已点赞過
                    ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                } else {
                    DataRequestUtil.getInstance(context).likeComment(commentBeanList.get(groupPosition).getId(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            int ta_market_like_num;
                            try {
                                // Same counting rule as the group row: the parent's stored count
                                // plus one, with an unparsable count treated as 0.
                                ta_market_like_num = Integer.parseInt(commentBeanList.get(groupPosition).getLike_count());
                            } catch (Exception e) {
                                ta_market_like_num = 0;
                            }
                            int count = ta_market_like_num + 1;
                            childHolder.tv_like_num.setText(count + "");
                            childHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            //更新这条数据
                            commentBeanList.get(groupPosition).setMe_like(1);
                            commentBeanList.get(groupPosition).setLike_count(count + "");
                            CommentExpandAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view deliver child click and selection events for every
        // reply row.
        return true;
    }

    /**
     * Appends one comment as the last group. A null bean is rejected with
     * IllegalArgumentException, whose message is read from the R.string.yyplsjwk resource.
     */
    public void addTheCommentData(CommentDetailBean commentDetailBean){
        if(commentDetailBean == null){
            throw new IllegalArgumentException(context.getString(R.string.yyplsjwk));
        }
        commentBeanList.add(commentDetailBean);
        notifyDataSetChanged();
    }

    /**
     * Appends the reply as the last child of the group at groupPosition, which must be a valid
     * index. A null reply throws IllegalArgumentException with the R.string.yyhfsjwk message.
     */
    public void addTheReplyData(ReplyDetailBean replyDetailBean,int groupPosition){
        if(replyDetailBean == null){
            throw new IllegalArgumentException(context.getString(R.string.yyhfsjwk));
        }
        // When the bean has no reply list yet, a new one-element list is set on it. Otherwise the
        // reply is added to the existing list.
        if(commentBeanList.get(groupPosition).getReplyList() != null){
            commentBeanList.get(groupPosition).getReplyList().add(replyDetailBean);
        }else {
            List<ReplyDetailBean> list = new ArrayList<>();
            list.add(replyDetailBean);
            commentBeanList.get(groupPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces a group's replies. An existing list is cleared and refilled in place so none of the
     * old entries remain, while a null list is replaced with the list passed in.
     */
    private void addReplyList(List<ReplyDetailBean> list,int groupPosition) {
        if (commentBeanList.get(groupPosition).getReplyList() != null) {
            commentBeanList.get(groupPosition).getReplyList().clear();
            commentBeanList.get(groupPosition).getReplyList().addAll(list);
        } else {
            commentBeanList.get(groupPosition).setReplyList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds each view of comment_item_layout, looked up once when the row is inflated.
     * getGroupView reads it back from the view tag on every later bind.
     */
    private class GroupHolder {
        private CircleImageView logo;
        private ExpandableTextView tv_content;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_device_name;
        private TextView img_hint;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private TextView rewardNum;
        private TextView game_name;
        private TextView game_intro;
        private TextView user_comment_num;
        private ImageView iv_commentNums;
        private ImageView game_icon;
        private ImageView vip_icon;
        private ImageView hg_icon;
        private ImageView img_one;
        private ImageView img_two;
        private ImageView img_three;
        private ImageView iv_like;
        private ImageView status_img;
        private LinearLayout commentNumParent;
        private LinearLayout commentLikeParent;
        private LinearLayout bottomParent;
        private LinearLayout rewardParent;
        private LinearLayout game_top_info_parent;
        private LinearLayout game_name_parent;
        private LinearLayout comment_top_info_parent;
        private LinearLayout user_comment_parent;
        private RelativeLayout img_three_parent;
        private RelativeLayout pic_parent;

        /**
         * Every lookup here uses the inflated row as its root, so the ids resolve within that one
         * group row.
         */
        public GroupHolder(View view) {
            logo = view.findViewById(R.id.comment_item_logo);
            tv_content = view.findViewById(R.id.comment_item_content);
            tv_name = view.findViewById(R.id.comment_item_userName);
            tv_time = view.findViewById(R.id.comment_item_time);
            tv_device_name = view.findViewById(R.id.comment_device_name);
            img_hint = view.findViewById(R.id.img_hint);
            tv_like_num = view.findViewById(R.id.comment_item_like_num);
            tv_comment_num = view.findViewById(R.id.comment_num);
            rewardNum = view.findViewById(R.id.reward_num_hint);
            game_name = view.findViewById(R.id.game_name);
            game_intro = view.findViewById(R.id.game_intro);
            iv_commentNums = view.findViewById(R.id.comment_item_num);
            game_icon = view.findViewById(R.id.game_icon);
            vip_icon = view.findViewById(R.id.vip_icon);
            hg_icon = view.findViewById(R.id.hg_icon);
            img_one = view.findViewById(R.id.img_one);
            img_two = view.findViewById(R.id.img_two);
            img_three = view.findViewById(R.id.img_three);
            iv_like = view.findViewById(R.id.comment_item_like);
            status_img = view.findViewById(R.id.status_img);
            commentNumParent = view.findViewById(R.id.comment_num_parent);
            commentLikeParent = view.findViewById(R.id.comment_item_like_parent);
            bottomParent = view.findViewById(R.id.bottom_parent);
            rewardParent = view.findViewById(R.id.reward_parent);
            game_top_info_parent = view.findViewById(R.id.game_top_info_parent);
            game_name_parent = view.findViewById(R.id.game_name_parent);
            comment_top_info_parent = view.findViewById(R.id.comment_top_info_parent);
            user_comment_parent = view.findViewById(R.id.user_comment_parent);
            img_three_parent = view.findViewById(R.id.img_three_parent);
            pic_parent = view.findViewById(R.id.pic_parent);
            user_comment_num = view.findViewById(R.id.user_comment_num);
        }
    }

    /**
     * Holds each view of comment_reply_item_layout for one reply row, created once per inflation
     * and reused through the view tag in getChildView.
     */
    private class ChildHolder {
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_device_name;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private TextView all_reply_num;
        private ImageView iv_commentNums;
        private ImageView iv_like;
        private LinearLayout commentNumParent;
        private LinearLayout commentLikeParent;
        private LinearLayout bottomParent;
        private LinearLayout session_parent;

        /**
         * Some ids match names used in the group layout, but each lookup here runs against the
         * reply row passed in, so it finds that row's own view.
         */
        public ChildHolder(View view) {
            tv_name = view.findViewById(R.id.reply_item_user);
            tv_content = view.findViewById(R.id.reply_item_content);
            tv_device_name = view.findViewById(R.id.comment_device_name);
            tv_like_num = view.findViewById(R.id.comment_item_like_num);
            tv_comment_num = view.findViewById(R.id.comment_num);
            all_reply_num = view.findViewById(R.id.all_reply_num);
            iv_commentNums = view.findViewById(R.id.comment_item_num);
            iv_like = view.findViewById(R.id.comment_item_like);
            commentNumParent = view.findViewById(R.id.comment_num_parent);
            commentLikeParent = view.findViewById(R.id.comment_item_like_parent);
            bottomParent = view.findViewById(R.id.bottom_parent);
            session_parent = view.findViewById(R.id.session_parent);
        }
    }

}
