/*
 * Builds, once at class load, an array that turns a Lifecycle.Event ordinal into a small case
 * number from ON_CREATE = 1 to ON_DESTROY = 6, while ON_ANY keeps 0.
 */
package com.norvezo.ui.maps;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table used by switches over Lifecycle.Event.
public abstract class MapLifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each write sits in its own try block, so a constant absent at run time raises
        // NoSuchFieldError, is skipped and leaves its slot at 0 without stopping the rest.
        try {
            is[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            is[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        $EnumSwitchMapping$0 = is;
    }
}
