/*
 * Android service that, when created, keeps the application context in a static field and passes
 * it to ServiceInitializer; binding returns the binder from BinderProvider.
 */
package com.dornenex.bluetooth.library;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BinderProvider;
import unnamed.Logger2;
import unnamed.ServiceInitializer;

public class BluetoothService extends Service {

	/**
	 * Stays null until onCreate runs.
	 */
	public static Context appContext;

	@Override
	public IBinder onBind(Intent intent) {
		Logger2.log(String.format("BluetoothService onBind"));
		return BinderProvider.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger2.log(String.format("BluetoothService onCreate"));
		appContext = getApplicationContext();
		ServiceInitializer.init(appContext);
	}
}
