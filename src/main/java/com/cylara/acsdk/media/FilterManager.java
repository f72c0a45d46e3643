/*
 * Builds and drives two filter chains, one for audio (type 1) and one for video (any other type).
 * setupFilters turns a numeric feature code into a set of filters that it prepends to the chains.
 * Callers then configure every filter with sendBundle, start them, push data into the head of a
 * chain with feed, and stop, release and clear the chains. Named events and listeners reach
 * filters through dispatchEvent, either to all filters of a chain or only to those of a given
 * class. Static helpers read and write the chosen feature codes in app preferences, each with its
 * own default.
 */
package com.cylara.acsdk.media;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import client.sdk.core.AppServices;
import app.perf.FrameListener;
import app.perf.PlayerListener;
import app.perf.TouchKeyListener;
import com.cylara.acsdk.media.codec.BaseVideoCodec;
import com.cylara.acsdk.media.codec.JniDecoder;
import com.cylara.acsdk.media.codec.MediaCodecAudioDecoder;
import com.cylara.acsdk.media.codec.YuvVideoEncoder;
import com.cylara.acsdk.media.push.RtmpPushFilter;
import com.cylara.acsdk.media.player.AmlogicAudioPlayer;
import com.cylara.acsdk.media.player.AmlogicVideoPlayer;
import com.cylara.acsdk.media.player.AudioTrackPlayer;
import com.cylara.acsdk.media.player.GLSurfaceViewPlayer;
import com.cylara.acsdk.media.player.GLTextureViewPlayer;
import com.cylara.acsdk.media.player.SurfaceViewInput;
import com.cylara.acsdk.media.player.SurfaceViewPlayer;
import com.cylara.acsdk.media.player.UiConsumer;
import com.cylara.acsdk.media.player.UiSource;
import com.cylara.acsdk.media.record.CameraRecorder;
import com.cylara.acsdk.media.record.CameraViewInput;
import com.cylara.acsdk.media.record.MicrophoneRecorder;
import com.cylara.acsdk.media.sender.SenderFilter;
import com.cylara.utils.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FilterManager {
   /**
    * Feature-code handlers shared across all managers; setupFilters uses them for codes it does
    * not handle itself.
    */
   private static final Map<Integer, Action<FilterManager>> actions = new ConcurrentHashMap<>();
   private final LinkedList<Filter> audioChain = new LinkedList<>();
   private final LinkedList<Filter> videoChain = new LinkedList<>();
   
   /**
    * Only 1 selects the audio chain, so any other type, including 0 or 3, falls through to the
    * video chain.
    */
   private LinkedList<Filter> chainFor(int type) {
      return (type == 1) ? audioChain : videoChain;
   }
   
   // The most recently added filter becomes the head of the chain and receives fed data first.
   public synchronized void addFilter(int type, Filter filter) {
      if (type == 1) {
         audioChain.addFirst(filter);
      } else {
         videoChain.addFirst(filter);
      }
   }
   
   public synchronized void clearChain(int type) {
      chainFor(type).clear();
   }
   
   /**
    * Casts every filter to BaseFilter, so the chain must only hold BaseFilter subclasses. The
    * method is not synchronized, unlike the methods that change the chain. Example output for two
    * filters: "->tagA->tagB".
    */
   public String describeChain(int type) {
      StringBuilder sb = new StringBuilder();
      for (Object video : chainFor(type)) {
         sb.append("->");
         sb.append(((BaseFilter) video).tag);
      }
      return sb.toString();
   }
   
   /**
    * Filters are prepended and the chain is never cleared here, so each branch adds the consumer
    * first and then the stage that feeds it. For feature 100, the player is added and then the
    * decoder, giving a chain of decoder then player, so feed reaches the decoder. Calling this
    * twice without clearChain leaves both sets in the chain.
    */
   public void setupFilters(int feature) {
      if (feature == 100) {
         AudioTrackPlayer audioOutput = new AudioTrackPlayer();
         addFilter(1, audioOutput);
         addFilter(1, new MediaCodecAudioDecoder(audioOutput));
      } else if (feature == 101) {
         SurfaceViewInput sv = new SurfaceViewInput();
         addFilter(2, sv);
         addFilter(2, new SurfaceViewPlayer(sv));
      } else if (feature == 102) {
         UiSource videoOutput = new UiSource();
         addFilter(2, videoOutput);
         addFilter(2, new UiConsumer(videoOutput));
      } else if (feature == 103) {
         addFilter(1, new AmlogicAudioPlayer());
      } else if (feature == 104) {
         addFilter(2, new UiSource());
         addFilter(2, new AmlogicVideoPlayer());
      } else if (feature == 105) {
         AudioTrackPlayer audioOutput = new AudioTrackPlayer();
         addFilter(1, audioOutput);
         addFilter(1, new JniDecoder(1, audioOutput));
      } else if (feature == 106) {
         SurfaceViewInput sv = new SurfaceViewInput();
         addFilter(2, sv);
         addFilter(2, new GLSurfaceViewPlayer(sv));
      } else if (feature == 107) {
         UiSource videoOutput = new UiSource();
         addFilter(2, videoOutput);
         addFilter(2, new GLTextureViewPlayer(videoOutput));
      } else if (feature == 200) {
         SenderFilter sender = new SenderFilter();
         addFilter(1, sender);
         addFilter(1, new MicrophoneRecorder(sender));
      } else if (feature == 201) {
         // The camera view is added first, so it ends up last, behind the recorder and the sender.
         addFilter(2, new CameraViewInput());
         SenderFilter sender = new SenderFilter();
         addFilter(2, sender);
         addFilter(2, new CameraRecorder(sender));
      } else if (feature == 300) {
         SenderFilter sender = new SenderFilter();
         addFilter(2, sender);
         addFilter(2, new YuvVideoEncoder(sender));
      } else if (feature == 301) {
         RtmpPushFilter rtmpPushFilter = new RtmpPushFilter(2, null);
         addFilter(2, rtmpPushFilter);
         addFilter(2, new YuvVideoEncoder(rtmpPushFilter));
      } else if (feature == 901) {
         AudioTrackPlayer audioOutput = new AudioTrackPlayer();
         addFilter(1, audioOutput);
         addFilter(1, new MediaCodecAudioDecoder(audioOutput));
         OutputSink sink = new OutputSink(2);
         addFilter(2, sink);
         addFilter(2, new SurfaceViewPlayer(sink));
      } else if (feature == 902) {
         OutputSink sink1 = new OutputSink(1);
         addFilter(1, sink1);
         addFilter(1, new MediaCodecAudioDecoder(sink1));
         OutputSink sink2 = new OutputSink(2);
         addFilter(2, sink2);
         addFilter(2, new SurfaceViewPlayer(sink2));
      } else if (feature == 900) {
         RtmpPushFilter rtmpPushFilter = new RtmpPushFilter(1, null);
         addFilter(1, rtmpPushFilter);
         MicrophoneRecorder micRecorder = new MicrophoneRecorder(rtmpPushFilter);
         addFilter(1, micRecorder);
         // The camera recorder goes on the video chain and hands its output to a video push stage.
         RtmpPushFilter videoPushFilter = new RtmpPushFilter(2, null);
         addFilter(2, videoPushFilter);
         addFilter(2, new CameraRecorder(videoPushFilter));
      } else {
         // A registered handler receives this manager and can add its own filters. Its exceptions
         // are swallowed, and a code with no handler leaves both chains unchanged.
         try {
            Action<FilterManager> a = actions.get(feature);
            if (a != null) {
               a.apply(this);
            }
         } catch (Exception ignored) {
         }
      }
   }
   
   public synchronized void stopChain(int type) {
      // Filters are visited from head to tail, which is the reverse of the order setupFilters
      // added them.
      for (Filter filter : chainFor(type)) {
         filter.stop();
      }
   }
   
   public synchronized void releaseChain(int type) {
      for (Filter filter : chainFor(type)) {
         filter.release();
      }
   }
   
   public synchronized void startChain(int type) {
      for (Filter filter : chainFor(type)) {
         filter.start();
      }
   }
   
   public void clearPlayCallback(int type) {
      setPlayCallback(type, null);
   }
   
   public void clearRecordCallback(int type) {
      setRecordCallback(type, null);
   }
   
   public void clearUICallback(int type) {
      setUICallback(type, null);
   }
   
   public void bindVideoView(View v) {
      dispatchEvent(2, null, "bindVideoView", v);
   }
   
   /**
    * Defaults to 100 when the preference is unset; the other feature getters default to 101, 200
    * and 201.
    */
   public static int getAudioPlayFeature() {
      return AppServices.getPreferences().getInt("audioPlayFeature", 100);
   }
   
   /**
    * Every filter in the chain gets the same Bundle; BaseFilter keeps its own copy in configure.
    * This should run before startChain.
    */
   public synchronized void sendBundle(int type, Bundle bundle) {
      Logger.info("FilterManager", describeChain(type) + "\t" + bundle);
      for (Filter filter : chainFor(type)) {
         filter.configure(bundle);
      }
   }
   
   public static int getVideoPlayFeature() {
      return AppServices.getPreferences().getInt("videoPlayFeature", 101);
   }
   
   public void requestIframe() {
      dispatchEvent(2, CameraRecorder.class, "reqIframe", new Object());
   }
   
   public static int getAudioRecordFeature() {
      return AppServices.getPreferences().getInt("audioRecordFeature", 200);
   }
   
   public synchronized void setPaused(int type, boolean paused) {
      for (Filter filter : chainFor(type)) {
         filter.setPaused(paused);
      }
   }
   
   /**
    * A null filterClass reaches every filter. Otherwise isInstance also matches subclasses of the
    * given class.
    */
   public synchronized void dispatchEvent(int type, Class<?> filterClass, String event, Object value) {
      Iterator<Filter> it = chainFor(type).iterator();
      if (filterClass == null) {
         while (it.hasNext()) {
            it.next().setProperty(event, value);
         }
      } else {
         while (it.hasNext()) {
            Filter next = it.next();
            if (filterClass.isInstance(next)) {
               next.setProperty(event, value);
            }
         }
      }
   }
   
   /**
    * Only the head filter receives the data, and whatever reaches later filters is up to that
    * head. Returns false when the chain is empty. The method is unsynchronized, so it can run
    * while the chain is being changed.
    */
   public boolean feed(int type, Object data) {
      Filter filter = chainFor(type).peek();
      if (filter != null) {
         return filter.accept(data);
      }
      return false;
   }
   
   /**
    * Only the video chain takes a play callback; type 1 does nothing.
    */
   public void setPlayCallback(int type, PlayerListener s) {
      if (type == 2) {
         dispatchEvent(type, BaseVideoCodec.class, "setPlayCallback", s);
      }
   }
   
   public void setRecordCallback(int type, FrameListener s) {
      if (type == 1) {
         dispatchEvent(type, MicrophoneRecorder.class, "setRecordCallback", s);
      } else if (type == 2) {
         dispatchEvent(type, CameraRecorder.class, "setRecordCallback", s);
      }
   }
   
   /**
    * Sent to three filter classes so that whichever of them this chain holds gets the listener;
    * audio does nothing.
    */
   public void setUICallback(int type, TouchKeyListener s) {
      if (type == 2) {
         dispatchEvent(type, SurfaceViewInput.class, "setUICallback", s);
         dispatchEvent(type, UiSource.class, "setUICallback", s);
         dispatchEvent(type, CameraViewInput.class, "setUICallback", s);
      }
   }
   
   public void onKey(View v, KeyEvent key) {
      dispatchEvent(2, CameraRecorder.class, "onKey", key);
   }
   
   public void onTouch(View v, MotionEvent motion) {
      // The touch is wrapped together with its view before dispatch.
      dispatchEvent(2, CameraRecorder.class, "onTouch", new TouchEventCopy(v, motion));
   }
   
   public void bindCameraView(View v) {
      dispatchEvent(2, null, "bindCameraView", v);
   }
   
   // Degree in the low byte, flip in the next byte.
   public void setOrientation(int degree, int flip) {
      // Example: degree 90 and flip 1 give 90 | 256 = 346.
      dispatchEvent(2, null, "setOrientation", new Integer(degree | (flip << 8)));
   }
   
   public void setMute(boolean enable) {
      dispatchEvent(1, AudioTrackPlayer.class, "setMute", new Boolean(enable));
   }
   
   public static void setAudioPlayFeature(int value) {
      Logger.info("FilterManager", "audioPlayFeature=" + value);
      // commit writes synchronously, so the next getter call already sees the value.
      AppServices.getPreferences().edit().putInt("audioPlayFeature", value).commit();
   }
   
   public static boolean isPlaybackFeatureActive() {
      // True only when the device reports hardware decoding and the chosen video play feature is
      // 104.
      return AppServices.getInstance().getDeviceInfo().hardwareDecoding && getVideoPlayFeature() == 104;
   }
   
   public static int getCameraRecordFeature() {
      return AppServices.getPreferences().getInt("cameraRecordFeature", 201);
   }
}
