// Stand-in for the Hyphenate chat SDK: a message content kept as a file. The local IM has no file
// server, so the remote URL is the sender's file path.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String remoteUrl;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }
}
