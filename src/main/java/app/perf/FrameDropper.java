/*
 * Answers true or false for each frame sample based on how many frames are queued, using
 * thresholds from the performance config. Track 1 uses the a* thresholds plus the shared
 * lastDropTime, track 2 uses the v* threshold and stream type, and any other track gets true.
 */
package app.perf;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

public final class FrameDropper {

    private static class FrameState {
        private long lastTimestamp = 0;
        private long baseTimestamp = 0;
        private int frameCount = 0;
        private long intervalMs = 1000/30;
    }

    private AcsConfigEx.AcsCfgPerformance config = null;
    private MediaInfo mediaInfo = null;
    private long lastDropTime = 0;
    private FrameState state;

    public FrameDropper() {
        config = AcsConfigEx.getPerformance();
        mediaInfo = AcsConfigEx.nativeReadProfile(2);
        state = new FrameState();
        // Integer division, so 30 fps gives 33 ms; fps must be non-zero.
        state.intervalMs = 1000 / mediaInfo.fps;
    }

    /**
     * With direct 10, periodic 5 and interval 1000, for example: 12 queued gives false and stamps
     * the time, 7 queued 1500 ms later gives false, 7 queued 500 ms after that gives true, and 3
     * queued gives true.
     */
    private boolean shouldDropPeriodic(FrameSample sample, int framesInPipeline) {
        if (framesInPipeline > config.aDirectDropThreshold) {
            lastDropTime = System.currentTimeMillis();
            return false;
        } else if (framesInPipeline > config.aPeriodicDropThreshold) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastDropTime > config.aPeriodicDropInterval) {
                lastDropTime = currentTime;
                return false;
            }
        }
        return true;
    }

    /**
     * Stream type 2 always gives false; otherwise the result is true while the queue is at or
     * below vDirectDropThreshold.
     */
    private boolean shouldDropVideo(FrameSample sample, int framesInPipeline) {
        if (sample.perf.streamType == 2) {
            return false;
        } else {
            return framesInPipeline <= config.vDirectDropThreshold;
        }
    }

    public boolean shouldDrop(FrameSample sample, int framesInQueue) {
        if (sample.trackId == 1) {
            return shouldDropPeriodic(sample, framesInQueue);
        } else if (sample.trackId == 2) {
            return shouldDropVideo(sample, framesInQueue);
        }
        return true;
    }
}
