/*
 * Holds MeterGpsViewModel's fully qualified class name as a lazy class key.
 */
package com.norvezo.syvivik.viewmodel;

public final class MeterGpsViewModelKey {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.MeterGpsViewModel";
}
