/*
 * Android service that hands the host one binder and runs callback work on its own background
 * thread. onCreate starts a named HandlerThread and wraps its looper in a handler. onDestroy drops
 * pending tasks and stops that looper.
 */
package com.norvezo.readerapi;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

public class ReaderPluginService extends Service {
	public static final int STATUS_OK = 0;
	public Looper looper;
	public Handler handler;
	public final PluginBinder binder = new PluginBinder(this);

	public static int coerceAtMostCurrentProtocolVersion(int i) {
		// Caps the value at 5, so 7 becomes 5 and 3 stays 3.
		return Math.min(i, 5);
	}

	@Override // android.app.Service
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override // android.app.Service
	public void onCreate() {
		super.onCreate();
		HandlerThread handlerThread = new HandlerThread("ReaderPlugin:" + getClass().getName());
		handlerThread.start();
		Looper looper = handlerThread.getLooper();
		this.looper = looper;
		this.handler = new Handler(looper);
	}

	@Override // android.app.Service
	public void onDestroy() {
		super.onDestroy();
		this.handler.removeCallbacksAndMessages(null);
		this.looper.quit();
	}
}
