package client.sdk.core;

/**
 * The SDK's run-time configuration: stream push size, perf upload, render and progress bar.
 * The defaults are what the SDK runs with when the host sets nothing.
 */
public class AppConfig {

    public static class StreamConfig {
        public int width;
        public int height;
        public boolean portrait;
        public int fps;
        public int bitrate;
        public String rtmpPushUrl;
    }

    public static class PerfConfig {
        /** Lines of perf statistics gathered before one upload. */
        public int uploadInterval = 600;
    }

    public static class RenderConfig {
        public boolean useTransform;
    }

    public static class DeviceInfo {
        public boolean hardwareDecoding = true;
    }

    private final StreamConfig streamConfig = new StreamConfig();
    private final PerfConfig perfConfig = new PerfConfig();
    private final RenderConfig renderConfig = new RenderConfig();
    private boolean progressBarDisabled;

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public PerfConfig getPerfConfig() {
        return perfConfig;
    }

    public RenderConfig getRenderConfig() {
        return renderConfig;
    }

    public boolean isProgressBarDisabled() {
        return progressBarDisabled;
    }

    public void setProgressBarDisabled(boolean disabled) {
        progressBarDisabled = disabled;
    }
}
