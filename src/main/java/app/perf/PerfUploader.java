/*
 * Worker thread that ships the log perf_video.txt in zipped chunks once enough lines have built
 * up. onThreadEnter derives the line thresholds from the configured upload interval. Each
 * onThreadLoop pass compares the native line count with the lines already sent, and the first
 * upload also opens the reader and submits a device-info properties file. The reader keeps its
 * position between passes, so each zip holds the next lines, and zipIndex numbers both the entry
 * and the zip under the slot's directory.
 */
package app.perf;

import android.os.Bundle;

import app.AppServices;
import app.bridge.PlayerHelper;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.media.WorkerThread;
import com.cylara.utils.FileHelper;
import com.cylara.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public final class PerfUploader extends WorkerThread {

    private File statsFile;
    private RandomAccessFile reader;
    private int minLines;
    private int chunkLines;
    /**
     * Lines already written into zips; subtracted from the native total to decide when another
     * chunk is due.
     */
    private int linesSent;
    private int zipIndex;

    public PerfUploader() {
        super("PerfUploader", 2, null);
    }

    private void uploadFile(File file) {
        AcsFeature feature = AcsFeature.getInstance();
        feature.submitFile(trackId, file.getAbsolutePath(), file.getName(), 100);
    }

    private String entryName() {
        return "perf_video_" + zipIndex + ".txt";
    }

    /**
     * Recreates the file and stores model, manufacturer, carriers and gps from the device info; a
     * missing key makes getString throw, and the exception is rethrown unchecked.
     */
    private static File createInfoFile() {
        String infoPath = infoPath();
        File file = new File(AcsConfig.getDataDir(), infoPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            JSONObject deviceInfo = PlayerHelper.buildDeviceInfo();
            Properties properties = new Properties();
            properties.put("model", deviceInfo.getString("model"));
            properties.put("manufacturer", deviceInfo.getString("manufacturer"));
            properties.put("carriers", deviceInfo.getString("carriers"));
            properties.put("gps", deviceInfo.getString("gps"));
            properties.store(new FileOutputStream(file), "");
            return file;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static String infoPath() {
        return "perf_slot" + AcsFeature.getInstance().getSlotInfo().id + "/info.properties";
    }

    private String zipPath() {
        String s = "perf_slot" + AcsFeature.getInstance().getSlotInfo().id;
        return s + "/perf_video_" + zipIndex + ".zip";
    }

    @Override
    protected void onThreadEnter() {
        File statsDir = new File(AcsConfig.getDataDir());
        linesSent = 0;
        zipIndex = 0;
        statsFile = new File(statsDir, "perf_video.txt");
        minLines = AppServices.getConfig().getPerfConfig().uploadInterval;
        // The interval is floored at 60 and scaled by 30: 20 gives 1800 lines with chunks of 1500,
        // and 120 gives 3600 with chunks of 3300.
        if (minLines < 60) {
            minLines = 60;
        }
        minLines *= 30;
        chunkLines = minLines - 300;
    }

    @Override
    protected void onThreadLeave() {
        FileHelper.closeQuietly(reader);
        reader = null;
        Logger.info(tag, "onThreadLeave: " + zipIndex);
    }

    @Override
    protected void onThreadLoop() {
        try {
            int linesTotal = AcsStatistic.nativeGetLines(trackId);
            int linesPending = linesTotal - linesSent;
            if (linesPending < minLines) {
                Thread.sleep(1000);
                return;
            }
            // The reader and the info upload are set up lazily, only once the first chunk is due.
            if (reader == null) {
                reader = new RandomAccessFile(statsFile, "r");
                uploadFile(createInfoFile());
            }

            String zipPath = zipPath();
            File zipFile = new File(AcsConfig.getDataDir(), zipPath);

            try {
                // read is 0 when the reader is already at end of file; then nothing is uploaded
                // and zipIndex stays the same.
                int read = writeZip(reader, zipFile, entryName(), chunkLines);
                if (read > 0) {
                    ++zipIndex;
                    int linesSent0 = linesSent;
                    linesSent += read;
                    Logger.infoFormatted(tag, "genZip(%s, %d-%d) = %d", zipPath, linesSent0, linesSent, zipFile.length());
                    uploadFile(zipFile);
                } else {
                    Logger.info(tag, "req:" + chunkLines + ", read:" + read);
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                // A zip failure sets the inherited stopRequested and errorOccurred flags instead
                // of throwing.
                Logger.error(tag, e.toString());
                e.printStackTrace();
                stopRequested = true;
                errorOccurred = true;
                return;
            } finally {
                // The local zip is deleted whatever the outcome, right after it was handed to
                // submitFile on success.
                zipFile.delete();
            }
        } catch (Exception e) {
            // Other failures, such as an interrupted sleep or a stats file that cannot be opened,
            // are rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Starts the thread only when video performance is enabled, passing an empty parameter bundle.
     */
    public void startIfEnabled() {
        if (AcsConfigEx.isVideoPerformanceEnabled()) {
            setParams(new Bundle());
            start();
        }
    }

    /**
     * Creates the parent directory, then copies up to count lines from the reader's current
     * position into one entry, appending a newline to each, and returns how many were copied.
     */
    private static int writeZip(RandomAccessFile reader, File zipFile, String entry, int count) {
        zipFile.getParentFile().mkdirs();
        try {
            int read = 0;
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
            ZipEntry zipEntry = new ZipEntry(entry);
            zip.putNextEntry(zipEntry);
            String line;
            while (read < count) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                ++read;
                zip.write((line + "\n").getBytes());
            }
            zip.close();
            return read;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
