/*
 * Shows a VIP table entry titled with the game's main name, and a tap opens a detail page whose
 * body is the third feature entry's content. refreshView sets the title and installs the click
 * listener on each bind.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.xutils.x;

public class VipHolder extends BaseHolder<GameDetailInfo> {


    private TextView companyName;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_vip, null);
        companyName = view.findViewById(R.id.company_name);


        return view;
    }

    @Override
    public void refreshView() {
        companyName.setText("《" + mData.getGame_info().getGame_name_main() + "》VIP表");
        // A new listener is set on every refresh and replaces the previous one, so it always reads
        // the current mData.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The feature list needs at least three entries; with fewer, the tap does
                // nothing.
                if (mData.getGame_info().getGame_feature_list().size() < 3) {
                    return;
                }
                // Index 2 is the third feature entry, and its content becomes the detail page
                // body.
                String mianfeisubu = mData.getGame_info().getGame_feature_list().get(2).getContent();

                    // The title starts with an opening 《, the game name and a localized suffix.
                    String tittle= "《"+mData.getGame_info().getGame_name_main()+mActivity.getString(R.string.yykvipb);
                    NewsDetailActivity.startAction(mActivity,"",tittle,mianfeisubu,false,false);
            }
        });
    }
}
