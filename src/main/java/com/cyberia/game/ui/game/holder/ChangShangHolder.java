/*
 * Shows the vendor section of a game detail page for a GameInfoBean. refreshView fills in the
 * filing number, Android version and company name from the bean's control info. onClick handles
 * four controls: the zhankai and shouqi images show or hide the version, permission and filing
 * rows together, and two links open YiSiActivity with a web address built from the game id and
 * maiyou game id. initView must run before refreshView or onClick, because both use the views it
 * looks up and the listeners it sets.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.YiSiActivity;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.dialog.QuXianDialog;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.xutils.x;

public class ChangShangHolder extends BaseHolder<GameDetailInfo.GameInfoBean> implements View.OnClickListener {

    private RelativeLayout versionLayout;
    private RelativeLayout quanxianLayout;
    private RelativeLayout benanLayout;
    private TextView benanInfo;
    private TextView quanxianChakan;
    private TextView zhengce_chakan;
    private TextView versionNum;
    private TextView companyName;
    private ImageView zhankai;
    private ImageView shouqi;
    /**
     * Created on the first refreshView with that call's ids, then kept as is, because it is only
     * built while null.
     */
    private QuXianDialog quXianDialog;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_changshang, null);
        versionLayout = view.findViewById(R.id.version_layout);
        quanxianLayout = view.findViewById(R.id.quanxian_layout);
        benanLayout = view.findViewById(R.id.benan_layout);
        benanInfo = view.findViewById(R.id.benan_info);
        quanxianChakan = view.findViewById(R.id.quanxian_chakan);
        zhengce_chakan = view.findViewById(R.id.zhengce_chakan);
        versionNum = view.findViewById(R.id.version_num);
        companyName = view.findViewById(R.id.company_name);
        zhankai = view.findViewById(R.id.zhankai);
        shouqi = view.findViewById(R.id.shouqi);
        zhankai.setOnClickListener(this);
        shouqi.setOnClickListener(this);
        quanxianChakan.setOnClickListener(this);
        zhengce_chakan.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        // Requires mData, its game control info and the version object to be non-null, since the
        // chained getters are not checked.
        benanInfo.setText(mData.getGame_control_info().getFilings_number());
        versionNum.setText(mData.getGame_control_info().getVersion().getAndroid());
        companyName.setText(mData.getGame_control_info().getCompany_name());
        if(quXianDialog==null){
            quXianDialog = new QuXianDialog(mActivity,String.format("https://sys.gamesite.example/home/CompanyJurisdiction?gameId=%s&maiyouGameId=%s"
                    ,mData.getGame_id(),mData.getMaiyou_gameid()));
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Shows all three detail rows and hides zhankai, which only comes back through the
            // shouqi branch. Each setVisibility has a matching VdsAgent call so the tracker
            // records the same change.
            case R.id.zhankai:
                versionLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(versionLayout, View.VISIBLE);
                quanxianLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(quanxianLayout, View.VISIBLE);
                benanLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(benanLayout, View.VISIBLE);
                zhankai.setVisibility(View.GONE);
                break;
            // Reverses the zhankai branch: it hides the three rows and shows zhankai again, but
            // leaves shouqi itself visible.
            case R.id.shouqi:
                versionLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(versionLayout, View.GONE);
                quanxianLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(quanxianLayout, View.GONE);
                benanLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(benanLayout, View.GONE);
                zhankai.setVisibility(View.VISIBLE);
                break;
            case R.id.quanxian_chakan:
                // Opens YiSiActivity with the extra "content" holding the permission page address
                // and "title" set to the permission-info caption. String.format fills in both ids,
                // so ids 12 and 34 give gameId=12&maiyouGameId=34.
                IntentUtils.startAty(mActivity, YiSiActivity.class,"content",String.format("https://sys.gamesite.example/home/CompanyJurisdiction?gameId=%s&maiyouGameId=%s"
                        ,mData.getGame_id(),mData.getMaiyou_gameid()),"title","权限信息");
                break;
            case R.id.zhengce_chakan:
                // Uses the same extras as the permission link, but the address adds the /web path
                // segment and the title is the privacy-policy caption.
                IntentUtils.startAty(mActivity, YiSiActivity.class,"content",String.format("https://sys.gamesite.example/home/CompanyJurisdiction/web?gameId=%s&maiyouGameId=%s"
                        ,mData.getGame_id(),mData.getMaiyou_gameid()),"title","隐私政策");
                break;
        }
    }
}
