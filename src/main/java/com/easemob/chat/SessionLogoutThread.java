/*
 * Runs ChatSession.doLogout on a separate thread after logging a debug line.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

class SessionLogoutThread extends Thread
{
    final ChatSession session;
    
    SessionLogoutThread(final ChatSession session) {
        this.session = session;
    }
    
    @Override
    public void run() {
        EMLog.debug("Session", "Session logout");
        this.session.doLogout();
    }
}
