package app.render;

import android.view.Surface;

/**
 * Where a video decoder draws: the view surface attached last. The decoder renders straight into
 * it, so render() only counts presented frames; configure() keeps the decoded frame geometry.
 */
public class SurfaceRenderer {
    private Surface surface;
    private int viewWidth, viewHeight;
    private int orientation, frameWidth, frameHeight, stride, sliceHeight;
    private long renderedFrames;
    private int lastRotation;

    public synchronized Surface getSurface() {
        return surface;
    }

    public synchronized void attach(Surface s, int width, int height) {
        surface = s;
        viewWidth = width;
        viewHeight = height;
    }

    public synchronized void configure(int frameOrientation, int width, int height, int stride, int sliceHeight) {
        this.orientation = frameOrientation;
        this.frameWidth = width;
        this.frameHeight = height;
        this.stride = stride;
        this.sliceHeight = sliceHeight;
    }

    public synchronized void render(int rotation) {
        lastRotation = rotation;
        renderedFrames++;
    }

    public synchronized void flush() {
        renderedFrames = 0;
    }

    public synchronized long getRenderedFrames() {
        return renderedFrames;
    }

    public synchronized void release() {
        surface = null;
    }
}
