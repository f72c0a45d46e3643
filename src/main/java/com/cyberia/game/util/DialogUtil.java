/*
 * Builds and shows the app's pop-up dialogs through static factory methods. Most of them use
 * DialogPlus; the voucher-detail popups that take a bean list use MaterialDialog, and the
 * promotion popups use MyDialog over an inflated layout. A typical method builds the dialog, finds
 * its child views by id, fills them from the arguments, and wires buttons that dismiss the dialog
 * and then call back into the caller. Choices come back through the callbacks: a bean or name for
 * the wheel pickers, and a fixed integer code for the share and picture menus. A few methods also
 * write preference flags or analytics events as a side effect of being shown or answered.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.ShareCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.bean.GameDetailSpecializedBean;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.VouchergdListAdapter;
import com.cyberia.game.ui.main.adapter.XzgameAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.FlsqDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.MyDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and keeps no state between calls. Each dialog's state lives in the views and
 * closures created inside its own method, so calls are independent and may be repeated.
 */
public class DialogUtil {

    /**
     * 确认弹窗
     */
    public static DialogPlus showEnsureDialogView(Context context, String content, final CommonCallBack commonCallBack) {
        // A null context returns null before anything is built. Callers of the
        // DialogPlus-returning methods with this guard must be ready for a null result instead of
        // a dialog.
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_hint_view);
        // The dialog is centered, sized to its content and not cancelable, so back presses and
        // outside taps do not close it; only the two text buttons below do. The backing colour is
        // set transparent so the layout's own background shape is what shows.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The holder view only exists after create(). Every id looked up here must exist in
        // dialog_hint_view, which is shared with showDialogWithCancelView,
        // showDialogWithCancelViews and showEnsureDialogViews, so renaming an id there affects all
        // four.
        View holderView = dialogPlus.getHolderView();
        TextView titleText = holderView.findViewById(R.id.title_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        titleText.setText(content);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the callback runs, so whatever the callback opens
                // is not stacked under this confirmation. The callback is dereferenced without a
                // check, so callers must pass a non-null CommonCallBack.
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 福利领取提示弹窗
     */
    public static DialogPlus showFuLiGetTip(Activity context, GameDetailSpecializedBean gameDetailSpecializedBean, CommonCallBack commonCallBack) {
        // Unlike most methods here there is no null-context guard and no show() call. The caller
        // receives an unshown dialog and must call show() on it; the Activity is also used
        // directly for resource lookups.
        ViewHolder viewHolder = new ViewHolder(R.layout.game_detail_fuli_tip_dialog);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView getFuLi = (TextView) holderView.findViewById(R.id.get_fu_li);
        TextView goDownload = holderView.findViewById(R.id.go_download);
        TextView content = holderView.findViewById(R.id.content);
        TextView title = holderView.findViewById(R.id.title);
        ImageView close = holderView.findViewById(R.id.close);
        // The body text is treated as HTML and rendered through Html.fromHtml, so tags in
        // getContent() become styling. The pop title is set as plain text.
        content.setText(Html.fromHtml(gameDetailSpecializedBean.getContent()));
        title.setText(gameDetailSpecializedBean.getPop_title());
        // Only the exact string "1" reveals the download button; any other value, including null,
        // hides it, because the comparison is made on the literal.
        if ("1".equals(gameDetailSpecializedBean.getIs_show_down())) {
            goDownload.setVisibility(View.VISIBLE);
        } else {
            goDownload.setVisibility(View.GONE);
        }

        getFuLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        goDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // The close icon is the only control here that dismisses the dialog. Since the dialog is
        // cancelable, a back press or an outside tap also closes it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();

            }
        });
        // Returned without being shown; see the note at the top of the method.
        return dialogPlus;
    }

    /**
     * 提交确认弹窗
     */
    public static DialogPlus showSubmitDialogView(Context context, String content, final CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_submit);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureText = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancelText = (TextView) holderView.findViewById(R.id.cancel_text);
        // The phone number comes from the stored member info read through the application context,
        // not from the context argument. So the text reflects whoever is currently saved as the
        // member.
        String mobile = DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile();
        // An 11-character number is masked to its last three characters: for "13800001234",
        // substring(8, 11) yields "234", placed between two string resources. Any other length
        // falls back to the generic text, which carries no digits.
        if (mobile.length() == 11) {
            String text = mobile.substring(8, 11);
            titleText.setText(context.getString(R.string.gyyxn) + text + context.getString(R.string.gysjfyzm));
        } else {
            titleText.setText(context.getString(R.string.gysjfyzms));
        }

        // Confirming dismisses first and then runs the caller's callback, which is where the
        // actual submit happens. Cancel only dismisses.
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });


        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 回答问题弹窗
     */
    public static DialogPlus showAnswerDialogView(Context context) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_answer_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        // A pure acknowledgement dialog with no callback. Because it is not cancelable, tapping
        // rl_zhidao is the only way to close it.
        RelativeLayout tvZhidao = holderView.findViewById(R.id.rl_zhidao);
        tvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 返利弹窗
     */
    public static DialogPlus showfanliDialogView(Context context, String content) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_fanli_view);
        // The dialog is cancelable, so back and outside taps close it as well as rl_zhidao. The
        // content string is shown as plain text.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        RelativeLayout tvZhidao = holderView.findViewById(R.id.rl_zhidao);
        TextView tvcontent = (TextView) holderView.findViewById(R.id.tv_content);
        tvcontent.setText(content);
        tvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 选择游戏
     */
    public static DialogPlus showSelectGameListDialogView(Context context, List<GameInfo.GameListBean> productInfoList, final GameInfoCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select);
        // A full-width bottom sheet using the dialog_select layout. This layout is shared by the
        // four picker methods that follow, which all expect picker_view, ensure_text and
        // cancel_text in it.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        WheelView wheelView = holderView.findViewById(R.id.picker_view);
        // Builds a label list parallel to productInfoList: label i is the name of item i. That
        // correspondence is what lets the ensure handler turn the wheel position back into the
        // bean.
        List<String> arrayQufu = new ArrayList<>();
        for (int i = 0; i < productInfoList.size(); i++) {
            arrayQufu.add(productInfoList.get(i).getGame_name_main());
        }
        // Position 0 is preselected and the wheel is non-cyclic, so scrolling stops at the first
        // and last entries instead of wrapping around.
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(arrayQufu));
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // The wheel position is read at click time and used as an index into the original
                // list. For example, with three games and the wheel on the third label,
                // getCurrentItem() is 2 and the third bean is delivered. The list therefore needs
                // at least one entry.
                commonCallBack.getCallBack(productInfoList.get(wheelView.getCurrentItem()));
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 充值选择区服
     */
    public static DialogPlus showSelectQufuDialogView(Context context, List<SelectQufuBean> productInfoList,
                                                      final StringCallBack stringCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        WheelView wheelView = holderView.findViewById(R.id.picker_view);
        List<String> arrayQufu = new ArrayList<>();
        // Labels are zone names. The callback receives the chosen name string rather than the
        // bean, so two zones with the same name cannot be told apart by the caller.
        for (int i = 0; i < productInfoList.size(); i++) {
            arrayQufu.add(productInfoList.get(i).getZonename());
        }
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(arrayQufu));
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // The name is re-read from the list at the wheel index, not from the label list,
                // but both hold the same value for the same index.
                stringCallBack.getCallBack(productInfoList.get(wheelView.getCurrentItem()).getZonename());
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 充值 选择角色
     */
    public static DialogPlus showSelectJiaoSeDialogView(Context context, List<SelectQufuBean.RoinfoBean> productInfoList,
                                                        final StringCallBack stringCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        WheelView wheelView = holderView.findViewById(R.id.picker_view);
        List<String> arraQufu = new ArrayList<>();
        // Same picker pattern, with role names as labels. The callback again receives only the
        // selected role's name string.
        for (int i = 0; i < productInfoList.size(); i++) {
            arraQufu.add(productInfoList.get(i).getRolename());
        }
        wheelView.setCurrentItem(0);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(arraQufu));
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // Index 0 is delivered if the user confirms without scrolling, because
                // setCurrentItem(0) was applied before the adapter.
                stringCallBack.getCallBack(productInfoList.get(wheelView.getCurrentItem()).getRolename());
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 小号
     */
    public static DialogPlus showSelectXHListDialogView(Context context,
                                                        List<XHUserNameInfo.XhListBean> productInfoList,
                                                        final XHUserNameCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_select);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.cancel_text);
        TextView ensureText = holderView.findViewById(R.id.ensure_text);
        WheelView numPicker = holderView.findViewById(R.id.picker_view);
        List<String> arrayQufu = new ArrayList<>();
        for (int i = 0; i < productInfoList.size(); i++) {
            // Labels come from getXh_alias(), but the callback receives the whole XhListBean at
            // the wheel position, so the caller gets every field of the chosen entry.
            arrayQufu.add(productInfoList.get(i).getXh_alias());
        }
        numPicker.setCurrentItem(0);
        numPicker.setCyclic(false);
        numPicker.setAdapter(new ArrayWheelAdapter<>(arrayQufu));
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // numPicker is read when the button is tapped, so the value reflects wherever the
                // user left the wheel.
                commonCallBack.getCallBack(productInfoList.get(numPicker.getCurrentItem()));
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * An overload of showEnsureDialogView that uses the dialog_ensure layout with Button views and
     * a custom confirm label. It is picked by its extra String parameter; the title shows the
     * content prefixed with "礼包码：".
     */
    public static DialogPlus showEnsureDialogView(Context context, String content, String buttonContent, final CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_ensure);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        Button ensureText = (Button) holderView.findViewById(R.id.ensure_btn);
        Button cancelText = (Button) holderView.findViewById(R.id.btnCancel);
        // The prefix is added only to the displayed title. The value handed on in the click
        // handler is the bare content string.
        titleText.setText("礼包码：" + content);
        ensureText.setText(buttonContent);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is dismiss, then the caller's callback, then StringUtil.copyContent
                // with the raw content. The copy therefore runs after whatever the callback does.
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
                StringUtil.copyContent(context, content);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 领取礼包复制   礼包码领取成功弹窗
     */
    public static DialogPlus getGiftCopy(Context context, String usemethod, String content, String buttonContent, final CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        // The success dialog for a claimed gift. The text button confirms, and the ImageView
        // btnCancel closes the dialog without a callback.
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_getgift_success);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView tvUseMethod = (TextView) holderView.findViewById(R.id.use_method);
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureText = (TextView) holderView.findViewById(R.id.ensure_btn);
        ImageView cancelText = holderView.findViewById(R.id.btnCancel);
        titleText.setText(content);
        ensureText.setText(buttonContent);
        // TextUtils.isEmpty is true for both null and "", so either value shows the fixed
        // "请在游戏内使用~" line. Any other value is shown after "使用方法：".
        if (TextUtils.isEmpty(usemethod)) {
            tvUseMethod.setText("请在游戏内使用~");
        } else {
            tvUseMethod.setText("使用方法：" + usemethod);
        }
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the overload above, the callback runs before the content string is passed
                // to StringUtil.copyContent.
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
                StringUtil.copyContent(context, content);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * 带取消按钮的确认弹窗
     */
    public static DialogPlus showDialogWithCancelView(Context context, String message, String cancelText, String ensureText,
                                                      CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_hint_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureTV = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancelText1 = (TextView) holderView.findViewById(R.id.cancel_text);
        // When StringUtil.isEmpty reports the cancel text empty, the cancel view is hidden.
        // Because the dialog is not cancelable, the ensure view then becomes the only way to close
        // it.
        if (StringUtil.isEmpty(cancelText)) cancelText1.setVisibility(View.GONE);
        titleText.setText(message);
        cancelText1.setText(cancelText);
        ensureTV.setText(ensureText);
        // Cancel only dismisses; commonCallBack is reached solely through the ensure view.
        cancelText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        ensureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * 带取消回调的确认弹窗
     */
    public static DialogPlus showDialogWithCancelViews(Context context, String message, String cancelText, String ensureText,
                                                       CommonCallBack commonCallBack, CommonCallBack commonCallBack1) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_hint_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureTV = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancelText1 = (TextView) holderView.findViewById(R.id.cancel_text);
        // Same hiding rule as showDialogWithCancelView. When cancel is hidden, commonCallBack1 can
        // never be reached, since it is wired only to the cancel view.
        if (StringUtil.isEmpty(cancelText)) cancelText1.setVisibility(View.GONE);
        titleText.setText(message);
        cancelText1.setText(cancelText);
        ensureTV.setText(ensureText);
        cancelText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // The second callback argument belongs to cancel and the first to ensure. Swapping
                // them at a call site swaps which action each button triggers.
                commonCallBack1.getCallBack();
            }
        });
        ensureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示均豆卷弹窗
     */
    public static DialogPlus showUpdateAppView(Activity context, VouchersInfo.VouchersList vouchers) {
        if (context == null) {
            return null;
        }
        // Reads the voucher's time window and usage condition into four text views of the
        // dialog_djj layout. setCancelable(false) appears twice with the same value, so tv_quxiao
        // is the only way out.
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_djj);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.tv_quxiao);
        TextView serviceText = holderView.findViewById(R.id.tv_fw);
        TextView tvTime = holderView.findViewById(R.id.tv_time);
        TextView tvTioajian = holderView.findViewById(R.id.tv_tioajian);
        String start_time = vouchers.getStart_time();
        String end_time = vouchers.getEnd_time();
        // Start and end are strings of epoch seconds, and "0" means that bound is absent. For
        // non-null values the four conditions are mutually exclusive, so exactly one sets tvTime.
        // Seconds are multiplied by 1000 to give the milliseconds TimeUtil.formatData receives;
        // for example, "1700000000" becomes 1700000000000.
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD,
                    Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD,
                    Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + TimeUtil.formatData(TimeUtil.dateFormatYMD,
                    Long.decode(start_time) * 1000) + context.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD,
                    Long.decode(end_time) * 1000));
        }
        if ("0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yybxzsysj));
        }

        // For use type "direct" the voucher applies only to one price tier, shown as the rounded
        // amount. For example, "98.5" is parsed as a float and Math.round gives 99, and "100.00"
        // gives 100. A non-numeric amount would make Float.parseFloat throw.
        if ("direct".equals(vouchers.getUse_type())) {
            tvTioajian.setText("仅限" + Math.round(Float.parseFloat(vouchers.getAmount())) + "元档可用");
        } else if (vouchers.getMeet_amount().equals("0") || vouchers.getMeet_amount().equals("0.0") ||
                vouchers.getMeet_amount().equals("0.00")) {
            // Three spellings of zero ("0", "0.0", "0.00") are treated as having no minimum and
            // shown as "任意金额". Any other meet amount is shown verbatim inside "满…元可用".
            tvTioajian.setText("任意金额");
        } else {
            tvTioajian.setText("满" + vouchers.getMeet_amount() + "元可用");
        }
        // A null except-games list leaves tv_fw with whatever text the layout provides. An empty
        // list gives a plain scope line, and a non-empty list gives the spanned line with a
        // tappable suffix.
        if (vouchers.getExcept_games() != null) {
            if (vouchers.getExcept_games().size() > 0) {
                String jianzhu = String.format("可用范围：" + context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name() + context.getString(R.string.yyczsy) + "（限制游戏除外）");
                int[] cmdOptions = new int[2];
                // For ordinary game names jianzhu begins with this same prefix, so the index found
                // is 0. The black span below therefore covers only the first character, from 0 to
                // 1.
                cmdOptions[0] = jianzhu.indexOf("可用范围：" + context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name() + context.getString(R.string.yyczsy));
                // The suffix "（限制游戏除外）" is exactly 8 characters long, so the span from
                // cmdOptions[1] to cmdOptions[1] + 8 covers the whole suffix and ends at the end
                // of the string. indexOf returns the first occurrence.
                cmdOptions[1] = jianzhu.indexOf("（限制游戏除外）");
                SpannableStringBuilder builder = new SpannableStringBuilder(jianzhu);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black2));
                builder.setSpan(blackSpan, cmdOptions[0], cmdOptions[0] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                MyClickText clickText = new MyClickText(context, vouchers);
                // MyClickText receives the activity and the voucher, and its span is attached only
                // to the suffix range computed above.
                builder.setSpan(clickText, cmdOptions[1], cmdOptions[1] + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceText.setText(builder);
                // A TextView passes touches to clickable spans only when a movement method such as
                // LinkMovementMethod is set. Without this line, the span on the suffix receives no
                // taps.
                serviceText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                serviceText.setText("可用范围：" +
                        context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name() + context.getString(R.string.yyczsy));
            }
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 超级会员的代金券使用
     */
    public static DialogPlus showSuperMemberVoucherAppView(Activity context, VouchersInfo.VouchersList vouchers) {
        if (context == null) {
            return null;
        }
        // The same flow as showUpdateAppView, but on the dialog_djj1 layout, which must provide
        // the same four ids.
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_djj1);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView cancelText = holderView.findViewById(R.id.tv_quxiao);
        TextView serviceText = holderView.findViewById(R.id.tv_fw);
        TextView tvTime = holderView.findViewById(R.id.tv_time);
        TextView tvTioajian = holderView.findViewById(R.id.tv_tioajian);
        String start_time = vouchers.getStart_time();
        String end_time = vouchers.getEnd_time();
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + context.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if ("0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yybxzsysj));
        }

        // Unlike showUpdateAppView, a zero meet amount has no special case here and is shown
        // verbatim, so "0" produces "满0元可用".
        if ("direct".equals(vouchers.getUse_type())) {
            tvTioajian.setText("仅限" + Math.round(Float.parseFloat(vouchers.getAmount())) + "元档可用");
        } else {
            tvTioajian.setText("满" + vouchers.getMeet_amount() + "元可用");
        }

        if (vouchers.getExcept_games() != null) {
            if (vouchers.getExcept_games().size() > 0) {
                String jianzhu = String.format("可用范围：" + context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name() + context.getString(R.string.yyczsy) + "（限制游戏除外）");
                int[] cmdOptions = new int[2];
                cmdOptions[0] = jianzhu.indexOf("可用范围：" + context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name() + context.getString(R.string.yyczsy));
                cmdOptions[1] = jianzhu.indexOf("（限制游戏除外）");
                SpannableStringBuilder builder = new SpannableStringBuilder(jianzhu);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black2));
                builder.setSpan(blackSpan, cmdOptions[0], cmdOptions[0] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                MyClickText clickText = new MyClickText(context, vouchers);
                builder.setSpan(clickText, cmdOptions[1], cmdOptions[1] + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceText.setText(builder);
                serviceText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // This plain branch uses getGame_name_main(), while the spanned branch above uses
                // getGame_name(). Either text may therefore appear, depending on whether excluded
                // games exist.
                serviceText.setText("可用范围：" +
                        context.getString(R.string.yyjinxian)
                        + vouchers.getGame_name_main() + context.getString(R.string.yyczsy));
            }
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示均豆卷弹窗  代理
     */
    public static void showGdDjjAppView(Context context, GameDetailInfo.VoucherslistBean vouchers) {
        // The builder's show() both creates and displays the dialog, so the views are found after
        // it is already on screen. A transparent window background lets the dialog_djj layout's
        // own background shape show instead of MaterialDialog's default panel.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_djj, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancelText = (TextView) dialog.getCustomView().findViewById(R.id.tv_quxiao);
        TextView serviceText = (TextView) dialog.getCustomView().findViewById(R.id.tv_fw);
        TextView tvTime = (TextView) dialog.getCustomView().findViewById(R.id.tv_time);
        TextView tvTioajian = (TextView) dialog.getCustomView().findViewById(R.id.tv_tioajian);
        String start_time = vouchers.getStart_time();
        String end_time = vouchers.getEnd_time();
        if (!"0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyqssj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000));
        }
        if ("0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yysyjzsj) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if (!"0".equals(start_time) && !"0".equals(end_time)) {
            tvTime.setText("有效期：" + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(start_time) * 1000) + context.getString(R.string.yyzhi) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(end_time) * 1000));
        }
        if ("0".equals(start_time) && "0".equals(end_time)) {
            tvTime.setText("有效期：" + context.getString(R.string.yybxzsysj));
        }

        if ("direct".equals(vouchers.getUse_type())) {
            tvTioajian.setText("仅限" + Math.round(Float.parseFloat(vouchers.getAmount())) + "元档可用");
        } else if(vouchers.getMeet_amount().equals("0")){
            tvTioajian.setText("任意金额");
        }else {
            tvTioajian.setText("满" + vouchers.getMeet_amount() + "元可用");
        }

        // There is no check of excluded games in this variant: the suffix is always appended and
        // made tappable. The same offset rules apply, first character black and an 8-character
        // span on the suffix.
        String jianzhu = String.format("可用范围：" + context.getString(R.string.yyjinxian)
                + vouchers.getGame_name() + context.getString(R.string.yyczsy) + "（限制游戏除外）");
        int[] cmdOptions = new int[2];
        cmdOptions[0] = jianzhu.indexOf("可用范围：" + context.getString(R.string.yyjinxian)
                + vouchers.getGame_name() + context.getString(R.string.yyczsy));
        cmdOptions[1] = jianzhu.indexOf("（限制游戏除外）");
        SpannableStringBuilder builder = new SpannableStringBuilder(jianzhu);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black2));
        builder.setSpan(blackSpan, cmdOptions[0], cmdOptions[0] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // MyClicksText is the span used with the GameDetailInfo voucher bean, whereas the
        // VouchersInfo variants use MyClickText.
        MyClicksText clickText = new MyClicksText(context, vouchers);
        builder.setSpan(clickText, cmdOptions[1], cmdOptions[1] + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceText.setText(builder);
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }

    /**
     * 使用均豆卷弹窗
     */
    public static void showNormalDialog(Activity context, VouchersInfo.VouchersList vouchers) {
        // The dialog is not cancelable, so tv_quxiao is the only exit. The list shows the
        // voucher's excluded games through XzgameAdapter on the dialog_djjs layout.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(R.layout.dialog_djjs, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lvXzyx = (ListView) dialog.getCustomView().findViewById(R.id.lv_xzyx);
        TextView tvQuxiao = (TextView) dialog.getCustomView().findViewById(R.id.tv_quxiao);
        lvXzyx.setAdapter(new XzgameAdapter(context, vouchers.getExcept_games()));
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 代理使用均豆卷弹窗
     */
    public static void showNormalDialogs(Context context, GameDetailInfo.VoucherslistBean vouchers) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(R.layout.dialog_djjs, false)
                .show();
        // The same transparent-window treatment as the other MaterialDialog popups, so the layout
        // draws its own frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lvXzyx = (ListView) dialog.getCustomView().findViewById(R.id.lv_xzyx);
        TextView tvQuxiao = (TextView) dialog.getCustomView().findViewById(R.id.tv_quxiao);
        // With cancelable(false), this handler is the only path that closes the dialog.
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示分享弹窗
     */
    public static DialogPlus showShareView(Context context, final ShareCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_share_view);
        // setCancelable is called twice and the later true wins, so back and outside taps close
        // this sheet. Margins of 15 dp on each side and 10 dp at the bottom, plus 15 dp of
        // vertical padding, are converted through DisplayUtil.dip2px.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15), DisplayUtil.dip2px(10))
                .setPadding(0, DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15))
                .setCancelable(true)
                .create();
        View holderView = dialogPlus.getHolderView();
        LinearLayout wechatMomentsParent = (LinearLayout) holderView.findViewById(R.id.wechatmoments_parent);
        LinearLayout wechatParent = (LinearLayout) holderView.findViewById(R.id.wechat_parent);
        LinearLayout sinaParent = (LinearLayout) holderView.findViewById(R.id.sina_parent);
        LinearLayout qqParent = (LinearLayout) holderView.findViewById(R.id.qq_parent);
        LinearLayout qzoneParent = (LinearLayout) holderView.findViewById(R.id.qzone_parent);
        // Each share target reports a fixed code after dismissing: wechatmoments_parent 1,
        // wechat_parent 2, sina_parent 3, qq_parent 4 and qzone_parent 5. The caller's
        // ShareCallBack must interpret the same numbers.
        wechatMomentsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(1);
            }
        });

        wechatParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(2);
            }
        });

        sinaParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(3);
            }
        });

        qqParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(4);
            }
        });
        qzoneParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(5);
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Shows a server notice as either a text card or an image card. Both the button and the image
     * route on the notice's link info, and the dialog is not cancelable, so the close icon, the
     * button or the image must be used.
     */
    public static DialogPlus showNoticeView(Context context, final NoticeInfo.noticeDate noticeInfo) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_notice);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        LinearLayout imageParent = (LinearLayout) holderView.findViewById(R.id.image_parent);
        LinearLayout textParent = (LinearLayout) holderView.findViewById(R.id.text_parent);
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);   //标题
        ImageView picImage = (ImageView) holderView.findViewById(R.id.pic_image);
        TextView contentText = (TextView) holderView.findViewById(R.id.content_text);
        Button ensureBtn = (Button) holderView.findViewById(R.id.ensure_btn);
        ImageView closeImg = (ImageView) holderView.findViewById(R.id.close_img);
        // Type "1" shows the text block with title, description and button label, and type "2"
        // shows the image block. Any other type changes neither block's visibility and leaves the
        // button text as the layout defines it.
        if (noticeInfo.getType().equals("1")) {
            imageParent.setVisibility(View.GONE);
            textParent.setVisibility(View.VISIBLE);
            titleText.setText(noticeInfo.getContent().getTitle());
            contentText.setText(noticeInfo.getContent().getDesc());
            ensureBtn.setText(noticeInfo.getContent().getButton());
        } else if (noticeInfo.getType().equals("2")) {
            imageParent.setVisibility(View.VISIBLE);
            textParent.setVisibility(View.GONE);
            ensureBtn.setText(noticeInfo.getContent().getButton());
            // The image is loaded asynchronously by ImageLoaderUtils.displayCornersnos into
            // pic_image. It may appear after the dialog is already visible.
            ImageLoaderUtils.displayCornersnos(context, picImage, noticeInfo.getContent().getImage());
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before routing, so it closes even when no destination
                // matches. The later dismiss calls inside the cases repeat a request that has
                // already been made.
                dialogPlus.dismiss();
                // Routing is done in two steps: the route string is mapped to a number, then the
                // number is switched on. An unrecognised route keeps -1, matches no case, and the
                // tap only closes the dialog.
                int link_type = -1;
                String link_route = noticeInfo.getLink_info().getLink_route();
                switch (link_route) {
                    case "outer_web":
                        link_type = 0;
                        break;
                    case "inner_web":
                        link_type = 1;
                        break;
                    case "game_info":
                        link_type = 2;
                        break;
                    case "news_info":
                        link_type = 3;
                        break;

                }
                switch (link_type) {
                    case 0:
                        // An outer_web link is opened with a plain VIEW intent whose data is the
                        // link value parsed as a Uri, so the system chooses the app that handles
                        // it.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(noticeInfo.getLink_info().getLink_value());
                        intent.setData(content_url);
                        context.startActivity(intent);
                        dialogPlus.dismiss();
                        break;
                    case 1:
                        // An inner_web link needs a logged-in user. Otherwise the login screen
                        // opens instead, and the dialog is already gone because of the dismiss at
                        // the top.
                        if (DataUtil.isLogin(context)) {
                            AdWebViewActivity.startAction(context, noticeInfo.getLink_info().getLink_value());
                            dialogPlus.dismiss();
                        } else {
                            LoginActivity.startAction(context);
                        }
                        break;
                    case 2:
                        GameDetailActivityNew.startAction(context, noticeInfo.getLink_info().getLink_value(), "");
                        dialogPlus.dismiss();
                        break;
                    case 3:
                        // Concatenating "" turns the link value into a String for the news screen.
                        // The remaining arguments are fixed for every notice.
                        NewsDetailActivity.startAction(context, noticeInfo.getLink_info().getLink_value() + "", "", "", true, false);
                        dialogPlus.dismiss();
                        break;
                }
            }
        });
        // The image tap repeats the button's routing exactly. A change to route handling has to be
        // made in both handlers to keep them consistent.
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                int link_type = -1;
                String link_route = noticeInfo.getLink_info().getLink_route();
                switch (link_route) {
                    case "outer_web":
                        link_type = 0;
                        break;
                    case "inner_web":
                        link_type = 1;
                        break;
                    case "game_info":
                        link_type = 2;
                        break;
                    case "news_info":
                        link_type = 3;
                        break;

                }
                switch (link_type) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(noticeInfo.getLink_info().getLink_value());
                        intent.setData(content_url);
                        context.startActivity(intent);
                        dialogPlus.dismiss();
                        break;
                    case 1:
                        if (DataUtil.isLogin(context)) {
                            AdWebViewActivity.startAction(context, noticeInfo.getLink_info().getLink_value());
                            dialogPlus.dismiss();
                        } else {
                            LoginActivity.startAction(context);
                        }
                        break;
                    case 2:
                        GameDetailActivityNew.startAction(context, noticeInfo.getLink_info().getLink_value(), "");
                        dialogPlus.dismiss();
                        break;
                    case 3:
                        NewsDetailActivity.startAction(context, noticeInfo.getLink_info().getLink_value() + "", "", "", true, false);
                        dialogPlus.dismiss();
                        break;
                }
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示驳回弹窗
     */
    public static DialogPlus showNoticeViews(Context context, final NoticeInfo.rejectDate rejectDate) {
        if (context == null) {
            return null;
        }
        // Shows a rejection notice whose heading depends on the link route. tv_chakan opens the
        // related record, and tv_quxiao just closes the dialog.
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_ok_cancel_tou);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView tvNeiRONG = holderView.findViewById(R.id.tv_neirong);
        TextView tvChakan = holderView.findViewById(R.id.tv_chakan);
        TextView tvquxiao = holderView.findViewById(R.id.tv_quxiao);
        TextView tvType = holderView.findViewById(R.id.tv_type);
        // trades_info and rebate_info each pick a heading string. Any other route leaves tv_type
        // with the layout's default text.
        String link_route = rejectDate.getLink_info().getLink_route();
        if ("trades_info".equals(link_route)) {
            tvType.setText(context.getString(R.string.gyjybh));
        } else if ("rebate_info".equals(link_route)) {
            tvType.setText(context.getString(R.string.gyflbh));
        }
        tvNeiRONG.setText(rejectDate.getContent().getDesc());
        tvChakan.setText(rejectDate.getContent().getButton());
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogPlus.dismiss();


            }
        });

        tvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                // Any exception thrown while reading the link info or starting the screen is
                // caught and dropped. The user then just sees the dialog close with no navigation.
                try {
                    String link_route = rejectDate.getLink_info().getLink_route();
                    switch (link_route) {
                        case "trades_info":
                            TradeDetailActivity.startAction(context, rejectDate.getLink_info().getLink_value(), "");
                            dialogPlus.dismiss();
                            break;
                        case "rebate_info":
                            FlsqDetailActivity.startAction(context, rejectDate.getLink_info().getLink_value(), "");
                            dialogPlus.dismiss();
                            break;
                    }
                } catch (Exception e) {

                }


            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 返利申请弹窗
     */
    public static DialogPlus showFlsqView(Context context, final CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_flsq_view);
        // The later setCancelable(true) overrides the earlier false, so back and outside taps
        // close the dialog. ensure_btn only dismisses.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View holderView = dialogPlus.getHolderView();
        Button ensureText = (Button) holderView.findViewById(R.id.ensure_btn);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 返利申请已完成弹窗弹窗
     */
    public static DialogPlus showFlsqCompletedView(Context context) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_flsq_completed_view);
        // Same build as showFlsqView on the completed layout: cancelable, because the last
        // setCancelable wins, with ensure_btn as a plain close.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View holderView = dialogPlus.getHolderView();
        Button ensureText = (Button) holderView.findViewById(R.id.ensure_btn);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 返利申请确认申请弹窗
     */
    public static DialogPlus showFlsqSubmitView(Context context, final CommonCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_flsq_submit_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView ensureText = (TextView) holderView.findViewById(R.id.ensure_btn);
        TextView backText = (TextView) holderView.findViewById(R.id.back_btn);
        // back_btn closes without the callback; only ensure_btn passes control back to the caller
        // after dismissing.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示选择图片弹窗
     */
    public static DialogPlus showPictureDialogView(Context context, boolean showAlbum, final PictureCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_picture_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView album = (TextView) holderView.findViewById(R.id.dialog_album);
        // With showAlbum false the album row is hidden, so only taking a picture or cancelling
        // remain. The codes are 1 for the album and 2 for taking a picture, which the caller's
        // PictureCallBack must match.
        if (showAlbum)
            album.setVisibility(View.VISIBLE);
        else
            album.setVisibility(View.GONE);
        TextView takePicture = (TextView) holderView.findViewById(R.id.take_picture);
        TextView cancelText = (TextView) holderView.findViewById(R.id.cancel_text);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(1);
            }
        });
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(2);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 领取均豆卷  列表弹窗
     */
    public static DialogPlus showGameDetailDjjView(Activity context, GameDetailInfo gameDetailInfo, int requestCode, final Djj_ListCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_djj_list);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        // Shows the game's vouchers in a cancelable bottom sheet. A month-card entry is hidden
        // unless the game's species type is 1.
        View holderView = dialogPlus.getHolderView();
        ExpandListView tradeListView = (ExpandListView) holderView.findViewById(R.id.tradeListView);
        RelativeLayout backLayout = holderView.findViewById(R.id.rl_back);
        TextView tvTitle = holderView.findViewById(R.id.tv_tetle);
        LinearLayout ll_yueka = holderView.findViewById(R.id.ll_yueka);
        if (gameDetailInfo.getGame_info().getGame_species_type() != 1) {
            // 月卡入口只对该类型游戏显示
            ll_yueka.setVisibility(View.GONE);
        }

        // The adapter is attached to the list before the vouchers are added, so the list is
        // populated from getVoucherslist() through the adapter's addData.
        VouchergdListAdapter adapter = new VouchergdListAdapter(context);
        tradeListView.setAdapter(adapter);
        adapter.addData(gameDetailInfo.getVoucherslist());
        // The title is set in code to "代金券领取" and is not taken from the layout or the bean.
        tvTitle.setText("代金券领取");
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        // This tap does not dismiss the sheet, so after returning from the web page or the login
        // screen the voucher list is still open.
        ll_yueka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(context)) {
                    // The month-card address is the R.string.pay_server resource with
                    // "home/monthCard/" appended, so the base string must end where that path can
                    // follow directly.
                    AdWebViewActivity.startAction(context, context.getResources().getString(R.string.pay_server) + "home/monthCard/");
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示选择头像
     */
    public static DialogPlus showPictureDialogViews(Context context, PictureCallBack commonCallBack) {
        if (context == null) {
            return null;
        }
        // An avatar picker on the item_bingphone layout. The album row stays visible and the codes
        // are the same as in showPictureDialogView: 1 for the album and 2 for taking a picture.
        ViewHolder viewHolder = new ViewHolder(R.layout.item_bingphone);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView album = (TextView) holderView.findViewById(R.id.dialog_album);

        TextView takePicture = (TextView) holderView.findViewById(R.id.take_picture);
        TextView cancelText = (TextView) holderView.findViewById(R.id.cancel_text);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(1);
            }
        });
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack(2);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 交易须知弹框
     */
    public static DialogPlus showJYXZView(Context context, CommonCallBack commonCallBack) {
        if (context == null) return null;
        // A one-element array is used so the anonymous listeners, which can only capture
        // effectively final locals, can still flip the agreement flag. It starts as not agreed.
        final boolean[] isAgree = {false};
        ViewHolder viewHolder = new ViewHolder(R.layout.trade_required_view);
        // Single-line builder: centered, transparent, sized to content. Both setCancelable calls
        // are false, so the close icon or an agreed confirm is the only exit.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context).setContentHolder(viewHolder).setBackgroundColorResId(context.getResources().getColor(R.color.transparent)).setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(false).create();
        View holderView = dialogPlus.getHolderView();
        ImageView mCloseImg = (ImageView) holderView.findViewById(R.id.close_img);
        // 关闭
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View view) {
                // The close icon uses OnNoDoubleClickListener and overrides onNoDoubleClick rather
                // than onClick.
                dialogPlus.dismiss();
            }
        });
        ImageView mCheckImg = (ImageView) holderView.findViewById(R.id.checkbox_img);
        LinearLayout readRulesLayout = (LinearLayout) holderView.findViewById(R.id.ll_read_rules);
        CardView cvBg = (CardView) holderView.findViewById(R.id.cv_bg);
        TextView mOKbtn = (TextView) holderView.findViewById(R.id.ensure_btn);
        // Tapping the whole read-rules row toggles agreement. Each toggle swaps the check icon,
        // the confirm button's clickability and the card background between two fixed colours,
        // then flips the flag.
        readRulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree[0]) {
                    mCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mOKbtn.setClickable(false);
                    cvBg.setCardBackgroundColor(Color.parseColor("#FFF0F0F0"));
                    isAgree[0] = false;
                } else {
                    mCheckImg.setImageResource(R.mipmap.agree_icon);
                    mOKbtn.setClickable(true);
                    cvBg.setCardBackgroundColor(Color.parseColor("#FCF15D"));
                    isAgree[0] = true;
                }
            }
        });
        // setOnClickListener on the next line makes a view clickable again, so this false does not
        // keep confirm disabled. The isAgree check inside the handler is what actually blocks
        // confirmation before agreement.
        mOKbtn.setClickable(false);
        mOKbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the tap does nothing at all; there is no message to the user
                // in this dialog.
                if (isAgree[0]) {
                    dialogPlus.dismiss();
                    commonCallBack.getCallBack();
                }
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * 查看核实信息弹框确认收货
     */
    public static DialogPlus showqrhsView(Context context, int NumberOfAccount, double Money, CommonCallBack commonCallBack) {
        if (context == null) return null;
        final boolean[] isAgree = {false};
        ViewHolder viewHolder = new ViewHolder(R.layout.trade_rshs);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        ImageView mCloseImg = (ImageView) holderView.findViewById(R.id.close_img);
        TextView tvqrxx = holderView.findViewById(R.id.tv_querenxinxi);
        // The summary joins the account count and the amount between string resources. Money is a
        // double and prints in Java's default form, so 30 shows as "30.0" and 12.5 as "12.5".
        tvqrxx.setText(context.getString(R.string.gynzzhs) + NumberOfAccount + context.getString(R.string.gygxhhsje) + Money + context.getString(R.string.yyyuan));
        // 关闭
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View view) {
                dialogPlus.dismiss();
            }
        });
        ImageView mCheckImg = (ImageView) holderView.findViewById(R.id.checkbox_img);
        Button mOKbtn = (Button) holderView.findViewById(R.id.ensure_btn);
        Button bt_quxiao = (Button) holderView.findViewById(R.id.bt_quxiao);

        // Only the checkbox image itself toggles agreement here, not a surrounding row. The
        // confirm background switches between remember_shape_bg and botton_yuan_newh.
        mCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree[0]) {
                    mCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mOKbtn.setClickable(false);
                    mOKbtn.setBackgroundResource(R.drawable.remember_shape_bg);
                    isAgree[0] = false;
                } else {
                    mCheckImg.setImageResource(R.mipmap.agree_icon);
                    mOKbtn.setClickable(true);
                    mOKbtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isAgree[0] = true;
                }
            }
        });
        // As in showJYXZView, the listener attached next re-enables clicks, so the flag check in
        // the handler is the real gate.
        mOKbtn.setClickable(false);
        mOKbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without agreement shows the R.string.gyqxxzwty toast and keeps the
                // dialog open. With agreement, the dialog is dismissed and the caller's callback
                // runs.
                if (isAgree[0]) {
                    dialogPlus.dismiss();
                    commonCallBack.getCallBack();
                } else {
                    Toast.makeText(context, context.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // bt_quxiao closes without invoking the callback, just like the close icon.
        bt_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 确定收货弹窗
     */
    public static DialogPlus showqrshView(Context context, String Money, CommonCallBack commonCallBack) {
        if (context == null) return null;
        final boolean[] isAgree = {false};
        ViewHolder viewHolder = new ViewHolder(R.layout.trade_qrsh);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false).create();
        View holderView = dialogPlus.getHolderView();
        ImageView mCloseImg = (ImageView) holderView.findViewById(R.id.close_img);
        TextView tvqrxx = holderView.findViewById(R.id.tv_querenxinxi);
        // Money arrives as a string and is inserted exactly as given, with no formatting, between
        // the two resources.
        tvqrxx.setText(context.getString(R.string.gyshxhx) + Money + context.getString(R.string.yyyuan));
        // 关闭
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View view) {
                dialogPlus.dismiss();
            }
        });
        ImageView mCheckImg = (ImageView) holderView.findViewById(R.id.checkbox_img);
        Button mOKbtn = (Button) holderView.findViewById(R.id.ensure_btn);
        Button bt_quxiao = (Button) holderView.findViewById(R.id.bt_quxiao);

        mCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree[0]) {
                    mCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mOKbtn.setClickable(false);
                    // The disabled background here is gray_shape_bg, whereas showqrhsView uses
                    // remember_shape_bg. The enabled background is botton_yuan_newh in both.
                    mOKbtn.setBackgroundResource(R.drawable.gray_shape_bg);
                    isAgree[0] = false;
                } else {
                    mCheckImg.setImageResource(R.mipmap.agree_icon);
                    mOKbtn.setClickable(true);
                    mOKbtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isAgree[0] = true;
                }
            }
        });
        mOKbtn.setClickable(false);
        mOKbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement gate and the toast on refusal behave the same way as in
                // showqrhsView.
                if (isAgree[0]) {
                    dialogPlus.dismiss();
                    commonCallBack.getCallBack();
                } else {
                    Toast.makeText(context, context.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT).show();
                }

            }
        });
        bt_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 买家必读弹窗
     */
    public static DialogPlus showMJBDView(Context context, CommonCallBack commonCallBack) {
        if (context == null) return null;
        final boolean[] isAgree = {false};
        ViewHolder viewHolder = new ViewHolder(R.layout.trade_buy_required_view);
        // Buyer-side version of showJYXZView on trade_buy_required_view, with the same
        // non-cancelable build and close-icon handling.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context).setContentHolder(viewHolder).setBackgroundColorResId(context.getResources().getColor(R.color.transparent)).setGravity(Gravity.CENTER).setCancelable(false).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(false).create();
        View holderView = dialogPlus.getHolderView();
        ImageView mCloseImg = (ImageView) holderView.findViewById(R.id.close_img);
        // 关闭
        mCloseImg.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View view) {
                dialogPlus.dismiss();
            }
        });
        ImageView mCheckImg = (ImageView) holderView.findViewById(R.id.checkbox_img);
        TextView mOKbtn = (TextView) holderView.findViewById(R.id.ensure_btn);
        CardView cvBg  = (CardView) holderView.findViewById(R.id.cv_bg);
        LinearLayout readRulesLayout = (LinearLayout) holderView.findViewById(R.id.ll_read_rules);
        // Tapping the row toggles agreement and restyles the card, exactly as in showJYXZView.
        readRulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgree[0]) {
                    mCheckImg.setImageResource(R.mipmap.no_agree_icon);
                    mOKbtn.setClickable(false);
                    cvBg.setCardBackgroundColor(Color.parseColor("#FFF0F0F0"));
                    isAgree[0] = false;
                } else {
                    mCheckImg.setImageResource(R.mipmap.agree_icon);
                    mOKbtn.setClickable(true);
                    cvBg.setCardBackgroundColor(Color.parseColor("#FCF15D"));
                    isAgree[0] = true;
                }
            }
        });
        mOKbtn.setClickable(false);
        mOKbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user has not agreed, the tap is ignored silently; there is no toast in
                // this variant.
                if (isAgree[0]) {
                    dialogPlus.dismiss();
                    commonCallBack.getCallBack();
                }

            }
        });
        dialogPlus.show();
        return dialogPlus;

    }


    /**
     * 首冲弹框
     */
    public static void showShouChongView(Context context, final CommonCallBack commonCallBack) {
        if (context == null) return;
        // The context is cast to Activity to get its layout inflater. A non-Activity context fails
        // here with a ClassCastException rather than returning quietly.
        Activity activity = (Activity) context;
        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_shouchong, null);
        // MyDialog wraps the inflated view with the DialogTheme style. It is made non-cancelable,
        // so the close icon or the receive button must be used.
        final MyDialog mMyDialog = new MyDialog(context, 0, 0, dialog, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.sc_bg);
        Drawable d = rl.getBackground();
        // mutate() gives this view its own drawable state, so lowering the alpha does not fade
        // other views that share the same background resource. 160 out of 255 leaves the
        // background about 63% opaque.
        Drawable mutate = d.mutate();
        mutate.setAlpha(160);
        ImageView closeImg = (ImageView) dialog.findViewById(R.id.close_img);
        Button receiverBtn = (Button) dialog.findViewById(R.id.receiver_btn);
        // The current day from TimeUtil.getCurrentDay3() is saved under "sp_key_first_open" while
        // the popup is being built, before it is shown. Every call refreshes the stored day.
        SPUtils.setSharedStringData(context, "sp_key_first_open", TimeUtil.getCurrentDay3());
        closeImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mMyDialog.dismiss();
            }
        });
        receiverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                commonCallBack.getCallBack();
            }
        });
        mMyDialog.show();
    }

    /**
     * 五一活动弹框
     */
    public static void showWuYiActivityView(Context context, final CommonCallBack commonCallBack) {
        if (context == null) return;
        Activity activity = (Activity) context;
        // The method returns without building anything when DataUtil.getIsImg has no image. That
        // same value is the image later loaded into iv_tu.
        if (StringUtil.isEmpty(DataUtil.getIsImg(activity))) return;
        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_wyactivity, null);
        final MyDialog mMyDialog = new MyDialog(context, 0, 0, dialog, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.sc_bg);
        Drawable d = rl.getBackground();
        Drawable mutate = d.mutate();
        // An alpha of 25 out of 255 leaves the background about 10% opaque, much fainter than the
        // 160 used by the other two popups.
        mutate.setAlpha(25);
        ImageView closeImg = (ImageView) dialog.findViewById(R.id.close_img);
        ImageView tuImage = (ImageView) dialog.findViewById(R.id.iv_tu);
        // Collects the values held in Constants for the analytics event. The age is converted to a
        // String and sent under the key "age1".
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        // A "ShowFloatingWndowAds" event is recorded through MobclickAgent each time the popup is
        // built, before the user has interacted with it.
        MobclickAgent.onEventObject(context, "ShowFloatingWndowAds", map);
        ImageLoaderUtils.displayCornersnos(activity, tuImage, DataUtil.getIsImg(activity));
        SPUtils.setSharedStringData(context, "sp_key_first_open_day", TimeUtil.getCurrentDay3());
        closeImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A close statistic is sent through DataRequestUtil only in this variant; the
                // image tap reports nothing itself and hands control to the callback.
                DataRequestUtil.getInstance(context).statisticsAdv("activity.alert.close");
                mMyDialog.dismiss();
            }
        });
        tuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                commonCallBack.getCallBack();
            }
        });
        mMyDialog.show();
    }

    /**
     * 活动弹框2
     */
    public static void showWuYiActivityView2(Context context, final CommonCallBack commonCallBack) {
        // The differences from showWuYiActivityView are: no early return on a missing image, alpha
        // 160, the image from getActivity2Img, the preference key "sp_key_first_open_day2", and no
        // statistic on close.
        if (context == null) return;
        Activity activity = (Activity) context;
        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_wyactivity, null);
        final MyDialog mMyDialog = new MyDialog(context, 0, 0, dialog, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.sc_bg);
        Drawable d = rl.getBackground();
        Drawable mutate = d.mutate();
        mutate.setAlpha(160);
        ImageView closeImg = (ImageView) dialog.findViewById(R.id.close_img);
        ImageView tuImage = (ImageView) dialog.findViewById(R.id.iv_tu);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(context, "ShowFloatingWndowAds", map);
        ImageLoaderUtils.displayCornersnos(activity, tuImage, DataUtil.getActivity2Img(activity));
        SPUtils.setSharedStringData(context, "sp_key_first_open_day2", TimeUtil.getCurrentDay3());
        closeImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                commonCallBack.getCallBack();
            }
        });
        mMyDialog.show();
    }

    /**
     * 确认弹窗
     */
    public static DialogPlus showEnsureDialogViews(Context context, String content, final CommonCallBack commonCallBack) {
        // Builds the same dialog as the three-argument showEnsureDialogView, with the same layout,
        // ids, non-cancelable setting and dismiss-then-callback order.
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_hint_view);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView titleText = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureText = (TextView) holderView.findViewById(R.id.ensure_text);
        TextView cancelText = (TextView) holderView.findViewById(R.id.cancel_text);
        titleText.setText(content);
        ensureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                commonCallBack.getCallBack();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示隐私协议弹窗
     */
    public static DialogPlus showPrivacySealAppView(Context context) {
        // The privacy prompt is not cancelable, so the user must choose one of its two buttons.
        // The two message views open the agreement pages in AdWebViewActivity, both titled "隐私政策".
        if (context == null) {
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_privacy_policy);
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View holderView = dialogPlus.getHolderView();
        TextView mMessagea = (TextView) holderView.findViewById(R.id.tvMessagea);
        TextView mMessageb = (TextView) holderView.findViewById(R.id.tvMessageb);
        Button mCancelBtn = (Button) holderView.findViewById(R.id.btnCancel);
        Button mConfirmBtn = (Button) holderView.findViewById(R.id.btnConfirm);
        mMessagea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.cyberia.game.ui.manager.activity.AdWebViewActivity.startAction(context, "https://app-api.example/v2/userAgreement", "隐私政策");
            }
        });
        mMessageb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.cyberia.game.ui.manager.activity.AdWebViewActivity.startAction(context, "https://app-api.example/v2/privacyPolicy", "隐私政策");
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining stores true under "sp_yinsi_tanchuang", then System.exit(0) ends the
                // whole process. The flag is written before the exit call.
                SPUtils.setSharedBooleanData(context, "sp_yinsi_tanchuang", true);
                dialogPlus.dismiss();
                System.exit(0);
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting stores false under the same key and only closes the dialog, so the app
                // keeps running.
                SPUtils.setSharedBooleanData(context, "sp_yinsi_tanchuang", false);
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 显示上传图片进度弹窗
     * An Activity argument picks this dialog; the privacy dialog above takes a Context.
     */
    public static DialogPlus showPrivacySealAppView(Activity context) {
        // DialogPlus lays itself over the Activity's content view, so it needs the Activity.
        ViewHolder viewHolder = new ViewHolder(R.layout.item_progress);
        // Content fills the whole screen and the dialog cannot be cancelled, so it stays up until
        // the code holding the returned dialog dismisses it.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelable(false)
                .create();

        View holderView = dialogPlus.getHolderView();
        CirclePercentView cpv = (CirclePercentView) holderView.findViewById(R.id.cpv);
        TextView mTextView = (TextView) holderView.findViewById(R.id.tv_tishi);
        // The ring starts at 0 percent with the label for the first image. cpv and mTextView are
        // local here, so later updates must find them again through getHolderView() on the
        // returned dialog.
        float i = 0f;
        cpv.setPercentage(i);
        mTextView.setText("正在上传第1张图");
        dialogPlus.show();
        return dialogPlus;

    }
}
