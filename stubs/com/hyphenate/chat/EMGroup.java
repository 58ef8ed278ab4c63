// Stand-in for the Hyphenate chat SDK: a group kept by the local IM (EMClient).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private String groupName;
    private final String description;
    private final String owner;
    final List<String> members = new ArrayList<>();
    final Set<String> blockedBy = new HashSet<>();

    EMGroup(String groupId, String groupName, String description, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
    }

    /**
     * The owner and the members.
     */
    synchronized List<String> everyone() {
        List<String> all = new ArrayList<>(members);
        all.add(0, owner);
        return all;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size() + 1;
    }

    public synchronized boolean isMsgBlocked() {
        return blockedBy.contains(EMClient.getInstance().getCurrentUser());
    }
}
