package com.cylara.utils;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ServiceEx extends Service implements
		ServiceConnection,
		Handler.Callback {

	private HandlerThread handlerThread = null;
	
	protected String tag = ServiceEx.class.getSimpleName();
    protected Handler handler = null;
    protected IBinder binder = null;
	protected final Map<String, IInterface> connections = new ConcurrentHashMap<String, IInterface>();
	
	protected void handleRelease() {
		Logger.info(this.tag, "--> handleReleaseService");
	}
	
	protected void handleSetup() {
		Logger.info(this.tag, "--> handleSetupService");
	}
	
	protected void onInterfaceConnected(ComponentName name, IInterface ii) {
		
	}
	
	protected void onInterfaceDisconnected(ComponentName name, IInterface ii) {
		
	}
    
    protected abstract IBinder createBinder();
    
    protected abstract IInterface createInterface(ComponentName name, IBinder binder);

	@Override
	public IBinder onBind(Intent intent) {
		if (this.binder == null) {
			synchronized(this) {
				if (this.binder == null) {
	        		this.binder = createBinder();
				}
			}			
		}
        return this.binder;
	}

	@Override
	public void onCreate() {
		Logger.info("ServiceEx", this.tag + " enter.");
		super.onCreate();
		
		if (this.handlerThread == null) {
			this.handlerThread = new ServiceLooperThread(this, this.tag);
			this.handlerThread.start();
			this.handler = new Handler(this.handlerThread.getLooper(), this);
		}
		
		Logger.info("ServiceEx", this.tag + " leave.");
	}
	
	@Override
	public void onDestroy() {
		Logger.info("ServiceEx", this.tag + " enter.");
		if (this.handlerThread != null) {
			try {
				this.handlerThread.quit();
				this.handlerThread.join(6000);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(this.tag, e.toString());
			} finally {
				this.handler.removeCallbacksAndMessages(null);
				this.connections.clear();
				this.binder = null;
				this.handlerThread = null;
				this.handler = null;
			}
		}
		
		super.onDestroy();

		Logger.info("ServiceEx", this.tag + " leave.");
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		String key = name.toShortString();
		Logger.info(this.tag, "onServiceConnected" + key);
		
		IInterface ii = createInterface(name, binder);
		if (ii != null && this.handler != null) {
			this.connections.put(key, ii);
			this.handler.sendMessage(Message.obtain(null, new ServiceConnectedRunnable(this, name, ii)));	
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		String key = name.toShortString();
		Logger.info(this.tag, "onServiceDisconnected" + key);
		
		IInterface ii = this.connections.remove(key);
		if (ii != null && this.handler != null) {
			this.handler.sendMessage(Message.obtain(null, new ServiceDisconnectedRunnable(this, name, ii)));
		}
	}

}
