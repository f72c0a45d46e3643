package com.cyberia.game.ui.fragment;

import com.cyberia.game.ui.manager.activity.DGAlipayFragment;

/**
 * Charge-panel page of channel 2 with its own settings: Alipay SDK pay, as DGAlipayFragment does.
 */
public class AlipayFragment extends DGAlipayFragment {
}
