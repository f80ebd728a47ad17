/*
 * Gives each EMMessage.Type a fixed case number from 1 to 7, indexed by the constant's ordinal, so
 * a switch keeps matching the right types if the enum's order changes.
 */
package com.easemob.chat;

// Ordinal lookup table used by switches over EMMessage.Type.
class MessageTypeSwitchMap
{
    /**
     * Sized from the enum when the class loads. Any ordinal not set below stays 0, which matches
     * no case.
     */
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];

    static {
        // Each entry has its own guard, so a constant missing at runtime only leaves its slot at 0
        // and the others are still filled.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.CMD.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.LOCATION.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.VOICE.ordinal()] = 5;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.FILE.ordinal()] = 6;
        }
        catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.VIDEO.ordinal()] = 7;
        }
        catch (NoSuchFieldError ex) {}
    }
}
