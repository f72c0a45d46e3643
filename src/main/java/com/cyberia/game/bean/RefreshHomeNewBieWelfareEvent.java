package com.cyberia.game.bean;

/**
 * 刷新首页的新手专区
 */

public class RefreshHomeNewBieWelfareEvent {
}
