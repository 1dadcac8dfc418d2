/*
 * Holds the LorsaRelViewModel class name as a key string.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelViewModelFactoryKey {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.hardware.LorsaRelViewModel";
}
