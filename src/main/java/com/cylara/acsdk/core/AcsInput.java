/*
 * Converts Android input into reusable sample records and back. Key, touch, sensor and location
 * events are captured into KeySample, TouchSample and SensorSample. Key and touch samples can then
 * be rebuilt into KeyEvent and MotionEvent objects. Captured times are moved from uptime into the
 * ntpNow time base by subtracting an offset, and replay adds a per-gesture offset back. Separate
 * static TimeChecker instances hold these offsets for keys, touches and sensors. Static view size
 * and flip state drive normalizeTouch and scaleTouch, and reset clears all of this shared state.
 */
package com.cylara.acsdk.core;

import android.hardware.SensorEvent;
import android.location.Location;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cylara.utils.Logger;

public class AcsInput {
    public static class KeySample {
        public int id;
        public long downTime;
        public long eventTime;
        public int action;
        public int modifiers;
        public int keyCode;
        public int scanCode;

        /**
         * Fills this record and returns it for chaining. syncClock sets the key offset only when
         * none is set, so later captures reuse it until reset. With uptime 5000 and ntpNow 1000
         * the offset is 4000, and a down time of 4990 becomes 990.
         */
        public KeySample fromKeyEvent(KeyEvent e) {
            keyChecker.syncClock();
            downTime = keyChecker.removeOffset(e.getDownTime());
            eventTime = keyChecker.removeOffset(e.getEventTime());
            action = e.getAction();
            modifiers = e.getModifiers();
            keyCode = e.getKeyCode();
            scanCode = e.getScanCode();
            return this;
        }

        @Override
        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%d", id, downTime, eventTime, action, modifiers, keyCode, scanCode);
        }

