/*
 * Starts and stops Android location updates for a caller-supplied listener and answers one-off
 * location queries. Every path first asks findBestProvider for an enabled provider and returns
 * early when none comes back. handleEvent and stopUpdates share the instance's listening flag, so
 * an open registers updates at most once until a close clears it. refreshLocation hands a
 * LocationTask to the task executor when no cached fix exists, and that task runs requestOneFix,
 * which blocks for up to five seconds.
 */
package app.control;

import android.Manifest;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.AppServices;
import com.cylara.acsdk.widget.PermissionHelper;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;
import com.cylara.utils.TaskExecutor;

import org.json.JSONObject;

public final class LocationControl {
    private boolean listening = false;

    public static boolean hasLocationPermission() {
        return PermissionHelper.hasPermissions(AppContext.getContext(), new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    static void requestOneFix(LocationManager manager) {
        Object lock = new Object();
        FixListener listener = new FixListener(lock);
        long t0 = SystemClock.uptimeMillis();
        String provider = findBestProvider(manager);
        if (TextUtils.isEmpty(provider)) {
            return;
        }
        // Updates are delivered on the main looper, so if this ran on the main thread no callback
        // could arrive until the wait below ends.
        manager.requestLocationUpdates(provider, 2000, 10, listener, Looper.getMainLooper());
        synchronized (lock) {
            try {
                // Waits at most 5000 ms and returns earlier only when the lock is notified; any
                // exception, an interrupt included, is swallowed and the method carries on.
                lock.wait(5000);
            } catch (Exception e) {
                // ignore
            }
        }
        Location loc = manager.getLastKnownLocation(provider);
        manager.removeUpdates(listener);
        long t1 = SystemClock.uptimeMillis();
        // Nothing is returned: the location read after the wait and the elapsed uptime are only
        // logged.
        Logger.info("LocationControl", "t=" + (t1 - t0) + ", getLastKnownLocation=" + loc);
    }

    /**
     * Logs whether the gps, network and passive providers are enabled, then picks among enabled
     * providers only, using coarse, low-power, no-cost criteria. The result can be null or empty,
     * and each caller treats that as no provider.
     */
    private static String findBestProvider(LocationManager manager) {
        Logger.info("LocationControl", "isProviderEnabled(gps) = " + manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        Logger.info("LocationControl", "isProviderEnabled(network) = " + manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Logger.info("LocationControl", "isProviderEnabled(passive) = " + manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER));
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return manager.getBestProvider(criteria, true);
    }

    /**
     * A missing "event" makes getString throw, and the exception is rethrown unchecked.
     * "activated" defaults to 0, so a close without it stops updates, while a close with
     * activated=2 only logs. Any other event is ignored.
     */
    public void handleEvent(JSONObject param, LocationListener listener) {
        try {
            String event = param.getString("event");
            int activated = param.optInt("activated");
            if (event.equals("open")) {
                if (!listening) {
                    LocationManager manager = AppServices.getLocationManager();
                    if (manager == null) {
                        return;
                    }
                    String provider = findBestProvider(manager);
                    if (TextUtils.isEmpty(provider)) {
                        return;
                    }
                    listening = true;
                    int minTime = param.optInt("minTime", 2000);
                    int minDistance = param.optInt("minDistance", 10);
                    // This overload takes no Looper, so callbacks go to the calling thread's
                    // looper.
                    manager.requestLocationUpdates(provider, minTime, minDistance, listener);
                    Logger.info("LocationControl", "[requestLocationUpdates] provider=" + provider);
                    // Pushes the cached fix at once without waiting for the first update; the
                    // value can be null when the provider has none.
                    listener.onLocationChanged(manager.getLastKnownLocation(provider));
                } else {
                    Logger.info("LocationControl", "[open] activated=" + activated);
                }
            } else if (event.equals("close")) {
                if (activated <= 0) {
                    stopUpdates(listener);
                } else {
                    Logger.info("LocationControl", "[close] activated=" + activated);
                }
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 如果没有最近的地址，从GPS服务/网络 更新位置.
     */
    public static void refreshLocation() {
        if (!hasLocationPermission()) {
            return;
        }
        try {
            LocationManager manager = AppServices.getLocationManager();
            if (manager == null) {
                return;
            }
            String provider = findBestProvider(manager);
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            // Work is scheduled only when there is no cached fix, and the blocking requestOneFix
            // then runs on the task executor instead of on this thread.
            Location loc = manager.getLastKnownLocation(provider);
            if (loc == null) {
                TaskExecutor.getInstance().execute(new LocationTask(manager));
            }
        } catch (Exception e) {
            Logger.error("LocationControl", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The listener must be the one passed to the open event for removeUpdates to detach it; the
     * flag is cleared before the manager call.
     */
    public void stopUpdates(LocationListener listener) {
        if (!listening) {
            return;
        }
        listening = false;
        LocationManager manager = AppServices.getLocationManager();
        manager.removeUpdates(listener);
        Logger.info("LocationControl", "LocationManager.removeUpdates()");
    }

    /**
     * Yields null when there is no manager, no provider, no cached fix or any exception.
     */
    public static Location getLastLocation() {
        try {
            LocationManager manager = AppServices.getLocationManager();
            if (manager != null) {
                String provider = findBestProvider(manager);
                if (!TextUtils.isEmpty(provider)) {
                    return manager.getLastKnownLocation(provider);
                }
            }
            return null;
        } catch (Exception e) {
            Logger.error("LocationControl", e.toString());
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
