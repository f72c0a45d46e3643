/*
 * Shows a draggable floating control over the game activity, built from two windows added through
 * WindowManager: a collapsed button window and an expanded menu window. Both windows share one
 * LayoutParams object, so a position change made for one is applied to the other when it is next
 * pushed with updateViewLayout. A single instance comes from getInstance. showFloat creates the
 * windows lazily and moves to STANDBY, and hideFloat removes them. A small state machine (HIDE,
 * WAIT, STANDBY, EXPANDED, DRAG) is driven by touches on the button and by a delayed Handler
 * message 1. mTransitting blocks new transitions while an animation runs. setFPS and setQingxidu
 * touch views found in initUI, so they need showFloat to have run first.
 */
package com.cyberia.game.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.interfaces.IFloatView;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.util.Utils;

/**
 * The inner animator classes expose setters whose names match ObjectAnimator property strings,
 * which lets animations move the window or a view's margins.
 */
public class FloatViewImpl implements IFloatView {
    /**
     * Single shared instance. removeFloat clears it, so the next getInstance call builds a fresh
     * object around the activity passed then.
     */
    private static FloatViewImpl instance = null;

    /**
     * Idle time in milliseconds before message 1 moves STANDBY to WAIT or EXPANDED to STANDBY.
     */
    private static final long AUTO_TRANSIT_DELAY = 3000;

    /**
     * The no-argument Handler binds to the looper of the creating thread, so this object must be
     * constructed on a looper thread such as the UI thread. Message 1 is ignored in every state
     * except STANDBY and EXPANDED.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                switch (mCurState) {
                    case STANDBY:
                        transit(FloatViewState.WAIT);
                        break;
                    case EXPANDED:
                        transit(FloatViewState.STANDBY);
                        break;
                }
            }
        }
    };

    /**
     * Button window, and on the next line the menu window. Both are inflated from the same layout
     * and are null whenever the windows are not attached.
     */
    private FrameLayout mFloatLayout;
    private FrameLayout mFloatLayout2;
    /**
     * Shared by both windows. x is the distance from the left or right screen edge, depending on
     * gravity, and is 0 when the window is snapped to the edge.
     */
    private WindowManager.LayoutParams mFLParams;
    private FloatViewState mCurState = FloatViewState.HIDE;
    /**
     * Target state, copied into mCurState only when the transition finishes.
     */
    private FloatViewState mDstState;

    private RelativeLayout mFloatView;
    private RelativeLayout mFloatView2;
    private LinearLayout cloud_kefu;
    private LinearLayout exitGame;
    private LinearLayout cloud_gaoqing;
    private LinearLayout cloudXinhao;
    private LinearLayout cloudXinhao2;
    private LinearLayout cloud_xinhao22;
    private TextView qingxiDu;

    private TextView qingxiDu2;
    private TextView fps1;
    private TextView fps2;
    private TextView fps21;
    private TextView fps22;

    private CloudGameActivityPor mContext;

    private LinearLayout mFloatViewBar;
    private LinearLayout mFloatViewBar2;

    /**
     * Starts at 42dp but is replaced in initUI by the measured height of the button window. The
     * snapping and slide-in math uses it as the button size.
     */
    private int mFloatViewBarHeight;
    /**
     * Side the float is docked to. Only _DRAG_to_STANDBY flips it after creation.
     */
    private boolean mLeft = true;

    private WindowLayoutAnimator mFLAnimator;
    private MarginLayoutAnimator mFVAnimator;

    private WindowManager mWindowManager;

    /**
     * Screen size, filled in initUI each time the windows are created.
     */
    private Point mWinSize = new Point();

    private boolean mTransitting = false;

    private int mExpandedWidth;
    /**
     * Raw touch position and window offset captured on ACTION_DOWN in STANDBY. Drag offsets are
     * measured from these values.
     */
    private float mDragStartX;
    private float mDragStartY;
    private int mDragStartLayoutX;
    private int mDragStartLayoutY;

