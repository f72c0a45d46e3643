package com.cyberia.game.ui.fragment;

import android.os.Bundle;

/**
 * Charge-panel page of channel 8: Alipay through the H5 cashier, as SFTAlipayFragment does with payType 1.
 */
public class WFTAliPayFragment extends SFTAlipayFragment {

    public WFTAliPayFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", 1);
        setArguments(bundle);
    }
}
