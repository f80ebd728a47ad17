/*
 * Declares the Binder-exposed calls of a bound service: sending a message with or without an
 * integer type, checking or toggling the connection, and joining or leaving a group.
 */
package com.minoto.im.server.plush;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 群消息服务接口
 */
public interface PlushAidlInterface extends IInterface {
	
	void sendMessage2(String key, String query) throws RemoteException;
	
	void sendMessageWithType(String key, String msg, int type) throws RemoteException;
	
	boolean isConnected() throws RemoteException;
	
	void connect() throws RemoteException;
	
	void disconnect() throws RemoteException;
	
	void joinGroup(String username, String gId) throws RemoteException;

	void leaveGroup(String username, String gId) throws RemoteException;

}
