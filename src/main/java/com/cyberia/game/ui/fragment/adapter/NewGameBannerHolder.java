/*
 * Renders one banner page: it always loads the banner image, and only for entries whose url type
 * is "game" also shows the game's name, a classification-and-size line, and either an introduction
 * text or a row of tag chips. Views are looked up on every bindData call and each path sets the
 * visibility of all four text areas, because the holder is reused across pages and must not keep
 * the previous page's state. Each visibility change is reported to VdsAgent right after it is
 * made. Other entries hide all text and show just the image.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.zhpan.bannerview.BaseViewHolder;

public class NewGameBannerHolder extends BaseViewHolder<NewGameBannerInfo.BannerListDTO> {

    public NewGameBannerHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bindData(NewGameBannerInfo.BannerListDTO data, int position, int pageSize) {
        ImageView iv_game_img = (ImageView) findView(R.id.iv_game_img);
        TextView tv_game_name = (TextView) findView(R.id.tv_game_name);
        TextView tv_game_js = (TextView) findView(R.id.tv_game_js);
        TextView tv_game_nr = (TextView) findView(R.id.tv_game_nr);
        LinearLayout welfare_parent = (LinearLayout) findView(R.id.welfare_parent);

        // The image loads on every path, with R.mipmap.zhan_banner as the default image.
        ImageLoaderUtils.displayCor(GameApplication.getAppContext(), iv_game_img, data.getImg(), R.mipmap.zhan_banner);
        // Only the exact string "game" takes this branch; any other value, including a different
        // case, goes to the else that hides the text views.
        if (data.getUrl_type().equals("game")) {
            // All four views are made visible first so a holder last bound to a non-game page gets
            // them back; the introduction check below then hides either tv_game_nr or
            // welfare_parent.
            tv_game_name.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_game_name, View.VISIBLE);
            tv_game_js.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_game_js, View.VISIBLE);
            tv_game_nr.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_game_nr, View.VISIBLE);
            welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
            tv_game_name.setText(data.getGameinfo().getGame_name());
            // Joins classification and Android size with a bullet (U+2022), e.g. "RPG" and "500M"
            // give "RPG•500M".
            tv_game_js.setText(data.getGameinfo().getGame_classify_type() + "\u2022" + data.getGameinfo().getGama_size().getAndroid_size());

            String typeTags = data.getGameinfo().getIntroduction();
            // A non-empty introduction wins over the tags: its text is shown and the tag row
            // hidden.
            if (!StringUtil.isEmpty(typeTags)) {
                tv_game_nr.setText(typeTags);
                tv_game_nr.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_game_nr, View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);
            } else {
                // Without an introduction the tag row takes the text's place; removeAllViews drops
                // chips left from an earlier page so they don't pile up on rebind.
                welfare_parent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
                welfare_parent.removeAllViews();
                tv_game_nr.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_game_nr, View.GONE);
                String type_tag = data.getGameinfo().getGame_desc();
                if (!StringUtil.isEmpty(type_tag)) {
                    // Tags are separated by '+', escaped because split takes a regex;
                    // "Hot+New+Gift" gives three parts, while a string with no '+' gives one.
                    String[] str = type_tag.split("\\+");
                    // Two or more parts build a chip row; a single part falls to the else branch
                    // and becomes one larger chip.
                    if (str != null && str.length > 1) {
                        welfare_parent.removeAllViews();
                        for (int i = 0, len = str.length; i < len; i++) {
                            TextView mNewTxView = new TextView(GameApplication.getAppContext());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            mNewTxView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                            // The right margin spaces chips apart; the last chip gets it too.
                            params.setMargins(0, 0, DisplayUtil.dip2px(5), 0);
                            mNewTxView.setLayoutParams(params);
                            mNewTxView.setSingleLine(true);
                            // The size is given in pixels (COMPLEX_UNIT_PX) from
                            // DisplayUtil.dip2px(11), so scaling comes from that helper rather
                            // than from TextView's own units.
                            mNewTxView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                            mNewTxView.setText(str[i]);
                            // Chip backgrounds go by index: first text_yuan_lan, second
                            // text_yuan_fhong, third text_yuan_huang, every later one
                            // text_yuan_lv, all with white text; e.g. five tags give lan, fhong,
                            // huang, lv, lv.
                            if (i == 0) {
                                mNewTxView.setBackgroundResource(R.drawable.text_yuan_lan);
                                mNewTxView.setTextColor(Color.parseColor("#FFFFFF"));
                            } else if (i == 1) {
                                mNewTxView.setBackgroundResource(R.drawable.text_yuan_fhong);
                                mNewTxView.setTextColor(Color.parseColor("#FFFFFF"));
                            } else if (i == 2) {
                                mNewTxView.setBackgroundResource(R.drawable.text_yuan_huang);
                                mNewTxView.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                mNewTxView.setBackgroundResource(R.drawable.text_yuan_lv);
                                mNewTxView.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            welfare_parent.addView(mNewTxView);
                        }
                    } else {
                        // Single-tag case: one chip with wider padding, text size 12 through
                        // dip2px, and the text_yuan_lv background at alpha 40 of 255, so the
                        // background is mostly see-through.
                        if (!StringUtil.isEmpty(type_tag)) {
                            final TextView mNewTxView = new TextView(GameApplication.getAppContext());
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            mNewTxView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                            mNewTxView.setLayoutParams(params1);
                            mNewTxView.setSingleLine(true);
                            mNewTxView.setBackgroundResource(R.drawable.text_yuan_lv);
                            mNewTxView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                            mNewTxView.setText(type_tag);
                            mNewTxView.setBackgroundResource(R.drawable.text_yuan_lv);
                            mNewTxView.getBackground().setAlpha(40);
                            welfare_parent.removeAllViews();
                            welfare_parent.addView(mNewTxView);
                        }
                    }
                } else {
                    // Here game_desc is empty, so nothing is added and welfare_parent stays
                    // visible with no children, since it was cleared above.
                    if (!StringUtil.isEmpty(type_tag)) {
                        final TextView mNewTxView = new TextView(GameApplication.getAppContext());
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        mNewTxView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        mNewTxView.setLayoutParams(params1);
                        mNewTxView.setSingleLine(true);
                        mNewTxView.setBackgroundResource(R.drawable.text_yuan_lv);
                        mNewTxView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        mNewTxView.setText(type_tag);
                        mNewTxView.setBackgroundResource(R.drawable.text_yuan_lv);
                        mNewTxView.getBackground().setAlpha(40);
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(mNewTxView);
                    }
                }
            }
        } else {
            // Non-game banners hide every text view and the tag row; any chips still inside
            // welfare_parent stay as children but are not drawn.
            tv_game_name.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_game_name, View.GONE);
            tv_game_js.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_game_js, View.GONE);
            tv_game_nr.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_game_nr, View.GONE);
            welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);
        }

    }

}
