// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the chat groups, kept in memory; a group starts with its first member.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private static final Map<String, EMGroup> groups = new HashMap<>();

    /** The groups are held in memory already. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        String user = user();
        List<EMGroup> joined = new ArrayList<>();
        synchronized (groups) {
            for (EMGroup group : groups.values()) {
                if (group.members.contains(user)) {
                    joined.add(group);
                }
            }
        }
        return joined;
    }

    public EMGroup getGroup(String groupId) {
        synchronized (groups) {
            return groups.get(groupId);
        }
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(1, "group not exist: " + groupId);
        }
        return group;
    }

    /**
     * Joining an unknown group id creates that group with the current user as its first member,
     * whereas the SDK rejects an id that names no group.
     */
    public void joinGroup(String groupId) throws HyphenateException {
        String user = user();
        synchronized (groups) {
            EMGroup group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup();
                groups.put(groupId, group);
            }
            group.members.addIfAbsent(user);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        String user = user();
        getGroupFromServer(groupId).members.remove(user);
    }

    private static String user() throws HyphenateException {
        String user = EMClient.currentUser;
        if (user == null) {
            throw new HyphenateException(1, "not logged in");
        }
        return user;
    }
}
