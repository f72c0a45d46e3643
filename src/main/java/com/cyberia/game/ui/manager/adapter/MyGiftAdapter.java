/*
 * Lists the user's gifts: each row has a gift name, description, thumbnail and code, plus a copy
 * button. The add, remove and clear methods edit modelList and then refresh. getView binds each
 * row through a Holder kept in the view's tag. The copy button copies the gift code only when
 * DataUtil.isLogin reports a logged-in user, and otherwise opens LoginActivity.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGiftAdapter extends BaseAdapter{

    private List<MyGiftInfo.GiftListBean> modelList;

    public MyGiftAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    @Override
    public void removeItem(int position) {
        // Calls the base class version first, then removes from this adapter's own list, which
        // getCount and getView read.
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

    public void addData(List<MyGiftInfo.GiftListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<MyGiftInfo.GiftListBean> data) {
        // Replaces the contents: clears first, then adds the new items.
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Inflates only when the list view offers no row to reuse; the Holder stored in the tag
        // lets reused rows skip the view lookups.
        if(convertView == null){
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_my_gift,null);
            holder.initView(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }

        final MyGiftInfo.GiftListBean itemModel = modelList.get(position);
            holder.game_name.setText(itemModel.getGift_name_main());
            // The description follows a fixed prefix string; string concatenation turns a null
            // description into the text "null".
            holder.gift_content.setText(mContext.getString(R.string.yylbnr)+ itemModel.getGift_desc());

        // getGift_image() must be non-null here, since getThumb is called on it directly.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGift_image().getThumb(), R.mipmap.game_icon);
        // Any exception while building the code text is caught and ignored, so binding still goes
        // on to attach the copy button.
        try {
            holder.gift_deadline.setText(mContext.getString(R.string.yylbm) + itemModel.getGift_code());
        }catch (Exception  e){

        }

            // Each bind sets a new listener that replaces the one from the row's previous item, so
            // the handler copies the code of the item bound last.
            holder.copy_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Login is checked at click time, not bind time, so logging in after the list
                    // loads enables copying without a refresh.
                    if (DataUtil.isLogin(mContext)) {
                        StringUtil.copyContent(mContext, itemModel.getGift_code());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });

        return convertView;
    }

    class Holder {
        private TextView game_name;
        private TextView gift_content;
        private TextView gift_deadline;
        private TextView copy_text;
        private ImageView game_icon;
        void initView(View view){
            game_name = (TextView) view.findViewById(R.id.game_name);
            gift_content = (TextView) view.findViewById(R.id.gift_content);
            copy_text = (TextView) view.findViewById(R.id.copy_text);
            gift_deadline = (TextView) view.findViewById(R.id.gift_deadline);
            game_icon = (ImageView)view.findViewById(R.id.game_icon);
        }
    }
}
