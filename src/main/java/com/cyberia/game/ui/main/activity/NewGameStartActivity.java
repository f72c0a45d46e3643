package com.cyberia.game.ui.main.activity;

/**
 * The new-game page under its older name; it is the same screen as NewGameStartActivity1.
 */
public class NewGameStartActivity extends NewGameStartActivity1 {
}
