/*
 * Supplies banner pages to a ViewPager: setList replaces the ad entries, and instantiateItem
 * inflates a fresh page per position showing the ad name and image and adds it to the container.
 * destroyItem removes that page again. A tap resolves the ad's link route to an action. It opens
 * the link in an external viewer, opens it in AdWebViewActivity when logged in (LoginActivity
 * otherwise), or opens a game or news detail page.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告适配器
 */
public class BannerPageAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Owned by the adapter and refilled in place by setList, so getCount and instantiateItem read
     * the latest entries.
     */
    private List<GameBannerInfo.AdListBean> list;

    public BannerPageAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();

    }

    /**
     * The passed list's items are copied into the adapter's own list, so the caller's list is left
     * as it is and may be passed again. A null argument throws.
     */
    public void setList(List<GameBannerInfo.AdListBean> mList) {
        list.clear();
        list.addAll(mList);
        // getItemPosition is not overridden, so PagerAdapter's default reports existing pages as
        // unchanged, and pages already built keep their old content after this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // is enough; destroyItem relies on the same fact when it casts the object back to View.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final GameBannerInfo.AdListBean itemModel = list.get(position);
        Holder holder = new Holder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wall_view, null);
        holder.initView(view);
        holder.game_intro.setText(itemModel.getAd_name());
        ImageLoaderUtils.displayCorners(mContext, holder.ad_icon, itemModel.getAd_image().getThumb(), R.mipmap.banner_photo);
        holder.wall_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The route string is mapped to a local code first. A route not listed leaves -1,
                // which no case below matches, so the tap does nothing. A null route makes the
                // string switch throw NullPointerException.
                int type = -1;
                switch (itemModel.getLink_info().getLink_route()) {
                    case "inner_web":
                        type = 1;
                        break;
                    case "outer_web":
                        type = 0;
                        break;
                    case "news_info":
                        type = 3;
                        break;
                    case "game_info":
                        type = 2;
                        break;
                }
                switch (type) {
                    case 0:
                        Intent intent = new Intent();
                        // ACTION_VIEW with the link as data lets the system choose an app that
                        // handles the URI, instead of showing it inside this app.
                        intent.setAction("android.intent.action.VIEW");
                        // 指定路径
                        intent.setData(Uri.parse(itemModel.getLink_info().getLink_value()));
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        // Only the in-app web page needs a login; without one the user is sent to
                        // LoginActivity and the link itself is not opened.
                        if (DataUtil.isLogin(mContext)) {
                            AdWebViewActivity.startAction(mContext, itemModel.getLink_info().getLink_value());
                        } else {
                            LoginActivity.startAction(mContext);
                        }
                        break;
                    case 2:
                        // link_value serves as the game identifier here, and the ad name is passed
                        // alongside it.
                        GameDetailActivityNew.startAction(mContext, itemModel.getLink_info().getLink_value(), itemModel.getAd_name());
                        break;
                    case 3:
                        NewsDetailActivity.startAction(mContext, (itemModel.getLink_info().getLink_value()) + "", "", "", true, false);
                        break;
                }
            }
        });
        container.addView(view);
        return view;
    }

    class Holder {
        void initView(View view) {
            wall_parent = (RelativeLayout) view.findViewById(R.id.wall_parent);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            ad_icon = (ImageView) view.findViewById(R.id.ad_icon);
        }

        private RelativeLayout wall_parent;
        private TextView game_intro;
        private ImageView ad_icon;
    }
}
