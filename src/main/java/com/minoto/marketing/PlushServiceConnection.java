/*
 * Keeps the application's plushService field in step with the bound service: it stores a typed
 * handle when the binding connects and sets it back to null when the service goes away.
 */
package com.minoto.marketing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.minoto.im.server.plush.PlushAidlStub;
import com.minoto.marketing.util.SDLogUtil;

class PlushServiceConnection implements ServiceConnection{
	
	final SDApplication application;
	
	PlushServiceConnection(SDApplication application){
		this.application=application;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		application.plushService=PlushAidlStub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		SDLogUtil.debug("plushBinder disconn");
		application.plushService=null;
	}

}
