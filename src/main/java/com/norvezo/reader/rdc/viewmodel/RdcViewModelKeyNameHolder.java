/*
 * Holds the fully qualified name of RdcViewModel in a non-final static string.
 */
package com.norvezo.reader.rdc.viewmodel;

public final class RdcViewModelKeyNameHolder {
    public static String lazyClassKeyName = "com.norvezo.reader.rdc.viewmodel.RdcViewModel";
}
