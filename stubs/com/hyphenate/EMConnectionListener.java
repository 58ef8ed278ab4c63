// Stand-in for the Hyphenate chat SDK: told when the local IM connects or drops the current user.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