    private int mCollapsedWidth;
    private boolean mHideIdentify = false;

    private FloatViewImpl(CloudGameActivityPor activity) {
        mContext = activity;
        mFloatViewBarHeight = Utils.dip2px(mContext, 42);
    }

    /**
     * Synchronized lazy creation. The activity argument is used only on the first call; later
     * calls return the existing object whatever activity they pass.
     */
    public static synchronized FloatViewImpl getInstance(CloudGameActivityPor activity) {
        if (instance == null) {
            instance = new FloatViewImpl(activity);
        }
        return instance;
    }

    /**
     * Writes the same text to the two frame-rate labels in each window. The views are null until
     * initUI has run.
     */
    public void setFPS(String fps) {
        fps1.setText(fps);
        fps2.setText(fps);
        fps21.setText(fps);
        fps22.setText(fps);
    }

    /**
     * Maps the quality code to an index and then to a label shown in both windows. For example,
     * "2" gives i = 1, the second label. An unknown code leaves i at -1 and changes nothing, and a
     * null argument throws NullPointerException from the String switch.
     */
    public void setQingxidu(String quality){
        int i = -1;
        switch (quality){
            case "0":
                i = 3;
                break;
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                qingxiDu2.setText("高清");
                qingxiDu.setText("高清");
                break;
            case 1:
                qingxiDu2.setText("标准");
                qingxiDu.setText("标准");
                break;
            case 2:
                qingxiDu2.setText("高速");
                qingxiDu.setText("高速");
                break;
            case 3:
                qingxiDu2.setText("自动");
                qingxiDu.setText("自动");
                break;
        }
    }

    public void hideIdentify(){
        mHideIdentify = true;
    }

    /**
     * Does nothing while the button window exists. mFLParams is created only once and kept across
     * hide and show, so the last position and side carry over.
     */
    private void createFloatView() {
        if (mFloatLayout == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (mFLParams == null) {
                mFLParams = new WindowManager.LayoutParams();
                // TYPE_APPLICATION makes these windows of the activity itself, and
                // FLAG_NOT_FOCUSABLE keeps key input going to the game. A y of 100 matches the
                // lower clamp in setTranslation.
                mFLParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                mFLParams.format = PixelFormat.RGBA_8888;
                mFLParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                mFLParams.gravity = Gravity.TOP | (mLeft? Gravity.LEFT : Gravity.RIGHT);
                mFLParams.x = 0;
                mFLParams.y = 100;
                mFLParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                mFLParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // collapsed button and expanded menu are two windows sharing the same layout params
            mFloatLayout = (FrameLayout) inflater.inflate(R.layout.cloud_float_layout, null);
            mFloatLayout2 = (FrameLayout) inflater.inflate(R.layout.cloud_float_layout, null);

            // The menu window is added first and the button window last, so the button sits above
            // the menu. initUI must run after both are added because it looks up views inside
            // them.
            mWindowManager.addView(mFloatLayout2, mFLParams);
            mFloatLayout2.setVisibility(View.GONE);
            mWindowManager.addView(mFloatLayout, mFLParams);
            initUI();
            // State is reset to HIDE here rather than in hideFloat, so the following
            // transit(STANDBY) always plays the slide-in.
            mCurState = FloatViewState.HIDE;
            mFloatLayout.setVisibility(View.GONE);
        }
    }


    private void initUI() {
        // Reads the screen size once per creation. _DRAG_to_STANDBY uses it to choose a side.
        mWindowManager.getDefaultDisplay().getSize(mWinSize);

        mFloatView = (RelativeLayout) mFloatLayout.findViewById(R.id.cloud_iv_float);
        mFloatView2 = (RelativeLayout) mFloatLayout2.findViewById(R.id.cloud_iv_float);

        mFloatViewBar = (LinearLayout) mFloatLayout.findViewById(R.id.cloud_item_lay);
        mFloatViewBar2 = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_item_lay);

        fps1 = (TextView) mFloatLayout.findViewById(R.id.fps);
        fps2 = (TextView) mFloatLayout2.findViewById(R.id.fps);
        fps21 = (TextView) mFloatLayout.findViewById(R.id.fps2);
        fps22 = (TextView) mFloatLayout2.findViewById(R.id.fps2);
        cloudXinhao2 = (LinearLayout) mFloatLayout.findViewById(R.id.cloud_xinhao2);
        cloud_xinhao22 = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_xinhao2);
        qingxiDu = (TextView) mFloatLayout.findViewById(R.id.qingxi_du);
        qingxiDu2 = (TextView) mFloatLayout2.findViewById(R.id.qingxi_du);

