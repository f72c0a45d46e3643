/*
 * Lays items out in a single row by giving a GridView one column per adapter item and a total
 * width equal to the item count times the item width, so the row can be wider than the screen. The
 * width comes from setAdapter, which must be called with an Activity context because the screen
 * density is read through the Activity's window manager.
 */
package com.cyberia.game.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.cyberia.game.R;

public class HorizontalView extends FrameLayout {
	GridView gridView;

	private Context mContext;

	public HorizontalView(Context context) {
		super(context);
		initView(context);
	}

	public HorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		View view = LayoutInflater.from(mContext).inflate(R.layout.horizontal_list_view, null);
		gridView = view.findViewById(R.id.grid);

		// The inflated layout fills the width and wraps its height.
		addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 设置列数（列数相对恒定，有几个item就显示几列）
	 *
	 * @param dimension item宽度
	 */
	public void setAdapter(int dimension, ListAdapter adapter) {
		// The grid is sized from adapter.getCount() when this is called; items added later do not
		// change the column count or the width.
		setHorizontalGridView(dimension, adapter.getCount(), gridView);
		gridView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		gridView.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * 直接设置
	 */
	private void setHorizontalGridView(int dimension, int itemCount, GridView gridView) {
		// The cast throws ClassCastException if the view was created with a context that is not an
		// Activity.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// dimension is in dp: 5 items of 80 dp at density 2.0 give 5 × 80 × 2.0 = 800 px. An empty
		// adapter gives a width of 0.
		int allWidth = (int) (itemCount * dimension * density);
		// 设置girdview的总长度
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		// These LinearLayout params override the grid's width from the layout with the computed
		// total.
		gridView.setLayoutParams(params);
		// 设置列宽
		int columnWidth = (int) (dimension * density);
		// Each column is exactly one item wide, for example 80 dp × 2.0 = 160 px; with NO_STRETCH
		// below, the columns keep this width.
		gridView.setColumnWidth(columnWidth);
		// 设置item间距
		gridView.setHorizontalSpacing(0);
		// 设置伸缩模式
		gridView.setStretchMode(GridView.NO_STRETCH);
		// 列数恒定
		gridView.setNumColumns(itemCount);
	}

	/**
	 * 设置选中哪一项
	 * @param position
	 */
	public void setSelect(int position) {
		// Smooth-scrolls the grid so the given position ends up at the top edge, with zero offset.
		gridView.smoothScrollToPositionFromTop(position, 0);
	}
}
