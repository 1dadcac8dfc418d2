/*
 * Holds MeterGpsViewModel's fully qualified class name as another lazy class key.
 */
package com.norvezo.syvivik.viewmodel;

public final class MeterGpsViewModelKeyAlt {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.MeterGpsViewModel";
}
