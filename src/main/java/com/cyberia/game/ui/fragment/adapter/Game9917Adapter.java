/*
 * Shows a list of Model items in a RecyclerView, each cell with a name and a rounded-corner icon,
 * and reports taps on a cell's xinyou container to a listener. Data enters through setData or
 * setAvaterData, both of which swap the list reference and redraw everything. onCreateViewHolder
 * inflates item_gridview01 into a FavHolder, onBindViewHolder fills it from list, and clicks go to
 * whatever StartFavClick was last passed to setStartClick.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.Model;

import java.util.ArrayList;
import java.util.List;

public class Game9917Adapter extends RecyclerView.Adapter {
	/**
	 * Starts empty so getItemCount returns 0 before any data arrives; the setters store the
	 * caller's list itself, so later edits to it appear here after the next notify.
	 */
	private List<Model> list = new ArrayList<>();
	private LayoutInflater inflater;
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private int fromType = 0;

	@Override
	public long getItemId(int position) {
		// The position serves as the item id, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}


	public Game9917Adapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}


	public void setData(List<Model> mVlist) {
		this.list = mVlist;
		this.notifyDataSetChanged();
	}
	/**
	 * Same as setData, but also stores type in fromType before the redraw.
	 */
	public void setAvaterData(List<Model> mVlist, int type) {
		this.fromType = type;
		this.list = mVlist;
		this.notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses item_gridview01 whatever the viewType; attachToRoot is false because the
		// RecyclerView attaches the view itself.
		View convertView = mLayoutInflater.inflate(R.layout.item_gridview01, parent, false);
		return new FavHolder(convertView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates FavHolder.
		final FavHolder mHolder = (FavHolder) holder;
		mHolder.tv.setText(list.get(position).getName());
		// Loads iconRes with rounded corners, passing R.mipmap.game_icon as the default image.
		ImageLoaderUtils.displayCorners(GameApplication.getAppContext(), mHolder.iv, list.get(position).iconRes, R.mipmap.game_icon);

		mHolder.xinyou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// VdsAgent is told about the click before the app's own handling runs.
				VdsAgent.onClick(this, v);
				// With no listener set, taps do nothing; the listener receives the item and the
				// position captured when this row was bound.
				if (stickerTagClick != null) {
					stickerTagClick.onClickInfo(list.get(position),position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Its fields are filled by ButterKnife.bind through Game9917Adapter$FavHolder_ViewBinding,
	 * which writes them directly, so they cannot be private.
	 */
	static final class FavHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.imageView)
		ImageView iv;
		@BindView(R.id.textView)
		TextView tv;
		@BindView(R.id.xinyou)
		LinearLayout xinyou;

		public FavHolder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);
		}
	}


	/**
	 * Holds one listener only; a new call to setStartClick replaces it and null stops click
	 * reporting.
	 */
	private StartFavClick stickerTagClick;

	public void setStartClick(StartFavClick mCall) {
		stickerTagClick = mCall;
	}

	public interface StartFavClick {
		void onClickInfo(Model model,int position);
	}


}