        // Menu items exist only in the menu window. Their clicks go to the activity, which
        // therefore implements View.OnClickListener.
        exitGame = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_tuichu);
        cloudXinhao = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_xinhao);
        cloud_gaoqing = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_gaoqing);
        cloud_kefu = (LinearLayout) mFloatLayout2.findViewById(R.id.cloud_kefu);

        // Animates only the button window. The menu window picks up the shared params when
        // onAnimationEnd calls updateViewLayout on it.
        mFLAnimator = new WindowLayoutAnimator(mFloatLayout, mFLParams);


        mFVAnimator = new MarginLayoutAnimator(mFloatView);

        // Hides the bar in the button copy so that window shows only the button. The menu copy
        // keeps its bar.
        mFloatViewBar.setVisibility(View.GONE);

        // When docked right, swaps the bar's left and right padding to mirror it. _DRAG_to_STANDBY
        // swaps again on each side change, so the padding stays in step with mLeft.
        if (!mLeft) {
            int padding_left = mFloatViewBar2.getPaddingLeft();
            int padding_right = mFloatViewBar2.getPaddingRight();

            mFloatViewBar2.setPadding(padding_right, 0, padding_left, 0);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFloatView2.getLayoutParams();
        lp.gravity = mLeft ? Gravity.LEFT : Gravity.RIGHT;

        mFloatView2.setLayoutParams(lp);

        // UNSPECIFIED specs give each window its natural size. The button's width and height bound
        // the tap area checked on ACTION_UP.
        mFloatLayout2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mExpandedWidth = mFloatLayout2.getMeasuredWidth();

        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mCollapsedWidth = mFloatLayout.getMeasuredWidth();
        mFloatViewBarHeight = mFloatLayout.getMeasuredHeight();


        mFloatView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // DOWN is consumed whenever no transition runs, so MOVE and UP keep arriving.
                    // Anchors are recorded only in STANDBY, which means a drag can only start from
                    // STANDBY.
                    case MotionEvent.ACTION_DOWN:
                        if (!mTransitting) {
                            if (mCurState == FloatViewState.STANDBY) {
                                mDragStartX = event.getRawX();
                                mDragStartY = event.getRawY();
                                mDragStartLayoutX = mFLParams.x;
                                mDragStartLayoutY = mFLParams.y;
                            }
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float x = event.getRawX();
                        float y = event.getRawY();
                        float dx = x - mDragStartX;
                        float dy = y - mDragStartY;

                        // A 6-pixel slop separates a tap from a drag. For example, dx = 4 and dy =
                        // 7 enters DRAG because |dy| > 6.
                        if (mCurState != FloatViewState.DRAG) {
                            if (mCurState == FloatViewState.STANDBY
                                    && (Math.abs(dx) > 6
                                    || Math.abs(dy) > 6)) {
                                mCurState = FloatViewState.DRAG;
                            }
                        }
                        if (mCurState == FloatViewState.DRAG) {
                            // When docked right, x counts from the right edge, so finger motion is
                            // negated. A 50 px move to the left gives dx = -50 and raises x from 0
                            // to 50.
                            if (!mLeft) dx = -dx;
                            mFLAnimator.setTranslation(mDragStartLayoutX + dx, mDragStartLayoutY + dy);
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing a drag snaps the button to the nearer edge.
                        if (mCurState == FloatViewState.DRAG) {
                            transit(FloatViewState.STANDBY);
                            return true;
                        }

                        // getX and getY are relative to the button view. A release outside its
                        // measured box is not treated as a tap.
                        if (event.getX() < 0 || event.getX() > mCollapsedWidth
                                || event.getY() < 0 || event.getY() > mFloatViewBarHeight) {
                            break;
                        }


                        // Tap cycle: WAIT to STANDBY, STANDBY to EXPANDED, and EXPANDED back to
                        // STANDBY.
                        switch (mCurState) {
                            case WAIT:
                                transit(FloatViewState.STANDBY);
                                return true;
                            case STANDBY:
                                transit(FloatViewState.EXPANDED);
                                return true;
                            case EXPANDED:
                                transit(FloatViewState.STANDBY);
                                return true;
                            default:
                                break;
                        }
                        break;
                    // A cancelled gesture during a drag snaps just like a release.
                    case MotionEvent.ACTION_CANCEL:
                        if (mCurState == FloatViewState.DRAG) {
                            transit(FloatViewState.STANDBY);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        cloudXinhao.setOnClickListener(mContext);
        cloud_gaoqing.setOnClickListener(mContext);
        exitGame.setOnClickListener(mContext);
        cloud_kefu.setOnClickListener(mContext);
    }

    @Override
    public void removeFloat() {
        // After the windows are removed, the singleton reference is dropped so the next
        // getInstance creates a new object.
        hideFloat();
        instance = null;
    }

    @Override
    public void showFloat() {
        // Returns early once removeFloat has cleared the instance. If the windows already exist in
        // STANDBY, transit finds no matching pair and does nothing.
        if (instance != null) {
            createFloatView();

            transit(FloatViewState.STANDBY);
        }
    }

    @Override
    public void hideFloat() {
        // Pending auto messages are cancelled first so the Handler cannot start a transition on
        // windows that are being removed.
        mHandler.removeCallbacksAndMessages(null);
        if (mFloatLayout != null) {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            }
            mWindowManager.removeView(mFloatLayout);
            mWindowManager.removeView(mFloatLayout2);
            mFloatLayout = null;
            mFloatLayout2 = null;
        }
    }

    /**
     * Looks up the current state and target in a dispatch table. Unlisted pairs, such as a request
     * for WAIT from EXPANDED, do nothing, and every request is dropped while mTransitting is true.
     */
    private void transit(FloatViewState dstState) {
        if (mTransitting) return;

        switch (dstState) {
            case STANDBY:
                switch (mCurState) {
                    case EXPANDED:
                        _EXPANDED_to_STANDBY();
                        break;
                    case HIDE:
                        _HIDE_to_STANDBY();
                        break;

                    case WAIT:
                        _WAIT_to_STANDBY();
                        break;
                    case DRAG:
                        _DRAG_to_STANDBY();
                        break;
                }
                break;
            case WAIT:
                switch (mCurState) {
                    case STANDBY:
                        _STANDBY_to_WAIT();
                        break;
                }
                break;
            case EXPANDED:
                switch (mCurState) {
                    case STANDBY:
                        _STANDBY_to_EXPANDED();
                        break;
                }
                break;
        }
    }

    /**
     * Below Lollipop, the WAIT animation moves the button through its margins instead of
     * translationX, so the margins are zeroed after the window settles.
     */
    private void _resetFVMargin() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mFloatView.getLayoutParams();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            mFloatView.setLayoutParams(lp);
        }
    }

    /**
     * Places the window one button size in from its edge, fades the button in over 300 ms, then
     * slides x back to 0 over 500 ms. For example, a 126 px button gives an x animation from 126
     * to 0.
     */
    private void _HIDE_to_STANDBY() {
        mFloatView2.setBackgroundResource(R.drawable.cloud_logo);
        mFloatView.setBackgroundResource(R.drawable.cloud_logo);
        cloud_xinhao22.setVisibility(View.VISIBLE);
        cloudXinhao2.setVisibility(View.VISIBLE);
        mTransitting = true;
        mDstState = FloatViewState.STANDBY;

        mHandler.removeMessages(1);


        mFloatLayout.setVisibility(View.VISIBLE);
        mFLParams.x = mFloatViewBarHeight;
        mWindowManager.updateViewLayout(mFloatLayout, mFLParams);
        ObjectAnimator fvAnimator = ObjectAnimator.ofFloat(mFloatView, "alpha", 0, 1f);

        fvAnimator.setDuration(300);

        // ObjectAnimator resolves "translationX" to mFLAnimator.setTranslationX, which rewrites
        // mFLParams.x and the button window's layout on each frame.
        ObjectAnimator flAnimator = ObjectAnimator.ofFloat(mFLAnimator, "translationX", mFLParams.x, 0);
        flAnimator.setInterpolator(new AccelerateInterpolator(1.5f));
        flAnimator.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        // The slide starts only after the fade has finished.
        set.play(flAnimator).after(fvAnimator);


        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTransitting = false;
                mCurState = mDstState;
                // The windows may have been removed by hideFloat while the animation ran, so each
                // update is guarded.
                if (mFloatLayout != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mFLParams);
                }
                if (mFloatLayout2 != null) {
                    mWindowManager.updateViewLayout(mFloatLayout2, mFLParams);
                }


                _resetFVMargin();

                // Re-arms the idle timer, so the button drops to WAIT after 3 seconds without a
                // tap.
                Message msg = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(msg, AUTO_TRANSIT_DELAY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Brings the button back from its half-hidden WAIT look over 300 ms, then re-arms the idle
     * timer.
     */
    private void _WAIT_to_STANDBY() {
        mFloatView2.setBackgroundResource(R.drawable.cloud_logo);
        mFloatView.setBackgroundResource(R.drawable.cloud_logo);
        cloud_xinhao22.setVisibility(View.VISIBLE);
        cloudXinhao2.setVisibility(View.VISIBLE);
        mTransitting = true;
        mDstState = FloatViewState.STANDBY;

        mHandler.removeMessages(1);
        mFloatView.setBackgroundResource(R.drawable.cloud_floatpoint_logo);
        mFloatView2.setBackgroundResource(R.drawable.cloud_floatpoint_logo);

        ObjectAnimator anim;
        // Below Lollipop the button's side margin animates from minus half the button size to 0.
        // Otherwise the whole layout's translationX does, negative on the left and positive on the
        // right. For example, a 120 px button docked left gives -60 to 0, using integer division.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            anim = ObjectAnimator.ofFloat(mFVAnimator, mLeft? "leftMargin" : "rightMargin",
                    -mFloatViewBarHeight / 2, 0);
        } else {
            anim = ObjectAnimator.ofFloat(mFloatLayout, "translationX",
                    ((mLeft ? -mFloatViewBarHeight : mFloatViewBarHeight) / 2),
                    0);
        }

        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTransitting = false;
                mCurState = mDstState;

                Message msg = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(msg, AUTO_TRANSIT_DELAY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Switches the button to its WAIT icon. Both animation branches run from 0 to 0, so the 300 ms
     * only keeps mTransitting set. At the end, mCurState takes the mDstState value set in this
     * method, and no new idle message is posted.
     */
    private void _STANDBY_to_WAIT() {
        mFloatView2.setBackgroundResource(R.drawable.cloud_logo);
        mFloatView.setBackgroundResource(R.drawable.cloud_logo);
        cloud_xinhao22.setVisibility(View.VISIBLE);
        cloudXinhao2.setVisibility(View.VISIBLE);
        mTransitting = true;
        mDstState = FloatViewState.STANDBY;

        mHandler.removeMessages(1);

        mFloatView.setBackgroundResource(mLeft ? R.drawable.cloud_floatpoint_logo : R.drawable.cloud_floatpoint_logo);

        mFloatView2.setBackgroundResource(mLeft ? R.drawable.cloud_floatpoint_logo : R.drawable.cloud_floatpoint_logo);

        ObjectAnimator anim;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            anim = ObjectAnimator.ofFloat(mFVAnimator, mLeft? "leftMargin" : "rightMargin",
                    0, 0);
        } else {
            anim = ObjectAnimator.ofFloat(mFloatLayout, "translationX",
                    0,
                    0);
        }

        anim.setDuration(300);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTransitting = false;
                mCurState = mDstState;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Completes immediately without animation. It hides the menu window, commits STANDBY, and
     * re-arms the idle timer. mTransitting is set and cleared in the same call, so it never blocks
     * a later request.
     */
    private void _EXPANDED_to_STANDBY() {
        mFloatView2.setBackgroundResource(R.drawable.cloud_logo);
        mFloatView.setBackgroundResource(R.drawable.cloud_logo);
        cloud_xinhao22.setVisibility(View.VISIBLE);
        cloudXinhao2.setVisibility(View.VISIBLE);
        mTransitting = true;
        mDstState = FloatViewState.STANDBY;
        mHandler.removeMessages(1);
        mTransitting = false;
        mCurState = mDstState;

        mFloatView.setBackgroundResource(R.drawable.cloud_floatpoint_logo);


        if (mFloatLayout2 != null) {
            mFloatLayout2.setVisibility(View.GONE);
        }

        Message msg = mHandler.obtainMessage(1);
        mHandler.sendMessageDelayed(msg, AUTO_TRANSIT_DELAY);
    }

    /**
     * Shows the close icon, hides the indicator group, and picks the bar background for the docked
     * side. It then offsets the bar 46dp from that edge so it starts beside the button. The state
     * is committed at once, and the idle timer closes the menu after 3 seconds.
     */
    private void _STANDBY_to_EXPANDED() {
        mFloatView2.setBackgroundResource(R.drawable.cloud_close);
        mFloatView.setBackgroundResource(R.drawable.cloud_close);
        cloud_xinhao22.setVisibility(View.INVISIBLE);
        cloudXinhao2.setVisibility(View.INVISIBLE);
        mFloatViewBar2.setBackgroundResource(mLeft ?
                R.drawable.bg_cloud_opr : R.drawable.cloud_right);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFloatViewBar2.getLayoutParams();
        if (mLeft) {
            lp.leftMargin = Utils.dip2px(mContext, 46);
        } else {
            lp.rightMargin = Utils.dip2px(mContext, 46);
        }
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) exitGame.getLayoutParams();
        if (mLeft) {
            lp2.leftMargin = Utils.dip2px(mContext, 22);
        } else {
            lp2.leftMargin = Utils.dip2px(mContext, 12);
        }

        exitGame.setLayoutParams(lp2);

        mFloatLayout2.setVisibility(View.VISIBLE);

        mTransitting = true;
        mDstState = FloatViewState.EXPANDED;
        mHandler.removeMessages(1);
        mTransitting = false;
        mCurState = mDstState;


        Message msg = mHandler.obtainMessage(1);
        mHandler.sendMessageDelayed(msg, AUTO_TRANSIT_DELAY);
    }

    /**
     * Picks the side by comparing the button centre with the screen midpoint. Example: a 1080 px
     * screen, a 120 px button, docked left at x = 500 gives 560 > 540, so the button moves to the
     * right side.
     */
    private void _DRAG_to_STANDBY() {
        mTransitting = true;
        mDstState = FloatViewState.STANDBY;
        mHandler.removeMessages(1);

        boolean wasLeft = mLeft;
        if ((wasLeft && mFLParams.x + mFloatViewBarHeight / 2 > mWinSize.x / 2)
                || (!wasLeft && mFLParams.x + mFloatViewBarHeight / 2 < mWinSize.x / 2)) {
            mLeft = false;
        } else {
            mLeft = true;
        }

        // On a side change, the menu button's gravity, the bar padding and the window gravity are
        // all flipped so they match the new mLeft.
        if (wasLeft != mLeft) {

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFloatView2.getLayoutParams();
            lp.gravity = mLeft ? Gravity.LEFT : Gravity.RIGHT;
            mFloatView2.setLayoutParams(lp);

            int padding_left = mFloatViewBar2.getPaddingLeft();
            int padding_right = mFloatViewBar2.getPaddingRight();
            mFloatViewBar2.setPadding(padding_right, 0, padding_left, 0);

            mFLParams.gravity = Gravity.TOP | (mLeft ? Gravity.LEFT : Gravity.RIGHT);
            // Re-expresses the offset from the new edge. In the example above, 1080 - 500 - 120 =
            // 460 px from the right edge.
            mFLParams.x = mWinSize.x - mFLParams.x - mFloatViewBarHeight;

        }

        // Slides x to 0 over 300 ms, snapping against the chosen edge. Only the button window
        // follows during the slide; the menu window is updated at the end.
        ObjectAnimator fvAnimator = ObjectAnimator.ofFloat(mFLAnimator, "translationX", mFLParams.x, 0);
        fvAnimator.setDuration(300);
        fvAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTransitting = false;
                mCurState = mDstState;

                if (mFloatLayout != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mFLParams);
                }
                if (mFloatLayout2 != null) {
                    mWindowManager.updateViewLayout(mFloatLayout2, mFLParams);
                }

                _resetFVMargin();

                Message msg = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(msg, AUTO_TRANSIT_DELAY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fvAnimator.start();
    }

    /**
     * WAIT is the idle half-hidden look, STANDBY the normal button, EXPANDED the open menu, and
     * DRAG an active drag. HIDE holds only until the first slide-in finishes.
     */
    private enum FloatViewState {
        HIDE,
        WAIT,
        STANDBY,
        EXPANDED,
        DRAG
    }

    /**
     * Property target for ObjectAnimator. Each setter writes into the shared params and pushes
     * them to the one view it was built with, the button window.
     */
    private class WindowLayoutAnimator {
        private View mView;
        private WindowManager.LayoutParams mParams;

        public WindowLayoutAnimator(View view, WindowManager.LayoutParams params) {
            mView = view;
            mParams = params;
        }

        public void setTranslationX(float x) {
            // The float value is truncated to whole pixels. The window is updated only while the
            // view is still attached, so frames after removeView just change the params.
            mParams.x = (int) x;
            if (mView != null && mView.getParent() != null && mParams != null) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        public void setTranslationY(float y) {
            mParams.y = (int) y;
            if (mView != null && mView.getParent() != null && mParams != null) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        public void setTranslation(float x, float y) {
            mParams.x = (int) x;
            // Clamps y to at least 100 px from the top. For example, a drag to y = 40 leaves the
            // window at 100.
            mParams.y = (int) y < 100 ? 100 : (int) y;
            if (mView != null && mView.getParent() != null && mParams != null) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        public void setWidth(float width) {
            mParams.width = (int) width;
            if (mView != null && mView.getParent() != null && mParams != null) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }

        public void setHeight(float height) {
            mParams.height = (int) height;
            if (mView != null && mView.getParent() != null && mParams != null) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }
    }

    /**
     * Property target used below Lollipop, where the "leftMargin" and "rightMargin" animations
     * resolve to these setters and shift the button inside its window.
     */
    private class MarginLayoutAnimator {
        private View mView;

        public MarginLayoutAnimator(View view) {
            mView = view;
        }

        public void setLeftMargin(float leftMargin) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            lp.leftMargin = (int) leftMargin;
            if (mView != null) {
                mView.setLayoutParams(lp);
            }
        }

        public void setRightMargin(float rightMargin) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            lp.rightMargin = (int) rightMargin;
            if (mView != null) {
                mView.setLayoutParams(lp);
            }
        }
    }
}
