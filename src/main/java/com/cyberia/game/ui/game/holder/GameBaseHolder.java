/*
 * Fills the header block of a game detail page from a GameDetailInfo: icon, names, up to three
 * tags, discount, a category/player-count/size line, the next server opening, the gift count, the
 * voucher total and a voucher button. initView inflates the layout and caches its views, and
 * refreshView then reads mData into them. refreshView also registers this holder as the click
 * listener on four views, so taps do nothing until it has run. onClick routes each tap by view id
 * to a dialog, a list activity, the login screen or getGift. On success, getGift rewrites the
 * cached state so the same button shows the code instead of requesting again.
 */
package com.cyberia.game.ui.game.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.callback.GetGiftCallBack;
import com.cyberia.game.ui.game.dialog.OpenServiceDialog;
import com.cyberia.game.ui.manager.activity.GameGiftBagListActivity;
import com.cyberia.game.ui.manager.activity.GameVoucherListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.util.TimeUtils;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.xutils.x;

/**
 * 游戏详情基础资料布局
 */

public class GameBaseHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener{

    private ImageView gameIcon;
    private TextView discount;
    private TextView gameName;
    private TextView gameInfo;
    private TextView gameFu;
    private TextView openSerName, openSerTime;
    private RelativeLayout discount_layout;
    /**
     * Built on the first tap with a non-empty server list and then reused, so it keeps the list it
     * was first given.
     */
    private OpenServiceDialog openServiceDialog;

    //标签
    private TextView gameTagOne;
    private TextView gameTagTwo;
    private TextView gameTagThree;

    //礼包，代金券
    private TextView giftNum;
    private TextView djqAll;
    private TextView getDjq648;
    private RelativeLayout layout_648;

    //点击事件
    private LinearLayout openSerLayout;
    private LinearLayout djqLayout;
    private LinearLayout giftLayout;

    @Override
    public View initView() {
        // Inflated with the application context from x.app() and no parent.
        View view = View.inflate(x.app(), R.layout.holder_game_detail_baseinfo,null);
        gameIcon = view.findViewById(R.id.game_icon);
        discount = view.findViewById(R.id.discount);
        gameName = view.findViewById(R.id.game_name);
        gameFu = view.findViewById(R.id.game_fu);
        gameInfo = view.findViewById(R.id.game_info);

        gameTagOne = view.findViewById(R.id.game_tag_one);
        gameTagTwo = view.findViewById(R.id.game_tag_two);
        gameTagThree = view.findViewById(R.id.game_tag_three);
        openSerTime = view.findViewById(R.id.open_ser_time);
        openSerName = view.findViewById(R.id.open_ser_name);
        giftNum = view.findViewById(R.id.gift_num);
        djqAll = view.findViewById(R.id.djq_all);
        getDjq648 = view.findViewById(R.id.get_djq_648);
        layout_648 = view.findViewById(R.id.layout_648);

        djqLayout = view.findViewById(R.id.djq_layout);
        giftLayout = view.findViewById(R.id.gift_layout);
        openSerLayout = view.findViewById(R.id.open_ser_layout);

        discount_layout = view.findViewById(R.id.discount_layout);
        return view;
    }

