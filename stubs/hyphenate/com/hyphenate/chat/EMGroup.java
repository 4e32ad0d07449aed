// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): a chat group and its members, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroup {
    final CopyOnWriteArrayList<String> members = new CopyOnWriteArrayList<>();

    public int getMemberCount() {
        return members.size();
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
