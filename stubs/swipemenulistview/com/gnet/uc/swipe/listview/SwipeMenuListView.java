// Stand-in for the gnet fork of SwipeMenuListView, which the registry does not serve.
// A ListView whose rows have a menu from the SwipeMenuCreator: swiping a row to the left, or a
// long press on it, opens the row's buttons over its right end; a tap on one closes them and
// reports (row position, menu, button index) to the OnMenuItemClickListener1.
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener1 onMenuItemClickListener;
    private PopupWindow menuWindow;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiped;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return openMenu(position);
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener1 onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiped && dx < -touchSlop * 2 && Math.abs(dx) > Math.abs(dy) * 2) {
                    swiped = true;
                    int position = pointToPosition((int) downX, (int) downY);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    openMenu(position);
                    return true;
                }
                break;
            default:
                break;
        }
        if (swiped) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean openMenu(final int position) {
        if (menuCreator == null || position == INVALID_POSITION) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        closeMenu();
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return false;
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int totalWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.title);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            button.setTextColor(item.titleColor);
            button.setBackground(item.background);
            int height = item.height < 0 ? row.getHeight() : item.height;
            buttons.addView(button, new LinearLayout.LayoutParams(item.width, height));
            totalWidth += item.width;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
        }
        menuWindow = new PopupWindow(buttons, totalWidth, row.getHeight(), true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(0));
        menuWindow.setOutsideTouchable(true);
        menuWindow.showAsDropDown(row, row.getWidth() - totalWidth, -row.getHeight());
        return true;
    }

    private void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }

    public interface OnMenuItemClickListener1 {
        /** Returns false to close the menu; the menu is closed either way here. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
