/*
 * Contract for a floating view that can be removed, hidden or shown.
 */
package com.cyberia.game.interfaces;

public interface IFloatView {
    void removeFloat();

    void hideFloat();

    void showFloat();
}
