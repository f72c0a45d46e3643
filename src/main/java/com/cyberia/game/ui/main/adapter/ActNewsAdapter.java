/*
 * Holds news entries for a list view: addData appends and addAllData replaces them, and getView
 * binds each entry's title, date and thumbnail into a row. Each row's child views are cached in a
 * Holder stored as the view's tag. Tapping a row's news_look area opens NewsDetailActivity for
 * that entry.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动公告列表适配器
 */
public class ActNewsAdapter extends BaseAdapter {

	private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

	public ActNewsAdapter(Activity act) {
		super(act);
	}

	@Override
	public void removeItem(int position) {
		super.removeItem(position);
		// remove(int) is the index overload, so the entry at position is dropped, and a position
		// outside 0..size-1 throws IndexOutOfBoundsException.
		modelList.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public void clearData() {
		super.clearData();
		modelList.clear();
		notifyDataSetChanged();
	}

	public void addData(List<NewsInfo.TopNewsListBean> data) {
		modelList.addAll(data);
		notifyDataSetChanged();
	}
	public void addAllData(List<NewsInfo.TopNewsListBean> data) {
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
		// The id is the position itself, so it is not stable: after removeItem(2) the entry
		// formerly at position 3 reports id 2.
		return position;
	}

	public View getView(int position, View convertView, final ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.item_act_news, null);
			holder.initView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		final NewsInfo.TopNewsListBean itemModel = modelList.get(position);
		holder.news_title.setText(itemModel.getNews_title());
		// news_date holds seconds as a numeric string. Long.decode parses it, reading a leading 0
		// as octal and 0x as hex, and throws NumberFormatException on non-numeric text.
		// Multiplying by 1000 gives milliseconds, e.g. "1500000000" becomes 1500000000000.
		holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getNews_date()) * 1000));

		ImageLoaderUtils.displayCorners(mContext, holder.news_icon, itemModel.getNew_image().getThumb(), R.mipmap.game_icon);

		// A new listener is set on every bind, so a recycled row opens the entry it now shows
		// rather than the one it was inflated for.
		holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				NewsDetailActivity.startAction(mContext, itemModel.getNews_id(), itemModel.getNews_title(), "", false, false);

			}
		});

		return convertView;
	}

	class Holder {
		void initView(View view) {
			news_icon = (ImageView) view.findViewById(R.id.news_icon);
			news_title = (TextView) view.findViewById(R.id.news_title);
			news_time = (TextView) view.findViewById(R.id.news_time);
			news_look = (LinearLayout) view.findViewById(R.id.news_look);
		}
		private ImageView news_icon;
		private TextView news_title,news_time;
		private LinearLayout news_look;
	};

}
