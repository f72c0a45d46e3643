package app.sdk.core;

import android.graphics.Point;

/**
 * Capture settings for the uplink recorders; zero or negative values mean "use the profile's".
 */
public class AppSettings {

    public static class VideoSettings {
        public int dumpSize;
        public Point frontPreviewSize = new Point();
        public Point backPreviewSize = new Point();
        public boolean continuousAutoFocus = true;
        public boolean landscape;
        public int fps;
        public int bitrate;
    }

    public static class AudioSettings {
        public int sampleRate;
        public int channels;
        public int bitrate;
    }

    private final VideoSettings video = new VideoSettings();
    private final AudioSettings audio = new AudioSettings();

    public VideoSettings video() {
        return video;
    }

    public AudioSettings audio() {
        return audio;
    }
}
