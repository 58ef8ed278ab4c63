// Stand-in for the Hyphenate chat SDK (its native code and vendor server can't be had here): a small
// local in-memory IM. Every account's conversations live in this process; a sent message is filed
// with its sender and delivered to the other party or the group's members, and the current user's
// listeners hear of it on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient sInstance;

    private final Map<String, Map<String, EMConversation>> stores = new ConcurrentHashMap<>();
    private final Map<String, List<String>> blackLists = new ConcurrentHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * This is true whenever a user is logged in, unlike the SDK, where it reports the live link to
     * the chat server.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The password is ignored and any non-empty username logs in, while the real SDK checks both
     * with its server. The real SDK also calls back on a worker thread, whereas this stub answers
     * on the main thread.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(username)) {
                    callback.onError(EMError.INVALID_USER_NAME, "username is empty");
                    return;
                }
                currentUser = username;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * unbindToken is ignored and 0 is always returned, while the real SDK's synchronous logout can
     * also unbind the push token and can return an error code.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        logout(unbindToken);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> store = stores.get(String.valueOf(user));
        if (store == null) {
            store = new ConcurrentHashMap<>();
            stores.put(String.valueOf(user), store);
        }
        return store;
    }

    EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> store = conversations(user);
        synchronized (store) {
            EMConversation conversation = store.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
                store.put(id, conversation);
            }
            return conversation;
        }
    }

    List<String> blackList(String user) {
        List<String> list = blackLists.get(user);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<String>());
            blackLists.put(user, list);
        }
        return list;
    }

    void send(final EMMessage message) {
        final String from = message.getFrom();
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        EMConversation.EMConversationType type = group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        List<String> recipients = new ArrayList<>();
        if (group) {
            EMGroup emGroup = groupManager.groups.get(message.getTo());
            if (emGroup != null && emGroup.everyone().contains(from)) {
                recipients.addAll(emGroup.everyone());
                recipients.remove(from);
                synchronized (emGroup) {
                    recipients.removeAll(emGroup.blockedBy);
                }
            } else {
                fail(message, EMError.GROUP_PERMISSION_DENIED, "not a member of the group");
                return;
            }
        } else if (!blackList(message.getTo()).contains(from)) {
            recipients.add(message.getTo());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        conversation(from, message.conversationId(), type).append(message);
        final List<EMMessage> received = new ArrayList<>();
        for (String recipient : recipients) {
            EMMessage copy = message.receivedCopy(recipient);
            conversation(recipient, copy.conversationId(), type).append(copy);
            if (recipient.equals(currentUser)) {
                received.add(copy);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (message.callback != null) {
                    message.callback.onSuccess();
                }
                if (!received.isEmpty()) {
                    for (EMMessageListener listener : chatManager.listeners) {
                        listener.onMessageReceived(received);
                    }
                }
            }
        });
    }

    private void fail(final EMMessage message, final int code, final String error) {
        message.setStatus(EMMessage.Status.FAIL);
        post(new Runnable() {
            @Override
            public void run() {
                if (message.callback != null) {
                    message.callback.onError(code, error);
                }
            }
        });
    }
}
