/*
 * A second holder of the same GroupSkipViewModel class-name key; its value matches the first.
 */
package com.norvezo.syvivik.activity;

public final class GroupSkipViewModelKeyNameAlt {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.GroupSkipViewModel";
}
