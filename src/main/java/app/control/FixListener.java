package app.control;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Wakes the thread waiting on lock when the first location fix arrives.
 */
final class FixListener implements LocationListener {
    private final Object lock;

    FixListener(Object lock) {
        this.lock = lock;
    }

    @Override
    public void onLocationChanged(Location location) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
