/*
 * Tells each registered lifecycle listener that the connection closed, passing the fixed reason
 * "connectionClosed" to onFailure; ConnectionStateListener posts it to the manager's handler.
 */
package com.easemob.chat;

import java.util.Iterator;

class ConnectionClosedNotifier
  implements Runnable
{
  final ConnectionStateListener owner;

  ConnectionClosedNotifier(ConnectionStateListener paramConnectionStateListener)
  {
    this.owner = paramConnectionStateListener;
  }

  public void run()
  {
    Iterator localIterator = this.owner.manager.connectionListeners.iterator();
    while (localIterator.hasNext()) {
      LifecycleListener localLifecycleListener = (LifecycleListener)localIterator.next();

      // Null entries in the listener list are skipped.
      if (localLifecycleListener != null)
        localLifecycleListener.onFailure("connectionClosed");
    }
  }
}
