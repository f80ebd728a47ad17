package com.minoto.im.server.plush;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 群消息服务接口代理：服务在另一进程时，把调用经 Binder 交给 PlushAidlStub
 */
class PlushAidlProxy implements PlushAidlInterface {

	/**
	 * Must equal PlushAidlStub's descriptor, which every transaction is checked against.
	 */
	private static final String DESCRIPTOR = "com.minoto.im.server.aidl.IPlushAidlInterface";

	/**
	 * The Binder of the stub in the other process; every call below is a synchronous transact on
	 * it.
	 */
	private final IBinder remote;

	PlushAidlProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void sendMessage2(String key, String query) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The token must come first. The stub checks it against its own descriptor before
			// reading any arguments.
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(key);
			data.writeString(query);
			// Flag 0 makes this a blocking two-way call that waits for the stub's reply.
			remote.transact(PlushAidlStub.TRANSACTION_sendMsg, data, reply, 0);
			// Rethrows any exception the stub wrote into the reply, before any result is read.
			reply.readException();
		} finally {
			// Recycled in finally, so the pooled parcels return to the pool even when transact
			// throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void sendMessageWithType(String key, String msg, int type) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(key);
			data.writeString(msg);
			// The write order key, msg, type must match the order in which the stub reads them.
			data.writeInt(type);
			remote.transact(PlushAidlStub.TRANSACTION_sendMsgWithType, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isConnected() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			remote.transact(PlushAidlStub.TRANSACTION_isConnected, data, reply, 0);
			reply.readException();
			// The boolean travels as an int; any non-zero value means connected.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void connect() throws RemoteException {
		transactNoArgs(PlushAidlStub.TRANSACTION_connect);
	}

	@Override
	public void disconnect() throws RemoteException {
		transactNoArgs(PlushAidlStub.TRANSACTION_disconnect);
	}

	@Override
	public void joinGroup(String username, String gId) throws RemoteException {
		// joinGroup and leaveGroup share the two-string layout, written in argument order.
		transactTwoStrings(PlushAidlStub.TRANSACTION_joinGroup, username, gId);
	}

	@Override
	public void leaveGroup(String username, String gId) throws RemoteException {
		transactTwoStrings(PlushAidlStub.TRANSACTION_leaveGroup, username, gId);
	}

	/**
	 * For calls with no arguments and no result; only the token and any remote exception cross.
	 */
	private void transactNoArgs(int code) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	private void transactTwoStrings(int code, String arg0, String arg1) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeString(arg0);
			data.writeString(arg1);
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
