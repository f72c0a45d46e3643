/*
 * Builds a signed payment request for the amount passed in by the host activity and hands a pay
 * URL to PayInterfaceActivity. onCreate collects merchant settings from the fragment arguments and
 * order details from the activity Intent. Tapping the pay view calls pay(), which runs init() off
 * the main thread. init() fills the request fields, and initmd5() concatenates them in a fixed
 * order, appends merchantKey and stores the MD5 hex digest in SignMsg. onPostExecute then
 * dismisses the loading dialog and passes a URL to paySFT, which starts the payment screen only
 * when that URL is non-empty.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.PayInterfaceActivity;
import com.cyberia.game.util.CodingUtils;
import com.cyberia.game.util.DateTimeUtils;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.ResultCode;

import java.security.MessageDigest;
import java.util.Random;

public class SFTAlipayFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ZifubaoFragment";
    private Activity mcActivity;

    /**
     * The capitalized fields below hold the current request. init() overwrites every one of them
     * on each pay() call, so nothing carries over between attempts except the inputs it reads:
     * senderId, merchantKey, showUrl, fcallbackurl and the order data.
     */
    private String BuyerContact;
    private String BuyerId;
    private String BuyerIp;
    private String BuyerName;

    private String Charset;

    private String Currency;
    private String DepositId;
    private String DepositIdType;
    private String ExpireTime;
    private String Ext1;
    private String Ext2;
    private String InstCode;
    private String Language;

    private String MsgSender;
    private String Name;
    private String NotifyUrl;
    private String OrderAmount;
    private String OrderNo;

    private String OrderTime;
    private String PageUrl;
    private String PayChannel;
    private String PayType;
    private String PayeeId;
    private String PayerId;

    private String ProductDesc;
    private String ProductId;
    private String ProductName;
    private String ProductNum;
    private String ProductUrl;

    private String SellerId;
    private String SendTime;
    private String SharingInfo;
    private String SignType;
    private String TraceNo;
    private String UnitPrice;
    private String Version;
    /**
     * Starts empty and holds the MD5 hex signature once initmd5() has run.
     */
    private String SignMsg = "";

    private static final int RQF_PAY = 1000;
    private int charge_money;
    private String serverid;
    private String productname;
    private String productdesc;
    private String fcallbackurl;
    private String roleid;
    private String attach;
    private TextView tv_desc;

    /**
     * A value of 1 selects the first description string and the "ha" channel. Any other value
     * selects the second string and "hw", including the 0 that Bundle.getInt returns when the key
     * is absent.
     */
    private int payType = 1;//1 支付宝 2 微信

    private String senderId = "";
    /**
     * Used only as the signing key appended to the text in sign(); it is never put into a request
     * field or an Intent extra.
     */
    private String merchantKey = "";
    private String showUrl = "";

    private String callbackUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = getActivity().getApplicationContext();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // argument Bundle.
        Bundle bundle = getArguments();
        payType = bundle.getInt("payType");
        senderId = bundle.getString("senderId");
        merchantKey = bundle.getString("merchantKey");
        showUrl = bundle.getString("showUrl");
        callbackUrl = bundle.getString("callbackUrl");
        mcActivity = getActivity();
        // Order details come from the host activity's launch Intent rather than the arguments. A
        // missing "money" extra leaves charge_money at 0, and missing string extras stay null.
        Intent intent = getActivity().getIntent();
        roleid = intent.getStringExtra("roleid");
        serverid = intent.getStringExtra("serverid");
        charge_money = intent.getIntExtra("money", 0);
        productname = intent.getStringExtra("productname");
        productdesc = intent.getStringExtra("productdesc");
        fcallbackurl = intent.getStringExtra("fcallbackurl");
        // The argument's callbackUrl replaces the Intent's "fcallbackurl" read just above, so
        // NotifyUrl always comes from the fragment arguments.
        fcallbackurl = callbackUrl;
        attach = intent.getStringExtra("attach");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view ids are resolved by name at runtime through MResource rather than
        // through R constants.
        contentView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "maiy_alipay_pay"), null);
        et_money = (EditText) contentView.findViewById(MResource.getIdByName(ctx, "id", "et_money"));
        tv_pay = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_pay"));
        tv_desc = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_desc"));
        tv_desc.setText(payType == 1 ? getString(R.string.gpgozbpay) : getString(R.string.gpgowechatpay));
        // Pre-fills the amount box with the Intent amount, e.g. 30 shows "30". pay() signs
        // charge_money, not the box's text.
        et_money.setText(charge_money + "");
        et_money.setOnFocusChangeListener(fc_et_money);
        et_money.addTextChangedListener(tw_et_money);
        et_money.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps on the amount box fall into an empty branch; only tv_pay starts a payment.
        if (v.getId() == et_money.getId()) {

        } else if (v.getId() == tv_pay.getId()) {
            pay();
        }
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

    private void pay() {
        // The loading dialog is shown before the background work starts and is dismissed in
        // onPostExecute.
        DialogUtils.showDialog(getActivity(), getString(R.string.gploadjiazai));
        AsyncTask<Void, Void, ResultCode> task = new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                try {
                    // init() runs on the background thread; any exception it throws is printed,
                    // and doInBackground still returns.
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                // onPostExecute runs on the UI thread, so dialog dismissal and the activity start
                // in paySFT happen there; exceptions in this block are caught and printed.
                super.onPostExecute(result);
                try {
                    String payUrl = result.data;
                    DialogUtils.dismissDialog();
                    paySFT(payUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        task.execute();
    }

    private void init() {

        // Fixed protocol values. Charset is also the encoding sign() uses to turn the signed text
        // into bytes.
        Name = "B2CPayment";
        Version = "V4.1.1.1.1";

        Charset = "UTF-8";

        MsgSender = senderId;

        // SendTime and OrderTime come from two separate clock reads, so they can differ if the
        // time ticks between the calls.
        SendTime = DateTimeUtils.getCurrentTimeForBACKEND();
        // OrderNo is the millisecond time plus four random digits. TraceNo is a separate
        // millisecond reading without that suffix.
        OrderNo = getOutTradeNo();
        TraceNo = String.valueOf(System.currentTimeMillis());
        // Amount and unit price are both the raw Intent value as a decimal string, e.g. 30 gives
        // "30", with ProductNum fixed at "1".
        OrderAmount = String.valueOf(charge_money);
        OrderTime = DateTimeUtils.getCurrentTimeForBACKEND();

        // Expiry is formatted as yyyyMMddHHmmss by DateTimeUtils.
        ExpireTime = DateTimeUtils.getExcursionTime(5, 2, "yyyyMMddHHmmss");
        Currency = "CNY";
        PayType = "PT312";
        PayChannel = payType == 1 ? "ha" : "hw";

        InstCode = "";
        Language = "zh-CN";

        PageUrl = showUrl;
        NotifyUrl = fcallbackurl;

        ProductId = serverid;
        ProductName = productname;
        ProductNum = "1";
        UnitPrice = String.valueOf(charge_money);
        ProductDesc = productdesc;
        ProductUrl = "http://product.url.com";

        // The optional seller, buyer, payer, payee and deposit fields are empty strings, so they
        // add nothing to the signed text.
        SellerId = "";
        BuyerName = "";
        BuyerId = "";

        PayerId = "";
        BuyerContact = "";
        BuyerIp = "";
        PayeeId = "";

        DepositId = "";
        DepositIdType = "";

        SharingInfo = "";

        Ext1 = "";

        Ext2 = "{'note':'注意','requestFrom':'WAP','wap_name':'客户端','wap_url':'https://m.jd.com'}";

        // SignType must be set before initmd5(), because it is the last element of the signed
        // string.
        SignType = "MD5";

        initmd5();

    }

    /**
     * nextInt(9999) yields 0 to 8998, % 9000 leaves that unchanged, and +1000 gives 1000 to 9998,
     * so the suffix always has four digits. E.g. 500 becomes 1500, and the order number is the
     * millisecond time followed by 1500.
     */
    private String getOutTradeNo() {
        System.currentTimeMillis();
        Random rd = new Random();// 创建一个Random类对象实例
        int nextInt = rd.nextInt(9999) % (9000) + 1000;
        return "" + System.currentTimeMillis() + nextInt;
    }

    /**
     * Concatenates the request fields with no separators in this fixed order, so any change to the
     * order or to the set of fields changes SignMsg. SharingInfo, DepositId and DepositIdType are
     * not appended. A null field, such as productname when the Intent lacks that extra, is
     * appended by StringBuffer as the text "null".
     */
    private void initmd5() {

        StringBuffer sbmd5 = new StringBuffer();

        sbmd5.append(Name);
        sbmd5.append(Version);
        sbmd5.append(Charset);
        sbmd5.append(TraceNo);
        sbmd5.append(MsgSender);

        sbmd5.append(SendTime);

        sbmd5.append(OrderNo);
        sbmd5.append(OrderAmount);
        sbmd5.append(OrderTime);
        sbmd5.append(ExpireTime);

        sbmd5.append(Currency);
        sbmd5.append(PayType);
        sbmd5.append(PayChannel);

        sbmd5.append(InstCode);
        sbmd5.append(Language);
        sbmd5.append(PageUrl);
        sbmd5.append(NotifyUrl);

        sbmd5.append(ProductId);
        sbmd5.append(ProductName);
        sbmd5.append(ProductNum);
        sbmd5.append(UnitPrice);
        sbmd5.append(ProductDesc);
        sbmd5.append(ProductUrl);

        sbmd5.append(SellerId);

        sbmd5.append(BuyerName);
        sbmd5.append(BuyerId);
        sbmd5.append(BuyerContact);
        sbmd5.append(BuyerIp);

        sbmd5.append(PayeeId);
        sbmd5.append(PayerId);

        sbmd5.append(Ext1);
        sbmd5.append(Ext2);
        sbmd5.append(SignType);


        String md5Str = sbmd5.toString();
        SignMsg = sign(md5Str, merchantKey, Charset);

    }


    /**
     * Appends key to content, hashes that text's bytes in the given charset with MD5, and converts
     * the 16-byte digest with CodingUtils.bin2hex.
     */
    public String sign(String content, String key, String charset) {

        // Logs the unsigned concatenated text under a tag taken from a string resource.
        Log.e(getString(R.string.gpjiaqianzistr), content);
        content = content + key;
        byte[] digestBytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes(charset));
            digestBytes = messageDigest.digest();
        } catch (Exception e) {
        }

        return CodingUtils.bin2hex(digestBytes);
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it builds an Intent on the application
     * context and starts it through the fragment, carrying the URL, the order amount string,
     * payType and showUrl as extras.
     */
    public void paySFT(String payUrl) {
        if (!TextUtils.isEmpty(payUrl)) {
            Intent mIntent = new Intent(ctx, PayInterfaceActivity.class);
            mIntent.putExtra("payUrl", payUrl);
            mIntent.putExtra("orderAmount", OrderAmount);
            mIntent.putExtra("payType",payType);
            mIntent.putExtra("showUrl",showUrl);
            startActivity(mIntent);
        }

    }
}
