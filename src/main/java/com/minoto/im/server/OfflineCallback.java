/*
 * Forwards offline messages from the IM client as plush_success with the PLUSH type value, 1, so
 * they reach the same filter as live pushes. A null or empty body is dropped without a broadcast.
 */
package com.minoto.im.server;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.marketing.util.SDLogUtil;

class OfflineCallback implements ClientCallback {
    final CoreServer service;

    OfflineCallback(CoreServer servicej) {
        service = servicej;
    }

    @Override
    public void process(IMMessage message) {
        SDLogUtil.log("offline msg = " + message.getBody());
        if (message.getBody() != null && !message.getBody().equals("")) {
            String messageBody = message.getBody();
            service.sendResultWithType(message, "plush_success", DoMsgHandle.Type.PLUSH.getValue());
        }
    }
}
