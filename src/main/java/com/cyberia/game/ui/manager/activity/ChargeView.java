/*
 * Builds a payment screen that pairs a list of payment channels with a vertical pager holding one
 * page fragment per channel, both taken from the shared static MaiyAppService.channels list.
 * Tapping a row moves the pager to that row's index. Each page change updates the adapter's
 * selected index, the slider's top margin, the title image and the window's soft-input mode. A
 * background thread posts a message every 250 ms to handler_str, which rotates the notice text in
 * tv_add as a scrolling marquee. Row position and page index match only while every channel
 * produced exactly one page in list order.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.AlipayFragment;
import com.cyberia.game.ui.fragment.SFTAlipayFragment;
import com.cyberia.game.ui.fragment.TTBFragment;
import com.cyberia.game.ui.fragment.WFTAliPayFragment;
import com.cyberia.game.ui.fragment.WFTWXPayFragment;
import com.cyberia.game.ui.fragment.WeChatFragment;
import com.cyberia.game.ui.manager.contract.ChannelMessage;
import com.cyberia.game.ui.manager.contract.OnChargerListener;
import com.cyberia.game.util.BaseView;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.MaiyAppService;
import com.cyberia.game.util.VerticalPagerAdapter;
import com.cyberia.game.util.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeView extends BaseView {

    private ListView lv_pay;
    private VerticalViewPager dv_chargeContent;
    private ChannelAdapter payAdapter;
    private InputMethodManager inputMethodManager;

    private View v_slider;//侧边滑块
    private TextView tv_back;
    private ImageView iv_ingame;
    private ImageView ivTitlePay;

    private List<Fragment> oneListFragments;
    /**
     * Source text of the marquee; handler_str appends a space and, in landscape, space padding
     * before rotating it.
     */
    private String notice = " ";
    /**
     * Index of the page last selected in the pager, pushed into payAdapter so rows can pick their
     * icons.
     */
    private int selectPosition = 0;

    private boolean isPortrait;
    private TextView tv_add;
    /**
     * Number of characters the marquee has rotated so far; wraps back to 0 once it reaches the
     * padded text length.
     */
    private int scrollOffset = 0;
    public static boolean ischarge = false;
    private Activity activityt;
    private Context ctx;

    public ChargeView(FragmentActivity activity, OnChargerListener onChargerListener) {

        // Kept so the keyboard can be hidden whenever the pager starts scrolling.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        this.activityt = activity;
        ctx = activity.getApplicationContext();
        // Orientation is read once here, and the soft-input rules below branch on it without
        // checking again.
        isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layouts and view ids are resolved by name through MResource rather than through R
        // constants.
        content_view = inflater.inflate(MResource.getIdByName(ctx, "layout", "maiy_charge"), null);

        lv_pay = (ListView) content_view.findViewById(MResource.getIdByName(ctx, "id", "lv_pay"));
        payAdapter = new ChannelAdapter();
        lv_pay.setAdapter(payAdapter);

        lv_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this,parent,view,position,id);
                // For data rows getItemId returns the position, so id is the row index; negative
                // ids are ignored.
                if (id < 0) return;
                realPosition = (int) id;
                // In landscape only pages 0 and 5 force ADJUST_NOTHING, and any other page keeps
                // the mode set before. In portrait page 5 gets ADJUST_NOTHING and every other page
                // gets ADJUST_RESIZE. onPageSelected repeats this rule, so change both together.
                if (!ChargeView.this.isPortrait) {
                    if (ChargeView.this.realPosition == 5 || ChargeView.this.realPosition == 0) {
                        activityt.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    }
                } else {
                    activityt.getWindow().setSoftInputMode(
                            ChargeView.this.realPosition == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                // The row index is used directly as the page index, which holds only while
                // getFragmentList built one page per channel in the same order.
                dv_chargeContent.setCurrentItem(realPosition);

            }
        });

        dv_chargeContent = (VerticalViewPager) content_view.findViewById(MResource.getIdByName(ctx, "id", "dv_chargeContent"));
        v_slider = content_view.findViewById(MResource.getIdByName(ctx, "id", "v_slider"));
        tv_back = (TextView) content_view.findViewById(MResource.getIdByName(ctx, "id", "tv_back"));
        iv_ingame = (ImageView) content_view.findViewById(MResource.getIdByName(ctx, "id", "iv_ingame"));
        ivTitlePay = (ImageView) content_view.findViewById(MResource.getIdByName(ctx, "id", "ivTitlePay"));
        tv_add = (TextView) content_view.findViewById(MResource.getIdByName(ctx, "id", "tv_add"));
        // This text shows only until the first handler_str tick replaces it with the rotated
        // notice.
        tv_add.setText(ctx.getString(R.string.yyhycz));
        showAdd();
        // Pages are built once, from the channel list as it stands when the view is constructed.
        oneListFragments = getFragmentList();
        dv_chargeContent.setAdapter(new VerticalPagerAdapter(activity.getSupportFragmentManager(),
                oneListFragments));
        dv_chargeContent.setOnPageChangeListener(new ChargeOnPageChangeListenner());
        // Applies the initial selection 0 so rows draw their icons before any page change.
        payAdapter.setIndex(selectPosition);
    }

    /**
     * Last row index tapped in the channel list, used as the target page.
     */
    int realPosition;

    /**
     * Keeps the slider, the row icons, the title image and the keyboard mode in step with the
     * pager.
     */
    private class ChargeOnPageChangeListenner implements VerticalViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Hide input method
            inputMethodManager.hideSoftInputFromWindow(content_view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Move slider
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_slider
                    .getLayoutParams();
            // The slider moves one slider height per page plus a fraction during a swipe. With a
            // 100 px slider, position 2 and offset 0.5 give a top margin of 2*100 + 100*0.5 = 250,
            // assuming the layout height equals the measured height.
            params.topMargin = (int) (position * v_slider.getHeight() + params.height
                    * positionOffset);
            v_slider.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {

            // Page 0 shows the title_pay_normol drawable and every other page shows title_pay.
            ivTitlePay.setImageResource(position == 0 ? MResource.getIdByName(ctx, "drawable", "title_pay_normol") : MResource.getIdByName(ctx, "drawable", "title_pay"));
            selectPosition = position;
            // setIndex calls notifyDataSetChanged, so every visible row redraws against the new
            // index.
            payAdapter.setIndex(selectPosition);
            initTextColor();
            if (!isPortrait) {
                if (position == 5 || position == 0) {
                    activityt.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            } else {
                activityt.getWindow().setSoftInputMode(
                        position == 5 ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

    }

    /**
     * Maps each channel to a page by channelId, in list order. Id 1 gives TTBFragment, 2 gives
     * AlipayNewFragment or AlipayFragment, 6 WeChatFragment, 7 WFTWXPayFragment, 8
     * WFTAliPayFragment, 9 and 10 SFTAlipayFragment, and 11 DGAlipayFragment. Any other id adds no
     * page, which shifts later pages relative to the list rows. A null channel list gives an empty
     * list.
     */
    public List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();

        if (MaiyAppService.channels != null) {
            MaiyAppService.channels.size();
            for (ChannelMessage message : MaiyAppService.channels) {
                if (message.channelId == 1) {
                    fragments.add(new TTBFragment());
                } else if (message.channelId == 2) {
                    // An empty or null channelExt selects AlipayNewFragment; any other value
                    // selects AlipayFragment.
                    if (TextUtils.isEmpty(message.channelExt)) {
                        fragments.add(new AlipayNewFragment());
                    } else {
                        fragments.add(new  AlipayFragment());
                    }
                } else if (message.channelId == 6) {
                    fragments.add(new WeChatFragment());
                } else if (message.channelId == 7) {
                    fragments.add(new WFTWXPayFragment());
                } else if (message.channelId == 8) {
                    fragments.add(new WFTAliPayFragment());
                } else if (message.channelId == 9) {
                    // Channels 9 and 10 build the same SFTAlipayFragment and differ only in
                    // payType: 1 here, 2 for channel 10.
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 1);
                    try {
                        // channelExt is parsed as JSON, and optString gives an empty string for a
                        // missing key. If parsing throws JSONException, the fragment is still
                        // created, with only payType in its arguments.
                        JSONObject  jsonObject = new JSONObject(message.channelExt);
                        String senderId = jsonObject.optString("senderId");
                        String merchantKey = jsonObject.optString("merchantKey");
                        String showUrl = jsonObject.optString("showUrl");
                        String callbackUrl = jsonObject.optString("callbackUrl");
                        bundle.putString("senderId", senderId);
                        bundle.putString("merchantKey", merchantKey);
                        bundle.putString("showUrl", showUrl);
                        bundle.putString("callbackUrl", callbackUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SFTAlipayFragment mSFTAlipayFragment = new SFTAlipayFragment();
                    mSFTAlipayFragment.setArguments(bundle);
                    fragments.add(mSFTAlipayFragment);
                }else if (message.channelId == 10) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 2);
                    try {
                        JSONObject  jsonObject = new JSONObject(message.channelExt);
                        String senderId = jsonObject.optString("senderId");
                        String merchantKey = jsonObject.optString("merchantKey");
                        String showUrl = jsonObject.optString("showUrl");
                        String callbackUrl = jsonObject.optString("callbackUrl");
                        bundle.putString("senderId", senderId);
                        bundle.putString("merchantKey", merchantKey);
                        bundle.putString("showUrl", showUrl);
                        bundle.putString("callbackUrl", callbackUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SFTAlipayFragment mSFTAlipayFragment = new SFTAlipayFragment();
                    mSFTAlipayFragment.setArguments(bundle);
                    fragments.add(mSFTAlipayFragment);
                }else if (message.channelId ==11){
                    fragments.add(new DGAlipayFragment());
                }
            }
        }
        return fragments;
    }

    /**
     * 给充值页面的title设置点击监听
     */
    public void setBackOnlist(View.OnClickListener backOnClickListener) {
        // One listener serves both the back text and the in-game icon.
        tv_back.setOnClickListener(backOnClickListener);
        iv_ingame.setOnClickListener(backOnClickListener);
    }

    /**
     * Draws one row per entry of MaiyAppService.channels, so row order follows that list.
     */
    private class ChannelAdapter extends BaseAdapter {
        /**
         * Holds the selected page index, not a row position; getView compares it with the fixed
         * values 0, 1 and 2 to choose icons.
         */
        private int index;

        @Override
        public int getCount() {
            if (MaiyAppService.channels != null) {
                return MaiyAppService.channels.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // getCount returns 0 for a null list, so the ListView only asks for items that exist.
            ChannelMessage item = MaiyAppService.channels.get(position);
            return item;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id that the click listener uses as the page index.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            final ChannelMessage item = MaiyAppService.channels.get(position);
            // Rows are inflated once and then recycled, with their views cached in a ViewHolder
            // stored as the tag.
            if (convertView == null) {
                convertView = inflater.inflate(MResource.getIdByName(ctx, "layout", "maiy_charge_list"), null);
                viewholder = new ViewHolder();
                viewholder.tv_paymethod = (TextView) convertView.findViewById(MResource.getIdByName(ctx, "id", "tv_paymethod"));
                viewholder.iv_icon = (ImageView) convertView.findViewById(MResource.getIdByName(ctx, "id", "iv_icon"));
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            // Icons depend on the channel group and the selected page index. Channels 2, 8 and 9
            // show alipay_icon only when index is 0, channel 1 shows maiy_pay_icon only when index
            // is 1, and channels 6, 7 and 10 show wechat_icon only when index is 2. Otherwise the
            // _normol or _normal variant is used. With index 2, for example, channel 6 rows show
            // wechat_icon while channel 2 rows show alipay_icon_normol.
            if (item.channelId == 2 || item.channelId == 8 || item.channelId == 9) {
                viewholder.tv_paymethod.setTextColor(index == 0 ? Color.BLACK : Color.BLACK);
                viewholder.iv_icon.setImageDrawable(index == 0 ? ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "alipay_icon"))
                        : ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "alipay_icon_normol")));
            } else if (item.channelId == 1) {
                viewholder.tv_paymethod.setTextColor(index == 1 ? Color.BLACK : Color.BLACK);
                viewholder.iv_icon.setImageDrawable(index == 1 ? ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "maiy_pay_icon"))
                        : ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "maiy_pay_icon_normol")));
            } else if (item.channelId == 6 || item.channelId == 7 || item.channelId == 10) {
                viewholder.tv_paymethod.setTextColor(index == 2 ? Color.BLACK : Color.BLACK);
                viewholder.iv_icon.setImageDrawable(index == 2 ? ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "wechat_icon"))
                        : ctx.getResources().getDrawable(MResource.getIdByName(ctx, "drawable", "wechat_icon_normal")));
            }

            // Concatenating with "" turns a null channelDes into the text "null".
            viewholder.tv_paymethod.setText("" + item.channelDes);
            return convertView;
        }


        /**
         * Called by the constructor, onPageSelected and setRealPosition; it redraws all rows.
         */
        public void setIndex(int currentIndex) {
            this.index = currentIndex;
            notifyDataSetChanged();
        }

    }


    /**
     * Holds a row's views and is stored as the row's tag for reuse.
     */
    static class ViewHolder {
        TextView tv_paymethod;
        ImageView iv_icon;

    }



    /**
     * Runs on the looper of the thread that constructed ChargeView; each message with what 0
     * advances the marquee by one character.
     */
    private Handler handler_str = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is rebuilt on every tick. In landscape, a notice that is not empty and is
            // shorter than 600 characters gets runs of spaces on both sides so it scrolls in and
            // out.
            String str = notice + " ";
            if (!isPortrait && (!"".equals(notice) && notice.length() < 600)) {
                str = "                                             " + str + "                                 ";
            }
            if (msg.what == 0) {
                // The offset counts up to the string length and then wraps to 0. For str "abc "
                // the ticks show "bc a", "c ab", " abc" and "abc ", then wrap to 0 and show "abc "
                // again.
                scrollOffset = scrollOffset == str.length() ? 0 : scrollOffset + 1;
                String newStr = "";
                newStr = str.substring(scrollOffset, str.length()) + str.substring(0, scrollOffset);
                tv_add.setText(newStr);
            }

        }
    };

    public void initTextColor() {
    }

    /**
     * Returns the root view inflated in the constructor, for the host to attach.
     */
    @Override
    public View getContentView() {
        return content_view;
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // A click on the view whose id resolves to tv_moblieCard sets ADJUST_NOTHING; any other
        // click sets ADJUST_RESIZE.
        activityt.getWindow().setSoftInputMode(
                v.getId() == MResource.getIdByName(ctx, "id", "tv_moblieCard") ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showAdd() {
        // Starts the marquee ticker: a thread that loops forever, sleeping 250 ms and then posting
        // message 0. An interrupt is printed and the loop carries on.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.currentThread().sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler_str.sendEmptyMessage(0);
                }
            }

        }.start();
    }

    /**
     * Reapplies the last selected page index to the row adapter, forcing the rows to redraw.
     */
    public void setRealPosition() {
        payAdapter.setIndex(selectPosition);
    }
}
