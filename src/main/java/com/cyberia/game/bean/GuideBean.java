/*
 * Declares GuideBean, a class with no fields, methods or explicit supertype.
 */
package com.cyberia.game.bean;

public class GuideBean {
}
