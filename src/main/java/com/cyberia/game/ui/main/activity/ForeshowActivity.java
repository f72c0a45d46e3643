package com.cyberia.game.ui.main.activity;

/**
 * The upcoming-games page under its other name; startAction (inherited) opens ForeshowsActivity.
 */
public class ForeshowActivity extends ForeshowsActivity {
}
