/*
 * Keeps a registry of Android sensors fed into one AcsInputEx, which serves as both the
 * SensorEventListener and the LocationListener. JSON messages register a sensor type once,
 * unregister one type or all of them, and forward location open and close events to a shared
 * LocationControl. The enabled flag gates new registrations and input-state changes but not
 * unregistration. The registry methods synchronize on the class.
 */
package app.control;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.AppServices;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 感应器反控制.
 */
public final class SensorControl {

    private static class SensorConfig {
        int sensorType;
        /**
         * Passed to registerListener as the sampling period in microseconds.
         */
        int maxDelay;
    }

    /**
     * Keys are the registered sensor types; containsKey blocks a second registration of a type and
     * makes unregistering an unknown type a no-op.
     */
    private static final Map<Integer, SensorControl.SensorConfig> sensorListeners = new HashMap<>();
    private static final AcsInputEx sensorInput = new AcsInputEx();
    private static final LocationControl locationControl = new LocationControl();
    private static boolean enabled = false;

    public static void setEnabled(boolean en) {
        enabled = en;
    }

    private static synchronized void unregisterAll() {
        // Runs even when disabled, so sensors registered before a disable are released.
        if (sensorListeners.isEmpty()) {
            return;
        }
        SensorManager manager = AppServices.getSensorManager();
        // One call detaches the shared listener from every sensor, so clearing the map afterwards
        // matches the manager's state.
        manager.unregisterListener(sensorInput);
        sensorListeners.clear();
        Logger.info("SensorControl", "SensorControl.unregisterAll()");
    }

    public static void handleLocationEvent(JSONObject param) {
        locationControl.handleEvent(param, sensorInput);
    }

    private static synchronized void registerSensor(int sensorType, SensorConfig config) {
        if (!enabled || sensorListeners.containsKey(sensorType)) {
            return;
        }
        SensorManager manager = AppServices.getSensorManager();
        Sensor sensor = manager.getDefaultSensor(sensorType);
        if (sensor == null) {
            return;
        }
        Logger.info("SensorControl", "[SensorControl.register] sensor=" + sensorType);
        sensorListeners.put(sensorType, config);
        manager.registerListener(sensorInput, sensor, config.maxDelay);
    }

    public static void setInputState(boolean ignoreInput) {
        if (enabled) {
            sensorInput.setIgnoreInput(ignoreInput);
        }
    }

    private static synchronized void unregisterSensor(int sensorType) {
        if (!sensorListeners.containsKey(sensorType)) {
            return;
        }
        SensorManager manager = AppServices.getSensorManager();
        Sensor sensor = manager.getDefaultSensor(sensorType);
        if (sensor != null) {
            manager.unregisterListener(sensorInput, sensor);
            Logger.info("SensorControl", "[SensorControl.unregister] sensor=" + sensorType);
        }
        // The entry is removed even when no default sensor is found, so the type can be registered
        // again later.
        sensorListeners.remove(sensorType);
    }

    public static void stopSensor(JSONObject param) {
        try {
            int sensorType = param.getInt("sensorType");
            // A positive type stops that one sensor; 0 or a negative value stops them all. A
            // missing sensorType makes getInt throw, and the exception is rethrown unchecked.
            if (sensorType > 0) {
                unregisterSensor(sensorType);
            } else {
                unregisterAll();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public static void stopAll() {
        unregisterAll();
        // Location updates are removed only if LocationControl is still listening.
        locationControl.stopUpdates(sensorInput);
    }

    public static void registerFromJson(JSONObject param) {
        try {
            int sensorType = param.getInt("sensorType");
            // The default 30000 becomes a 30 ms sampling period once it reaches registerListener.
            int accuracy = param.optInt("accuracy", 30000);
            SensorConfig config = new SensorConfig();
            config.sensorType = sensorType;
            config.maxDelay = accuracy;
            registerSensor(config.sensorType, config);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
