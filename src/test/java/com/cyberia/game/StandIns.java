package com.cyberia.game;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

/** Starts the stand-in servers of stubs/ on this machine (once per JVM) unless they already run. */
public final class StandIns {

    public static final int BACKEND_PORT = 18917;

    private static Process backend;

    private StandIns() {
    }

    public static synchronized void start() {
        if (backend != null || answers(BACKEND_PORT)) {
            return;
        }
        try {
            backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(BACKEND_PORT))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/backend.log"))
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        long end = System.currentTimeMillis() + 15000;
        while (!answers(BACKEND_PORT)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the stand-in backend did not start: see target/backend.log");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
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
