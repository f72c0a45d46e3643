/*
 * Lists articles: each entry's numeric type picks a coloured tag background and label for
 * tv_gonglue. Its title goes to activity_hint, and its status becomes a state word in
 * activity_date. Data arrives through addData (append) or addAllData (replace), and rows are
 * recycled through a Holder kept in the view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章数据适配器
 */
public class ArticlesAdapter extends BaseAdapter {

	private List<ActivityInfo.TopNewsListBeans> modelList = new ArrayList<>();

	public ArticlesAdapter(Activity act) {
		super(act);
	}

	@Override
	public void removeItem(int position) {
		super.removeItem(position);
		// remove(int) is the index overload, so a position outside 0..size-1 throws
		// IndexOutOfBoundsException.
		modelList.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public void clearData() {
		super.clearData();
		modelList.clear();
		notifyDataSetChanged();
	}

	public void addData(List<ActivityInfo.TopNewsListBeans> data) {
		modelList.addAll(data);
		notifyDataSetChanged();
	}
	public void addAllData(List<ActivityInfo.TopNewsListBeans> data) {
		// clearData notifies once; addAll and a second notify then show the new rows.
		clearData();
		modelList.addAll(data);
		notifyDataSetChanged();
	}

	public int getCount() {
		return modelList.size();
	}

	public Object getItem(int position) {
		return modelList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, final ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.item_gamedetail_activity, null);
			holder.initView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		final ActivityInfo.TopNewsListBeans itemModel = modelList.get(position);
		// The labels map 0 to "other", 2 to "game guide", 3 to "exclusive permanent", 4 to
		// "exclusive limited-time", 5 to "permanent event" and 6 to "limited-time event"; 0 and 5
		// share botton_yuan_ff84. Any other type, such as 1, matches no case and leaves tv_gonglue
		// as it was, so a recycled row keeps its previous tag.
		switch (itemModel.getType()) {
			case 0:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
				holder.tv_gonglue.setText("其他");
				break;
			case 2:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_5b));
				holder.tv_gonglue.setText("游戏攻略");
				break;
			case 3:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_51c));
				holder.tv_gonglue.setText("独家永久");
				break;
			case 4:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_6b));
				holder.tv_gonglue.setText("独家限时");
				break;
			case 5:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
				holder.tv_gonglue.setText("永久活动");
				break;
			case 6:
				holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ffc));
				holder.tv_gonglue.setText("限时活动");
				break;
		}

		holder.activity_hint.setText(itemModel.getNews_title());
		// Status 0 shows "not started", 1 shows "in progress", and every other value, e.g. 2 or
		// -1, shows "ended".
		if(itemModel.getStatus()==0){
			holder.activity_date.setText("未开始");
		}else if(itemModel.getStatus()==1){
			holder.activity_date.setText("进行中");
		}else {
			holder.activity_date.setText("已结束");
		}

		return convertView;
	}

	class Holder {
		void initView(View view) {
			activity_hint = (TextView) view.findViewById(R.id.activity_hint);
			activity_date = (TextView) view.findViewById(R.id.activity_date);
			tv_gonglue = (TextView) view.findViewById(R.id.tv_gonglue);
			rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
		}

		private TextView activity_hint, activity_date, tv_gonglue;
		private RelativeLayout rl_item;
	}

}
