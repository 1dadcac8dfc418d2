/*
 * Holds GroupSkipViewModel's fully qualified class name as a lazy class key string.
 */
package com.norvezo.syvivik.activity;

public final class GroupSkipViewModelKeyName {
    public static String lazyClassKeyName = "com.norvezo.syvivik.activity.GroupSkipViewModel";
}
