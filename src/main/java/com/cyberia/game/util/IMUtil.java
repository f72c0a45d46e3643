/*
 * Manages a floating overlay view added straight to the WindowManager at the top left of the
 * screen. A touch listener tells a drag from a tap by timing moves against the last press. A drag
 * moves the window to follow the finger. A tap either calls hideIM or opens LoginActivity,
 * depending on DataUtil.isLogin. The instance, its context and the layout params are static and
 * shared, and isShowWindow stops the view from being added twice.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;

public class IMUtil {

    private static WindowManager.LayoutParams wmParams;
    private static WindowManager mWindowManager;

    ImageView imIcon;
    View mView;
    private  int  width;
    private  int  height;
    static IMUtil instance;
    static Context mContext;
    private boolean isMoving = false, isShowWindow = false;// 是否在移动、是否已显示在窗口

    /**
     * mContext is replaced on every call, but the single instance is created only on the first.
     */
    public static IMUtil getInstance(Context context){
        mContext = context;
        if(instance == null){
            synchronized (IMUtil.class){
                instance = new IMUtil();
            }
        }
        return instance;
    }
    private int curX,curY;
    private long downTime,moveTime;
    private void initView(final Context context) {
        // Once the view has been added, later calls return at once and keep the first context and
        // layout.
        if (isShowWindow) {
            return;
        }
        mContext = context;
        // 实例化WindowManager.LayoutParams，用于设置桌面悬浮窗体的样式
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕的宽和高
        width = mWindowManager.getDefaultDisplay().getWidth();
        height = mWindowManager.getDefaultDisplay().getHeight();
        // 设置类型为系统级别的窗口
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // 设置窗体不获取焦点
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置窗体以左上角为基准
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 设置窗体的x，y的位置
        wmParams.x = 0;
        wmParams.y = 0;
        // 设置窗体宽高
        wmParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        wmParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // 设置桌面悬浮窗体的布局
        mView = LayoutInflater.from(context).inflate(R.layout.im_view, null);
        // 设置浮动窗口的触摸监听：长按拖动，短按视为点击
        mView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        moveTime = System.currentTimeMillis();
                        // A move counts as a drag only when more than 100 ms have passed since
                        // ACTION_DOWN. Earlier moves set isMoving false, so a flick finished
                        // within 100 ms is still treated as a tap.
                        if(100 < moveTime -downTime) {
                            curX = (int) event.getRawX();
                            curY = (int) event.getRawY();
                            isMoving = true;
                            // For example, a finger at raw (500, 800) over a view measuring 100 by
                            // 60 gives x = 450 and y = 740.
                            wmParams.x = curX - mView.getMeasuredWidth() / 2; // 以控制中心为中心
                            wmParams.y = curY - mView.getMeasuredHeight(); // 控制的上方
                            mWindowManager.updateViewLayout(mView, wmParams);
                        }
                        else {
                            isMoving = false;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if(!isMoving){ // 未移动则为点击事件

                            // The tap uses the context captured when the view was built, not the
                            // latest mContext.
                            if(DataUtil.isLogin(context)){
                               hideIM();
                            }else{
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        break;
                }

                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
        imIcon = (ImageView) mView.findViewById(R.id.im_image);
        // 显示在窗口上
        mWindowManager.addView(mView, wmParams);
        // This is set only after addView returns, so a failed add leaves the guard open for
        // another attempt.
        isShowWindow = true;
    }
    public void hideIM(){

    }
    public void showIM(){

    }

}
