/*
 * Abstract filter for codec stages, plus static helpers that wrap calls on MediaCodec,
 * AudioRecord, Camera and Surface. Each helper logs the call, performs it and returns true, or
 * logs the exception and returns false; the create helpers return null instead. Other helpers look
 * up codec capabilities by MIME type and map integer type codes to MIME strings and capability
 * flags. Each instance gets a direct 4096-byte input buffer and a tracer named from its type and
 * tag. Its MIME type is read from the Bundle that configure stores.
 */
package com.cylara.acsdk.media;

import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.cylara.utils.Logger;

import java.nio.ByteBuffer;

public abstract  class CodecFilter extends HandlerComponent {
   /**
    * Direct buffer allocated once per instance with a fixed 4096-byte capacity.
    */
   public final ByteBuffer inputBuffer = ByteBuffer.allocateDirect(4096);
   public final StreamTracer track;
   public MediaCodec codec;
   public int mode;
   /**
    * config is only set by configure, so this must not be called before configure has run.
    */
   protected String getMimeType() {
      return config.getString("mime");
   }
   
   /**
    * The boolean result lets callers go on with teardown after a codec error instead of handling
    * the exception.
    */
   public static boolean flushCodec(String tag, MediaCodec codec) {
      try {
         Logger.info(tag, "codec.flush()");
         codec.flush();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean releaseCodec(String tag, MediaCodec codec) {
      try {
         Logger.info(tag, "codec.release()");
         codec.release();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean startCodec(String tag, MediaCodec codec) {
      try {
         Logger.info(tag, "codec.start()");
         codec.start();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean stopCodec(String tag, MediaCodec codec) {
      try {
         Logger.info(tag, "codec.stop()");
         codec.stop();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean setCodecParameters(String tag, MediaCodec codec, Bundle params) {
      try {
         Logger.info(tag, "codec.setParameters() " + params);
         codec.setParameters(params);
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean stopAudioRecord(String tag, AudioRecord audioRecord) {
      try {
         Logger.info(tag, "audioRecord.stop()");
         audioRecord.stop();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean setCodecCallback(String tag, MediaCodec codec, MediaCodec.Callback cb) {
      try {
         Logger.info(tag, "codec.setCallback()");
         codec.setCallback(cb);
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static MediaCodec createEncoder(String type) {
      try {
         MediaCodec codec = MediaCodec.createEncoderByType(type);
         // getName() is only called from API 18 on, where MediaCodec provides it; older devices
         // log an empty name.
         Logger.info("MCFilter", "createEncoderByType(" + ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) ? "" : codec.getName()) + ", " + type + ") = " + codec);
         return codec;
      } catch (Exception ex) {
         Logger.error("MCFilter", ex.toString());
         ex.printStackTrace();
         return null;
      }
   }
   
   /**
    * A null or already invalid surface is skipped and still counts as success (true).
    */
   public static boolean releaseSurface(String tag, Surface surface) {
      try {
         if (surface != null && surface.isValid()) {
            Logger.info(tag, "surface.release()");
            surface.release();
         }
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean releaseCamera(String tag, Camera camera) {
      try {
         Logger.info(tag, "camera.release()");
         camera.release();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   public static boolean releaseAudioRecord(String tag, AudioRecord audioRecord) {
      try {
         Logger.info(tag, "audioRecord.release()");
         audioRecord.release();
         return true;
      } catch (Exception ex) {
         Logger.error(tag, ex.toString());
         ex.printStackTrace();
         return false;
      }
   }
   
   /**
    * Returns the capabilities of the first listed codec whose encoder flag equals isEncoder and
    * whose supported types contain mime as an exact, case-sensitive match. Returns null when no
    * codec matches.
    */
   public static MediaCodecInfo.CodecCapabilities findCodecCapabilities(String mime, boolean isEncoder) {
      // Before Lollipop only the static index-based MediaCodecList API is available, so both
      // branches run the same search over different enumeration calls.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
         int count = MediaCodecList.getCodecCount();
         for (int i = 0; i < count; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder() == isEncoder) {
               String[] types = codecInfo.getSupportedTypes();
               for (String type : types) {
                  if (type.equals(mime)) {
                     return codecInfo.getCapabilitiesForType(mime);
                  }
               }
            }
         }
      } else {
         for (MediaCodecInfo codecInfo : new MediaCodecList(0).getCodecInfos()) {
            if (codecInfo.isEncoder() == isEncoder) {
               String[] types = codecInfo.getSupportedTypes();
               for (String type : types) {
                  if (type.equals(mime)) {
                     return codecInfo.getCapabilitiesForType(mime);
                  }
               }
            }
         }
      }
      return null;
   }
   
   public static MediaCodec createDecoder(String mimeType) {
      try {
         MediaCodec codec = MediaCodec.createDecoderByType(mimeType);
         Logger.info("MCFilter", "createDecoderByType(" + ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) ? "" : codec.getName()) + ", " + mimeType + ") = " + codec);
         return codec;
      } catch (Exception ex) {
         Logger.error("MCFilter", ex.toString());
         ex.printStackTrace();
         return null;
      }
   }
   
   /**
    * Bit 2 takes priority: codecType 3 or 2 gives 3, codecType 1 gives 1, and 0 gives 0.
    */
   public static int toCapabilityFlags(int codecType) {
      if ((codecType & 2) == 2) {
         return 3;
      }
      if ((codecType & 1) == 1) {
         return 1;
      }
      return 0;
   }
   
   /**
    * Example mapping: 31 gives "video/avc", 32 gives "video/hevc", 61 gives "audio/mp4a-latm", 62
    * gives "audio/opus", and any other value gives null.
    */
   public static String mimeFromVideoType(int type) {
      if (type == 31) {
         return "video/avc";
      }
      if (type != 32) {
         if (type != 61) {
            if (type != 62) {
               return null;
            }
            return "audio/opus";
         }
         return "audio/mp4a-latm";
      }
      return "video/hevc";
   }
   
   /**
    * Example mapping: 1 gives "audio/mp4a-latm", 2 gives "video/avc", and any other value gives
    * null.
    */
   public static String mimeFromAudioType(int type) {
      if (type == 1) {
         return "audio/mp4a-latm";
      }
      if (type != 2) {
         return null;
      }
      return "video/avc";
   }
   
   /**
    * Only the exact values 3 and 1 are recognised. For example, toCodecType(toCapabilityFlags(3))
    * is toCodecType(3), which is 2.
    */
   public static int toCodecType(int capFlags) {
      if (capFlags == 3) {
         return 2;
      }
      if (capFlags == 1) {
         return 1;
      }
      return 0;
   }
   
   public CodecFilter(String tag, int type, Filter owner) {
      super(tag, type, owner);
      // Type 1 prefixes "a" to the tag and any other type prefixes "v", so tag "Enc" with type 2
      // names the tracer "vEnc".
      String name = ((type == 1) ? "a" : "v") + this.tag;
      track = new StreamTracer(name, type);
   }
}