        /**
         * start only acts when action equals MotionEvent.ACTION_DOWN, which is 0, the same value
         * as KeyEvent.ACTION_DOWN. It then anchors the offset so this down time lands at the
         * current uptime. Its result is ignored, so an offset that is already set is kept. The
         * repeat count is 0, and scanCode is not passed on.
         */
        public KeyEvent toKeyEvent() {
            keyChecker.start(action, downTime);

            long downTime = keyChecker.applyOffset(this.downTime);
            long eventTime = keyChecker.applyOffset(this.eventTime);
            KeyEvent e = new KeyEvent(downTime, eventTime, action, keyCode, 0, modifiers);
            return e;
        }
    }

    public static class SensorSample {
        public int id;
        public long timestamp;
        public int sensorType;
        public int accuracy;
        public int valueCount;
        /**
         * Fixed capacity of 8. valueCount says how many entries are current, and entries beyond it
         * keep values from earlier events.
         */
        public final float[] values = new float[8];

        /**
         * The timestamp is the ntpNow reading at capture, not the SensorEvent's own timestamp.
         */
        public SensorSample fromEvent(int sensorType, SensorEvent e) {
            this.timestamp = Clock.ntpNow();
            this.sensorType = sensorType;
            // A reading with more than 8 values is truncated to 8.
            this.valueCount = Math.min(values.length, e.values.length);
            this.accuracy = e.accuracy;

            for (int i = 0; i < valueCount; ++i) {
                values[i] = e.values[i];
            }

            return this;
        }

        /**
         * Packs a location into the sensor layout as six values: accuracy, longitude, latitude,
         * altitude, bearing and speed, leaving valueCount at 6. Longitude, latitude and altitude
         * are narrowed from double to float.
         */
        public void fromLocation(int sensorType, Location e) {
            this.timestamp = Clock.ntpNow();
            this.sensorType = sensorType;
            
            Bundle extras = e.getExtras();
            // The satellite count, if present in the extras, travels in the accuracy field. A
            // missing key or missing extras both give 0.
            this.accuracy = extras != null ? extras.getInt("satellites") : 0;

            // Starting from 0 lets the post-increments below fill indices 0 to 5.
            this.valueCount = 0;
            this.values[valueCount++] = e.getAccuracy();
            this.values[valueCount++] = (float) e.getLongitude();
            this.values[valueCount++] = (float) e.getLatitude();
            this.values[valueCount++] = (float) e.getAltitude();
            this.values[valueCount++] = e.getBearing();
            this.values[valueCount++] = e.getSpeed();
        }
    }

    public static class TouchFinger {
        public int id;
        public float x;
        public float y;

        @Override
        public String toString() {
            return String.format("%d,%.3f,%.3f", id, x, y);
        }
    }

    public static class TouchSample {
        public int id;
        public long downTime;
        public long eventTime;
        public int action;
        public int fingerCount;
        /**
         * Twelve preallocated fingers are reused across captures, so a sample holds at most 12
         * pointers. fingerCount marks how many are valid.
         */
        public final TouchFinger[] fingers = createFingers(12);

        private static TouchFinger[] createFingers(int size) {
            TouchFinger[] fingers = new TouchFinger[size];
            for (int i = 0; i < size; ++i) {
                fingers[i] = new TouchFinger();
            }
            return fingers;
        }

        @Override
        public String toString() {
            String text = String.format("%d,%d,%d,%d,%d", id, downTime, eventTime, action, fingerCount);
            StringBuilder builder = new StringBuilder(text);
            for (int i = 0; i < fingerCount; ++i) {
                builder.append(",{");
                builder.append(fingers[i]);
                builder.append("}");
            }
            return builder.toString();
        }

        /**
         * Positions stay in raw pixels; normalizeTouch is what scales them. Times share the touch
         * offset set by the first syncClock since reset.
         */
        public TouchSample fromMotionEvent(MotionEvent e) {
            touchChecker.syncClock();
            this.downTime = touchChecker.removeOffset(e.getDownTime());
            this.eventTime = touchChecker.removeOffset(e.getEventTime());
            this.action = e.getAction();
            this.fingerCount = e.getPointerCount();

            for (int i = 0; i < fingerCount; ++i) {
                fingers[i].id = e.getPointerId(i);
                fingers[i].x = e.getX(i);
                fingers[i].y = e.getY(i);
            }

            return this;
        }

        /**
         * Returns null in two cases. One is an ACTION_DOWN while the touch offset is still set.
         * The other is any non-down sample when no offset is set, either before a down or after
         * the up that cleared it.
         */
        public MotionEvent toMotionEvent() {
            if (!touchChecker.start(action, downTime)) {
                Logger.debug("AcsInput", "Already MotionEvent.ACTION_DOWN");
                return null;
            }

            if (!touchChecker.isRunning()) {
                Logger.debug("AcsInput", "Already MotionEvent.ACTION_UP");
                return null;
            }

            MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[fingerCount];
            MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[fingerCount];
            for (int i = 0; i < fingerCount; ++i) {
                pointerProperties[i] = createPointerProperties(fingers[i].id);
                pointerCoords[i] = createPointerCoords(action, fingers[i].x, fingers[i].y);
            }

            // startTick was fixed at the down, so every event of a gesture reports the same
            // downTime. monotonicTime holds eventTime at the last value when the new one is
            // earlier: ticks 100 and then 95 both come out as 100.
            long downTime = touchChecker.startTick;
            long eventTime = touchChecker.monotonicTime(this.eventTime);
            int action = this.action;
            // Must run after the times are read. On ACTION_UP it resets the checker, zeroing
            // startTick, lastTick and the offset, and that reset is what lets the next ACTION_DOWN
            // start a new gesture.
            touchChecker.stop(action);

            final float PRECISION = 1.0f;
            return MotionEvent.obtain(downTime, eventTime, action,
                    fingerCount, pointerProperties, pointerCoords,
                    0, 0, PRECISION, PRECISION, 0, 0,
                    InputDevice.SOURCE_TOUCHSCREEN, 0);
        }
    }

    public static class MouseSample {
        public int id;
        public long downTime;
        public long eventTime;
        public int action;
        public int buttons;
        public float x;
        public float y;
        public int wheel;

        @Override
        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%.3f,%.3f", id, downTime, eventTime, action, buttons, wheel, x, y);
        }
    }

    public static class JoypadSample {
        public int id;
        public long timestamp;
        public int pid;
        public int x;
        public int y;
        public int rx;
        public int ry;
        public int throttle;
        public int buttons;
    }

    public static class TextSample {
        public int id;
        public byte[] text;
    }

    public static void nativeClassInit() { com.cylara.acsdk.adapter.AcsNative.acsInputClassInit(); }

    /**
     * Clears view size, flip state and every TimeChecker. The next capture then syncs a fresh
     * offset, and the next replayed down starts a new gesture.
     */
    public static void reset() {
        viewWidth = viewHeight = 0;
        flipped = false;

        keyChecker.reset();
        touchChecker.reset();
        sensorChecker.reset();
    }

    /**
     * Works in place and returns the same object, unchanged when no view size is set. It divides
     * by the view size first and then rotates when flipped: (0.2, 0.6) becomes (0.6, 0.8).
     */
    public static TouchSample normalizeTouch(TouchSample input) {
        if (viewWidth > 0 && viewHeight > 0) {
            for (int i = 0; i < input.fingerCount; ++i) {
                TouchFinger finger = input.fingers[i];
                finger.x /= viewWidth;
                finger.y /= viewHeight;
                if (flipped) {
                    // Rotate coordinates by 90 degrees
                    float tmp = finger.y;
                    finger.y = 1.0f - finger.x;
                    finger.x = tmp;
                }
            }
        }

        return input;
    }

    /**
     * Zero or negative dimensions disable both normalizeTouch and scaleTouch.
     */
    public static void setViewSize(int width, int height) {
        Logger.info("AcsInput", "viewUpdate(" + width + ", " + height + ")");
        viewWidth = width;
        viewHeight = height;
    }

    public static void setFlipped(boolean flipped) {
        AcsInput.flipped = flipped;
    }

    /**
     * Inverse of normalizeTouch: it undoes the rotation, then multiplies by the view size. Flipped
     * (0.6, 0.8) returns to (0.2, 0.6), which is (200, 300) on a 1000x500 view.
     */
    public static TouchSample scaleTouch(TouchSample input) {
        if (viewWidth > 0 && viewHeight > 0) {
            for (int i = 0; i < input.fingerCount; ++i) {
                TouchFinger finger = input.fingers[i];
                if (flipped) {
                    // Rotate coordinates back by 90 degrees
                    float tmp = finger.x;
                    finger.x = 1.0f - finger.y;
                    finger.y = tmp;
                }
                finger.x *= viewWidth;
                finger.y *= viewHeight;
            }
        }

        return input;
    }

    // Private parts
    static class TimeChecker {
        long startTick;
        long lastTick;
        final Clock clock = new Clock();

        long applyOffset(long utcTime) {
            return clock.plusOffset(utcTime);
        }

        boolean isRunning() {
            return clock.getOffset() != 0;
        }

        void reset() {
            clock.setOffset(0);
            lastTick = startTick = 0;
        }

        void syncClock() {
            if (clock.getOffset() == 0) {
                synchronized (clock) {
                    clock.setOffset(Clock.uptimeMillis() - Clock.ntpNow());
                }
            }
        }

        long removeOffset(long utcTime) {
            return clock.removeOffset(utcTime);
        }

        long monotonicTime(long eventTime) {
            long tick = clock.shiftForward(eventTime);
            if (tick > lastTick) {
                lastTick = tick;
            }
            return lastTick;
        }

        /**
         * Only ACTION_DOWN changes state. It anchors the offset so downTime maps to the current
         * uptime and records that value as both start and last tick. For example, uptime 8000 with
         * downTime 1200 gives offset 6800 and tick 8000. Every other action passes with true.
         */
        boolean start(int action, long downTime) {
            if (action == MotionEvent.ACTION_DOWN) {
                synchronized (clock) {
                    // Check already started
                    if (clock.getOffset() != 0) {
                        return false;
                    }

                    clock.setOffset(Clock.uptimeMillis() - downTime);
                    lastTick = clock.shiftForward(downTime);

                    startTick = lastTick;
                }
            }

            return true;
        }

        void stop(int action) {
            if (action == MotionEvent.ACTION_UP) {
                synchronized (clock) {
                    reset();
                }
            }
        }
    }

    private static MotionEvent.PointerProperties createPointerProperties(int pointerId) {
        MotionEvent.PointerProperties e = new MotionEvent.PointerProperties();
        e.id = pointerId;
        e.toolType = MotionEvent.TOOL_TYPE_FINGER;
        return e;
    }

    private static MotionEvent.PointerCoords createPointerCoords(int action, float x, float y) {
        MotionEvent.PointerCoords e = new MotionEvent.PointerCoords();
        e.x = x;
        e.y = y;
        // Only ACTION_UP reports zero pressure; moves and pointer-up actions carrying an index
        // report 1.
        e.pressure = (action == MotionEvent.ACTION_UP) ? 0.0f : 1.0f;
        return e;
    }

    /**
     * Shared by normalizeTouch and scaleTouch; zero width or height turns both into no-ops.
     */
    private static int viewWidth;
    private static int viewHeight;
    private static boolean flipped;
    private static final int[] lookupTable = {1, 0, 1, 2, 8, 0, 1, 2, 8};
    /**
     * One checker per input kind keeps key, touch and sensor offsets apart. sensorChecker is only
     * touched by reset.
     */
    private static final TimeChecker keyChecker = new TimeChecker();
    private static final TimeChecker touchChecker = new TimeChecker();
    private static final TimeChecker sensorChecker = new TimeChecker();
}
