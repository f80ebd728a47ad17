/*
 * Routes incoming Jingle IQ packets for calls. Error replies are logged, and a 503 code ends the
 * current call. Session-level actions go to the inherited processPacket. Other actions are matched
 * to a session by ID, and only when shouldHandleLocally allows it are call-accept and caller-relay
 * packets sent to that CallSession2. setSession must run first for an error to close a call.
 */
package com.easemob.chat;

import com.easemob.util.EMLog;

import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleAction;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

class JingleCallHandler
        extends com.xonami.javaBells.d {
    private static final String TAG = JingleCallHandler.class.getSimpleName();
    /**
     * Stays null until setSession is called, and while null the 503 error path does nothing.
     */
    protected CallSession2 session = null;

    JingleCallHandler(XMPPConnection connection) {
        super(connection);
    }

    void setSession(CallSession2 session) {
        this.session = session;
    }

    /**
     * True for the nine content, info and terminate actions, which the inherited handler
     * processes. Any other action, for example CALL_ACCEPT, gives false.
     */
    protected boolean isSessionAction(JingleIQ iq) {
        JingleAction action = iq.getAction();
        if ((action == JingleAction.CONTENT_ADD)
                || (action == JingleAction.CONTENT_MODIFY)
                || (action == JingleAction.CONTENT_ACCEPT)
                || (action == JingleAction.CONTENT_REJECT)
                || (action == JingleAction.CONTENT_REMOVE)
                || (action == JingleAction.DESCRIPTION_INFO)
                || (action == JingleAction.SECURITY_INFO)
                || (action == JingleAction.SESSION_INFO)
                || (action == JingleAction.SESSION_TERMINATE)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false here, so processPacket skips its local branch. A subclass returning true turns
     * on call-accept and caller-relay handling.
     */
    protected boolean shouldHandleLocally(JingleIQ iq) {
        return false;
    }

    @Override
    public void processPacket(Packet packet) {
        JingleIQ iq = (JingleIQ) packet;
        if (iq.getType() == IQ.Type.ERROR) {
            EMLog.error(TAG, "error is received with error code = " + iq.getError().getCode());
            // Only code 503 with a known session sets the disconnected state and ends the session.
            // Other codes are only logged.
            if ((iq.getError().getCode() == 503) && (this.session != null)) {
                this.session.changeCallState(EMCallStateChangeListener.CallState.DISCONNNECTED,
                        EMCallStateChangeListener.CallError.ERROR_INAVAILABLE);
                this.session.endSession((Reason) null);
            }
        } else if (isSessionAction(iq)) {
            super.processPacket(packet);
        } else {
            // Null when nothing matches the SID, hence the null checks before each cast to
            // CallSession2.
            com.xonami.javaBells.f jingleSession = f.get(iq.getSID());
            if (shouldHandleLocally(iq)) {
                if (iq.getAction() == JingleAction.CALL_ACCEPT) {
                    if (jingleSession != null) {
                        ((CallSession2) jingleSession).handleCallAccept(iq);
                    }
                } else if (iq.getAction() == JingleAction.CALLER_RELAY) {
                    if (jingleSession != null) {
                        ((CallSession2) jingleSession).handleCallerRelay(iq);
                    }
                } else {
                    super.processPacket(packet);
                }
            }
        }
    }
}
