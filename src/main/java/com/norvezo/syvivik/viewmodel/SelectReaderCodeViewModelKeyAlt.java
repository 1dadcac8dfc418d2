/*
 * Holds SelectReaderCodeViewModel's fully qualified class name as another lazy class key.
 */
package com.norvezo.syvivik.viewmodel;

public final class SelectReaderCodeViewModelKeyAlt {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel";
}