    @Override
    public void refreshView() {
        // Loads the thumbnail with rounded corners, using R.mipmap.game_icon as the placeholder
        // image.
        ImageLoaderUtils.displayCorners(mActivity,gameIcon,mData.getGame_info().getGame_image().getThumb(), R.mipmap.game_icon);
        gameName.setText(mData.getGame_info().getGame_name_main());
        gameFu.setText(mData.getGame_info().getGame_name_branch());
        if(TextUtils.isEmpty(mData.getGame_info().getGame_name_branch())){
            gameFu.setVisibility(View.GONE);
        }
        //是否有648界面
        if("1".equals(mData.getGame_info().getGame_control_info().getIs_have())){
            getDjq648.setText("领取");
        }else if("2".equals(mData.getGame_info().getGame_control_info().getIs_have())){
            getDjq648.setText("去使用");
        }else {
            layout_648.setVisibility(View.GONE);
        }
        //标签
        String game_desc = mData.getGame_info().getGame_desc();
        // Splits on a literal plus sign, so "A+B+C+D" fills three tags and drops "D". An empty
        // string yields one empty element, which shows one blank tag; only inputs made of plus
        // signs alone reach the length-0 branch.
        String[] tagArr = game_desc.split("\\+");
        if(tagArr.length>=3){
            gameTagOne.setText(tagArr[0]);
            gameTagTwo.setText(tagArr[1]);
            gameTagThree.setText(tagArr[2]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            gameTagThree.setVisibility(View.VISIBLE);
        }else if(tagArr.length==2){
            gameTagOne.setText(tagArr[0]);
            gameTagTwo.setText(tagArr[1]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.VISIBLE);
            gameTagThree.setVisibility(View.GONE);
        }else if(tagArr.length==1){
            gameTagOne.setText(tagArr[0]);
            gameTagOne.setVisibility(View.VISIBLE);
            gameTagTwo.setVisibility(View.GONE);
            gameTagThree.setVisibility(View.GONE);
        }else {
            // INVISIBLE keeps the tags' space in the layout, unlike the GONE used for partial
            // sets.
            gameTagOne.setVisibility(View.INVISIBLE);
            gameTagTwo.setVisibility(View.INVISIBLE);
            gameTagThree.setVisibility(View.INVISIBLE);
        }
        //折扣
        if(mData.getGame_info().getDiscount() < 1){
            discount.setText(""+MathUtils.getDouble1(""+mData.getGame_info().getDiscount()*10));
        }else{
            discount_layout.setVisibility(View.GONE);
        }
        StringBuilder classifyName = new StringBuilder("");
        // Each category name is followed by one space, so the text ends with a space before the
        // separator.
        for(int i=0;i<mData.getGame_info().getGame_classify_name().size();i++){
            classifyName.append(mData.getGame_info().getGame_classify_name().get(i).getTagname()+" ");
        }

        String downLoadNum = mData.getGame_info().getGame_download_num();
        // The download count arrives as a string and is shown in units of ten thousand, e.g.
        // "25000" becomes 2.5 before formatting; a non-numeric value makes parseDouble throw.
        downLoadNum = MathUtils.getDoubleStr(""+Double.parseDouble(downLoadNum)/10000);
        String gameSize = mData.getGame_info().getGame_size().getAndroid_size();
        gameInfo.setText(classifyName.toString()+"| "+downLoadNum+"万人在玩 |"+gameSize);
        // Without server info or a start time, the server name is hidden and a fixed label is
        // shown instead.
        if(mData.getGame_info().getGame_control_info().getServer_info() == null ||
                TextUtils.isEmpty( mData.getGame_info().getGame_control_info().getServer_info().getStarttime())){
            openSerName.setVisibility(View.GONE);
            openSerTime.setText("动态开服>");
        }else{
            // The start time is in seconds and is scaled to milliseconds; Long.decode also reads
            // 0x-prefixed hex and treats a leading 0 as octal.
            Long time = Long.decode(mData.getGame_info().getGame_control_info().getServer_info().getStarttime())*1000;
            openSerTime.setText(TimeUtils.getToday(time));
            openSerName.setText(mData.getGame_info().getGame_control_info().getServer_info().getKaifuname());
        }
        // "0" hides the row; other values set the label, and for values besides "1" and "2" the
        // row stays hidden from the earlier check.
        if("0".equals(mData.getGame_info().getGame_control_info().getIs_have())){
            layout_648.setVisibility(View.GONE);
        }else{
            if("2".equals(mData.getGame_info().getGame_control_info().getIs_have())){
                getDjq648.setText("去使用");
            }else{
                getDjq648.setText("领取");
            }
        }
        // The gift count is the size of the gift list, not a separate field.
        giftNum.setText(""+mData.getGame_info().getGift_bag_list().size());
        djqAll.setText(""+mData.getVoucher_info().getAmount());
        // Click handling only begins once data has been bound here.
        djqLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        getDjq648.setOnClickListener(this);
        openSerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_ser_layout:
                // A null or empty server list shows a toast instead of the dialog.
                if(mData.getGame_info().getKaifu_info()!=null && mData.getGame_info().getKaifu_info().size() > 0){
                    if(openServiceDialog==null){
                        openServiceDialog = new OpenServiceDialog(mActivity,mData.getGame_info().getKaifu_info());
                    }
                    openServiceDialog.showBottomView(true);
                }else{
                    ToastUtil.showToast("动态开服 ");
                }


                break;
            case R.id.gift_layout:
                mActivity.startActivity(GameGiftBagListActivity.generateIntent(mActivity,mData.getGame_info()));
                break;
            case R.id.get_djq_648://648折
                // Without a login, LoginActivity is started for a result with request code 300;
                // with a login, "1" requests the voucher, "2" shows the stored code, and other
                // values do nothing.
                if(DataUtil.isLogin(mActivity)){
                    if("1".equals(mData.getGame_info().getGame_control_info().getIs_have())){
                        getGift();
                    }else if("2".equals(mData.getGame_info().getGame_control_info().getIs_have())){
                        DialogUtils.showGetGiftTip(mActivity,mData.getGame_info().getGame_control_info().getGiftCode());
                    }
                }else{
                    IntentUtils.startAtyForResult(mActivity, LoginActivity.class,300);
                }

                break;
            case R.id.djq_layout:
                mActivity.startActivity(GameVoucherListActivity.generateIntent(mActivity,mData));
                break;
            default:
                break;
        }
    }
    /**
     * Requests the voucher by gift_id. On success, setting is_have to "2" and storing the code
     * makes the next tap open the code dialog instead of sending a new request; on failure only a
     * toast is shown.
     */
    private void getGift(){
        DataRequestUtil.getInstance(mActivity).getDjq(mData.getGame_info().getGame_control_info().getGift_id(), new GetGiftCallBack() {
            @Override
            public void getGiftSuccess(String code) {
                getDjq648.setText("去使用");
                mData.getGame_info().getGame_control_info().setIs_have("2");
                mData.getGame_info().getGame_control_info().setGiftCode(code);
                DialogUtils.showGetGiftTip(mActivity,code);
            }
            @Override
            public void getGiftFaild() {
                ToastUtil.showToast("领取失败");
            }
        });
    }
}
