/*
 * Runs a single Alipay charge inside a host activity. onCreate copies the role, server, amount,
 * product text, callback URL and attach value from the activity's intent, and onCreateView shows
 * the amount and wires tv_pay to pay(). pay() shows a progress dialog and makes an order number on
 * a background thread; its onPostExecute then reads the stored "dgpayway" JSON into payDate and
 * hands its PRIVATE key to payTask. payTask builds and RSA-signs the order string, runs the Alipay
 * PayTask on a pool thread, and posts the raw result as an RQF_PAY message to handler, which
 * reports success or failure to ChargeActivity.paymentListener and finishes the host activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.BaseFragment;
import com.cyberia.game.util.DialogUtils;
import com.cyberia.game.util.MResource;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;
import com.cyberia.game.util.ResultCode;
import com.cyberia.game.util.Rsa;
import com.cyberia.game.util.SaveUserInfoManager;
import com.cyberia.game.util.ThreadPoolManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DGAlipayFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Message code that ties the result posted by payTask's runnable to the RQF_PAY case in
	 * handler.
	 */
	private static final int RQF_PAY = 1000;
	private static final String TAG = "ZifubaoFragment";
	private String roleid;
	private String serverid;
	/**
	 * Comes from the "money" extra and is 0 when that extra is absent; this value, not text typed
	 * into et_money, becomes total_fee and the money in both payment callbacks.
	 */
	private int charge_money;//充值金额
	private String productname;
	private String productdesc;
	private String fcallbackurl;
	private String attach;
	private Activity mcActivity;

	/**
	 * Set by pay()'s background step and read by getNewOrderInfo as out_trade_no, so it only holds
	 * the current order after that step has run.
	 */
	private String orderid;
	private TextView tv_desc;
	/**
	 * getNewOrderInfo reads DEFAULT_PARTNER, URL_NOTIFY_URL and DEFAULT_SELLER from this, so it
	 * must be assigned before payTask is called.
	 */
	private JSONObject payDate;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is used for toasts and resource lookups; the activity is kept
		// separately for SaveUserInfoManager and finish().
		ctx = getActivity().getApplicationContext();
		mcActivity = getActivity();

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Layout and view ids are resolved by name at runtime through MResource, not through
		// generated R ids.
		contentView = inflater.inflate(MResource.getIdByName(getActivity(), "layout",
				"maiy_alipay_pay"), null);

		et_money = (EditText) contentView
				.findViewById(MResource.getIdByName(ctx, "id", "et_money"));
		tv_pay = (TextView) contentView
				.findViewById(MResource.getIdByName(ctx, "id", "tv_pay"));
		tv_desc = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_desc"));

		tv_desc.setText(getString(R.string.yyqzfbfk));
		// Prefills the amount as text, e.g. 30 becomes "30"; the watcher attached next has empty
		// methods, so edits never reach charge_money.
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
		// Taps on et_money fall through with no action; only tv_pay starts a payment.
		if (v.getId() == et_money.getId()) {

		} else if (v.getId() == tv_pay.getId()) {
			pay();
		} else {

		}

	}

	private View.OnFocusChangeListener fc_et_money = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			VdsAgent.onFocusChange(this, v, hasFocus);
		}
	};

	private TextWatcher tw_et_money = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}
	};

	/**
	 * Grays tv_pay for empty text or an amount of 0 and makes it green otherwise; text that is not
	 * an int, such as "12.5", makes Integer.parseInt throw NumberFormatException.
	 */
	private void init_btn_charge_color(String str) {
		if (TextUtils.isEmpty(str) || "".equals(str)) {//若字符串为空
			tv_pay.setBackgroundColor(ctx.getResources().getColor(
					MResource.getIdByName(ctx, "color", "btn_charge_gray")));
		} else {//若字符串不为空
			int money = Integer.parseInt(str);
			if (money == 0) {//若金额为0
				tv_pay.setBackgroundColor(ctx.getResources().getColor(
						MResource.getIdByName(ctx, "color", "btn_charge_gray")));
			} else {//若金额不为0
				tv_pay.setBackgroundColor(ctx.getResources().getColor(
						MResource.getIdByName(ctx, "color", "btn_charge_green")));
			}

		}
	}

	public void pay() {
		DialogUtils.showDialog(getActivity(), getString(R.string.yyzznljz));

		AsyncTask<Void, Void, ResultCode> task = new AsyncTask<Void, Void, ResultCode>() {
			@Override
			protected ResultCode doInBackground(Void... params) {
				// AsyncTask runs onPostExecute only after this returns, so orderid is set before
				// payTask reads it.
				orderid = getOutTradeNo();

				return null;
			}

			@Override
			protected void onPostExecute(ResultCode result) {
				super.onPostExecute(result);
				try {
					DialogUtils.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null result or any code other than 1 shows a toast (yyfwdyc when null,
				// result.msg otherwise) and stops before any payment starts.
				if (null == result || result.code != 1) {
					String message = null == result ? getString(R.string.yyfwdyc) : result.msg;
					Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
					return;
				}
				// With no stored "dgpayway" value nothing further happens; the progress dialog has
				// already been dismissed above.
				if (SaveUserInfoManager.getInstance(mcActivity).get("dgpayway") != null) {
					try {
						payDate = new JSONObject(SaveUserInfoManager.getInstance(mcActivity).get("dgpayway"));
						// A missing PRIVATE key throws JSONException, caught below with a toast,
						// so payTask is not reached.
						payTask(payDate.getString("PRIVATE"));

					} catch (JSONException e2) {
						e2.printStackTrace();
						Toast toast = Toast.makeText(ctx, getString(R.string.yyfwdyc), Toast.LENGTH_SHORT);
						toast.show();
						VdsAgent.showToast(toast);
					}
				}
			}
		};
		task.execute();
	}

	/**
	 * call alipay sdk pay. 调用支付宝sdk支付
	 */
	private void payTask(String privatekey) {
		try {
			String orderInfo = getNewOrderInfo();
			// The signature covers only orderInfo, and sign plus sign_type are appended after it,
			// giving orderInfo&sign="<encoded signature>"&sign_type="RSA".
			final String orderInfo1 = orderInfo + "&" + "sign=\"" + URLEncoder.encode(Rsa.sign(orderInfo, privatekey))
					+ "\"&" + getSignType();

			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(getActivity());
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo1, false);

					Message msg = new Message();
					msg.what = RQF_PAY;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			};
			ThreadPoolManager.getInstance().addTask(payRunnable);
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast toast = Toast.makeText(ctx, getString(R.string.yyzfsb) + ex, Toast.LENGTH_SHORT);
			toast.show();
			VdsAgent.showToast(toast);
		}
	}

	/**
	 * create the order info. 创建订单信息
	 */
	private String getNewOrderInfo() throws UnsupportedEncodingException {
		// Builds key="value" pairs joined by &, e.g. partner="P"&out_trade_no="O"&subject="S";
		// each append closes the previous value's quote and opens the next.
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		try {
			sb.append(payDate.getString("DEFAULT_PARTNER"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		sb.append("\"&out_trade_no=\"");
		sb.append(orderid);
		sb.append("\"&subject=\"");
		// Product name and description are URL-decoded here, while the notify URL below is
		// URL-encoded as UTF-8.
		sb.append(Uri.decode(productname));
		sb.append("\"&body=\"");
		sb.append(Uri.decode(productdesc));
		sb.append("\"&total_fee=\"");
		sb.append(charge_money);
		sb.append("\"&notify_url=\"");
		try {
			sb.append(URLEncoder.encode(payDate.getString("URL_NOTIFY_URL"), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 网址需要做URL编码
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		try {
			sb.append(payDate.getString("DEFAULT_SELLER"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		sb.append("\"&it_b_pay=\"1m");
		// Closes the it_b_pay value; payTask appends sign and sign_type after this quote.
		sb.append("\"");

		return new String(sb);
	}

	/**
	 * get the out_trade_no for an order. generate a unique out_trade number.
	 * 生成订单号, 按照支付宝的规则来, 每次产生唯一的
	 */
	private String getOutTradeNo() {
		long timeNow = System.currentTimeMillis();
		Random rd = new Random();
		int rdInt = rd.nextInt(9999);
		// nextInt(9999) gives 0 to 9998; modulo 9000 plus 1000 maps that into 1000 to 9999 (8999
		// gives 9999, 9000 wraps to 1000), so the suffix is always four digits.
		int randInt = rdInt % (9999-1000+ 1) + 1000;
		// The order number is the millisecond time followed by those four digits, e.g. timeNow
		// 1234 and 4321 give "12344321".
		return timeNow+""+randInt;
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}


	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, so handleMessage
	 * runs there and can call getString and finish().
	 */
	private Handler handler= new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case RQF_PAY:
					String result = (String) msg.obj;
					if (result != null)
					{
						// Splits on ';' and takes the text between the first '{' and last '}' of
						// the first two parts, e.g. resultStatus={9000};memo={} gives status 9000
						// and an empty memo; a part without braces or a non-numeric status throws
						// here.
						String[] temp = result.split(";");
						int resultStatus = Integer.parseInt(temp[0].substring(temp[0].indexOf("{") + 1, temp[0].lastIndexOf("}")));
						String memo = temp[1].substring(temp[1].indexOf("{") + 1, temp[1].lastIndexOf("}"));
						// 9000 is the only status treated as success; any other status is passed
						// on as the error code together with the memo.
						if (resultStatus == 9000)
						{
							ChargeView.ischarge = true;
							// 取得充值成功回调的接口
							PaymentCallbackInfo mlistener_payment_CallbackInfo = new PaymentCallbackInfo();
							mlistener_payment_CallbackInfo.money = charge_money;
							mlistener_payment_CallbackInfo.msg = memo;
							ChargeActivity.paymentListener.paymentSuccess(mlistener_payment_CallbackInfo);
						}
						else
						{
							ChargeView.ischarge = false;
							// 取得充值失败回调的接口
							PaymentErrorMsg mlistener_payment_PaymentErrorMsg = new PaymentErrorMsg();
							mlistener_payment_PaymentErrorMsg.code = resultStatus;
							mlistener_payment_PaymentErrorMsg.msg = memo;
							mlistener_payment_PaymentErrorMsg.money = charge_money;
							ChargeActivity.paymentListener.paymentError(mlistener_payment_PaymentErrorMsg);
						}

					}
					else
					{
						ChargeView.ischarge = false;
						// 取得充值失败回调的接口
						PaymentErrorMsg mlistener_payment_PaymentErrorMsg = new PaymentErrorMsg();
						// A null result is reported with the fixed code 88888888 and the yywfpb
						// string.
						mlistener_payment_PaymentErrorMsg.code = 88888888;
						mlistener_payment_PaymentErrorMsg.msg = getString(R.string.yywfpb);
						mlistener_payment_PaymentErrorMsg.money = charge_money;
						ChargeActivity.paymentListener.paymentError(mlistener_payment_PaymentErrorMsg);
					}
					// The host activity is finished after every RQF_PAY result, whether it
					// succeeded or failed.
					mcActivity.finish();

					break;
				default:
					break;
			}
		};
	};

}
