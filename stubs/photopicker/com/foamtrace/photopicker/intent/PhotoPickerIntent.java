// Stand-in for PhotoPicker (com.foamtrace.photopicker.intent.PhotoPickerIntent): the intent that opens
// a photo picker. Here it opens the system picker (ACTION_GET_CONTENT for images, several at once in
// MULTI mode); the options are carried as extras. A picker that answers this library's way puts the
// chosen file paths in the result under EXTRA_RESULT ("select_result").
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    /** Result extra: ArrayList<String> of the selected file paths. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";

    public PhotoPickerIntent(Context packageContext) {
        super(Intent.ACTION_GET_CONTENT);
        setType("image/*");
        addCategory(Intent.CATEGORY_OPENABLE);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(EXTRA_SELECT_MODE, model.ordinal());
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model == SelectModel.MULTI);
    }

    public void setShowCarema(boolean showCamera) {
        putExtra(EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(EXTRA_SELECT_COUNT, total);
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, paths);
    }

    public void setImageConfig(ImageConfig config) {
        putExtra(EXTRA_IMAGE_CONFIG, config);
        if (config != null && config.mimeType != null) {
            putExtra(Intent.EXTRA_MIME_TYPES, config.mimeType);
        }
    }
}
