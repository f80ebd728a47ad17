/*
 * On a login event from the IM client, broadcasts the message as plush_success with the LOGIN type
 * value, 2, so the filter keyed by LOGIN in MessageDispatcher consumes it.
 */
package com.minoto.im.server;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.marketing.util.SDLogUtil;

class LoginCallback implements ClientCallback {

    final CoreServer service;

    LoginCallback(CoreServer servicej){
        service = servicej;
    }

    @Override
    public void process(IMMessage message) {
        SDLogUtil.log("login success message=" + message.getBody());
        service.sendResultWithType(message, "plush_success", DoMsgHandle.Type.LOGIN.getValue());
    }
}
