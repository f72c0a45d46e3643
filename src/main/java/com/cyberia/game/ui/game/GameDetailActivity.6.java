package com.cyberia.game.ui.game;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.activity.CommentNewListActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.MyListView;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game detail screen. It shows the game's info, gift, activity, comment and rebate sections
 * and routes taps to presenter requests or other screens. It also implements refresh, load-more,
 * download-end and adapter callbacks.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {


    String type;
    /**
     * Holds the reservation flag to compare against on exit. An empty value means no comparison is
     * made and no event is posted.
     */
    String yuyue = "";

    GameDetailInfo gameDetailInfo;

    @BindView(R.id.text_zhankai)
    TextView text_zhankai;
    @BindView(R.id.image_more)
    ImageView image_more;

    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.fanli_content_text)
    TextView fanliContentText;
    @BindView(R.id.feature_close_parent)
    LinearLayout featureCloseParent;
    @BindView(R.id.feature_close_parent1)
    LinearLayout featureCloseParent1;
    @BindView(R.id.feature_close_parent2)
    LinearLayout featureCloseParent2;
    @BindView(R.id.feature_open_parent)
    LinearLayout featureOpenParent;
    @BindView(R.id.feature_open_parent1)
    LinearLayout featureOpenParent1;
    @BindView(R.id.feature_open_parent2)
    LinearLayout featureOpenParent2;
    @BindView(R.id.feature_text)
    TextView featureText;
    GameArticlesAdapter foreshowAdapter;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @BindView(R.id.gift_parent)
    View gift_parent;
    @BindView(R.id.gold_hint_parent)
    LinearLayout goldHintParent;
    @BindView(R.id.image_kefu)
    ImageView image_kefu;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.rl_lishihuodong)
    RelativeLayout rl_lishihuodong;
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;
    /**
     * gameInfos holds the full activity list and threeInfos the shortened one shown while
     * collapsed. Both start as empty objects rather than null.
     */
    ActivityInfo gameInfos = new ActivityInfo();
    ActivityInfo threeInfos = new ActivityInfo();

    // Routes each tapped view to its action or panel switch
    @OnClick({R.id.rl_back, R.id.tv_huanyihuan, R.id.rl_backs, R.id.ll_activity, R.id.rl_search, R.id.game_service_btn, R.id.get_fu_li, R.id.add_comment_img, R.id.comment_more, R.id.grounp_qq_btn, R.id.cloud_game, R.id.apply_fanli_btn, 2131297325, 2131297327, R.id.ll_yy, R.id.ll_gm, R.id.rl_searchs, R.id.gold_hint_img, R.id.ifv_1, R.id.ifv_2, R.id.ifv_3,
            R.id.game_info_parent, R.id.kaifu_info_parent, R.id.kf_parent, R.id.game_libao_parent, R.id.gift_parent,
            R.id.feature_close_parent, R.id.feature_open_parent, R.id.feature_open_parent1,R.id.feature_open_parent2,
            R.id.feature_close_parent1, R.id.feature_close_parent2, R.id.text_zhankai,R.id.game_type_text,R.id.game_rank_text,R.id.game_new_text,
            R.id.rl_mylibao,R.id.rl_lishihuodong,R.id.image_kefu})
    public void onViewClicked(View v) {
        // Most cases dereference gameDetailInfo without a null check, so taps are expected only
        // after the detail data has loaded.
        switch (v.getId()) {
            case R.id.rl_backs:
            case R.id.rl_back:
                // The refresh event is posted only when type is "1", yuyue is non-empty and the
                // reservation flag now differs from yuyue. In that case the screen that opened
                // this one gets a "GameDetailActivity" EventBus post before finishing. Every other
                // path just finishes. gameDetailInfo is read only when yuyue is non-empty.
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    if (!TextUtils.isEmpty(yuyue) ) {
                        if (!yuyue.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        }else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.image_kefu:
                startActivity(new Intent(mContext, ServiceActivity.class));
            break;
            // Unlogged users are sent to login instead of the gift list. The same login gate
            // guards the other account actions below.
            case R.id.rl_mylibao:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MyGiftActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_lishihuodong:
            // Both entries record the same analytics event with the user's age, sex and level plus
            // the game's type, class and name, then open the activity article list for this game.
            case R.id.ll_activity:
                gameDetailInfo.getGame_info().getGame_activity();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map1.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map1.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map1);
                articlesFragment.startAction(mContext,gameDetailInfo);
                break;
            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)){
                    // Asks for the first page with up to 100 entries of this game's own
                    // sub-accounts. Any beyond 100 are not fetched here.
                    mPresenter.getSelfXhUserNameList(false,gameDetailInfo.getGame_info().getMaiyou_gameid(),new Pagination(1,100));
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_yy:
                if (DataUtil.isLogin(mContext)){
                    // The visibility of tv_yytime doubles as the reservation state. GONE sends a
                    // cancel request and any other state sends a reserve request. The presenter's
                    // results must keep this view in step, or the button will send the opposite
                    // call.
                    if (tv_yytime.getVisibility() == View.GONE){
                        mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(),"");
                    }else {
                        mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(),"");
                    }
                }else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_zdfl:

                if (gameDetailInfo.getGame_info().getAllow_rebate()==1){
                    DialogUtil.showfanliDialogView(mContext,"充值达到返利标准后，需要通过APP手动申请返利，提交审核后24小时内到账");
                }else if (gameDetailInfo.getGame_info().getAllow_rebate()==0){
                    DialogUtil.showfanliDialogView(mContext,"充值达到返利标准后，无须手动申请，游戏一般为次日0点会自动到账");
                }


                break;
            case R.id.rl_searchs:
            case R.id.rl_search:
                search();
                break;
            case R.id.game_service_btn:
                if (DataUtil.isLogin(mContext)) {
                    // The selected state of down_img is the collect state. Unselected sends a
                    // collect request and selected sends a cancel request. The response handlers
                    // must flip it, or repeated taps repeat the same request.
                    if (!down_img.isSelected()) {
                        mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    } else {
                        mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.cloud_game:
                if (DataUtil.isLogin(mContext)) {
                    Intent intent = new Intent(this, CloudGameActivityPor.class);
                    intent.putExtra("packageName", gameDetailInfo.getGame_info().getPackage_name());
                    // Request code 500 lets the result from the cloud game screen be told apart
                    // from other results in onActivityResult.
                    startActivityForResult(intent,500);
                } else {
                    LoginActivity.startAction(mContext);

                }
                break;
            case R.id.get_fu_li:
                // Confirming the welfare tip opens the download dialog for this game. The dialog
                // is kept in gameDownLoadDialog so it stays reachable after the callback returns.
                Dialog dialog = DialogUtils.showFuLiGetTip(GameDetailActivity.this, gameDetailInfo.getGame_info().getSpecialized(),new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        gameDownLoadDialog = new GameDownLoadDialog(GameDetailActivity.this, gameDetailInfo.getGame_info());
                        gameDownLoadDialog.show();
                    }
                });
                dialog.show();
                break;
            //进群
            case R.id.grounp_qq_btn:
                if (gameDetailInfo != null) {
                    // The QQ group join runs only when the QQ app is installed and the game has a
                    // group key. Otherwise a toast explains which of the two is missing.
                    if (DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_group_key())) {
                            showShortToast(getString(R.string.yywjljcawt));
                            // Returns from the whole handler rather than breaking. Nothing follows
                            // the switch, so the effect is the same.
                            return;
                        }
                        DeviceUtil.joinQQGroup(mContext, gameDetailInfo.getGame_info().getGame_group_key());
                    } else {
                        showShortToast(getString(R.string.yybjwazqq));
                    }
                }
                break;
            //添加评论
            case R.id.add_comment_img:
                if (DataUtil.isLogin(mContext)) {
                    // Returns before any analytics event is sent when the detail data has not
                    // loaded yet.
                    if (gameDetailInfo == null) return;
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", map);
                    // 1000 is passed through as the request code for the comment screen.
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.comment_more:
                if (gameDetailInfo == null) return;
                CommentNewListActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name());
                break;
            case R.id.apply_fanli_btn:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.tv_huanyihuan:
                whatlike();
                break;
            case R.id.ifv_1:
                startRebateAc();
                break;
            //代金券
            case R.id.ifv_2:
                startVoucherListAc();
                break;
            case R.id.ifv_3:
                startGiftBoxListAc();
                break;
            case R.id.kf_parent:
                switchCommentUI();
                break;
            case R.id.kaifu_info_parent:
                switchOpenServiceUI();
                break;
            case R.id.game_info_parent:
                switchGameDetailUI();
                break;
            case R.id.game_libao_parent:
                switchWelfareUI();
                break;
            case R.id.gift_parent:
                switchTradeUI();
                break;
            case R.id.feature_open_parent2:
                // 500 lines stands in for fully expanded and 4 lines is the collapsed preview. The
                // open and close buttons of each pair are kept mutually exclusive, so exactly one
                // is visible. The same pattern repeats for fanliContentText and featureText.
                gameIntroContentText.setMaxLines(500);
                featureOpenParent2.setVisibility(View.GONE);
                featureCloseParent2.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent2:
                gameIntroContentText.setMaxLines(4);
                featureOpenParent2.setVisibility(View.VISIBLE);
                featureCloseParent2.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent1:
                fanliContentText.setMaxLines(500);
                featureOpenParent1.setVisibility(View.GONE);
                featureCloseParent1.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent1:
                fanliContentText.setMaxLines(4);
                featureOpenParent1.setVisibility(View.VISIBLE);
                featureCloseParent1.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent:
                featureText.setMaxLines(500);
                featureOpenParent.setVisibility(View.GONE);
                featureCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent:
                featureText.setMaxLines(4);
                featureOpenParent.setVisibility(View.VISIBLE);
                featureCloseParent.setVisibility(View.GONE);
                break;
            // The three gift tabs share one style rule. The chosen tab gets color_28, an orange
            // underline and 17sp, and the other two get color_66, a transparent underline and
            // 14sp. Each tab reloads the same giftList with its own mode, here 1 for type, 2 for
            // rank and 3 for new.
            case R.id.game_type_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_28));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_type_text.setTextSize(17);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);

                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,1);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    // The list height is recomputed from its children after the data changes, so
                    // the list shows every row at full height inside the page.
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    // An empty or unloaded gift list hides the title row and leaves the adapter
                    // content as it was.
                    ll_gift_title.setVisibility(View.GONE);
                }

                break;
            case R.id.game_rank_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_rank_text.setTextSize(17);

                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,2);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_new_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);

                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);

                game_new_text.setTextColor(getResources().getColor(R.color.color_28));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_new_text.setTextSize(17);
                if (giftList != null && giftList.size()>0){
                    giftAdapter.clearData();
                    giftAdapter.addData(giftList,3);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                }else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.gold_hint_img:
                // Stores false under this key so the first-open gold hint is not shown again, then
                // hides it for the current screen.
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_open_game_detail", false);
                goldHintParent.setVisibility(View.GONE);
                break;
            case R.id.text_zhankai:
                // Toggles between the short list in threeInfos and the full list in gameInfos. The
                // label, the arrow icon and isZhanKai change together, so the next tap reverses
                // the change.
                if (isZhanKai){
                    text_zhankai.setText("查看全部");
                    image_more.setImageResource(R.mipmap.image_zhankai);
                    foreshowAdapter.clearData();
                    foreshowAdapter.addData(threeInfos.getList());
                    isZhanKai = false;
                }else {
                    foreshowAdapter.clearData();
                    foreshowAdapter.addData(gameInfos.getList());
                    text_zhankai.setText("收起");
                    image_more.setImageResource(R.mipmap.image_shouqi);
                    isZhanKai =true;
                }
                break;

        }
    }
    /**
     * False means the collapsed list is showing.
     */
    private boolean isZhanKai = false;
    GameDownLoadDialog gameDownLoadDialog;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.rl_mylibao)
    RelativeLayout rl_mylibao;

    /**
     * Filled with giftList according to the selected tab mode.
     */
    private GiftAdapter giftAdapter;
    List<GameDetailInfo.GameInfoBean.GiftBagListBean>  giftList;
}
