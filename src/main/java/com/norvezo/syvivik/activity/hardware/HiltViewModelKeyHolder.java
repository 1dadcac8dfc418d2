/*
 * Stores the fully qualified RadianConfigurationViewModel class name as a mutable static string
 * key.
 */
package com.norvezo.syvivik.activity.hardware;

public final class HiltViewModelKeyHolder {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel";
}
