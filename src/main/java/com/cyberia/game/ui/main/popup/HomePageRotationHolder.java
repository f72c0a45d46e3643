/*
 * Binds one home-page banner item: a rounded image and, for game banners, the game's name, its
 * type and Android size, and either an introduction or a row of coloured tags. Items whose
 * url_type is not "game" show only the image. Every text view and the tag container is shown or
 * hidden on each bind, because the banner library reuses holders and a previous item's state would
 * otherwise remain. Tags come from the game description split on "+", and the first three get
 * distinct backgrounds.
 */
package com.cyberia.game.ui.main.popup;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.HomeListBean;
import com.zhpan.bannerview.BaseViewHolder;

public  class HomePageRotationHolder extends BaseViewHolder<HomeListBean.BannerBean.BannerListBean> {

    public HomePageRotationHolder(View itemView) {

        super(itemView);
    }

    @Override
    public void bindData(HomeListBean.BannerBean.BannerListBean gameRankBean, int position, int pageSize) {
        //游戏图片
        ImageView gameImg = findView(R.id.iv_game_img);
        //游戏名称
        TextView gameName = findView(R.id.tv_game_name);
        //游戏类型和大小
        TextView tvGameJianjie = findView(R.id.tv_game_js);
        //游戏简介
        TextView tvGameNr = findView(R.id.tv_game_nr);

        LinearLayout welfareLayout = findView(R.id.welfare_parent);
        // The image is loaded for every item, game or not, with R.mipmap.zhan_banner as the
        // placeholder.
        ImageLoaderUtils.displayCor(GameApplication.getAppContext(), gameImg, gameRankBean.getImg(),R.mipmap.zhan_banner);
        // A non-game banner hides all text and the tag row and returns, so getGameinfo is never
        // read for it.
        if (!gameRankBean.getUrl_type().equals("game")){
            gameName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameName, View.GONE);
            tvGameJianjie.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGameJianjie, View.GONE);
            tvGameNr.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGameNr, View.GONE);
            welfareLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(welfareLayout, View.GONE);
            return;
        }else {
            // These views are made visible again because this holder may have last shown a
            // non-game banner that hid them.
            gameName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameName, View.VISIBLE);
            tvGameJianjie.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGameJianjie, View.VISIBLE);
            tvGameNr.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGameNr, View.VISIBLE);
            welfareLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(welfareLayout, View.VISIBLE);
        }
        gameName.setText(gameRankBean.getGameinfo().getGame_name());
        // Produces text such as "<type>•<size>", with the size taken from the Android entry of the
        // size object.
        tvGameJianjie.setText(gameRankBean.getGameinfo().getGame_classify_type() + "•" + gameRankBean.getGameinfo().getGama_size().getAndroid_size());
        String game_intro = gameRankBean.getGameinfo().getIntroduction();
        // A non-empty introduction takes the place of the tags; the tag row is shown only when
        // there is no introduction.
        if (!StringUtil.isEmpty(game_intro)){
            tvGameNr.setText(game_intro);
            tvGameNr.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGameNr, View.VISIBLE);
            welfareLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(welfareLayout, View.GONE);
        }else{
            welfareLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(welfareLayout, View.VISIBLE);
            tvGameNr.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGameNr, View.GONE);
            // 描述以"+"分隔时逐项显示为标签
            String game_desc = gameRankBean.getGameinfo().getGame_desc();
            // The "+" is escaped because split takes a regular expression. "A+B+C" gives three
            // parts. "A+" gives only ["A"] because trailing empty parts are dropped, so it falls
            // to the single-tag branch and shows "A+" whole. "+A" gives ["", "A"], which makes an
            // empty first tag.
            String[] split = game_desc.split("\\+");
            if (split!=null&&split.length>1) {
                // Tags left from the previous bind are removed before new ones are added; without
                // this, tags would pile up each time a holder is reused.
                welfareLayout.removeAllViews();
                for (int k = 0;k<split.length;k++){
                    TextView bt = new TextView(GameApplication.getAppContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bt.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0,0,DisplayUtil.dip2px( 5), 0);
                    bt.setLayoutParams(lp);
                    bt.setSingleLine(true);
                    // The size is converted from dp to pixels and passed as pixels, so the text is
                    // effectively 11dp and scales with screen density.
                    bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px( 11));
                    bt.setText(split[k]);
                    // Tags 0, 1 and 2 get three different backgrounds; tag 3 and any later tags
                    // all get text_yuan_lv, the same background as a single tag.
                    if(k==0){
                        bt.setBackgroundResource(R.drawable.text_yuan_lan);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    }else if (k==1){
                        bt.setBackgroundResource(R.drawable.text_yuan_fhong);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    }else if (k==2){
                        bt.setBackgroundResource(R.drawable.text_yuan_huang);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        bt.setBackgroundResource(R.drawable.text_yuan_lv);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    welfareLayout.addView(bt);
                }

            }else {
                // With no plus sign, a non-empty description becomes one larger green tag. If the
                // description is empty, the children from a previous bind are cleared.
                welfareLayout.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)){
                    TextView bt = new TextView(GameApplication.getAppContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bt.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),  DisplayUtil.dip2px( 5), DisplayUtil.dip2px( 3));
                    bt.setLayoutParams(lp);
                    bt.setSingleLine(true);
                    bt.setBackgroundResource(R.drawable.text_yuan_lv);
                    bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    bt.setText(game_desc);
                    bt.setBackgroundResource(R.drawable.text_yuan_lv);
                    // An alpha of 40 out of 255 makes the background about 16% opaque, so this tag
                    // is drawn much fainter than the split tags.
                    bt.getBackground().setAlpha(40);
                    welfareLayout.removeAllViews();
                    welfareLayout.addView(bt);
                }
            }



        }

    }



}
