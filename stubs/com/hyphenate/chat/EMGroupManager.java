// Stand-in for the Hyphenate chat SDK: groups of the local IM (EMClient); the "server" is this
// process's memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite, EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval, EMGroupStylePublicOpenJoin
    }

    final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;
    private long nextId = System.currentTimeMillis();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * A group the current user belongs to, or null.
     */
    public EMGroup getGroup(String groupId) {
        EMGroup group = groupId == null ? null : groups.get(groupId);
        return group != null && group.everyone().contains(client.getCurrentUser()) ? group : null;
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = groupId == null ? null : groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group does not exist");
        }
        return group;
    }

    public void asyncGetGroupFromServer(final String groupId, final EMValueCallBack<EMGroup> callback) {
        client.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(getGroupFromServer(groupId));
                } catch (HyphenateException e) {
                    callback.onError(e.getErrorCode(), e.getDescription());
                }
            }
        });
    }

    /**
     * The reason and option arguments are ignored in this stub, unlike the SDK, which applies the
     * options' group style and member limit to the new group.
     */
    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String owner = client.getCurrentUser();
        if (owner == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMGroup group = new EMGroup(String.valueOf(nextId++), groupName, desc, owner);
        group.members.addAll(Arrays.asList(allMembers));
        group.members.remove(owner);
        groups.put(group.getGroupId(), group);
        return group;
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        if (!group.getOwner().equals(client.getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner renames");
        }
        group.setGroupName(changedGroupName);
    }

    /**
     * Adds members as the IM server's admin does for the backend; members already in stay once.
     */
    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        // There is no check of the caller's role here, unlike the SDK, where only the group owner
        // or an admin may add members.
        EMGroup group = getGroupFromServer(groupId);
        synchronized (group) {
            for (String member : newmembers) {
                if (!group.everyone().contains(member)) group.members.add(member);
            }
        }
    }

    /**
     * Removes a member as the IM server's admin does for the backend.
     */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        // Any signed-in user may remove a member in this stub, unlike the SDK, which allows it
        // only to the owner or an admin.
        EMGroup group = getGroupFromServer(groupId);
        synchronized (group) {
            group.members.remove(username);
        }
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (group) {
            group.blockedBy.add(client.getCurrentUser());
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        synchronized (group) {
            group.blockedBy.remove(client.getCurrentUser());
        }
    }
}
