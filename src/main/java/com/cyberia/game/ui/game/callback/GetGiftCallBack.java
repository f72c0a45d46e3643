/*
 * Callback pair reporting a gift result: success carries card data, failure nothing.
 */
package com.cyberia.game.ui.game.callback;

public interface GetGiftCallBack {
    void getGiftSuccess(String card_data);

    void getGiftFaild();
}
