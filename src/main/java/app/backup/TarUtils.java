package app.backup;

import com.cylara.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import lombok.SneakyThrows;

public class TarUtils {
    @SneakyThrows
    public static void createTar(String tarFile, File... path) {
        // Every given file or directory is added under the "." base, so entry names come out like
        // "./name/child" relative to the archive root.
        try (c.a.a.a.a.a.c_2 os = openTarOutput(tarFile)) {
            for (File f : path) {
                addToTar(os, f, ".");
            }
        }
    }

    @SneakyThrows
    public static void extractTar(String tarPath, File targetDirectory) {
        try (c.a.a.a.a.a.b_2 in = new c.a.a.a.a.a.b_2(new FileInputStream(tarPath))) {
            while (true) {
                c.a.a.a.a.a.a_2 nextTarEntry = in.d();

                if (null == nextTarEntry) {
                    break;
                }
                if (nextTarEntry.j()) {
                    continue;
                }
                // The entry name is resolved against the target directory, so a relative name
                // keeps its folder structure under it.
                File targetFile = new File(targetDirectory, nextTarEntry.h());
                // skip entries whose name would place them outside the target directory
                if (!targetFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Parent folders are created on demand because directory entries are skipped
                // above.
                File targetDir = targetFile.getParentFile();
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(targetFile)) {
                    c.a.a.a.b.d.a(in, out);
                }
            }
        }
    }

    @SneakyThrows
    private static c.a.a.a.a.a.c_2 openTarOutput(String tarFile) {
        c.a.a.a.a.a.c_2 os = new c.a.a.a.a.a.c_2(new FileOutputStream(tarFile));
        os.a(1);
        os.b(2);
        os.a(true);
        return os;
    }

    @SneakyThrows
    private static void addToTar(c.a.a.a.a.a.c_2 os, File file, String base) {
        // Child entries inherit this entry's name as their base, building nested paths one level
        // per recursion.
        String tarEntryName = base + File.separator + file.getName();

        if (file.isFile()) {
            os.a(new c.a.a.a.a.a.a_2(file, tarEntryName));
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                c.a.a.a.b.d.a(fileInputStream, os);
            }
            os.a();
        } else if (file.isDirectory()) {
            File[] arr = file.listFiles();

            // listFiles returns null when the directory cannot be read; such a directory is
            // skipped instead of failing the whole archive.
            if (arr != null) {
                for (File child : arr) {
                    addToTar(os, child, tarEntryName);
                }
            }
        } else {
            // Anything that is neither a regular file nor a directory is only logged and left out
            // of the archive.
            Logger.info("Tar", file.getName() + " is not supported");
        }
    }
}
