package com.cylara.acsdk.media.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;

import app.AppServices;
import app.sdk.core.AppSettings;
import app.perf.FrameListener;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.Filter;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.media.codec.BaseCodecEncoder;
import com.cylara.utils.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Encodes microphone PCM: each free codec input index triggers a blocking read of one buffer,
 * which is queued for encoding.
 */
public final class MicrophoneRecorder extends BaseCodecEncoder {
    private AudioRecord audioRecord;
    private byte[] pcmBuffer;
    private int bufferSize;
    FrameListener recordCallback;
    private final BluetoothObserver bluetoothObserver = new BluetoothObserver();
    private final FrameSample frameSample = new FrameSample();
    private final AudioEffectsHelper audioEffects = new AudioEffectsHelper();

    public MicrophoneRecorder(Filter owner) {
        super("MicrophoneRecorder", 1, owner);
        registerHandlers();
    }

    private void registerHandlers() {
        RecordCallbackBinder callback = new RecordCallbackBinder(this);
        callbacks.put("setRecordCallback", callback);
    }

    private void readAudioFrame() {
        // The polling loop through message 109 only runs in sync mode; async mode reads inside
        // queueInputIndex().
        if (stopped || !syncMode)
            return;

        try {
            // A negative read result, meaning an error, is passed to queueInputFrame() unchanged.
            int byteCount = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
            queueInputFrame(pcmBuffer, byteCount);

            // Read another buffer immediately
            if (!paused && !stopped) {
                postWhat(109);
            }
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void resetCodec() {
    }

    @Override
    protected void resetState() {
        super.resetState();

        audioEffects.release();
        bluetoothObserver.stop();
        MediaHelper.stopAudioRecord(tag, audioRecord);
        MediaHelper.releaseAudioRecord(tag, audioRecord);
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 109:
                readAudioFrame();
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    protected boolean flush() {
        MediaInfo codecInfo = new MediaInfo().readBundle(type, config);
        applyAudioConfig(codecInfo);

        if (!configureEncoding(codecInfo, config)) {
            return false;
        }

        int channelConfig = codecInfo.channels == 1
                ? AudioFormat.CHANNEL_IN_MONO
                : AudioFormat.CHANNEL_IN_STEREO;

        int minBufSize = AudioRecord.getMinBufferSize(
                codecInfo.sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);

        // One buffer holds 1024 16-bit samples per channel, for example 2 channels make 4096
        // bytes.
        bufferSize = codecInfo.channels * 1024 * 2;
        pcmBuffer = new byte[bufferSize];
        frameSample.data = ByteBuffer.allocateDirect(pcmBuffer.length);
        // VOICE_COMMUNICATION is used so the platform's echo and noise processing can attach to
        // the session.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                codecInfo.sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT,
                minBufSize);

        // An uninitialized record is released at once so resetState() does not stop it.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            MediaHelper.releaseAudioRecord(tag, audioRecord);
            audioRecord = null;
            Logger.error(tag, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
            return false;
        }

        audioEffects.setNoiseSuppressor(true);
        audioEffects.setEchoCanceler(true);
        audioEffects.attachSession(audioRecord.getAudioSessionId());

        bluetoothObserver.start();
        AcsFeature.getInstance().microphoneOpen(codecInfo);

        return super.flush();
    }

    @Override
    protected void startCodec() {
        if (started)
            return;

        super.startCodec();

        Logger.info(tag, "mAudioRecord.startRecording()");
        audioRecord.startRecording();
    }

    @Override
    public void configure(Bundle bundle) {
        AcsConfigEx.nativeSetRecordType(type, tag);

        //Skip the encoder and hand the audio config to the feature adapter directly
        if (bundle.getBoolean("szmg_pullAudio", false)) {
            // With szmg_pullAudio no encoder is configured, and only the feature adapter receives
            // the audio info.
            Logger.info(tag, "szmg_pullAudio call AcsPlayer.openMicrophone() directly.");

            MediaInfo codecInfo = new MediaInfo().readBundle(type, bundle);
            applyAudioConfig(codecInfo);
            AcsFeature.getInstance().microphoneOpen(codecInfo);
        } else {
            super.configure(bundle);
        }
    }

    @Override
    protected void queueInputIndex(MediaCodec codec, int index) {
        final ByteBuffer buffer;

        buffer = codec.getInputBuffer(index);
        // This read blocks the codec callback until a full buffer of audio, or an error, comes
        // back.
        int byteCount = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);

        //Deliver frame samples to the listener
        if (recordCallback != null) {
            int position = buffer.position();
            int limit = buffer.limit();
            int capacity = buffer.capacity();

            int position2 = frameSample.data.position();
            int limit2 = frameSample.data.limit();
            int capacity2 = frameSample.data.capacity();


            try {
                ((Buffer) buffer).position(0).limit(byteCount);
                frameSample.fillData(buffer);
                recordCallback.onFrameSample(type, frameSample);
            } catch (Exception e) {
                Logger.error(tag, e.toString());
                e.printStackTrace();
                int position1 = buffer.position();
                int limit1 = buffer.limit();
                int capacity1 = buffer.capacity();
                int position3 = frameSample.data.position();
                int limit3 = frameSample.data.limit();
                int capacity3 = frameSample.data.capacity();
                Logger.infoFormatted(tag,"buffer=(%d,%d,%d), (%d,%d,%d)", position, limit, capacity, position1, limit1, capacity1);

                Logger.infoFormatted(tag,"data=(%d,%d,%d), (%d,%d,%d)", position2, limit2, capacity2, position3, limit3, capacity3);
            }
        }

        feedInputBuffer(index, buffer, pcmBuffer, byteCount);
    }


    @Override
    protected void feedInputBuffer(int index, ByteBuffer inputBuffer, byte[] data, int byteCount) {
        //Put PCM audio data to the encoder buffer
        ((Buffer) inputBuffer).clear();
        ((Buffer) inputBuffer.put(data, 0, byteCount)).flip();

        track.markInput();

        // Queue the filled inputBuffer for encoding
        codec.queueInputBuffer(index, 0, inputBuffer.limit(), Clock.uptimeMillis() * 1000L, 0);
    }

    private void applyAudioConfig(MediaInfo info) {
        AppSettings.AudioSettings settings = AppServices.settings().audio();

        if (settings.sampleRate > 0) {
            info.sampleRate = settings.sampleRate;
        }

        if (settings.channels > 0) {
            info.channels = settings.channels;
        }

        if (settings.bitrate > 0) {
            info.bitrate = settings.bitrate;
        }

        // Bitrate falls back to 16 when neither the bundle nor the settings give a positive value;
        // the sample rate and channel count get no fallback.
        if (info.bitrate <= 0) {
            info.bitrate = 16;
        }

        info.codec = 61;

        Logger.info(tag,
                "sampleRate=" + settings.sampleRate + "," + info.sampleRate +
                " channels=" + settings.channels + "," + info.channels +
                " bitrate=" + settings.bitrate + "," + info.bitrate);
    }
}
