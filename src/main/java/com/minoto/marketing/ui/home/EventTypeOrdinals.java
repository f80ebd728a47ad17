/*
 * Maps each EMNotifierEvent.Event ordinal to a small case number so that a switch can branch on
 * it: a new message is 1, an offline message is 2, and every other event stays 0.
 */
package com.minoto.marketing.ui.home;

import com.easemob.EMNotifierEvent;

final class EventTypeOrdinals {
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];

    static {
        // Each assignment has its own catch, so an enum constant missing at runtime only leaves
        // its slot at 0 and the other mapping still runs.
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
    }
}
