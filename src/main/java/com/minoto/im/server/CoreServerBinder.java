/*
 * Binder behind CoreServer that drives the chat connection through the ChatManager singleton and
 * keeps login details on the service. disconnect restores stored credentials and calls joinGroup,
 * which closes any live connection and logs in again on a new thread via LoginTask. The send
 * methods build a single push message with the next sequence number.
 */
package com.minoto.im.server;

import com.im.client.core.ChatManager;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.MessageSequence;
import com.minoto.im.server.plush.PlushAidlStub;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.HashMap;
import java.util.Map;

class CoreServerBinder extends PlushAidlStub {
    final CoreServer service;

    CoreServerBinder(CoreServer server) {
        super();
        this.service = server;
    }

    @Override
    public boolean isConnected() {
        return ChatManager.getInstance().isConnect();
    }

    /**
     * Only closes the current ChatManager connection; joinGroup calls it before a new login.
     */
    @Override
    public synchronized void connect() {
        SDLogUtil.log("closeConn");
        ChatManager.getInstance().close();
    }

    //重新连接
    @Override
    public void disconnect() {
        SDLogUtil.log("reconn");
        // Credentials are reloaded only when either is null. The preference defaults are empty
        // strings, so a missing entry still leaves non-null values and later calls skip the
        // reload.
        if (service.account == null|| service.password == null) {
            service.account = (String) PreferenceUtil.get(service, "hx_name", "");
            String key = (String) PreferenceUtil.get(service, "aes_seed", "");
            String encryptPwd = (String) PreferenceUtil.get(service, "aes_pwd", "");
            // The stored password is AES-decrypted with the key saved under aes_seed.
            service.password = AesDecryptor.decrypt(key, encryptPwd);
        }
        SDLogUtil.log("reconn,account=" + service.account);
        // Passing account then password lands them, via joinGroup, in LoginTask's account and
        // password fields.
        joinGroup(service.account, service.password);
    }

    @Override
    public synchronized void joinGroup(String token, String songId) {
        if (isConnected()) {
            connect();
        }
        // LoginTask takes songId as the password and token as the account. The login runs outside
        // this binder's lock, so joinGroup returns before it finishes.
        new Thread(new LoginTask(this, songId, token)).start();
    }

    @Override
    public synchronized void sendMessage2(String to, String songId) {

        SDLogUtil.log("to=" + to + ",groupId=" + songId);
        Map<String, String> extendMap = new HashMap<String, String>();
        extendMap.put("groupId", songId);
        try {
            // Always sends this fixed text; songId is only logged.
            String messageJson = "voicemeeting";

            IMMessageProtos.IMMessage buildSinglePushMsg = ChatManager.getInstance().buildSinglePushMsg(to,
                    messageJson, MessageSequence.next());

            if (ChatManager.getInstance() != null) {
                ChatManager.getInstance().sendMessage(buildSinglePushMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void sendMessageWithType(final String to, final String messeage, int approvalType) {

        // Any exception while building or sending is printed and dropped, so the caller sees no
        // failure.
        try {
            SDLogUtil.log("to=" + to + ",msg=" + messeage);
            Map<String, String> extendMap = new HashMap<String, String>();
            extendMap.put("approvalType", String.valueOf(approvalType));
            IMMessageProtos.IMMessage buildSinglePushMsg = ChatManager.getInstance().buildSinglePushMsg(to,
                    messeage, MessageSequence.next());

            if (ChatManager.getInstance() != null) {
                ChatManager.getInstance().sendMessage(buildSinglePushMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void leaveGroup(String to, String messeage) {

        try {
            IMMessageProtos.IMMessage buildSinglePushMsg = ChatManager.getInstance().buildSinglePushMsg(to,
                    messeage, MessageSequence.next());
            if (ChatManager.getInstance() != null) {
                ChatManager.getInstance().sendMessage(buildSinglePushMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
