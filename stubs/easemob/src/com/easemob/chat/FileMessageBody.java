// Stand-in for the Easemob chat SDK (not served by any registry): a message body that carries a file.
package com.easemob.chat;

public abstract class FileMessageBody extends MessageBody {

    protected String localUrl;
    protected String remoteUrl;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
