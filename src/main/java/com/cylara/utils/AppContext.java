package com.cylara.utils;

import android.content.Context;

public final class AppContext {

	private static Context context = null;
	private static int uid = 0;

	public static Context getContext() {
		return context;
	}
	
	public static synchronized void setContext(Context context) {
		try {
			AppContext.context = context;
			AppContext.uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).uid;
		} catch (Exception e) {
			
		}
	}

}
