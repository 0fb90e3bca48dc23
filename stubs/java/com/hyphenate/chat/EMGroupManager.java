// Stand-in for Hyphenate's EMGroupManager (not served by any registry here): groups made and kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public static class EMGroupOptions {
        public int maxUsers = 200;
    }

    private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
    private int nextId = 1;

    /** Nothing to load: the groups live in memory only. */
    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The new group holds the current user and allMembers. */
    public synchronized EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                                            EMGroupOptions option) throws HyphenateException {
        if (allMembers.length + 1 > option.maxUsers) throw new HyphenateException("too many members");
        List<String> members = new ArrayList<String>();
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner != null) members.add(owner);
        members.addAll(Arrays.asList(allMembers));
        EMGroup group = new EMGroup("group" + nextId++, groupName, members);
        groups.put(group.getGroupId(), group);
        return group;
    }
}
