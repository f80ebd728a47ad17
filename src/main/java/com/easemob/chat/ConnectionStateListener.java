/*
 * Turns connection events into work on the manager. Closing, errors and reconnection failures each
 * post a listener notifier to the manager's handler and submit a callback notifier to its
 * executor; onConnected does the same after its setup. Both a first connect and a reconnect reload
 * and sync the session state. Only onConnected also initialises the roster for the login user and
 * saves changed credentials. reconnectingIn only logs.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import com.easemob.chat.core.ChatCoreConfig;
import com.easemob.chat.core.ConnectionListener;

class ConnectionStateListener
  implements ConnectionListener
{
  final ChatConnectionManager manager;

  ConnectionStateListener(ChatConnectionManager paramChatConnectionManager)
  {
    this.manager = paramChatConnectionManager;
  }

  public void connectionClosed()
  {
    EMLog.a("EMChatManager", "closing connection");
    this.manager.handler.post(new ConnectionClosedNotifier(this));
    this.manager.executor.submit(new ReconnectNotifier(this));
  }

  public void connectionClosedOnError(Exception paramException) {
    EMLog.a("EMChatManager", "connectionClosedOnError");
    this.manager.handler.post(new ConnectionErrorNotifier(this, paramException));
    this.manager.executor.submit(new ConnectionErrorCallbackNotifier(this, paramException));
  }

  public void onConnected()
  {
    EMLog.a("EMChatManager", "onConnectionSuccessful");
    // The notifiers at the end are posted only after the manager, session, roster and saved
    // credentials have been updated.
    this.manager.handleConnected();
    ChatSession.getInstance().loadState();
    ChatSession.getInstance().syncState();
    ChatRosterManager.getInstance().init(AppState.getInstance().getAppContext(), this.manager.loginUser);

    if (this.manager.loginUser != null) {
      String str1 = ChatSession.getInstance().getSavedUsername();
      String str2 = this.manager.loginUser.getUsername();
      // The core config takes the username on every connect, even when nothing is saved below.
      ChatCoreConfig.getInstance().setUsername(str2);
      // store the login only when it differs from the saved one
      if ((str2 != null) && ((str1 == null) || (!str1.equals(str2))))
      {
        // For example, saved "a" and login "b" saves "b" and its password, while saved "b" and
        // login "b" writes nothing.
        ChatSession.getInstance().saveUsername(str2);
        ChatSession.getInstance().savePassword(this.manager.loginUser.getPassword());
      }
    }

    this.manager.handler.post(new ConnectedNotifier(this));
    this.manager.executor.submit(new ConnectedCallbackNotifier(this));
  }

  public void reconnectingIn(int paramInt) {
    EMLog.a("EMChatManager", "reconnectingIn in " + paramInt);
  }

  public void reconnectionFailed(Exception paramException) {
    EMLog.a("EMChatManager", "reconnectionFailed");
    this.manager.handler.post(new ReconnectionFailedNotifier(this, paramException));
    this.manager.executor.submit(new ReconnectionFailedCallbackNotifier(this, paramException));
  }

  public void reconnectionSuccessful() {
    EMLog.a("EMChatManager", "reconnectionSuccessful");
    // A reconnect reloads and syncs the session, but this path neither reinitialises the roster
    // nor saves credentials nor posts notifiers.
    ChatSession.getInstance().loadState();
    ChatSession.getInstance().syncState();
    this.manager.handleReconnected();
  }
}
