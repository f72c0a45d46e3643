package app.perf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sees the touches and keys of the player or camera view; true means consumed.
 */
public interface TouchKeyListener {

    boolean onTouch(View v, MotionEvent event);

    boolean onKey(View v, KeyEvent event);
}
