/*
 * Collects one session-statistics record at a time in a single shared JSON object and hands it to
 * AcsPlayerService when the session exits. startSession clears the record and seeds identity and
 * launch fields. The record methods stamp queue and playback milestones as formatted times.
 * recordExit adds the result and duration, then uploads. The record is static and shared, and
 * getInstance returns one lazily created tracer.
 */
package com.zallevan.client.player;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.utils.DeviceHelper2;
import com.cylara.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AcsTracer {
    /**
     * Static and reused for every session; startSession empties it, so calling that mid-session
     * discards every field recorded so far.
     */
    private final static JSONObject traceData = new JSONObject();
    /**
     * Milliseconds follow a colon rather than a dot in the formatted times.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    private static volatile AcsTracer instance;

    private AcsTracer() {
    }

    /**
     * Double-checked locking; the volatile field makes the published instance visible to other
     * threads.
     */
    public static AcsTracer getInstance() {
        if (null == instance) {
            synchronized (AcsTracer.class) {
                if (null == instance) {
                    instance = new AcsTracer();
                }
            }
        }
        return instance;
    }

    private void clearTrace() {
        try {
            // Takes a fresh key iterator on every pass and removes its first key, so no iterator
            // is used after the object changes; the loop ends when no keys remain.
            while (traceData.keys().hasNext()) {
                traceData.remove(traceData.keys().next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatCurrentTime() {
        return timeFormat.format(new Date());
    }

    /**
     * The upload timestamp is in epoch milliseconds, unlike the formatted strings written by the
     * record methods.
     */
    private void uploadTrace() {
        try {
            traceData.putOpt("@timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.info("AcsTracer", "========uploadTrace=========" + traceData.toString());
        AcsPlayerService.getInstance().toBundle(traceData);
    }

    void startSession(Bundle extras) {
        clearTrace();
        try {
            String userId = extras.getString("userId", "");
            // Falls back to the device box id when the extras carry no user id.
            if (TextUtils.isEmpty(userId)) {
                userId =  DeviceHelper2.getBoxId();
            }
            traceData.putOpt("type", "strm_session_stats");
            traceData.putOpt("env", AcsPlayerNet.getEnv().getValue());
            traceData.putOpt("startime", System.currentTimeMillis());
            traceData.putOpt("pkg", extras.getString("pkgName", ""));
            // Left empty here; recordPlaying fills it once streaming starts.
            traceData.putOpt("boxid", "");
            traceData.putOpt("use_queue", extras.getBoolean("useQueue", true));
            traceData.putOpt("access_token", extras.getString("accessToken", ""));
            traceData.putOpt("uuid", userId);
            traceData.putOpt("client_version", CloudAppClient.version());
            // Starts false and only recordPlaying sets it true, so an exit before playback reports
            // an unsuccessful session.
            traceData.putOpt("success", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordJoinQueue() {
        try {
            traceData.putOpt("joinQueue", this.formatCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordQueueTurn() {
        try {
            traceData.putOpt("queueTurn", this.formatCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordRefusedTurn() {
        try {
            traceData.putOpt("refusedTurn", this.formatCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordPlaying() {
        try {
            traceData.putOpt("playing_time", this.formatCurrentTime());
            // Raw epoch milliseconds kept only so recordExit can compute the duration; the field
            // is removed before upload.
            traceData.putOpt("playingTime", System.currentTimeMillis());
            traceData.putOpt("success", true);
            traceData.putOpt("boxid", AcsConfigEx.getBoxId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordQueueToken(Bundle extras) {
        try {
            traceData.putOpt("queue_token", extras.getString("queueToken", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordExit(int code, String message) {
        try {
            traceData.putOpt("exittime", System.currentTimeMillis());
            traceData.putOpt("result_code", code);
            traceData.putOpt("result_message", message);
            // Codes 100006, 100007 and 100008 are the only ones reported as non-exceptional exits.
            traceData.putOpt("exception", !(100008 == code
                    || 100007 == code
                    || 100006 == code));
            // Example: playback began 95,400 ms before the exit, so duration is 95 seconds after
            // integer division. Without recordPlaying, playingTime is absent and duration is 0.
            long playingTime = traceData.optLong("playingTime", 0);
            traceData.remove("playingTime");
            int streamTime = 0;
            if (playingTime > 0) {
                streamTime = (int) ((System.currentTimeMillis() - playingTime) / 1000);
            }
            traceData.putOpt("duration", streamTime);
            this.uploadTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordCheckQueueToken() {
        try {
            traceData.putOpt("checkQueueToken", this.formatCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the latest status is kept, because each call overwrites last_status.
     */
    void recordLastStatus(QueueTraceStatus status) {
        try {
            traceData.putOpt("last_status", status.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each status is written to the trace as its lowercase string value.
     */
    enum QueueTraceStatus {
        START("start"),
        QUEUING("queuing"),
        QUEUE_TURN("queue_turn"),
        QUIT_QUEUE("quit_queue"),
        STREAMING("streaming");

        private String value;

        QueueTraceStatus(String value) {
            this.value = value;
        }

    }

}
