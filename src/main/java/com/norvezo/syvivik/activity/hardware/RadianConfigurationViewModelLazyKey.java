/*
 * Holds the RadianConfigurationViewModel class name as a lazy key string.
 */
package com.norvezo.syvivik.activity.hardware;

public final class RadianConfigurationViewModelLazyKey {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel";
}
