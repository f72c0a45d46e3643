/*
 * Lists gifts with an icon, name, description, deadline and a round progress ring, from data
 * appended by addData or replaced by addAllData. The ring also serves as the claim button. When
 * the user is logged in, tapping it asks DataRequestUtil to claim the gift by id; once the
 * callback returns the gift code, a dialog shows it with the R.string.yypaste button text.
 * Otherwise the tap opens LoginActivity. Taps go through OnNoDoubleClickListener, so the claim
 * runs from onNoDoubleClick.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.RoundProgressBar;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {
    private List<GiftInfo.GiftListBean> modelList = new ArrayList<>();

    public GiftAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current items, so repeated calls add pages. addAllData clears first and
     * replaces them.
     */
    public void addData(List<GiftInfo.GiftListBean> modelList) {
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
    }

    public void addAllData(List<GiftInfo.GiftListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gift, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GiftInfo.GiftListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGift_name());
        holder.gift_content.setText(mContext.getString(R.string.yylbnr)+itemModel.getGift_desc());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getNew_image().getThumb(), R.mipmap.game_icon);
        // progress starts at 0, so a parse failure below leaves the ring at 0 for this row.
        int progress=0;
        try {
            // The deadline is in seconds; multiplying by 1000 gives the milliseconds TimeUtil
            // expects.
            holder.gift_deadline.setText(mContext.getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(itemModel.getGift_dealine()) * 1000));
            // Remaining count over total as a whole percentage, truncated by the int cast: 30 of
            // 120 gives 25, and 1 of 3 gives 33. A total of "0" does not throw in float division.
            // It yields infinity or NaN, and the cast turns these into Integer.MAX_VALUE or 0.
            progress  = (int) ((Float.parseFloat(itemModel.getGift_surplus_num()) / Float.parseFloat(itemModel.getGift_num()))*100);
        }catch (Exception e){

        }
        holder.receive_bar.setProgress(progress);
        // A new listener is set on every bind, so a recycled ring always claims the gift of its
        // current row. itemModel is final so the anonymous class can capture it.
        holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (DataUtil.isLogin(mContext)) {
                    DataRequestUtil.getInstance(mContext).receiveGift(itemModel.getGift_id(), new GiftCallBack() {
                        @Override
                        public void getCallBack(String giftCode) {
                            // The dialog's CommonCallBack has an empty body, so nothing extra runs
                            // when it fires.
                            DialogUtil.showEnsureDialogView(mContext, giftCode, mContext.getString(R.string.yypaste), new CommonCallBack() {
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
        private TextView game_name, gift_content, gift_deadline;
        private ImageView game_icon;
        private RoundProgressBar receive_bar;

        void initView(View view) {
            game_name = view.findViewById(R.id.game_name);
            gift_content = view.findViewById(R.id.gift_content);
            gift_deadline = view.findViewById(R.id.gift_deadline);
            game_icon = view.findViewById(R.id.game_icon);
            receive_bar = view.findViewById(R.id.receive_bar);
        }
    }
}
