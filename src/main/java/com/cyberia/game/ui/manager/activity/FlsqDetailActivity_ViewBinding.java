/*
 * Connects FlsqDetailActivity's view fields to the views in its layout and sends clicks on the
 * back area and both buttons to the activity's onViewClicked. The constructor finds each view by
 * id under a root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a field of its own so unbind can remove the listener later. unbind clears the activity's
 * references and listeners and can run only once per binding instance.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class FlsqDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null target marks the binding as already cleared.
     */
    private FlsqDetailActivity target;

    private View sqhsBtnView;
    private View sqhsBtn1View;
    private View rlBackView;

    public FlsqDetailActivity_ViewBinding(FlsqDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // window; the layout must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FlsqDetailActivity_ViewBinding(final FlsqDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has the wrong type, and the quoted field name in the message shows which binding failed.
        target.sweetHintView = Utils.findRequiredViewAsType(source, R.id.sweet_hint_view, "field 'sweetHintView'", LinearLayout.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.applyAccount = Utils.findRequiredViewAsType(source, R.id.apply_account, "field 'applyAccount'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
        target.gameQf = Utils.findRequiredViewAsType(source, R.id.game_qf, "field 'gameQf'", TextView.class);
        target.gameJsName = Utils.findRequiredViewAsType(source, R.id.game_js_name, "field 'gameJsName'", TextView.class);
        target.gameJsId = Utils.findRequiredViewAsType(source, R.id.game_js_id, "field 'gameJsId'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
        target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
        target.noteText = Utils.findRequiredViewAsType(source, R.id.note_Text, "field 'noteText'", TextView.class);
        // For clickable views the view is first found untyped and cast separately, then stored so
        // unbind can remove the listener it gets next.
        view = Utils.findRequiredView(source, R.id.sqhs_btn, "field 'sqhsBtn' and method 'onViewClicked'");
        target.sqhsBtn = Utils.castView(view, R.id.sqhs_btn, "field 'sqhsBtn'", Button.class);
        sqhsBtnView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // handled the previous one, so a quick double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method; onViewClicked tells them apart by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sqhs_btn1, "field 'sqhs_btn1' and method 'onViewClicked'");
        target.sqhs_btn1 = Utils.castView(view, R.id.sqhs_btn1, "field 'sqhs_btn1'", Button.class);
        sqhsBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        target.dealTimeText = Utils.findRequiredViewAsType(source, R.id.deal_time_text, "field 'dealTimeText'", TextView.class);
        target.giftListView = Utils.findRequiredViewAsType(source, R.id.gift_list_view, "field 'giftListView'", ListView.class);
        target.giftParent = Utils.findRequiredViewAsType(source, R.id.gift_parent, "field 'giftParent'", LinearLayout.class);
        target.ll_status_one = Utils.findRequiredViewAsType(source, R.id.ll_status_one, "field 'll_status_one'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FlsqDetailActivity target = this.target;
        // A second unbind call throws instead of silently repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sweetHintView = null;
        target.gameName = null;
        target.applyAccount = null;
        target.moneyText = null;
        target.gameQf = null;
        target.gameJsName = null;
        target.gameJsId = null;
        target.applyTime = null;
        target.pay_time = null;
        target.noteText = null;
        target.sqhsBtn = null;
        target.sqhs_btn1 = null;
        target.parentView = null;
        target.dealTimeText = null;
        target.giftListView = null;
        target.giftParent = null;
        target.ll_status_one = null;
        target.rl_back = null;

        // Listeners are removed because each one reaches the activity through target, and the
        // views could otherwise keep the activity reachable after it is gone.
        sqhsBtnView.setOnClickListener(null);
        sqhsBtnView = null;
        sqhsBtn1View.setOnClickListener(null);
        sqhsBtn1View = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
