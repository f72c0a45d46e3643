/*
 * Builds a server-opening row that shows the server name, its start time and a state button.
 * refreshView compares the start time with the current clock. A future start gets a yellow
 * reminder button, labelled according to whether a push reminder is already stored for this server
 * id. A past start gets a gray opened label with no click handler.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.TextView;

import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.TimeUtils;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;

public class OpenSerItemHolder extends BaseHolder<GameDetailInfo.GameInfoBean.KaifuInfoBean> {
    private TextView openSerTime;
    private TextView serName;
    private TextView openState;

    @Override
    public View initView() {
        // Inflated with the application context and no parent, so the returned view has no layout
        // params until an adapter attaches it.
        View view = View.inflate(x.app(), R.layout.game_detail_openservice_item, null);
        openSerTime = view.findViewById(R.id.open_ser_time);
        serName = view.findViewById(R.id.ser_name);
        openState = view.findViewById(R.id.open_state);


        return view;
    }

    @Override
    public void refreshView() {
        serName.setText(mData.getKaifuname());
        // starttime holds seconds as a string and is scaled to milliseconds for both display and
        // the comparison below.
        Long startTime = Long.decode(mData.getStarttime()) * 1000;
        openSerTime.setText(TimeUtils.getToday(startTime));

        //开服时间大于当前时间,未开服
        if (startTime > System.currentTimeMillis()) {
            openState.setClickable(true);
            openState.setTextColor(UiUtils.getColor(R.color.BLACK_TIXING));

            openState.setBackgroundResource(R.drawable.gamedetail_open_ser_btn_yellow);
            if (JpushUtil.isSetPush(mActivity, mData.getKaifuid())) {
                openState.setText(mActivity.getString(R.string.yyqxtx));
            } else {
                openState.setText(mActivity.getString(R.string.yytx));
            }

            // The handler only flips the button label, comparing it with the literal "取消提醒" and
            // switching between that and "提醒".
            openState.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (openState.getText().equals("取消提醒")) {
                        openState.setText("提醒");
                    } else {
                        openState.setText("取消提醒");
                    }
                }
            });
        } else {
            openState.setText(mActivity.getString(R.string.yyykf));
            // Removing the listener matters for recycled rows that last showed a future server and
            // still carry the toggle.
            openState.setOnClickListener(null);
            openState.setTextColor(UiUtils.getColor(R.color.white));
            openState.setBackgroundResource(R.drawable.gamedetail_open_ser_btn_gray);

        }


    }
}
