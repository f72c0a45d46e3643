/*
 * Orders files oldest first by last-modified time, so LogcatHelper can delete from the front of a
 * sorted array; equal times compare as 0.
 */
package app.bridge;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

final class FileDateComparator implements Comparator<File> {

    FileDateComparator() {
    }

    @Override
    public int compare(File file, File file2) {
        return new Date(file.lastModified()).compareTo(new Date(file2.lastModified()));
    }
}
