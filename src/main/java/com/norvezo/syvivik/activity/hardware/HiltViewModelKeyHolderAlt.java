/*
 * Stores the same class name as HiltViewModelKeyHolder in a separate mutable static.
 */
package com.norvezo.syvivik.activity.hardware;

public final class HiltViewModelKeyHolderAlt {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel";
}
