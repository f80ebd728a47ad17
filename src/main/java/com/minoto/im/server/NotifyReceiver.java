/*
 * Receiver registered by NotifyService for ACTION_NOTIFY. It reads a NotifyEntity from the
 * extr_notify_data extra and passes it, with the receiving context, to NotifyDispatcher.dispatch.
 */
package com.minoto.im.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.minoto.im.entity.NotifyEntity;
import com.minoto.im.util.NotifyDispatcher;

class NotifyReceiver extends BroadcastReceiver {
    final NotifyService service;

    NotifyReceiver(NotifyService servicej) {
        this.service = servicej;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyEntity data = (NotifyEntity) intent.getSerializableExtra("extr_notify_data");
        NotifyDispatcher.dispatch(context, data);
    }

}
