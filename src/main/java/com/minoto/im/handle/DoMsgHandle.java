/*
 * Runs on the handler's thread and routes the IM results that DoPlushReceiver packs into what-1001
 * messages to the filters held by MessageDispatcher. A success result goes to the first filter
 * whose Type value equals the message type. An error result walks the filters until one refuses
 * the data.
 */
package com.minoto.im.handle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.im.client.struct.IMMessage;
import com.minoto.im.handler.MessageFilter;
import com.minoto.im.manager.MessageDispatcher;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class DoMsgHandle extends Handler {
    public static int statusSuccess = 0;
    public static int statusError = 1;

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1001) {
            Bundle bundle = msg.getData();
            int msgStatus = bundle.getInt("msg_status");
            int msgType = bundle.getInt("msg_type", 0);
            IMMessage data = (IMMessage) bundle.get("msg_data");
            Set<Map.Entry<Type, MessageFilter>> entrySet = MessageDispatcher.getInstance().getFilters().entrySet();
            //轮询每个过滤器
            for (Map.Entry<Type, MessageFilter> entry : entrySet) {
                int type = entry.getKey().getValue();
                // On success, the first entry in the map's iteration order whose Type matches
                // consumes the data. A type of 0, the default when none was sent, matches no Type.
                if (msgStatus == statusSuccess) {
                    if (msgType == type) {
                        entry.getValue().consume(data);
                        break;
                    }
                } else if (msgStatus == statusError && !entry.getValue().accepts(data)) {
                    break;
                }
            }
        }
    }

    public enum Type implements Serializable {
        PLUSH(1),
        LOGIN(2),
        SINGLE_CHAT(6);

        private int value;

        Type(int type) {
            this.value = type;
        }

        public int getValue() {
            return value;
        }

    }
}
