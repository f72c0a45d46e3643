package com.cylara.utils;

final class LogcatLogger implements ILog {

	@Override
	public void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
	}

	@Override
	public void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
	}

	@Override
	public void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
	}

	@Override
	public void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
	}

}
