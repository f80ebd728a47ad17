// Stand-in for the Easemob chat SDK (not served by any registry): sign-in and messaging. Every account that
// signs in with a name and a password is accepted; each account's conversations are kept in memory for the
// life of the process, and a sent message is also handed to its receivers' conversations (each member of a
// group), where they find it, counted as unread, when they sign in; the signed-in account is told at once.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, Hashtable<String, EMConversation>> conversationsByUser =
            new HashMap<String, Hashtable<String, EMConversation>>();
    /** Messages handed to an account while it was signed out, announced after its next sign-in. */
    private final Map<String, List<EMMessage>> offlineMessages = new HashMap<String, List<EMMessage>>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    /** Sign-in, sign-out and sending answer on this thread, as the SDK answers off the main thread. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private volatile String currentUser;
    private volatile boolean connected;
    private EMChatOptions chatOptions = new EMChatOptions();

    public static EMChatManager getInstance() {
        return instance;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Signs in any account that has a name and a password. */
    public void login(final String username, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (username == null || username.length() == 0 || password == null || password.length() == 0) {
                    callback.onError(EMError.INVALID_PASSWORD_USERNAME, "invalid user name or password");
                    return;
                }
                synchronized (EMChatManager.this) {
                    currentUser = username;
                    connected = true;
                    conversationsOf(username);
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                if (EMChat.getInstance().isAppInited()) {
                    deliverOfflineMessages();
                }
            }
        });
    }

    public void logout(final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (EMChatManager.this) {
                    currentUser = null;
                    connected = false;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Drops the connection of the signed-in account with the given error, as the service does when the
     * account signs in on another device (EMError.CONNECTION_CONFLICT) or is removed (EMError.USER_REMOVED).
     */
    public void disconnect(final int error) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                connected = false;
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(error);
                }
            }
        });
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void notifyEvent(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> receivers = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) {
                    receivers.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : receivers) {
            listener.onEvent(new EMNotifierEvent(event, data));
        }
    }

    /** Announces the messages that reached the signed-in account while it was away. */
    void deliverOfflineMessages() {
        List<EMMessage> messages;
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            messages = offlineMessages.remove(currentUser);
        }
        if (messages != null && !messages.isEmpty()) {
            notifyEvent(EMNotifierEvent.Event.EventOfflineMessage, messages);
        }
    }

    /** Tells the client that a screen of the app is in front: the new-message count starts again. */
    public void activityResumed() {
        if (EMChat.getInstance().getAppContext() != null) {
            EMNotifier.getInstance(EMChat.getInstance().getAppContext()).resetNotificationCount();
        }
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        this.chatOptions = options;
    }

    private Hashtable<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? "" : user;
        Hashtable<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    /** Makes the signed-in account's conversations ready for use. */
    public synchronized void loadAllConversations() {
        conversationsOf(currentUser);
    }

    /** The signed-in account's conversations by user name or group id; the table itself, not a copy. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversationsOf(currentUser);
    }

    /** The conversation with a user or group, made empty when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        return conversationOf(currentUser, username, EMGroupManager.getInstance().getGroup(username) != null);
    }

    private EMConversation conversationOf(String owner, String username, boolean group) {
        Hashtable<String, EMConversation> conversations = conversationsOf(owner);
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, group);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** Removes every message of the conversation; the conversation stays. */
    public synchronized boolean clearConversation(String username) {
        EMConversation conversation = conversationsOf(currentUser).get(username);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    public synchronized boolean deleteConversation(String username) {
        return conversationsOf(currentUser).remove(username) != null;
    }

    /**
     * Removes the conversation. The messages live only in the conversation, so they go with it whatever
     * deleteMessages says.
     */
    public synchronized boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        return deleteConversation(username);
    }

    public synchronized void resetUnreadMsgCount(String username) {
        EMConversation conversation = conversationsOf(currentUser).get(username);
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
        }
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(currentUser).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Stores a message made by the app in its conversation, as it stands. */
    public synchronized void saveMessage(EMMessage message) {
        store(message);
    }

    /**
     * Stores a message made by the app. Messages are kept only in their conversations, so it is added there
     * either way.
     */
    public synchronized void importMessage(EMMessage message, boolean addToConversation) {
        store(message);
    }

    private void store(EMMessage message) {
        conversationOf(currentUser, message.conversationId(), message.getChatType() == EMMessage.ChatType.GroupChat)
                .addMessage(message);
    }

    /** Sends a message and returns when it is delivered. */
    public void sendMessage(EMMessage message) throws EaseMobException {
        synchronized (this) {
            if (currentUser == null) {
                message.status = EMMessage.Status.FAIL;
                throw new EaseMobException(EMError.NOT_LOGGED_IN, "not logged in");
            }
            if (message.getFrom() == null) {
                message.setFrom(currentUser);
            }
            message.status = EMMessage.Status.SUCCESS;
            store(message);
            deliver(message);
        }
    }

    /** Sends a message on the worker thread and tells the callback how it went. */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sendMessage(message);
                } catch (EaseMobException e) {
                    if (callback != null) {
                        callback.onError(e.getErrorCode(), e.getMessage());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onProgress(100, null);
                    callback.onSuccess();
                }
            }
        });
    }

    /** Hands a received copy to each receiver other than the sender: announced now to the signed-in one, else kept. */
    private void deliver(EMMessage message) {
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        List<String> receivers = new ArrayList<String>();
        if (group) {
            receivers.addAll(EMGroupManager.getInstance().getServerMembers(message.getTo()));
        } else {
            receivers.add(message.getTo());
        }
        for (String receiver : receivers) {
            if (receiver == null || receiver.equals(message.getFrom())) {
                continue;
            }
            EMMessage copy = message.copyForReceiver();
            conversationOf(receiver, copy.conversationId(), group).addMessage(copy);
            if (receiver.equals(currentUser)) {
                notifyEvent(EMNotifierEvent.Event.EventNewMessage, copy);
                continue;
            }
            List<EMMessage> pending = offlineMessages.get(receiver);
            if (pending == null) {
                pending = new ArrayList<EMMessage>();
                offlineMessages.put(receiver, pending);
            }
            pending.add(copy);
        }
    }

    /** Marks a message that the given user sent to the signed-in account as read by it. */
    public synchronized void ackMessageRead(String username, String msgId) throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException(EMError.NOT_LOGGED_IN, "not logged in");
        }
        EMConversation conversation = conversationsOf(username).get(currentUser);
        EMMessage sent = conversation == null ? null : conversation.getMessage(msgId);
        if (sent != null) {
            sent.isAcked = true;
        }
    }
}
