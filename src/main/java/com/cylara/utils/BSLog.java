package com.cylara.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.concurrent.atomic.AtomicInteger;

public final class BSLog implements ILog {

	private static AtomicInteger level = new AtomicInteger(android.util.Log.DEBUG);
	private static CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
	private static final ILog defaultLogger = new LogcatLogger();
	private static ILog logger = defaultLogger;
		
	private static native void nativeSetLevel(int lvl);

    private BSLog() {
    	
    }

    private static void log(int lvl, String TAG, String lines) {
    	if (level.get() > lvl) return;
        StackTraceElement caller = Thread.currentThread().getStackTrace()[5];
        TAG = "[bs-java][" + TAG + "]";
        String message = String.format("[%s:%d:%s()] %s", caller.getFileName(), caller.getLineNumber(), caller.getMethodName(), lines);
        switch (lvl) {
        case android.util.Log.DEBUG:
        	logger.debug(TAG, message);
            break;
        case android.util.Log.ERROR:
        	logger.error(TAG, message);
            break;
        case android.util.Log.INFO:
        	logger.info(TAG, message);
            break;
        case android.util.Log.WARN:
        	logger.warn(TAG, message);
            break;
        }
    }

    private static void jnilog(int lvl, ByteBuffer buf1, ByteBuffer buf2) {
    	if (level.get() > lvl) return;
    	CharsetDecoder decoder = BSLog.decoder.charset().newDecoder();
        try {
			String TAG = decoder.decode(buf1).toString();
			TAG = "[bs-jni][" + TAG + "]";
			String lines = decoder.decode(buf2).toString();
			switch (lvl) {
			case android.util.Log.DEBUG:
				logger.debug(TAG, lines);
				break;
			case android.util.Log.ERROR:
				logger.error(TAG, lines);
				break;
			case android.util.Log.INFO:
				logger.info(TAG, lines);
				break;
			case android.util.Log.WARN:
				logger.warn(TAG, lines);
				break;
			}
		} catch (CharacterCodingException e) {
			e.printStackTrace();
		}
    }
    
    public static void setup(ILog logger) {
    	BSLog.logger = logger;
    	if (Logger.getLogger() == null)
    		Logger.setLogger(new BSLog());
    }

	@Override
	public void debug(String tag, String msg) {
		log(android.util.Log.DEBUG, tag, msg);
	}

	@Override
	public void error(String tag, String msg) {
		log(android.util.Log.ERROR, tag, msg);
	}

	@Override
	public void info(String tag, String msg) {
		log(android.util.Log.INFO, tag, msg);
	}

	@Override
	public void warn(String tag, String msg) {
		log(android.util.Log.WARN, tag, msg);
	}
	
	public static void setLevels(int java, int native_) {
		level.set(java);
		if (native_ > 0) nativeSetLevel(native_);
		Logger.setLevel(java);
	}

	public static void setLevel(int level) {
		setLevels(level, level);
	}
	
	public static void setupDefault() {
		setup(defaultLogger);
	}
}
