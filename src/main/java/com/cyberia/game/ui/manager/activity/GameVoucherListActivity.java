/*
 * Lists a game's vouchers under a banner header and lets the user claim them. initView wires the
 * back button, the header and row clicks, and the adapter. It then hands the GameDetailInfo from
 * the launching intent to the presenter, which reports back through handlerVoucherListSuccess or
 * handlerVoucherListFail. A successful claim sets the row's received flag to "1" and marks the
 * data as changed, and onBackPressed then returns the updated game info to the caller as an
 * activity result.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.adapter.GameVoucherListAdapter;
import com.cyberia.game.ui.manager.contract.GameVoucherListContract;
import com.cyberia.game.ui.manager.presenter.GameVoucherListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameVoucherListActivity extends BasexActivity<GameVoucherListPresenter> implements GameVoucherListContract.VoucherView {

    @BindView(R.id.back_img_voucher_list)
    TextView back_img;
    @BindView(R.id.loading_voucher_list)
    LoadingLayout loading;
    @BindView(R.id.rv_voucher_list)
    RecyclerView mRv;


    /**
     * Same value that generateIntent writes as its extra key and initView reads back.
     */
    private static final String VOUCHER_LIST = "voucher_list";
    private GameVoucherListAdapter mAdapter=new GameVoucherListAdapter();
    private GameDetailInfo mGameDetailInfo;
    /**
     * Set only after a successful claim. It decides whether onBackPressed returns a result, so an
     * untouched list leaves the caller without one.
     */
    private boolean isHandlerData = false;

    public static Intent generateIntent(Context paramContext, GameDetailInfo paramGameDetailInfo) {
        Intent localIntent = new Intent(paramContext, GameVoucherListActivity.class);
        localIntent.putExtra("voucher_list", paramGameDetailInfo);
        return localIntent;
    }

    @Override
    public void initView() {

        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");

        back_img.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });

        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // parent; the adapter places the view as its header.
        View headerView= LayoutInflater.from(this).inflate(R.layout.header_game_voucher_list,null);

        headerView.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // The banner acts only when DeviceUtil.isFastClick returns true. A logged-in user
            // triggers two analytics events carrying the same user fields, then the month-card web
            // page built from the pay_server string opens; otherwise the login screen opens.
            if (DeviceUtil.isFastClick()) {
                //跳转月卡页面
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    //umeng 浏览月卡页面
                    MobclickAgent.onEventObject(mContext, "BrowseMonthlyCardPage", map);
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    //umeng 点击我的页面横幅
                    MobclickAgent.onEventObject(mContext, "ClickMyPageActivityBanner", map1);
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        mAdapter.setHeaderView(headerView);
        // Only rows whose is_received is "0" react to a tap on the receive view; rows already
        // claimed ignore it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.v_receive){
                GameDetailInfo.VoucherslistBean itemModel= (GameDetailInfo.VoucherslistBean) adapter.getData().get(position);
                if (itemModel.getIs_received().equals("0")){
                    handlerClickReceive(itemModel,position);
                }
            }
        });
        mRv.setAdapter(mAdapter);

        // The adapter and header are in place before the presenter is asked for data, so its
        // callback can add rows at once.
        mGameDetailInfo= (GameDetailInfo) getIntent().getSerializableExtra(VOUCHER_LIST);
        mPresenter.checkData(mGameDetailInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_game_voucher_list;
    }


    @Override
    public void handlerVoucherListSuccess(List<GameDetailInfo.VoucherslistBean> voucherslist) {
        // addData appends, so a second success call would add the rows again after the first set.
        mAdapter.addData(voucherslist);
        loading.showContent();
    }

    @Override
    public void handlerVoucherListFail() {
        // Failure still shows the content view, leaving the list with only its header rather than
        // switching to the empty layout.
        loading.showContent();
    }

    private void handlerClickReceive(GameDetailInfo.VoucherslistBean itemModel,int position){
        // A claim needs login and a non-empty mobile number in the stored member info. Without a
        // number the bind-phone screen opens; without login the login screen opens.
        if (DataUtil.isLogin(mContext)) {
            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                // The flag is checked again here, though the click listener already tested it,
                // before the request is sent.
                if (itemModel.getIs_received().equals("0")) {//判断优惠券是否可以领取
                    DataRequestUtil.getInstance(mContext).receiveVoucher(mContext, itemModel.getId(), itemModel.getGame_id(), new ReceiveVoucherCallBack() {//领取代金券
                        @Override
                        public void getCallBack() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("gameName", itemModel.getGame_name());
                            //umeng 点击查看游戏时领取优惠券成功
                            MobclickAgent.onEventObject(mContext, "ClickToViewGameCoupon", map);
                            Toast toast = Toast.makeText(mContext,"领取成功",Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            itemModel.setIs_received("1");
                            mAdapter.getData().set(position,itemModel);
                            mAdapter.notifyDataSetChanged();
                            // This flag makes onBackPressed send the changed list back to the
                            // caller.
                            isHandlerData=true;

                        }
                    });


                }
            } else {
                BindPhoneActivity.startAction(mContext,false,"",0);
            }
           } else {

            LoginActivity.startAction(mContext);
        }
    }

    @Override
    public void onBackPressed() {
        // Only after a successful claim is the adapter's current list written into the game info
        // and returned with RESULT_OK under result_data; otherwise finish runs with no result set.
        if (isHandlerData){
            mGameDetailInfo.setVoucherslist(mAdapter.getData());
            Intent intent = new Intent();
            intent.putExtra("result_data", mGameDetailInfo);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
