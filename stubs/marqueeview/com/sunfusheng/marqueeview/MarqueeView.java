// Stand-in for sunfusheng's MarqueeView (com.sunfusheng:marqueeview), which the registry does
// not serve. A ViewFlipper showing its messages one at a time as single-line TextViews, sliding
// up to the next every few seconds; a tap reports the shown message's position.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int position;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** Replaces the messages with the list and starts flipping through them from the first. */
    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createItem(i), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        position = 0;
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private TextView createItem(final int index) {
        TextView textView = new TextView(getContext());
        T message = messages.get(index);
        textView.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, (TextView) v);
                }
            }
        });
        return textView;
    }

    @Override
    public void showNext() {
        super.showNext();
        position = getDisplayedChild();
    }

    public int getPosition() {
        return position;
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
