/*
 * Builds and shows the modal dialogs used around a cloud-game session, game search, game details
 * and gift codes. Every dialog comes from createDialog with the Dialog_Common style. Each builder
 * inflates a layout and wires its buttons in one of two ways: to anonymous listeners, or straight
 * back to the calling activity, which then handles the click by view id. Most builders show the
 * dialog before returning it. Session dialogs end a game by dismissing, calling
 * CloudAppClient.stop() and finishing the activity, in that order. The timeout case of
 * showNetState leads into reConnectCloudGame, and showFuLiGetTip is the one builder that returns
 * its dialog without showing it.
 */
package com.cyberia.game.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallevan.client.api.CloudAppClient;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.bean.GameDetailSpecializedBean;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.Utils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class DialogUtils {
    //创建dialog
    public static Dialog createDialog(Context context, int theme) {
        Dialog dialog = new Dialog(context, theme);
        return dialog;
    }
    /**
     * 选择清晰度
     */
    public static Dialog chooseProfile(CloudGameActivityPor activityPor, String mProfileString){
        Dialog dialog = createDialog(activityPor, R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.cloud_xiangsu_choose, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The activity itself is the click listener for all four options, so it must implement
        // View.OnClickListener and tell them apart by id. Nothing here dismisses the dialog on a
        // choice; that is left to the activity, which receives the dialog as the return value.
        view.findViewById(R.id.profile_auto).setOnClickListener(activityPor);
        view.findViewById(R.id.profile_high).setOnClickListener(activityPor);
        view.findViewById(R.id.profile_normal).setOnClickListener(activityPor);
        view.findViewById(R.id.profile_speed).setOnClickListener(activityPor);

        // The same four views are looked up again as TextView, only so the current choice can be
        // recolored.
        TextView mAutoView = view.findViewById(R.id.profile_auto);
        TextView mHighView = view.findViewById(R.id.profile_high);
        TextView mNormalView = view.findViewById(R.id.profile_normal);
        TextView mSpeedView = view.findViewById(R.id.profile_speed);


        // Highlights the entry for the current profile code: "0" auto, "1" high, "2" normal, "3"
        // speed. Any other code leaves all four in their layout color. mProfileString must not be
        // null, because a switch on a String calls hashCode on it.
        switch (mProfileString){
            case "0":
                mAutoView.setTextColor(Utils.getColor(R.color.color_00a));
                break;
            case "1":
                mHighView.setTextColor(Utils.getColor(R.color.color_00a));
                break;
            case "2":
                mNormalView.setTextColor(Utils.getColor(R.color.color_00a));
                break;
            case "3":
                mSpeedView.setTextColor(Utils.getColor(R.color.color_00a));
                break;
        }
        // The dialog was created just above, so isShowing() is false and show() always runs here;
        // every builder below uses the same guard.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * 退出游戏
     */
    public static Dialog exitCloudGame(CloudGameActivityPor activityPor){
        Dialog dialog = createDialog(activityPor, R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.cloud_dialog_exit_game, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.exit_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: the dialog is dismissed while its window is still attached,
                // the cloud session is stopped, and only then is the hosting activity finished.
                dialog.dismiss();
                CloudAppClient.stop();
                activityPor.finish();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 游戏申请
     */
    public static Dialog showRepleyGameDialog(SearchGameActivity activity){
        Dialog dialog = createDialog(activity, R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.search_dialog_repley_game, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The field is captured by the commit listener and read at click time, not when the dialog
        // is built.
        EditText game_name=view.findViewById(R.id.game_name);

        view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty. An empty name shows a toast
                // and keeps the dialog open; otherwise the name goes to activity.repley and the
                // dialog closes.
                String name=game_name.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtil.showToast("请输入要申请的游戏名称！");
                    return;
                }
                activity.repley(name);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 剩余体验时间提示
     */
    public static Dialog exitTimer(CloudGameActivityPor activityPor){
        Dialog dialog = createDialog(activityPor, R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.cloud_timer_state, null);
        TextView  tv_timer = view.findViewById(R.id.timer);
        // The countdown TextView is handed to the activity before the dialog is shown, so the
        // activity can write the remaining time into it directly while the dialog is up.
        activityPor.setTimerTextview(tv_timer);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // This button is handled by the activity's own onClick, using the cloud_fop_timer id.
        view.findViewById(R.id.cloud_fop_timer).setOnClickListener(activityPor);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    //重新连接游戏
    public static Dialog reConnectCloudGame(CloudGameActivityPor activityPor){
        Dialog dialog = createDialog(activityPor, R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.cloud_dialog_reconnect_game, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reconnect goes ahead only when a network is connected. Without one, a toast
                // is shown and the dialog stays open, so the user can retry or exit.
                if (NetWorkUtils.isNetConnected(activityPor)){
                    activityPor.start();
                    dialog.dismiss();
                }else {
                    ToastUitl.showShort("请检查网络连接");
                }
            }
        });
        view.findViewById(R.id.exit_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                CloudAppClient.stop();
                activityPor.finish();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 显示网络状态提示信息
     * @param type 1 服务器连接超时   2 移动网络消耗流量极大,建议切换到WIFI状态下体验云游戏   3 已断开网络连接，请检查网络连接是否正常
     * @param title  提示信息标题
     */
    public static void showNetState(CloudGameActivityPor context,final int type ,String title){
        // Type 1 fills in a server-timeout text, and its button opens the reconnect dialog. Type 2
        // fills in a mobile-data warning and type 3 a disconnection notice, and their button only
        // dismisses. With any other type the content keeps the layout's text and the button does
        // nothing.
        Dialog dialog = createDialog(context,R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.cloud_dialog_internet_state,null) ;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Back press and outside touch are both disabled, so the single button is the only way to
        // close this dialog.
        dialog.setCancelable(false);
        TextView tip_title=view.findViewById(R.id.cloud_tip_title);
        TextView tv_content=view.findViewById(R.id.cloud_content);
        tip_title.setText(title);
        switch (type){
            case 1:
                tv_content.setText("服务器连接超时~");
                break;
            case 2:
                tv_content.setText("当前使用的是移动网络,消耗流量极大.建议切换到WIFI状态下体验云游戏");
                break;
            case 3:
                tv_content.setText("已断开网络连接，请检查网络连接是否正常");
                break;
        }
        view.findViewById(R.id.cloud_tvbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type){
                    case 1:
                        dialog.dismiss();
                        // Type 1 dismisses this dialog first, then opens a fresh reconnect dialog
                        // on the same activity.
                        reConnectCloudGame(context);
                        break;
                    case 2:
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    //云游戏退出说明
    public static void cloudCloseExplian(Activity activity,String title){
        Dialog dialog = createDialog(activity, R.style.Dialog_Common);
        // Reuses the network-state layout with a fixed message about closing an idle game; only
        // the title comes from the caller. Its button just dismisses.
        View view = View.inflate(dialog.getContext(), R.layout.cloud_dialog_internet_state, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tip_title = view.findViewById(R.id.cloud_tip_title);
        TextView tv_content = view.findViewById(R.id.cloud_content);
        tip_title.setText(title);
        tv_content.setText("因为您长时间未在游戏页面进行操作，已为您关闭了云游戏，请尝试重新启动游戏~");
        view.findViewById(R.id.cloud_tvbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * 文心云游戏 启动游戏之前需要提示
     */
    public static void showWenXinTip(Activity activity,String  tipContent){
        Dialog dialog = createDialog(activity,R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.game_deail_wenxin_tip,null) ;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling is off, so only the i_know button closes this tip.
        dialog.setCancelable(false);
        TextView tip_content=view.findViewById(R.id.tip_content);
        TextView i_know=view.findViewById(R.id.i_know);
        tip_content.setText(tipContent);
        i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
    /**
     * 显示领取口令
     */
    public static void showGetGiftTip(Activity context,final String giftId){
        Dialog dialog = createDialog(context,R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.game_deail_get_gift_tip,null) ;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView git_code=view.findViewById(R.id.git_code);
        TextView copy_go=view.findViewById(R.id.copy_go);
        git_code.setText(giftId);
        copy_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is copied before the dismiss. This button is the only way out of a
                // non-cancellable dialog, so closing it always puts giftId on the clipboard.
                DeviceUtil.copyToClipboard(context,giftId);
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * 福利详情弹出框
     */
    public static Dialog showFuLiGetTip(Activity activity, final GameDetailSpecializedBean bean,
                                        final CommonCallBack commonCallBack){

        // The dialog is returned unshown, so the caller must call show(). Unlike the dialogs
        // above, an outside touch closes it, and back press is left at its default.
        Dialog dialog = createDialog(activity,R.style.Dialog_Common);
        View view = View.inflate(dialog.getContext(), R.layout.game_detail_fuli_tip_dialog,null) ;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView get_fu_li=view.findViewById(R.id.get_fu_li);
        TextView go_download=view.findViewById(R.id.go_download);
        go_download.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        TextView tv_content=view.findViewById(R.id.content);

        TextView title=view.findViewById(R.id.title);
        ImageView close=view.findViewById(R.id.close);
        // The content is parsed as HTML markup, while the pop title is set as plain text.
        tv_content.setText(Html.fromHtml(bean.getContent()));
        title.setText(bean.getPop_title());
        //1是显示下载按钮   0是隐藏
        if ("1".equals(bean.getIs_show_down())) {
            go_download.setVisibility(View.VISIBLE);
        } else {
            go_download.setVisibility(View.GONE);
        }
        get_fu_li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the bean's url with whatever app handles ACTION_VIEW. This dialog stays
                // open behind it.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                activity.startActivity(intent);
            }
        });
        go_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage write permission, the click only requests it through ApkUtils
                // and leaves the dialog open, so the user taps again after granting. With the
                // permission, the callback runs first and the dialog closes after.
                if (!XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
                    ApkUtils.getPermission(activity);
                    return;
                }
                commonCallBack.getCallBack();
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
