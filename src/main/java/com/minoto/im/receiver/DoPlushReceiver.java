/*
 * Turns each ACTION_PLUSH broadcast from CoreServer into a what-1001 Message and hands it to
 * NotifyService's shared DoMsgHandle, mapping the status string to DoMsgHandle's success or error
 * code.
 */
package com.minoto.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.im.server.NotifyService;
import com.minoto.im.util.ReceiverRegistry;

public class DoPlushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IMMessage data = (IMMessage) intent.getSerializableExtra(ReceiverRegistry.EXTRA_DATA);
        String state = intent.getStringExtra(ReceiverRegistry.EXTRA_STATUS);
        // Type defaults to 0 when the sender used sendResult, which puts no type extra.
        int type = intent.getIntExtra(ReceiverRegistry.EXTRA_TYPE, 0);
        Message handleMsg = null;
        if ("plush_success".equals(state)) {
            handleMsg = buildResultMessage(data, DoMsgHandle.statusSuccess, type);
        } else if ("plush_error".equals(state)) {
            handleMsg = buildResultMessage(data, DoMsgHandle.statusError, type);
        }
        NotifyService.handler.sendMessage(handleMsg);
    }

    /**
     * Packs status, message and type under the bundle keys DoMsgHandle reads; Message.obtain takes
     * a pooled instance instead of allocating one.
     */
    private Message buildResultMessage(IMMessage data, int status, int type) {
        Message handleMsg;
        handleMsg = Message.obtain();
        handleMsg.what = 1001;
        Bundle bundle = new Bundle();
        bundle.putInt("msg_status", status);
        bundle.putSerializable("msg_data", data);
        bundle.putInt("msg_type", type);
        handleMsg.setData(bundle);
        return handleMsg;
    }
}
