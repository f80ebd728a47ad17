/*
 * Builds an XMPP ping IQ: requests carry an urn:xmpp:ping element, while a RESULT reply has no
 * child element.
 */
package com.easemob.chat.ping;

import org.jivesoftware.smack.packet.IQ;

public class PingIQ extends IQ
{
  public String getChildElementXML()
  {
    if (getType() == IQ.Type.RESULT) {
      return null;
    }
    return "<ping xmlns=\"urn:xmpp:ping\" />";
  }
}
