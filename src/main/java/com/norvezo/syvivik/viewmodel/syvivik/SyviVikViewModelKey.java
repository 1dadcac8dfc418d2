/*
 * Holds the SyviVikViewModel fully qualified class name in a mutable static string.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

public final class SyviVikViewModelKey {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel";
}
