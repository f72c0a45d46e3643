package com.cyberia.game.ui.fragment;

import com.cyberia.game.ui.fragment.jifen.ChongzhiFragment01;

/**
 * The recharge-records page of CurrencyDetailActivity: the same list as ChongzhiFragment01.
 */
public class ChongzhiFragment extends ChongzhiFragment01 {
}
