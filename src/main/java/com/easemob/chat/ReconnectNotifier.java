/*
 * Sends error code -1013 to every error callback on the manager; ConnectionStateListener submits
 * it to the executor when the connection closes. Entries must not be null.
 */
package com.easemob.chat;

import com.easemob.ErrorCallback;

import java.util.Iterator;

class ReconnectNotifier
  implements Runnable
{
  final ConnectionStateListener owner;

  ReconnectNotifier(ConnectionStateListener paramConnectionStateListener)
  {
    this.owner = paramConnectionStateListener;
  }

  public void run()
  {
    Iterator localIterator = this.owner.manager.errorCallbacks.iterator();
    while (localIterator.hasNext()) {
      ErrorCallback localErrorCallback = (ErrorCallback)localIterator.next();

      localErrorCallback.onError(-1013);
    }
  }
}
