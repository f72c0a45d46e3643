package com.cyberia.game.ui.fragment;

import android.os.Bundle;

/**
 * Charge-panel page of channel 7: WeChat pay through the H5 cashier, as SFTAlipayFragment does with payType 2.
 */
public class WFTWXPayFragment extends SFTAlipayFragment {

    public WFTWXPayFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", 2);
        setArguments(bundle);
    }
}
