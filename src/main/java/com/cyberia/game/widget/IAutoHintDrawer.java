/*
 * Contract for drawing a hint onto a canvas from a rectangle, a position and size, full and shown
 * text, and a paint.
 */
package com.cyberia.game.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IAutoHintDrawer {
	void draw(Rect recentRect, float x, float y, float width, float height, String fullText, String showText, Canvas canvas, Paint paint);
}
