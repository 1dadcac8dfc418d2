/*
 * Builds, once at class load, an array indexed by CollectionEventType ordinal that maps
 * CollectionChanging to 1, CollectionChanged to 2 and ItemModified to 3 for switch dispatch; other
 * constants stay 0, and each entry's own try means a constant missing at run time leaves only that
 * slot at 0.
 */
package com.norvezo.reader.screens.meterlist;

import com.norvezo.common.model.CollectionEventType;

public abstract class CollectionEventTypeSwitchMap {

    public static final int[] $SwitchMap$com$norvezo$common$model$CollectionEventType;

    static {
        int[] iArr = new int[CollectionEventType.values().length];
        $SwitchMap$com$norvezo$common$model$CollectionEventType = iArr;
        try {
            iArr[CollectionEventType.CollectionChanging.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$common$model$CollectionEventType[CollectionEventType.CollectionChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$norvezo$common$model$CollectionEventType[CollectionEventType.ItemModified.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
