/*
 * Holds one constant integer identifier, which the static initializer assigns once.
 */
package com.norvezo.opticalscanner;

public abstract class ResourceIds {
    public static final int confirm_selection;

    static {
        confirm_selection = 2131820937;
    }
}
