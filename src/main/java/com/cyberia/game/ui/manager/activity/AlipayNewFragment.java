package com.cyberia.game.ui.manager.activity;

/**
 * Charge-panel page of channel 2 without settings: Alipay SDK pay, as DGAlipayFragment does.
 */
public class AlipayNewFragment extends DGAlipayFragment {
}
