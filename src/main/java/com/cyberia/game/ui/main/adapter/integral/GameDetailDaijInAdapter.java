/*
 * Shows a game's vouchers as cards in a RecyclerView and lets the user claim them. Each card shows
 * the amount and a spending threshold derived from meet_amount. Its colours and background depend
 * on is_received, where "0" means not yet claimed. Tapping the card sends a logged-out user to
 * LoginActivity and a user with no mobile number to BindPhoneActivity. Otherwise, for an unclaimed
 * voucher, it calls receiveVoucher; on the callback the item is marked "1", an Umeng event and a
 * toast are sent, and the list is rebound. The setters replace the list by reference, so the
 * caller's list and its items are shared with the adapter.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailDaijInAdapter extends RecyclerView.Adapter {
    
    private LayoutInflater inflater;

    private Context mContext;
    /**
     * Holds the caller's list after any setter runs. The claim callback writes is_received into
     * these shared items.
     */
    private List<GameDetailInfo.VoucherslistBean> list = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private StartFavClick stickerTagClick;

    public GameDetailDaijInAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Keeps the reference without copying; data must not be null, since getItemCount calls size on
     * it.
     */
    public void setData(List<GameDetailInfo.VoucherslistBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }
    public void setAvaterData(List<GameDetailInfo.VoucherslistBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Only announces one removal, so data must already lack that row. For example, a 5-item list
     * losing index 2 should be passed as 4 items with position 2.
     */
    public void setReportData(List<GameDetailInfo.VoucherslistBean> data,
                              int position) {
        this.list = data;
        notifyItemRemoved(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View v = mLayoutInflater.inflate(R.layout.item_vouchergd_recycle, parent, false);
        return new StoryHotHolder(v);
    }


    static final class StoryHotHolder extends RecyclerView.ViewHolder {
        AppCompatTextView   text_jiage;
        AppCompatTextView   text_jiage_des;
        AppCompatTextView  text_title;
        AppCompatTextView  text_accept;
        RelativeLayout  image_bg;
        /**
         * The accept button's text as inflated from the layout. The unclaimed branch of
         * onBindViewHolder restores it after a reused holder showed the claimed label.
         */
        CharSequence acceptDefaultText;

        public StoryHotHolder(View itemView) {
            super(itemView);



            text_jiage =  itemView.findViewById(R.id.text_jiage);
            text_jiage_des =  itemView.findViewById(R.id.text_jiage_des);
            text_title =  itemView.findViewById(R.id.text_title);
            text_accept =  itemView.findViewById(R.id.text_accept);
            // Read before any bind changes the text, so it holds the layout's original value.
            acceptDefaultText = text_accept.getText();
            image_bg = itemView.findViewById(R.id.image_bg);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final  StoryHotHolder myHolder = (StoryHotHolder) holder;
        final GameDetailInfo.VoucherslistBean itemModel = list.get(position);
        LogUtils.loge("itemModel.getAmount()"+itemModel.getAmount());
        // The amount string is shown exactly as received.
        myHolder.text_jiage.setText(itemModel.getAmount());
        // Only the exact strings "0", "0.0" and "0.00" mean no threshold. Any other value is
        // parsed and rounded, so "0.000" gives 满0元可用, "99.5" gives 100 and "50" gives 50. A null
        // value throws NullPointerException, and a non-numeric value throws NumberFormatException.
        if (itemModel.getMeet_amount().equals("0")||itemModel.getMeet_amount().equals("0.0")||itemModel.getMeet_amount().equals("0.00")){
            myHolder.text_jiage_des.setText("任意金额");
        }else {
            myHolder.text_jiage_des.setText("满"+ Math.round(Float.parseFloat(itemModel.getMeet_amount()))+"元可用");
        }

        // The text is set to the received label in the received branch. The unreceived branch
        // sets it back to the layout default kept by the holder.
        if (itemModel.getIs_received().equals("0")){//0 未领取    1 已领取
            myHolder.text_accept.setText(myHolder.acceptDefaultText);
            myHolder.image_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.game_djj_bg));
            myHolder.text_title.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            myHolder.text_jiage.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            myHolder.text_jiage_des.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
            myHolder.text_accept.setTextColor(mContext.getResources().getColor(R.color.mFFF0D5));
        }else {
            myHolder.text_accept.setText("已领取");
            myHolder.text_title.setTextColor(mContext.getResources().getColor(R.color.white));
            myHolder.text_jiage.setTextColor(mContext.getResources().getColor(R.color.white));
            myHolder.text_jiage_des.setTextColor(mContext.getResources().getColor(R.color.white));
            myHolder.text_accept.setTextColor(mContext.getResources().getColor(R.color.white));
            myHolder.image_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.daijinjuan_accept));

        }
        // A new listener on each bind captures this position's item and this holder.
        myHolder.image_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before any app logic runs.
                VdsAgent.onClick(this, v);
                if (DataUtil.isLogin(mContext)){
                    // The claim request is reached only when the user is logged in and has a
                    // non-empty mobile number.
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())){ // 未绑定手机号
                        BindPhoneActivity.startAction(mContext, false, "", 0);
                    } else {
                        // A tap on a claimed voucher does nothing and shows no message.
                        if (itemModel.getIs_received().equals("0")){//0 未领取    1 已领取
                            // On success this holder's views are restyled and itemModel is
                            // marked received, so a later rebind draws it as received.
                            DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, itemModel.getId(), itemModel.getGame_id(), new ReceiveVoucherCallBack() {
                                @Override
                                public void getCallBack() {
                                    // Set before the rebind below, so onBindViewHolder takes the
                                    // claimed branch for this item.
                                    itemModel.setIs_received("1");

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("age1", String.valueOf(Constants.age));
                                    map.put("sex", Constants.sex);
                                    map.put("level", Constants.level);
                                    map.put("username", Constants.username);
                                    map.put("gameName", itemModel.getGame_name());
                                    MobclickAgent.onEventObject(mContext, "ClickToViewGameCoupon", map);

                                    Toast toast = Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT);
                                    toast.show();
                                    // Reports the shown toast to the GrowingIO SDK.
                                    VdsAgent.showToast(toast);
                                    // The holder may have been recycled to another position before
                                    // the callback returns, so the list is rebound and each holder
                                    // is restyled from its own item.
                                    notifyDataSetChanged();
                                    myHolder.text_accept.setText("已领取");
                                    myHolder.text_title.setTextColor(mContext.getResources().getColor(R.color.white));
                                    myHolder.text_jiage.setTextColor(mContext.getResources().getColor(R.color.white));
                                    myHolder.text_jiage_des.setTextColor(mContext.getResources().getColor(R.color.white));
                                    myHolder.text_accept.setTextColor(mContext.getResources().getColor(R.color.white));
                                    myHolder.image_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.daijinjuan_accept));
                                }
                            });
                        }
                    }

                } else {
                    LoginActivity.startAction(mContext);
                }

            }
        });
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the list last passed to a setter, or the initial empty list.
        return list.size();
    }

    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }

    public interface StartFavClick {
        void onClickReceive(GameDetailInfo.VoucherslistBean vouchersInfo, int pos);
    }
}
