/*
 * Runnable that calls LocationControl.requestOneFix on the stored manager, logging and printing
 * any exception instead of letting it leave run.
 */
package app.control;

import android.location.LocationManager;

import com.cylara.utils.Logger;

final class LocationTask implements Runnable {
    final LocationManager manager;

    LocationTask(LocationManager man) {
        manager = man;
    }

    @Override
    public void run() {
        try {
            LocationControl.requestOneFix(manager);
        } catch (Exception e) {
            Logger.error("LocationControl", e.toString());
            e.printStackTrace();
        }
    }
}
