/*
 * Holds the same RdcViewModel class name as RdcViewModelKeyNameHolder, in its own non-final field.
 */
package com.norvezo.reader.rdc.viewmodel;

public final class RdcViewModelKeyNameSecondaryHolder {
    public static String lazyClassKeyName = "com.norvezo.reader.rdc.viewmodel.RdcViewModel";
}
