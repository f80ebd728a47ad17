// Stand-in for the Easemob chat SDK (not served by any registry): a chat event and the data it carries.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    /** The message for EventNewMessage, the list of messages for EventOfflineMessage. */
    public Object getData() {
        return data;
    }
}
