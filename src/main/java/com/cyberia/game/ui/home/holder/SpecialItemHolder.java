/*
 * Binds one game entry of the home list (a HomeListItemBean in mData) to a row view. initView
 * inflates the row once and caches its child views. refreshView fills those views each time new
 * data is bound, so it depends on initView having run first. It writes the main and branch names,
 * a version · size line, a rounded icon and an optional discount tag. It also rebuilds the benefit
 * tags from scratch on every call.
 */
package com.cyberia.game.ui.home.holder;

import android.text.TextUtils;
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
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.xutils.x;

public class SpecialItemHolder extends BaseHolder<HomeListItemBean> {
    private ImageView gameIcon;
    private TextView disTag;
    private TextView gameName;
    private TextView introText;
    private TextView gameNameFu;
    private LinearLayout welfareParent;

    @Override
    public View initView() {
        // Inflated with the application context from x.app() and no parent, so the returned view
        // has no layout params until the list attaches it.
        View inflate = View.inflate(x.app(), R.layout.home_specail_item_game, null);

        gameIcon = inflate.findViewById(R.id.game_icon);
        disTag = inflate.findViewById(R.id.dis_tag);
        gameName = inflate.findViewById(R.id.game_name);
        introText = inflate.findViewById(R.id.game_intro);
        gameNameFu = inflate.findViewById(R.id.game_name_fu);
        welfareParent = inflate.findViewById(R.id.welfare_parent);
        return inflate;
    }

    @Override
    public void refreshView() {
        gameName.setText(mData.getGame_name_main());
        // A null or empty branch name clears the text; otherwise two trailing spaces are appended
        // as spacing, so a reused row never keeps an old branch name.
        gameNameFu.setText(TextUtils.isEmpty(mData.getGame_name_branch()) ? "":mData.getGame_name_branch()+"  ");
        introText.setText(mData.getVersion() + " · " + mData.getSize());

        ImageLoaderUtils.displayCorners(mActivity, gameIcon, mData.getIcon(), R.mipmap.game_icon);
        // The tag shows only for game_type "2" with a discount other than 1. For example, a
        // discount of 0.5 gives 0.5*10 = 5.0, which is passed as text to getDouble1 and then
        // followed by 折.
        if ("2".equals(mData.getGame_type())&&mData.getDiscount()!=1) {
            disTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(disTag, View.VISIBLE);
            disTag.setText(MathUtils.getDouble1(mData.getDiscount()*10+"") + "折");
        } else {
            disTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(disTag, View.GONE);
        }
        String benefits = mData.getBenefits();
        // "+" is escaped because String.split takes a regex. A null benefits value leaves split
        // null, and no tags are added.
        String[] split = benefits == null ? null : benefits.split("\\+");
        // Clears the previous item's tags first, so a recycled holder never shows stale benefits.
        // This also holds when the new benefits are empty.
        welfareParent.removeAllViews();
        // Colours only apply when there are two or more parts. "A+B+C+D" colours A color_ff5, B
        // color_ffa, C color_00a and D color_10. String.split drops trailing empty parts, so "A+"
        // yields one part and falls through to the single-tag branch with the whole "A+" text.
        if (split != null && split.length > 1) {
            welfareParent.removeAllViews();
            for (int i = 0, size = split.length; i < size; i++) {
                TextView textView = new TextView(mActivity);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                param.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                textView.setLayoutParams(param);
                textView.setSingleLine(true);
                // The size is given in raw pixels from dip2px(12), so it follows 12dp and not the
                // user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.dip2px(12));
                textView.setText(split[i]);

                if (i == 0) {
                    textView.setTextColor(welfareParent.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    textView.setTextColor(welfareParent.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    textView.setTextColor(welfareParent.getResources().getColor(R.color.color_00a));
                } else {
                    textView.setTextColor(welfareParent.getResources().getColor(R.color.color_10));
                }
                welfareParent.addView(textView);
            }
        } else if (!StringUtil.isEmpty(benefits)) {
            TextView textView = new TextView(mActivity);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
            textView.setLayoutParams(param);
            textView.setSingleLine(true);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.dip2px(12));
            textView.setText(benefits);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            // An alpha of 40 out of 255 leaves the background faint behind the text.
            textView.getBackground().setAlpha(40);
            welfareParent.removeAllViews();
            welfareParent.addView(textView);
        }
    }
}
