// Stand-in for the Hyphenate chat SDK: the current user's conversations, and sending through the
// local IM (EMClient), which delivers to the recipients' stores and listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(client.conversations(client.getCurrentUser()));
    }

    public EMConversation getConversation(String id) {
        return client.conversations(client.getCurrentUser()).get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists) {
            conversation = client.conversation(client.getCurrentUser(), id, type);
        }
        return conversation;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return client.conversations(client.getCurrentUser()).remove(id) != null;
    }

    /**
     * Files the message with its sender and delivers it; the status callback answers on the main
     * thread.
     */
    public void sendMessage(EMMessage message) {
        client.send(message);
    }
}
