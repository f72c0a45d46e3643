/*
 * Shows a monthly sign-in calendar built from beans that startAction passes in. initView reads the
 * type extra: "1" takes streak figures and signed dates from the QianDaoBean and also pops up
 * today's gain, while any other value takes them from the EarnGoldBean. initCalendar lays out 35
 * consecutive dates starting on a Sunday for SignlnAdapter, and the tv_qiandao button opens the
 * rules popup. onResume refreshes config and member data through DataRequestUtil each time the
 * screen comes forward.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.adapter.SignlnAdapter;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInActivity extends BasexActivity {

    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_lxqd)
    TextView tv_lxqd;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.rl_backs)
    RelativeLayout rl_backs;
    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    /**
     * Only the bean matching type is read anywhere in this class.
     */
    QianDaoBean signDaylist;
    EarnGoldBean earnGoldBean;


    SignlnAdapter adapterCalendar;
    /**
     * initCalendar fills this with 35 yyyy-MM-dd strings, one per grid cell.
     */
    List<String> mList = new ArrayList<>();
    Calendar today;
    SimpleDateFormat format;
    /**
     * Holds the latest rules popup shown by the tv_qiandao click; each click builds a new one.
     */
    private CustomPartShadowPopup popupViews;
    String type="+";
    SimpleDateFormat format01;
    SimpleDateFormat format02;


    /**
     * Both beans travel as Serializable extras and are read back with getSerializableExtra.
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP clears activities
     * above an existing instance.
     */
    public static void startAction(Context context,String type, EarnGoldBean earnGoldBean, QianDaoBean signDaylist) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("earnGoldBeans", earnGoldBean);
        intent.putExtra("signDaylist", signDaylist);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        type = getIntent().getStringExtra("type");
        signDaylist = (QianDaoBean) getIntent().getSerializableExtra("signDaylist");
        earnGoldBean = (EarnGoldBean) getIntent().getSerializableExtra("earnGoldBeans");

        if("1".equals(type)){
            // Only the "1" path shows the gain popup straight away.
            tv_lxqd.setText("本月已连续签到" + signDaylist.getMonth_keep_day() + "天,最长连续签到" + signDaylist.getMonth_max_keep_day() + "天");
            this.popwindow();
        }else {
            tv_lxqd.setText("本月已连续签到" + earnGoldBean.getMonth_keep_day() + "天,最长连续签到" + earnGoldBean.getMonth_max_keep_day() + "天");
        }

        initCalendar();

        rl_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        rl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PayWebActivity.startAction(mContext,7);
            }
        });

        tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isDestroyOnDismiss(true) discards each popup when it closes, which is why a
                // fresh CustomPartShadowPopup is built on every click.
                popupViews = (CustomPartShadowPopup) new XPopup.Builder(SignInActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCustom(new CustomPartShadowPopup(SignInActivity.this))
                        .show();
            }
        });
    }

    private void popwindow() {
        // The title carries today's gain and the message carries the month's streak, both from the
        // bean that type selects; the confirm listener is empty, so the popup only informs.
        String title="";
        String message="";
        if("1".equals(type)){
            title = "获得"+signDaylist.getToday_sign_get_balance()+"成长值";
            message = "您已连续签到"+signDaylist.getMonth_keep_day()+"天";
        }else {
            title = "获得"+earnGoldBean.getUser_info().getToday_sign_get_integral()+"成长值";
            message = "您已连续签到"+earnGoldBean.getMonth_keep_day()+"天";
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(title, message, "", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                }, null, false, R.layout.pop_qdcg)
                .show();
    }

    private void initCalendar() {

        // The header date text comes from TimeUtil, separately from the today Calendar used for
        // the grid.
        tv_time.setText(TimeUtil.getCurrentDay5());

        format = new SimpleDateFormat("yyyy-MM-dd");
        today = Calendar.getInstance();

        mList = new ArrayList<>();
        // cl starts at today; adding zero months leaves it unchanged, and setting DAY_OF_MONTH to
        // 1 moves it to the month's first day.
        Calendar cl = Calendar.getInstance();
        cl.setTime(today.getTime());
        //设置成第一天
        cl.add(Calendar.MONTH, 0);
        cl.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = 0;

        // Maps the first day's weekday to a Sunday-based offset from 0 to 6; the Saturday branch
        // yields 7 - 1 = 6 because Calendar.SATURDAY is 7.
        int dayOfTep = cl.get(Calendar.DAY_OF_WEEK);
        if (Calendar.SUNDAY == dayOfTep) {
            dayOfWeek = 0;
        } else if (Calendar.MONDAY == dayOfTep) {
            dayOfWeek = 1;
        } else if (Calendar.TUESDAY == dayOfTep) {
            dayOfWeek = 2;
        } else if (Calendar.WEDNESDAY == dayOfTep) {
            dayOfWeek = 3;
        } else if (Calendar.THURSDAY == dayOfTep) {
            dayOfWeek = 4;
        } else if (Calendar.FRIDAY == dayOfTep) {
            dayOfWeek = 5;
        } else if (Calendar.SATURDAY == dayOfTep) {
            dayOfWeek = dayOfTep - 1;
        }
        // The offset is never negative, so this steps back offset+1 days. The loop then adds one
        // day before each format, which makes the first cell a Sunday. Example: if the 1st is a
        // Wednesday (offset 3), cl goes back 4 days, cell 1 is the Sunday three days before the
        // 1st and cell 4 is the 1st.
        if (dayOfWeek >= 0)
            cl.add(Calendar.DATE, -(dayOfWeek + 1));//向前滚动

        ArrayList<String> mDatList = new ArrayList<String>();

        // 35 cells give five full weeks; cell 35 falls 34 - offset days after the 1st.
        int Index = 35;
        int i = 1;
        while (i <= Index) {
            cl.add(Calendar.DATE, 1);
            mList.add(format.format(cl.getTime()));
            i++;
        }


        // The adapter gets the signed-date list from the selected bean, the 35 date strings, -1
        // and today's Calendar.
        if("1".equals(type)){
            adapterCalendar = new SignlnAdapter(mContext, signDaylist.getSign_date_list(), mList, -1, today);
        }else {
            adapterCalendar = new SignlnAdapter(mContext, earnGoldBean.getSign_info().getSign_date_list(), mList, -1, today);
        }
        gridview.setAdapter(adapterCalendar);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_in;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen; the member-info callback ignores its result here.
        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {

            }
        });
    }

    /**
     * Rules popup: the same pop_qdgz layout is passed to the super constructor and returned by
     * getImplLayoutId.
     */
    public class CustomPartShadowPopup extends ConfirmPopupView {
        public CustomPartShadowPopup(Context context) {
            super(context, R.layout.pop_qdgz);
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            TextView tvJiase = findViewById(R.id.tv_jiase);

            TextView tv_yi = findViewById(R.id.tv_yi);
            TextView tv_tou = findViewById(R.id.tv_tou);

            tv_tou.setText("签到规则");

            tv_yi.setText("1.每日签到完成，即可获得3个成长值\n" +
                    "2.每满3天/7天/14天/21天/28天多送一次每日抽奖\n" +
                    "3.以每个自然月为维度进行天数累计，不需要连续签到");

            // Span offsets are char indices into this exact text, with exclusive ends. 6..19
            // covers 3天/7天/15天/28天 and 29..49 covers 10积分/20积分/50积分/100积分, stopping before the
            // comma and the full stop. Any edit to the text shifts them.
            SpannableString str2 = new SpannableString("2.连续签到3天/7天/15天/28天，分别可领取额外奖励10积分/20积分/50积分/100积分。连续签到时间越长，积分越丰厚");
            str2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 6, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 29, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str2.setSpan(new UnderlineSpan(), 6, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str2.setSpan(new UnderlineSpan(), 29, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvJiase.setText(str2);

        }

        @Override
        protected void onShow() {
            super.onShow();

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_qdgz;
        }
    }

}
