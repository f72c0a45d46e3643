// Stand-in for czy1121's LoadingLayout (com.github.czy1121:loadinglayout, JitPack only), which
// the registry does not serve. A FrameLayout whose children from the layout are its content;
// it switches between that content and a loading and an empty view built in code.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectContent();
    }

    public LoadingLayout setEmptyImage(int resId) {
        ensureEmptyView();
        emptyImage.setImageResource(resId);
        emptyImage.setVisibility(VISIBLE);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        ensureEmptyView();
        emptyText.setText(text);
        return this;
    }

    public void showContent() {
        collectContent();
        hideStateViews();
        for (View v : contentViews) {
            v.setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        showState(ensureLoadingView());
    }

    public void showEmpty() {
        showState(ensureEmptyView());
    }

    private void showState(View state) {
        collectContent();
        for (View v : contentViews) {
            v.setVisibility(GONE);
        }
        hideStateViews();
        state.setVisibility(VISIBLE);
        state.bringToFront();
    }

    private void hideStateViews() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /** Every child that is not one of the state views is content. */
    private void collectContent() {
        contentViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView) {
                contentViews.add(child);
            }
        }
    }

    private View ensureLoadingView() {
        if (loadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            bar.setIndeterminate(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            loadingView = bar;
            loadingView.setVisibility(GONE);
            addView(loadingView, lp);
        }
        return loadingView;
    }

    private View ensureEmptyView() {
        if (emptyView == null) {
            emptyView = newStateColumn();
            emptyImage = new ImageView(getContext());
            emptyImage.setVisibility(GONE);
            emptyView.addView(emptyImage, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            emptyText = newStateText();
            emptyView.addView(emptyText);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    private LinearLayout newStateColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setVisibility(GONE);
        // State views cover the content and take its touches.
        column.setClickable(true);
        return column;
    }

    private TextView newStateText() {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
