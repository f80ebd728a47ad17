/*
 * Forwards each error event from the IM client to CoreServer.sendResult with status plush_error
 * and no type, so DoMsgHandle takes its error branch.
 */
package com.minoto.im.server;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;
import com.minoto.marketing.util.SDLogUtil;

class ErrorCallback implements ClientCallback {
    final CoreServer service;

    ErrorCallback(CoreServer servicej){
        service = servicej;
    }

    @Override
    public void process(IMMessage message) {
        SDLogUtil.log("error message=" + message.getBody());
        service.sendResult(message, "plush_error");
    }
}
