/*
 * Turns a Lifecycle.Event ordinal into a small case number, so a switch can branch on events
 * through this table instead of on the enum's own ordinals. The array is filled once, when the
 * class loads.
 */
package com.norvezo.ui.maps;

import androidx.lifecycle.Lifecycle;

// Ordinal-to-case table for switches over Lifecycle.Event.
public abstract class LifecycleEventMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values().length, so any event not assigned below keeps 0, which
        // matches no case.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError skips only that slot.
            // ON_CREATE maps to 1, and so on in order up to ON_DESTROY at 6.
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
