// Stand-in for the Easemob chat SDK (not served by any registry): a chat group; its id is also its account name.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup extends EMContact {

    private String groupName;
    private String description;
    private String owner;
    private boolean allowInvites;
    private final List<String> members = new ArrayList<String>();

    public EMGroup(String groupId) {
        super(groupId);
    }

    /** A copy, so a local group and the server's group change apart. */
    EMGroup(EMGroup source) {
        super(source.username);
        this.nick = source.nick;
        this.groupName = source.groupName;
        this.description = source.description;
        this.owner = source.owner;
        this.allowInvites = source.allowInvites;
        this.members.addAll(source.members);
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
        this.nick = groupName;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    public String getOwner() {
        return owner;
    }

    void setOwner(String owner) {
        this.owner = owner;
    }

    boolean isAllowInvites() {
        return allowInvites;
    }

    void setAllowInvites(boolean allowInvites) {
        this.allowInvites = allowInvites;
    }

    /** The owner first, then the invited members. */
    public List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    void addMember(String member) {
        if (!members.contains(member)) {
            members.add(member);
        }
    }
}
