/*
 * Accepts only file names starting with "c_", the prefix LogcatHelper gives the capture logs it
 * creates.
 */
package app.bridge;

import java.io.File;
import java.io.FilenameFilter;

final class CaptureLogFilter implements FilenameFilter {

    CaptureLogFilter() {
    }

    @Override
    public boolean accept(File file, String name) {
        return name.startsWith("c_");
    }
}
