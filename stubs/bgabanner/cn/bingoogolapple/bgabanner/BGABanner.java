// Stand-in for the BGABanner fork (cn.bingoogolapple:bga-banner), which the registry does not
// serve. A ViewPager of ImageViews, one per model, filled by the Adapter and clicked through the
// Delegate; dots and an optional tip along the bottom; turns pages by itself every few seconds
// while attached and holding more than one page. In guide use it wires the enter/skip views of
// the screen to a GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView tipView;
    private final LinearLayout pointContainer;
    private final List<ImageView> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private View enterView;
    private View skipView;
    private boolean attached;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipView.setSingleLine(true);
        bottomBar.addView(tipView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pointContainer = new LinearLayout(context);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(pointContainer);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < views.size(); i++) {
            fill(i);
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    /** One page per model; tips (may be null) are shown under the page of the same index. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, v, BGABanner.this.models.get(position), position);
                    }
                }
            });
            views.add(imageView);
            fill(i);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        buildPoints();
        updateIndicator(0);
        restartAutoPlay();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate guideDelegate) {
        View root = getRootView();
        enterView = enterResId == 0 ? null : root.findViewById(enterResId);
        skipView = skipResId == 0 ? null : root.findViewById(skipResId);
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDelegate != null) {
                    guideDelegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(listener);
        }
        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    @SuppressWarnings("unchecked")
    private void fill(int position) {
        if (adapter != null && position < models.size()) {
            adapter.fillBannerItem(this, views.get(position), models.get(position), position);
        }
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        if (views.size() <= 1) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            pointContainer.addView(point, lp);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            pointContainer.getChildAt(i).setBackground(dot);
        }
        boolean hasTip = tips != null && position < tips.size() && tips.get(position) != null;
        tipView.setText(hasTip ? tips.get(position) : "");
        boolean last = views.isEmpty() || position == views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (attached && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** Fills a page's item view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** A click on a page. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** A click on the guide's enter or skip view. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
