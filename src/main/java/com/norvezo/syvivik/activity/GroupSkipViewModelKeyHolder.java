/*
 * Holds the fully qualified GroupSkipViewModel class name as a mutable static string.
 */
package com.norvezo.syvivik.activity;

public final class GroupSkipViewModelKeyHolder {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.GroupSkipViewModel";
}
