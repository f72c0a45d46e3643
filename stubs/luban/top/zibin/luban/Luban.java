// Stand-in for Luban (top.zibin.luban.Luban): compresses images to JPEG with BitmapFactory and
// Bitmap.compress on a background thread; files no larger than ignoreBy KB are passed through.
// The listener hears back on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** Longest side of the compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths;
    private final int ignoreSizeKb;
    private final String targetDir;
    private final OnCompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        context = builder.context;
        paths = builder.paths;
        ignoreSizeKb = builder.ignoreSizeKb;
        targetDir = builder.targetDir;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (paths.isEmpty()) {
            if (listener != null) mainHandler.post(() -> listener.onError(new IllegalArgumentException("image file cannot be null")));
            return;
        }
        for (final String path : paths) {
            if (listener != null) mainHandler.post(listener::onStart);
            new Thread(() -> {
                try {
                    final File result = compress(new File(path));
                    if (listener != null) mainHandler.post(() -> listener.onSuccess(result));
                } catch (final Throwable e) {
                    if (listener != null) mainHandler.post(() -> listener.onError(e));
                }
            }, "luban").start();
        }
    }

    private File compress(File source) throws IOException {
        if (!source.exists()) throw new IOException("no such file: " + source);
        if (source.length() <= ignoreSizeKb * 1024L) return source;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + source);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("cannot decode " + source);

        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("cannot compress " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        /** Files up to this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
