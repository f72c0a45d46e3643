package com.cyberia.game;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the stand-in servers of stubs/ (the backend, the cloud access server) on this machine (once per JVM) unless they already run. */
public final class StandIns {

    public static final int BACKEND_PORT = 18917;
    public static final int CLOUD_PORT = 18920;

    /** The backend's log, in the build folder: one line a request, and `CODE <phone> <code>` for each code sent. */
    public static final File LOG = new File(System.getProperty("build.dir", "target"), "backend.log");

    private static Process backend;
    private static Process cloud;

    private StandIns() {
    }

    public static synchronized void start() {
        if (cloud == null && !answers(CLOUD_PORT)) {
            try {
                cloud = new ProcessBuilder("python3", "stubs/cloud/server.py", "--port", String.valueOf(CLOUD_PORT))
                        .redirectErrorStream(true)
                        .redirectOutput(new File(LOG.getParentFile(), "cloud.log"))
                        .start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the stand-in cloud server", e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(cloud::destroy));
        }
        if (backend != null || answers(BACKEND_PORT)) {
            return;
        }
        try {
            backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(BACKEND_PORT))
                    .redirectErrorStream(true)
                    .redirectOutput(LOG)
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        long end = System.currentTimeMillis() + 15000;
        while (!answers(BACKEND_PORT)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the stand-in backend did not start: see " + LOG);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The latest verification code the backend sent to the phone, or null. */
    public static String lastCode(String phone) throws IOException {
        String code = null;
        for (String line : Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("CODE " + phone + " ")) {
                code = line.substring(("CODE " + phone + " ").length()).trim();
            }
        }
        return code;
    }

    private static boolean answers(int port) {
        try (Socket ignored = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
