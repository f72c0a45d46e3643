package com.cyberia.game;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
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
        if (cloud == null) {
            cloud = launch("stubs/cloud/server.py", CLOUD_PORT, new File(LOG.getParentFile(), "cloud.log"));
        }
        if (backend == null) {
            backend = launch("stubs/backend/server.py", BACKEND_PORT, LOG);
        }
    }

    /** Starts the server script on the port, unless something answers there already, and waits until it answers. */
    private static Process launch(String script, int port, File log) {
        if (answers(port)) {
            return null;
        }
        Process server;
        try {
            server = new ProcessBuilder("python3", script, "--port", String.valueOf(port))
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start " + script, e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 15000;
        while (!answers(port)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException(script + " did not start: see " + log);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return server;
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

    /** POSTs the JSON body (a JSONObject or its text) to the backend's path and returns its JSON answer. */
    public static JSONObject post(String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + BACKEND_PORT + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static boolean answers(int port) {
        try (Socket ignored = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
