/*
 * Shows the balance and exchange rate of an in-app currency held in static MaiyAppService fields,
 * and pre-fills the charge box with the Intent amount converted at that rate. onCreate reads order
 * details from the host activity's Intent, and onCreateView binds the views by name through
 * MResource. Click, focus and text events are only forwarded to VdsAgent or ignored.
 * init_btn_charge_color turns the pay view gray or green based on a text value. showDialog builds
 * a blocking dialog whose only button finishes the host activity.
 */
package com.cyberia.game.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.MaiyAppService;

public class TTBFragment extends BaseFragment implements View.OnClickListener {

    private String roleid;
    private String serverid;
    private int charge_money;
    private String productname;
    private String productdesc;


    private TextView tv_refresh;


    private TextView tv_ttb_rest;
    private TextView tv_ttb_tip;

    private String fcallbackurl;
    private String attach;
    private Dialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for resource lookups. The host activity's Intent
        // supplies roleid, serverid, amount, product text, callback URL and attach, and
        // charge_money is 0 when "money" is absent.
        ctx = getActivity().getApplicationContext();
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        charge_money = intent.getIntExtra("money", 0);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        attach = intent.getStringExtra("attach");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_ttb_pay"), null);
        et_money = (EditText) contentView.findViewById(MResource.getIdByName(ctx, "id", "et_money"));
        tv_pay = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_pay"));
        tv_refresh = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_refresh"));
        tv_ttb_rest = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_ttb_rest"));
        tv_ttb_tip = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_ttb_tip"));
        // Balance and rate are read once, when the view is created; later changes to
        // MaiyAppService.ttb appear only when the view is rebuilt.
        tv_ttb_rest.setText(MaiyAppService.ttb + "");
        // The box shows money times rate, e.g. 6 at a rate of 10 gives 60.
        et_money.setText(charge_money * MaiyAppService.ttbrate + "");
        // The tip text joins two string resources around the rate value.
        tv_ttb_tip.setText(getString(R.string.gponeCNY) + MaiyAppService.ttbrate + getString(R.string.gpyoubi));
        et_money.setOnFocusChangeListener(fc_et_money);
        et_money.addTextChangedListener(tw_et_money);
        et_money.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // All three click listeners (amount box, pay and refresh) land here, and nothing happens
        // beyond the VdsAgent call.
        VdsAgent.onClick(this, v);
    }


    private View.OnFocusChangeListener fc_et_money = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            VdsAgent.onFocusChange(this, view, hasFocus);
        }
    };

    private TextWatcher tw_et_money = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Empty or null text, or text containing any non-digit, grays the pay view. Text of digits
     * only is parsed into charge_money, and the view turns green when that value is non-zero. E.g.
     * "25" sets 25 and green, "0" sets 0 and gray, and "2.5" gives gray with charge_money
     * unchanged.
     */
    private void init_btn_charge_color(String s) {
        if (!TextUtils.isEmpty(s)&&!"".equals(s)){

            if (!s.matches("[0-9]+"))
            {
                tv_pay.setBackgroundColor(ctx.getResources().getColor(MResource.getIdByName(ctx, "color", "btn_charge_gray")));
            }else{
                // A digit string beyond int range, e.g. "9999999999", passes the regex but makes
                // parseInt throw NumberFormatException.
                charge_money = Integer.parseInt(s);
                tv_pay.setBackgroundColor(ctx.getResources().getColor(MResource.getIdByName(ctx, "color", charge_money != 0 ? "btn_charge_green" : "btn_charge_gray")));
            }
        }else {
            tv_pay.setBackgroundColor(ctx.getResources().getColor(MResource.getIdByName(ctx, "color", "btn_charge_gray")));
        }

    }

    private long lasttime;
    private int count = 1;
    /**
     * The dialog cannot be closed by back or by an outside touch; only btn_sure closes it. The
     * tip, phone and both order-id views are hidden, leaving the qq text.
     */
    private void showDialog(String qq) {

        // The dialog style is resolved by name, like the layout and ids below.
        dialog = new Dialog(getActivity(), MResource.getIdByName(getActivity(), "style", "customDialog"));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View details = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_tell_service"), null);
        View tv_tip = details.findViewById(MResource.getIdByName(getActivity(), "id", "tv_tip"));
        tv_tip.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_tip, View.GONE);
        TextView tv_qq = (TextView) details.findViewById(MResource.getIdByName(getActivity(), "id", "tv_qq"));
        tv_qq.setText(qq);
        TextView tv_tel = (TextView) details.findViewById(MResource.getIdByName(getActivity(), "id", "tv_tel"));
        tv_tel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_tel, View.GONE);
        TextView tv_orderid_title = (TextView) details.findViewById(MResource.getIdByName(getActivity(), "id", "tv_orderid_title"));
        tv_orderid_title.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_orderid_title, View.GONE);
        TextView tv_orderid_title1 = (TextView) details.findViewById(MResource.getIdByName(getActivity(), "id", "tv_orderid_title1"));
        tv_orderid_title1.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_orderid_title1, View.GONE);

        details.findViewById(MResource.getIdByName(getActivity(), "id", "btn_sure")).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // After closing, the field is cleared and the host activity finished, so this
                // button ends the whole payment screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
                getActivity().finish();
            }
        });
        dialog.setContentView(details);
        dialog.show();
        VdsAgent.showDialog(dialog);

    }


}
