/*
 * Matches names starting with "log.txt.", such as "log.txt.1" but not "log.txt" itself;
 * LogcatHelper deletes these files.
 */
package app.bridge;

import java.io.File;
import java.io.FilenameFilter;

final class RotatedLogFilter implements FilenameFilter {

    RotatedLogFilter() {
    }

    @Override
    public boolean accept(File file, String name) {
        return name.startsWith("log.txt.");
    }
}
