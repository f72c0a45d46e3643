/*
 * Pushes raw video frames through a FilterManager video chain. startPushing checks the stream
 * configuration, builds either a local encode-and-send chain or an RTMP push chain, configures it
 * and starts it. pushFrame passes frames in only while started, and stopPushing tears the chain
 * down.
 */
package com.cylara.acsdk.media;

import android.os.Bundle;
import android.text.TextUtils;

import client.sdk.core.AppConfig;
import client.sdk.core.AppServices;

import java.nio.ByteBuffer;

public final class StreamPusher {
   private final FilterManager manager = new FilterManager();
   private boolean started = false;
   
   public void startPushing(int srcWidth, int srcHeight, int srcFormat, int rotation) {
      AppConfig.StreamConfig config = AppServices.getInstance().getStreamConfig();
      // Pushing only starts for a nonzero source format and a landscape configuration with height
      // above 0 and width above height; otherwise the call does nothing.
      if (srcFormat != 0 && config.height > 0 && config.width > config.height) {
         started = true;
         Bundle bundle = new Bundle();
         bundle.putInt("src_format", srcFormat);
         bundle.putInt("src_width", srcWidth);
         bundle.putInt("src_height", srcHeight);
         bundle.putInt("rotation", rotation);
         // With no push URL, feature 300 sends encoded frames locally; otherwise feature 301
         // pushes them to the URL.
         if (TextUtils.isEmpty(config.rtmpPushUrl)) {
            manager.setupFilters(300);
         } else {
            manager.setupFilters(301);
            bundle.putString("rtmp_push_url", config.rtmpPushUrl);
         }
         // Portrait puts the shorter side in width: a 1280x720 configuration becomes width 720 and
         // height 1280.
         if (config.portrait) {
            bundle.putInt("width", Math.min(config.width, config.height));
            bundle.putInt("height", Math.max(config.width, config.height));
         } else {
            bundle.putInt("width", Math.max(config.width, config.height));
            bundle.putInt("height", Math.min(config.width, config.height));
         }
         bundle.putInt("fps", config.fps);
         bundle.putInt("bitrate", config.bitrate);
         bundle.putInt("iframeInterval", 2);
         // Configuration must come before start so that every filter has its settings when it
         // begins.
         manager.sendBundle(2, bundle);
         manager.startChain(2);
      }
   }
   
   public void stopPushing() {
      if (started) {
         started = false;
         // Stop, release, then clear, so that the next startPushing builds fresh filters instead
         // of adding to the old ones.
         manager.stopChain(2);
         manager.releaseChain(2);
         manager.clearChain(2);
      }
   }
   
   public void pushFrame(ByteBuffer buffer) {
      if (started) {
         manager.feed(2, buffer);
      }
   }
}
