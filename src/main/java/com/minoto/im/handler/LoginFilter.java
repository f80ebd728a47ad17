/*
 * Turns the server's login reply into a stored is_login flag and listener callbacks. accepts
 * clears the flag, then rejects a body of "-1" or "-2" and calls onFailure. consume sets the flag
 * true and calls onSuccess when the body is "0". When accepts runs before consume, the flag ends
 * true only after a "0" reply.
 */
package com.minoto.im.handler;

import android.content.Context;

import com.im.client.struct.IMMessage;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * 处理登录结果
 */
public class LoginFilter extends BaseMessageFilter {
    private Context context;
    private LoginListener listener;

    public LoginFilter(Context context) {
        this.context = context;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void consume(Object message) {
        super.consume(message);
        IMMessage msg = (IMMessage) message;
        // Any body other than "0" leaves the flag as accepts set it and calls no listener.
        if (!"0".equals(msg.getBody())) {
        } else {
            PreferenceUtil.put(context, "is_login", Boolean.TRUE);
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public boolean accepts(Object message) {
        super.consume(message);
        IMMessage msg = (IMMessage) message;
        boolean accepted = true;
        PreferenceUtil.put(context, "is_login", Boolean.FALSE);
        if ("-1".equals(msg.getBody()) || "-2".equals(msg.getBody())) {
            accepted = false;
            if (listener != null) {
                listener.onFailure();
            }
        }
        return accepted;
    }
}
