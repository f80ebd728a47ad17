/*
 * Forwards each live push message from the IM client as plush_success, tagged with the PLUSH type
 * value, 1, for the filter keyed by PLUSH.
 */
package com.minoto.im.server;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.marketing.util.SDLogUtil;

class PushCallback implements ClientCallback {
    final CoreServer service;

    PushCallback(CoreServer servicej){
        service = servicej;
    }

    @Override
    public void process(IMMessage message) {
        SDLogUtil.log("success message=" + message.getBody());
        service.sendResultWithType(message, "plush_success", DoMsgHandle.Type.PLUSH.getValue());
    }
}
