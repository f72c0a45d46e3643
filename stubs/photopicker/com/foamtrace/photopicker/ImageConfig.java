// Stand-in for PhotoPicker (com.foamtrace.photopicker.ImageConfig): filters for the photos offered
// (smallest width, height and file size in bytes, accepted MIME types).
package com.foamtrace.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public int minWidth;
    public int minHeight;
    public long minSize;
    public String[] mimeType;
}
