/*
 * Maps a broadcast's "value" extra to one PushListener callback: "workspace", "contacts", "notice"
 * and "staticstate" each select one screen, and any other value does nothing.
 */
package com.minoto.marketing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @description 推送广播接收器
 * 
 */
@Deprecated
public class PushReceiver extends BroadcastReceiver
{
	private PushListener listener;

	public PushReceiver()
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String value = intent.getStringExtra("value");
		// With no listener held, the broadcast is dropped before the extra is examined.
		if (listener != null)
		{
			if (value.equals("workspace"))
			{
				listener.showWorkspace();
			} else if (value.equals("contacts"))
			{
				listener.showContacts();
			} else if (value.equals("notice"))
			{
				listener.showNotice();
			} else if (value.equals("staticstate"))
			{
				listener.showStaticState();
			}
		}
	}
}
