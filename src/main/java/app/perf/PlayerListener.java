package app.perf;

import com.cylara.acsdk.core.StreamSample;

/**
 * What the player engine and its video chain report to the session owner.
 */
public interface PlayerListener {

    /** Frames stopped (true) or started (false) arriving at the display. */
    void onPausedChanged(boolean isPaused);

    /** The stream's display orientation changed; 2 means landscape. */
    void onDisplayChanged(int type);

    /** A new stream is up and its first frame is due. */
    void onReset();

    void onReady();

    void onSampleReady(int type, StreamSample output);

    void onTextMessage(PlayerMessage message);

    void onTerminated();
}
