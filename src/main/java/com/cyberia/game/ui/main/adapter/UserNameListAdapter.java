/*
 * Shows a list of saved UserNameListInfo entries, each row with a user name and password, and
 * draws the first row's name in a different color. Entries are appended with addData and taken out
 * with removeItem or clearData, which call the base adapter's version first and then update the
 * local list and redraw. Each row has two click targets: tv_quxiao reports name, password and
 * position to the three-argument listener, and the whole row rl_xhitem reports name and password
 * to the two-argument listener. Both listeners start null and are called without a check, so they
 * need to be set before rows can be clicked.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.UserNameListInfo;

import java.util.ArrayList;
import java.util.List;

public class UserNameListAdapter extends BaseAdapter {
    private Context context;
    private setOnItemClickListener mOnItemClickListener = null;
    private setOnItemClickListeners mOnItemClickListeners = null;
    private int pos;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickLiteners(setOnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    private List<UserNameListInfo> mDatas;

    /**
     * The activity is kept as the context for color lookups in getView; the list starts empty, so
     * getCount is 0 until addData runs.
     */
    public UserNameListAdapter(Activity activity) {
        super(activity);
        this.context = activity;
        mDatas = new ArrayList<>();
    }


    /**
     * position indexes mDatas directly after the base class handles the same position; an
     * out-of-range value makes ArrayList.remove throw IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Appends without checking for duplicates; a null list makes addAll throw
     * NullPointerException.
     */
    public void addData(List<UserNameListInfo> datas) {
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_usname_list_adapter, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final UserNameListInfo item = mDatas.get(position);

        // Both branches set a color because a recycled row keeps whatever color it last had; for
        // example, position 0 gets orange3 and position 1 gets black2.
        if (position == 0) {
            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.orange3));
        } else {
            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.black2));
        }

        holder.tv_userName.setText(item.getUserName());
        holder.tv_passWord.setText(item.getPassWord());
        // Listeners are attached on every bind so that a recycled row reports the item it now
        // shows, not the one it first held.
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListener.onItemClick(item.getUserName(), item.getPassWord(), position);
            }
        });

        holder.rl_xhitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListeners.onItemClick(item.getUserName(), item.getPassWord());
            }
        });

        return view;
    }

    class Holder {
        private TextView tv_passWord, tv_quxiao, tv_userName;
        private RelativeLayout rl_xhitem;

        void initView(View v) {
            tv_userName = (TextView) v.findViewById(R.id.tv_userName);
            tv_quxiao = (TextView) v.findViewById(R.id.tv_quxiao);
            tv_passWord = (TextView) v.findViewById(R.id.tv_passWord);
            rl_xhitem = (RelativeLayout) v.findViewById(R.id.rl_xhitem);
        }
    }

    public interface setOnItemClickListener {
        void onItemClick(String userName, String password, int position);
    }

    public interface setOnItemClickListeners {
        void onItemClick(String userName, String password);
    }
}
