// Stand-in for the Easemob chat SDK (not served by any registry): chat groups. The groups that were created
// in this process play the server's part; each signed-in user keeps a local copy of the groups the app stores.
package com.easemob.chat;

import com.easemob.EMError;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> serverGroups = new LinkedHashMap<String, EMGroup>();
    private final Map<String, Map<String, EMGroup>> localGroupsByUser = new HashMap<String, Map<String, EMGroup>>();
    private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<GroupChangeListener>();
    private final AtomicLong lastGroupId = new AtomicLong(System.currentTimeMillis());

    public static EMGroupManager getInstance() {
        return instance;
    }

    private Map<String, EMGroup> localGroups() {
        String user = EMChatManager.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMGroup> groups = localGroupsByUser.get(key);
        if (groups == null) {
            groups = new LinkedHashMap<String, EMGroup>();
            localGroupsByUser.put(key, groups);
        }
        return groups;
    }

    /** Makes the signed-in user's local groups ready for use. */
    public synchronized void loadAllGroups() {
        localGroups();
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(localGroups().values());
    }

    /** The local group of that id, or null. */
    public synchronized EMGroup getGroup(String groupId) {
        return localGroups().get(groupId);
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        if (group != null) {
            localGroups().put(group.getGroupId(), group);
        }
    }

    public synchronized EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        EMGroup group = serverGroups.get(groupId);
        if (group == null) {
            throw new EaseMobException(EMError.GROUP_NOT_EXIST, "group " + groupId + " does not exist");
        }
        return new EMGroup(group);
    }

    /** The server's groups that the signed-in user is a member of. */
    public synchronized List<EMGroup> getGroupsFromServer() throws EaseMobException {
        String user = EMChatManager.getInstance().getCurrentUser();
        if (user == null) {
            throw new EaseMobException(EMError.NOT_LOGGED_IN, "not logged in");
        }
        List<EMGroup> groups = new ArrayList<EMGroup>();
        for (EMGroup group : serverGroups.values()) {
            if (group.getMembers().contains(user)) {
                groups.add(new EMGroup(group));
            }
        }
        return groups;
    }

    /**
     * Creates a group owned by the signed-in user with the given members. It is kept on the server; the
     * caller stores it locally with createOrUpdateLocalGroup.
     */
    public synchronized EMGroup createPrivateGroup(String groupName, String desc, String[] members, boolean allowInvite)
            throws EaseMobException {
        String owner = EMChatManager.getInstance().getCurrentUser();
        if (owner == null) {
            throw new EaseMobException(EMError.NOT_LOGGED_IN, "not logged in");
        }
        EMGroup group = new EMGroup(String.valueOf(lastGroupId.incrementAndGet()));
        group.setGroupName(groupName);
        group.setDescription(desc);
        group.setOwner(owner);
        group.setAllowInvites(allowInvite);
        group.addMember(owner);
        for (String member : members) {
            group.addMember(member);
        }
        serverGroups.put(group.getGroupId(), group);
        return new EMGroup(group);
    }

    /** The members of a group as the server knows it; empty for an unknown group. */
    synchronized List<String> getServerMembers(String groupId) {
        EMGroup group = serverGroups.get(groupId);
        return group == null ? new ArrayList<String>() : group.getMembers();
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }
}
