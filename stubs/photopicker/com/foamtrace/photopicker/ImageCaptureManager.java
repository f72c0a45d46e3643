// Stand-in for PhotoPicker (com.foamtrace.photopicker.ImageCaptureManager): builds the camera intent
// that saves the shot to a new file in the pictures folder, and adds that file to the gallery.
package com.foamtrace.photopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureManager {

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) throw new IOException("no folder for pictures");
            dir.mkdirs();
        }
        File image = new File(dir, name);
        if (!image.exists() && !image.createNewFile()) throw new IOException("cannot create " + image);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /** The camera intent; the photo is written to getCurrentPhotoPath(). */
    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        return intent;
    }

    /** Asks the media scanner to add the current photo to the gallery. */
    public void galleryAddPic() {
        if (currentPhotoPath == null) return;
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(currentPhotoPath)));
        context.sendBroadcast(scan);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String path) {
        currentPhotoPath = path;
    }
}
