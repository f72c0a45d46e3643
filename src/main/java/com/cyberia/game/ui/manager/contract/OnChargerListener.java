package com.cyberia.game.ui.manager.contract;

/**
 * Handed to ChargeView by the screen that hosts the charge panel.
 */
public interface OnChargerListener {
}
