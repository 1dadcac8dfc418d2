/*
 * Holds its own Lifecycle.Event table, filled the same way as MapLifecycleEventMapping: ON_CREATE
 * gives 1 up to ON_DESTROY 6, with ON_ANY left at 0.
 */
package com.norvezo.ui.maps;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over Lifecycle.Event.
public abstract class ViewLifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from values(), so every event has a slot, and any event not written
        // below reads as 0, which matches no case in a switch.
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            is[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
