/*
 * Tells each non-null lifecycle listener that the connection closed on an error, passing
 * "connectionClosedOnError:" followed by the exception's message to onFailure.
 */
package com.easemob.chat;

import java.util.Iterator;

class ConnectionErrorNotifier
  implements Runnable
{
  final ConnectionStateListener owner;
  final Exception error;

  ConnectionErrorNotifier(ConnectionStateListener paramConnectionStateListener, Exception paramException)
  {
    this.owner = paramConnectionStateListener;
    this.error = paramException;
  }

  public void run()
  {
    Iterator localIterator = this.owner.manager.connectionListeners.iterator();
    while (localIterator.hasNext()) {
      LifecycleListener localLifecycleListener = (LifecycleListener)localIterator.next();

      if (localLifecycleListener != null)
        localLifecycleListener.onFailure("connectionClosedOnError:" + this.error.getMessage());
    }
  }
}
