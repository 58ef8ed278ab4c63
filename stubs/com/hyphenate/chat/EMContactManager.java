// Stand-in for the Hyphenate chat SDK: the current user's blacklist in the local IM (EMClient); a
// blacklisted user's messages are not delivered.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private List<String> blackList() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return client.blackList(client.getCurrentUser());
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        List<String> list = blackList();
        synchronized (list) {
            if (!list.contains(username)) {
                list.add(username);
            }
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        List<String> list = blackList();
        synchronized (list) {
            list.remove(username);
        }
    }

    /**
     * No server is asked, unlike the SDK, which fetches the blacklist from its server; this only
     * copies the local list.
     */
    public List<String> getBlackListFromServer() throws HyphenateException {
        List<String> list = blackList();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
