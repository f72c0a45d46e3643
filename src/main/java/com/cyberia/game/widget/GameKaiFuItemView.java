/*
 * Shows one server-opening entry: it inflates a row with a name and a start time and fills them
 * from a KaifuInfoBean in setData.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 游戏开服
 */
public class GameKaiFuItemView extends LinearLayout {

    Context mContext;
    TextView kfNameText;
    TextView kfDateText;


    public GameKaiFuItemView(Context context) {
        super(context);
        initView(context);
    }

    public GameKaiFuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameKaiFuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_kaifu, null);
        kfNameText = view.findViewById(R.id.kaifu_name_text);
        kfDateText = view.findViewById(R.id.kaifu_date_text);
        // Zero width with weight 1 makes the row take all the horizontal space left in this
        // LinearLayout.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

    }

    public void setData(GameDetailInfo.GameInfoBean.KaifuInfoBean bean) {
        kfNameText.setText(bean.getKaifuname());
        // Long.decode parses the start time string and the result is treated as seconds, so
        // 1600000000 becomes 1600000000000 ms before it is formatted; a non-numeric string throws
        // NumberFormatException.
        kfDateText.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(bean.getStarttime())*1000));
    }

}
