/*
 * Keeps per-name JSON profiles in a "profiles" folder under the app cache and copies the requested
 * one to profile.json in the SDK data directory. syncProfile copies only when the cached file
 * exists and its name was downloaded during this process. Otherwise it queues a
 * ProfileDownloadTask, which fetches the file but does not copy it. A first call for a name
 * therefore only downloads, and a later call with the same name performs the copy.
 */
package app.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.cylara.acsdk.core.AcsConfig;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;
import com.cylara.utils.ShellRunner;
import com.cylara.utils.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class ProfileCache {

    /**
     * Holds the names whose download succeeded in this process. It lives only in memory, so after
     * a restart every profile is fetched again before it can be copied.
     */
    private static final Set<String> downloadedProfiles = new HashSet<>();

    // Copies a cached profile into place, or downloads it if not cached yet.
    public static void syncProfile(String profileName) {
        if (TextUtils.isEmpty(profileName)) {
            return;
        }
        File profileFile = getProfileFile(profileName);
        // Rejects names that resolve outside the profiles folder, such as "../x".
        if (!isInProfileDir(profileFile)) {
            Logger.error("ResHelper", "invalid profile name: " + profileName);
            return;
        }
        String configDir = AcsConfig.getDataDir();
        File targetFile = new File(configDir, "profile.json");
        if (profileFile.exists() && downloadedProfiles.contains(profileName)) {
            // The old target is removed before the shell copy, so a failed cp leaves no
            // profile.json rather than the previous one.
            targetFile.delete();
            StringBuilder sb = new StringBuilder();
            sb.append("cp -f ");
            sb.append(shellQuote(profileFile.getPath()));
            sb.append(" ");
            sb.append(shellQuote(targetFile.getPath()));
            String cmd = sb.toString();
            Logger.info("ResHelper", cmd);
            ShellRunner runner = ShellRunner.createDefault();
            runner.runShell(cmd);
            return;
        }
        TaskExecutor executor = TaskExecutor.getInstance();
        ProfileDownloadTask task = new ProfileDownloadTask(profileName);
        executor.execute(task);
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each ' into '\'' (close the quote, add an
        // escaped quote, reopen). For example, it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private static boolean isInProfileDir(File profileFile) {
        try {
            File profileDir = new File(AppContext.getContext().getCacheDir(), "profiles");
            // The trailing separator stops a sibling such as "profilesX" from passing the prefix
            // test; canonical paths resolve ".." and links first.
            String base = profileDir.getCanonicalPath() + File.separator;
            return profileFile.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static File getProfileFile(String profileName) {
        Context context = AppContext.getContext();
        File cacheDir = context.getCacheDir();
        File profileDir = new File(cacheDir, "profiles");
        if (!profileDir.exists()) {
            profileDir.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(profileName);
        sb.append(".json");
        return new File(profileDir, sb.toString());
    }

    private static String buildProfileUrl(String profileName) {
        String resUrl = AcsConfig.nativeCacheGet("resUrl");
        String platform = AcsConfig.nativeCacheGet("platform");
        String env = AcsConfig.nativeCacheGet("env");
        // Each missing value throws. Inside ProfileDownloadTask that exception is caught and only
        // logged, so no download happens.
        if (TextUtils.isEmpty(resUrl)) {
            throw new RuntimeException("@resUrl not found");
        }
        if (TextUtils.isEmpty(platform)) {
            throw new RuntimeException("@platform not found");
        }
        if (TextUtils.isEmpty(env)) {
            throw new RuntimeException("@env not found");
        }
        Object[] args = new Object[]{resUrl, platform, env, profileName};
        // For example, resUrl "R", platform "P", env "E" and name "hd" give
        // "R/P/E/profiles/boxstream/android_hd.json".
        String url = String.format("%s/%s/%s/profiles/boxstream/android_%s.json", args);
        return url;
    }

    /**
     * Downloads one profile into its cache file in the background and records the name in
     * downloadedProfiles only on success.
     */
    private static class ProfileDownloadTask implements Runnable {
        private final String profileName;

        public ProfileDownloadTask(String profileName) {
            this.profileName = profileName;
        }

        @Override
        public void run() {
            try {
                File profileFile = ProfileCache.getProfileFile(profileName);
                String url = ProfileCache.buildProfileUrl(profileName);
                HttpHelper.download(url, 6000, profileFile, null);
                // Success is judged by a non-empty file at the target path once download returns.
                if (profileFile.exists() && profileFile.length() > 0L) {
                    ProfileCache.downloadedProfiles.add(profileName);
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    sb.append(" -> ");
                    sb.append(profileFile.getAbsolutePath());
                    Logger.info("ResHelper", sb.toString());
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(url);
                    sb.append(" -> FAIL");
                    Logger.info("ResHelper", sb.toString());
                }
            } catch (Exception e) {
                Logger.error("ResHelper", e.toString());
            }
        }
    }

}
