/*
 * Writes and reads tar archives with Commons Compress for the restore flow. createTar opens the
 * output with POSIX big-number mode and PAX headers for non-ASCII names, then walks each given
 * file recursively and names entries under a leading "." so paths stay relative to the archive
 * root. extractTar writes each regular-file entry beneath a target directory, creating parent
 * directories as needed and skipping directory entries. Checked exceptions surface unchecked
 * through @SneakyThrows.
 */
package app.backup;

import com.cylara.utils.Logger;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import lombok.SneakyThrows;

public class TarUtils {
    @SneakyThrows
    public static void createTar(String tarFile, File... path) {
        try (TarArchiveOutputStream os = openTarOutput(tarFile)) {
            for (File f : path) {
                addToTar(os, f, ".");
            }
        }
    }

    @SneakyThrows
    public static void extractTar(String tarPath, File targetDirectory) {
        try (TarArchiveInputStream in = new TarArchiveInputStream(new FileInputStream(tarPath))) {
            while (true) {
                // getNextTarEntry positions the stream at this entry's data, so copying from in
                // reads only that entry's bytes.
                TarArchiveEntry nextTarEntry = in.getNextTarEntry();

                if (null == nextTarEntry) {
                    break;
                }
                if (nextTarEntry.isDirectory()) {
                    continue;
                }
                File targetFile = new File(targetDirectory, nextTarEntry.getName());
                // skip entries whose name would place them outside the target directory
                if (!targetFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Parents are created here because directory entries are skipped and may not come
                // before their files.
                File targetDir = targetFile.getParentFile();
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(targetFile)) {
                    IOUtils.copy(in, out);
                }
            }
        }
    }

    @SneakyThrows
    private static TarArchiveOutputStream openTarOutput(String tarFile) {
        TarArchiveOutputStream os = new TarArchiveOutputStream(new FileOutputStream(tarFile));
        // Over-long names are truncated instead of failing, and large numeric fields use POSIX
        // headers.
        os.setLongFileMode(TarArchiveOutputStream.LONGFILE_TRUNCATE);
        os.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX);
        os.setAddPaxHeadersForNonAsciiNames(true);
        return os;
    }

    @SneakyThrows
    private static void addToTar(TarArchiveOutputStream os, File file, String base) {
        // Joined with File.separator, which is '/' on Android, so entry names nest under the
        // parent's entry name.
        String tarEntryName = base + File.separator + file.getName();

        if (file.isFile()) {
            os.putArchiveEntry(new TarArchiveEntry(file, tarEntryName));
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                IOUtils.copy(fileInputStream, os);
            }
            os.closeArchiveEntry();
        } else if (file.isDirectory()) {
            // A directory gets no entry of its own, so empty directories do not appear in the
            // archive; a null listing is skipped.
            File[] arr = file.listFiles();

            if (arr != null) {
                for (File child : arr) {
                    addToTar(os, child, tarEntryName);
                }
            }
        } else {
            // Paths that are neither a file nor a directory, including missing ones, are logged
            // and left out.
            Logger.info("Tar", file.getName() + " is not supported");
        }
    }
}
