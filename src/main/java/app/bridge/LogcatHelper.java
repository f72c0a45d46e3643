/*
 * Starts a background logcat capture into a timestamped file in the SDK data directory, tidying
 * older logs first. startLogcat always prunes capture logs (prefix "c_") down to the newest two
 * and deletes rotated "log.txt." files. Only then does it launch logcat, which it does not wait
 * for. runSerialCommand separately runs a natively supplied shell command or deletes a natively
 * supplied path, ignoring every failure.
 */
package app.bridge;

import android.os.Build;

import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.utils.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class LogcatHelper {

    private static final SimpleDateFormat stampFormat = new SimpleDateFormat("MM-dd_HH-mm-ss");

    private static File[] listSortedLogs(File file) {
        FilenameFilter filenameFilter = new CaptureLogFilter();
        File[] listFiles = file.listFiles(filenameFilter);
        // With two or fewer files nothing needs deleting, so the array is returned unsorted;
        // pruneOldLogs relies on the order only when there are more.
        if (listFiles == null || listFiles.length <= 2) {
            return listFiles;
        }
        Arrays.sort(listFiles, new FileDateComparator());
        return listFiles;
    }

    private static void deleteRotatedLogs() {
        String dir = AcsConfig.getDataDir();
        File logDir = new File(dir);
        FilenameFilter filenameFilter = new RotatedLogFilter();
        File[] files = logDir.listFiles(filenameFilter);
        if (files != null && files.length > 0) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static String createLogFilePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(AcsConfig.getDataDir());
        sb.append("c_");
        // The data directory and the "c_" name are joined with no separator added, so the file
        // lands inside the directory only if getDataDir already ends with one.
        sb.append(stampFormat.format(new Date()));
        sb.append(".txt");
        return sb.toString();
    }

    // Keeps only the two newest capture logs.
    private static void pruneOldLogs() {
        String path = AcsConfig.getDataDir();
        File dir = new File(path);
        File[] files = listSortedLogs(dir);
        if (files != null && files.length > 2) {
            // The files are sorted oldest first. With five logs, extra is 3, so indices 0 to 2 are
            // deleted and the two newest are kept.
            int extra = files.length - 2;
            int i = 0;
            while (i < extra) {
                File file = files[i];
                file.delete();
                StringBuilder sb = new StringBuilder();
                sb.append("delete: ");
                sb.append(file.getAbsolutePath());
                Logger.info("LogcatHelper", sb.toString());
                i++;
            }
        }
    }

    public static void startLogcat(boolean clearBuffer) {
        try {
            // Pruning runs before the new file is created, so up to three capture logs can exist
            // while logcat writes.
            pruneOldLogs();
            deleteRotatedLogs();
            if (clearBuffer) {
                StringBuilder sb = new StringBuilder();
                sb.append("logcat -c && logcat -f ");
                sb.append(createLogFilePath());
                String cmd = sb.toString();
                Logger.info("LogcatHelper", cmd);
                // The "&&" needs a shell, so this variant goes through sh -c. The other variant
                // passes one string to exec, which splits it on whitespace.
                String[] cmdArray = {"sh", "-c", cmd};
                Runtime.getRuntime().exec(cmdArray);
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("logcat -f ");
            sb2.append(createLogFilePath());
            String cmd2 = sb2.toString();
            Logger.info("LogcatHelper", cmd2);
            Runtime.getRuntime().exec(cmd2);
        } catch (IOException e) {
            Logger.error("LogcatHelper", e.toString());
            e.printStackTrace();
        }
    }

    public static void runSerialCommand(boolean execute) {
        try {
            if (execute) {
                String serial = Build.SERIAL;
                String cmd = String.format(AcsPlayer.nativeString(1), serial);
                String[] cmdArray = {"sh", "-c", cmd};
                // The native string is used as a format string with the serial substituted. This
                // branch waits for the command to finish, and every exception is swallowed below.
                Runtime.getRuntime().exec(cmdArray).waitFor();
                return;
            }
            String path = AcsPlayer.nativeString(2);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {

        }
    }

}
