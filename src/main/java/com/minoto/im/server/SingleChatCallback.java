/*
 * Forwards each message the client delivers on its single-chat callback as plush_success, tagged
 * with the SINGLE_CHAT type value, 6, for the filter keyed by that Type.
 */
package com.minoto.im.server;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.marketing.util.SDLogUtil;

class SingleChatCallback implements ClientCallback {
    final CoreServer service;

    SingleChatCallback(CoreServer servicej){
        service = servicej;
    }

    @Override
    public void process(IMMessage message) {
        SDLogUtil.log("singleChat success message=" + message.getBody());
        service.sendResultWithType(message, "plush_success", DoMsgHandle.Type.SINGLE_CHAT.getValue());
    }
}
