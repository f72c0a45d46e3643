package cloud.player.ui.util.tracker;

import android.app.Activity;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Remembers the player activity on screen and the view that shows its stream profile, without
 * keeping either alive.
 */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WeakReference<TextView> profileView = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void register(Activity current) {
        activity = new WeakReference<>(current);
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void attachProfileView(TextView view) {
        profileView = new WeakReference<>(view);
    }

    public TextView getProfileView() {
        return profileView.get();
    }
}
