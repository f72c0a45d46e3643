package com.cyberia.game.ui.manager.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cyberia.game.R;
import com.cyberia.game.ui.manager.contract.OnChargerListener;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;

/**
 * Legacy in-game charge screen: hosts ChargeView, and is reopened by the pay pages with
 * "payResult" (0 = paid) to show the outcome. paymentListener receives the outcome of each pay
 * page.
 */
public class ChargeActivity extends FragmentActivity implements OnChargerListener {

    public static PaymentListener paymentListener = new PaymentListener() {
        @Override
        public void paymentSuccess(PaymentCallbackInfo info) {
            ChargeView.ischarge = false;
        }

        @Override
        public void paymentError(PaymentErrorMsg msg) {
            ChargeView.ischarge = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("payResult")) {
            boolean paid = getIntent().getIntExtra("payResult", -1) == 0;
            if (paid) {
                paymentListener.paymentSuccess(new PaymentCallbackInfo());
            }
            Toast.makeText(this, getString(paid ? R.string.yyzfcg : R.string.yyzfsb), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(new ChargeView(this, this).getContentView());
    }

    /**
     * Told by the pay pages whether a payment went through.
     */
    public interface PaymentListener {
        void paymentSuccess(PaymentCallbackInfo info);

        void paymentError(PaymentErrorMsg msg);
    }
}
