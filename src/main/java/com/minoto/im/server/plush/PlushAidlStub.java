/*
 * Turns incoming Binder transactions into calls on the abstract interface methods that a service
 * subclass implements, and gives clients a typed handle through asInterface. Each transaction
 * checks the interface token, reads the arguments in the order the caller wrote them, calls the
 * method, then writes a no-exception header and any result. Callers in the same process get the
 * stub itself, and other processes get a proxy over the raw binder.
 */
package com.minoto.im.server.plush;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 群消息服务接口桩
 */
public abstract class PlushAidlStub extends Binder implements PlushAidlInterface{
	
	/**
	 * Interface token: enforceInterface rejects any parcel whose token differs, so both sides must
	 * write exactly this string.
	 */
	private static final String DESCRIPTOR="com.minoto.im.server.aidl.IPlushAidlInterface";
	
	public PlushAidlStub(){
		// Registers this object under the token, so queryLocalInterface on this binder returns it
		// directly.
		this.attachInterface(this,DESCRIPTOR);
	}
	
	/**
	 * Returns null for a null binder, the local object when the binder lives in this process, and
	 * otherwise a new proxy wrapper.
	 */
	public static PlushAidlInterface asInterface(IBinder obj){
        if((obj==null)){
            return null;
        }
        IInterface iin=obj.queryLocalInterface(DESCRIPTOR);
        if (((iin!=null)&&(iin instanceof PlushAidlInterface))){
            return ((PlushAidlInterface)iin);
        }
        return new PlushAidlProxy(obj);
    }

	@Override
	public IBinder asBinder() {
		return this;
	}
	
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code){
	         case INTERFACE_TRANSACTION:{
	             reply.writeString(DESCRIPTOR);
	             return true;
	         }
	         case TRANSACTION_sendMsg:{
	             // Reads two strings in the order the caller wrote them, so swapping them would
	             // swap key and query.
	             data.enforceInterface(DESCRIPTOR);
	             String _arg0;
	             _arg0=data.readString();
	             String _arg1;
	             _arg1=data.readString();
	             this.sendMessage2(_arg0,_arg1);
	             reply.writeNoException();
	             return true;
	         }
	         case TRANSACTION_sendMsgWithType:{
	             data.enforceInterface(DESCRIPTOR);
	             String _arg0;
	             _arg0=data.readString();
	             String _arg1;
	             _arg1=data.readString();
	         
	             int _arg2;
	             _arg2=data.readInt();         
	             this.sendMessageWithType(_arg0,_arg1,_arg2);
	             reply.writeNoException();
	             return true;
	         }
	         case TRANSACTION_isConnected:{
	             data.enforceInterface(DESCRIPTOR);
	             boolean _result=this.isConnected();
	             reply.writeNoException();
	             // The boolean goes out as an int, 1 for true and 0 for false, after the exception
	             // header, so the reader must consume the header first.
	             reply.writeInt(((_result)?(1):(0)));
	             return true;
	         }
	         case TRANSACTION_connect:{
	             data.enforceInterface(DESCRIPTOR);
	             this.connect();
	             reply.writeNoException();
	             return true;
	         }
	         case TRANSACTION_disconnect:{
	             data.enforceInterface(DESCRIPTOR);
	             this.disconnect();
	             reply.writeNoException();
	             return true;
	         }
	         case TRANSACTION_joinGroup:{
	             data.enforceInterface(DESCRIPTOR);
	             String _arg0=data.readString();
	             String _arg1=data.readString();
	             this.joinGroup(_arg0, _arg1);
	             reply.writeNoException();
	             return true;
	         }
	         case TRANSACTION_leaveGroup:{
	             data.enforceInterface(DESCRIPTOR);
	             String _arg0=data.readString();
	             String _arg1=data.readString();
	             this.leaveGroup(_arg0,_arg1);
	             reply.writeNoException();
	             return true;
	         }
	     }
		// Codes not listed here fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Transaction codes are offsets from FIRST_CALL_TRANSACTION and form the wire contract:
	 * sendMsg 0, joinGroup 1, sendMsgWithType 2, leaveGroup 3, isConnected 4, connect 5,
	 * disconnect 6; the calling side must use the same numbers.
	 */
	static final int TRANSACTION_sendMsg=(IBinder.FIRST_CALL_TRANSACTION + 0);
 
	static final int TRANSACTION_isConnected=(IBinder.FIRST_CALL_TRANSACTION+4);
	 
	static final int TRANSACTION_connect=(IBinder.FIRST_CALL_TRANSACTION+5);
 
	static final int TRANSACTION_disconnect=(IBinder.FIRST_CALL_TRANSACTION+6);

	static final int TRANSACTION_joinGroup=(IBinder.FIRST_CALL_TRANSACTION+1);

	static final int TRANSACTION_leaveGroup=(IBinder.FIRST_CALL_TRANSACTION+3);
  
	static final int TRANSACTION_sendMsgWithType=(IBinder.FIRST_CALL_TRANSACTION+2);

}
