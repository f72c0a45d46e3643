// Stand-in for PhotoPicker (com.foamtrace.photopicker.SelectModel): pick one photo or several.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE,
    MULTI
}
