// Stand-in for PhotoPicker (com.foamtrace.photopicker.intent.PhotoPreviewIntent): the intent that shows
// the selected photos from one of them on. Here it asks the system to view that photo
// (ACTION_VIEW); the list and position are carried as extras. A previewer that answers this
// library's way returns the (possibly shortened) list under EXTRA_RESULT ("preview_result").
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    /** Result extra: ArrayList<String> of the photo paths kept. */
    public static final String EXTRA_RESULT = "preview_result";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private ArrayList<String> paths;
    private int currentItem;

    public PhotoPreviewIntent(Context packageContext) {
        super(Intent.ACTION_VIEW);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        this.paths = paths;
        putStringArrayListExtra(EXTRA_PHOTOS, paths);
        showCurrent();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        putExtra(EXTRA_CURRENT_ITEM, currentItem);
        showCurrent();
    }

    private void showCurrent() {
        if (paths != null && currentItem >= 0 && currentItem < paths.size()) {
            setDataAndType(Uri.fromFile(new File(paths.get(currentItem))), "image/*");
        }
    }
}
