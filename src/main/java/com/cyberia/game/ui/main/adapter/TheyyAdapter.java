/*
 * Feeds a RecyclerView list of games open for reservation, one row per bean in modelList. Callers
 * append beans with addData or addAllData and empty the list with clearData, and each of these
 * calls rebinds every row. A row shows a cover, an icon, the name, the first-release time, and a
 * reserve button whose selected state follows the bean's is_reserve flag. Tapping the row logs an
 * analytics event carrying the title from addData and opens the game detail screen. Tapping the
 * button sends a reserve or cancel request, and once that request's callback runs it updates the
 * bean, the button and a local push reminder.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheyyAdapter extends RecyclerView.Adapter<TheyyAdapter.TypeHolder> {

    /**
     * The add methods append the given beans to this list, so later changes to the caller's list
     * do not show up here.
     */
    private List<HomeListBean.ListBeanX.ReserverGameslistBean> modelList = new ArrayList<>();
    private Context context;

    /**
     * One title is shared by every row's click event. Only addData sets it, so the latest addData
     * call wins, and it stays null until addData first runs.
     */
    String  tetles;
    public TheyyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so call clearData first to reload the list. Also records the
     * title used in analytics.
     */
    public void addData(List<HomeListBean.ListBeanX.ReserverGameslistBean> modelList,String tetle) {
        this.modelList.addAll(modelList);
        tetles=tetle;
        notifyDataSetChanged();
    }

    public void addAllData(List<HomeListBean.ListBeanX.ReserverGameslistBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Empties the list so the next add starts from zero rows.
     */
    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int i) {//绑定ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_newgame_yy, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are added or removed before it.
        return position;
    }

    @Override
    public void onBindViewHolder(TypeHolder storeHolder, int i) {//给我们的item赋值
        final HomeListBean.ListBeanX.ReserverGameslistBean itemModel = modelList.get(i);

        // Both image loads share one try. If the cover load throws, the icon load is skipped, the
        // exception is swallowed and the rest of the row still binds. A null game_image makes
        // getThumb throw inside this block.
        try {
            ImageLoaderUtils.displayCor(context,storeHolder.game_icon,itemModel.getVideo_img_url(),R.mipmap.banner_photo);

            ImageLoaderUtils.displayCorners(context,storeHolder.game_icon_somle,itemModel.getGame_image().getThumb(),R.mipmap.game_photo);

        }catch (Exception w){
            w.getStackTrace();
        }
        storeHolder.tv_gamename.setText(itemModel.getGame_name_main());
        // starting_time is a string of seconds that Long.decode parses and this line scales to
        // milliseconds, so "1600000000" becomes 1600000000000 ms. A null or non-numeric value
        // throws here, outside the try above.
        String date = TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(itemModel.getStarting_time())*1000L);
        storeHolder.tv_time.setText(date+"首发");
        // Any nonzero is_reserve counts as reserved. The button's selected state is what its
        // click handler reads.
        if (itemModel.isIs_reserve()==0){
            storeHolder.receive_bar.setSelected(false);
            storeHolder.receive_bar.setText("预约");
        }else {
            storeHolder.receive_bar.setSelected(true);
            storeHolder.receive_bar.setText("已预约");
        }
        // Logs ClickTheGameInTheTopic with the user's profile from Constants, the game's names and
        // the shared title, then opens the detail screen with the extra argument "1".
        storeHolder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String,Object> map=new HashMap<>();
                map.put("age1",String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);
                map.put("game_species_type1","1");
                map.put("game_classify_names",itemModel.getGame_classify_type());
                map.put("gameName",itemModel.getGame_name());
                map.put("tetle",tetles);
                map.put("NandY","Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic",map);
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name(),"1");
            }
        });
        //点击了预约按钮
        storeHolder.receive_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a login, the tap only opens LoginActivity and no request is sent.
                if (DataUtil.isLogin(context)) {
                    // Decides by the button's current state. Changes are written to the bean,
                    // so rebinding the row keeps them.
                    if (storeHolder.receive_bar.isSelected()) {
                        // The server request uses maiyou_gameid, while the local reminder is keyed
                        // by game_id. The bean, button and reminder change only inside the
                        // callback, so until it runs the button keeps its old state and another
                        // tap sends the same request again.
                        DataRequestUtil.getInstance(context).getcancelReserveGame(itemModel.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {

                                itemModel.setIs_reserve(0);
                                storeHolder.receive_bar.setSelected(false);
                                storeHolder.receive_bar.setText("预约");
                                Toast toast = Toast.makeText(context, "已取消预约", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                // Removes the reminder that was scheduled under this game_id when
                                // the game was reserved.
                                JpushUtil.removeLocalJush(context, itemModel.getGame_id());
                            }
                        });

                    } else {

                        DataRequestUtil.getInstance(context).getreserveGame(itemModel.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {

                                itemModel.setIs_reserve(1);
                                storeHolder.receive_bar.setSelected(true);
                                storeHolder.receive_bar.setText("已预约");
                                Toast toast = Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                // The reminder fires 30 minutes before the start. A start of
                                // 1600000000 s gives 1600000000000 ms, and subtracting 1800000
                                // gives 1599998200000.
                                Long millis = Long.decode(itemModel.getStarting_time()) * 1000;
                                Long lljpush = millis - 1800000L;//30分钟
                                JpushUtil.addLocalJush(context, itemModel.getGame_id(), itemModel.getGame_id(), itemModel.getGame_name(), "尊敬的用户，您预约的新游：" + itemModel.getGame_name() + "即将开服，请及时下载，祝您玩的开心！", lljpush, itemModel.getGame_image().getThumb());

                            }
                        });
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });

    }

    /**
     * Finds the row's views once per inflated layout, so binding does not have to look them up
     * again.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        private   TextView tv_gamename  ;
        private   TextView tv_time ;
        private   ImageView game_icon_somle;//小图片
        private   ImageView game_icon;  //游戏封面
        private   LinearLayout ll_quan;//整条部分
        private   TextView receive_bar;
        public TypeHolder(View view) {
            super(view);
            tv_gamename=view.findViewById(R.id.tv_gamename);
            tv_time =view.findViewById(R.id.tv_time);
            game_icon_somle=view.findViewById(R.id.game_icon_somle);
            game_icon =view.findViewById(R.id.game_icon);
            ll_quan =view.findViewById(R.id.ll_quan);
            receive_bar =view.findViewById(R.id.receive_bar);

        }


    }
}
