/*
 * A RecyclerView adapter that shows strings as selectable chips, with at most one highlighted, at
 * the index in currentSelectPosition. Callers replace the whole list with addAllData and move the
 * highlight with setCurrentSelectPosition. A tap does not move the highlight itself; it only
 * reports the position to the listener, which can then call setCurrentSelectPosition. The type
 * flag given at construction decides whether each string is shown whole or with a prefix stripped.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TypeHolder> {
    private Context mContext;
    private ArrayList<String> mData = new ArrayList<>();
    /**
     * -1 matches no position, so no chip is highlighted until setCurrentSelectPosition is called.
     */
    private int currentSelectPosition = -1;
    private TimeAdapter.setOnItemClickListener mOnItemClickListener = null;
    /**
     * When true, strings are shown unchanged. When false, the TimeUtil.getCurrentDay6() prefix
     * plus a hyphen is removed before display.
     */
    boolean type;

    public TimeAdapter(Context context, boolean type) {
        super();
        mData = new ArrayList<>();
        mContext = context;
        this.type = type;
    }

    public void setOnItemClickLitener(TimeAdapter.setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        // A full refresh redraws both the chip that loses the highlight and the one that gains it.
        notifyDataSetChanged();
    }

    public void addAllData(List<String> data) {
        // The old strings are discarded, but currentSelectPosition is left as it was.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_time, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        // Every bind sets both the text color and the background, so a recycled holder never keeps
        // a stale highlight.
        if (currentSelectPosition == position) {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.ll_bg.setBackgroundResource(R.drawable.botton_yuan_huang);
        } else {
            holder.text_view.setTextColor(mContext.getResources().getColor(R.color.color_66));
            holder.ll_bg.setBackgroundResource(R.drawable.botton_yuan_ee);
        }

        if (type) {
            holder.text_view.setText(mData.get(position));
        } else {
            try {
                // replace removes every occurrence of the prefix, not only a leading one. If
                // getCurrentDay6() returned "X", then "X-Y" shows "Y", and a string without "X-"
                // is shown unchanged.
                String text = mData.get(position).replace(TimeUtil.getCurrentDay6() + "-", "");
                holder.text_view.setText(text);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports the position captured at bind time. Every notifyDataSetChanged binds the
                // rows again, so after a full refresh it matches the current data.
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    public interface setOnItemClickListener {
        void onItemClick(int position);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView text_view;
        private LinearLayout ll_bg;
        private LinearLayout ll_item;

        public TypeHolder(View itemView) {
            super(itemView);
            text_view = (TextView) itemView.findViewById(R.id.text_view);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

        }
    }
}
