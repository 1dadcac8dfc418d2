/*
 * Maps each CollectionEventType ordinal to a switch case number: CollectionChanged gets 1 and
 * every other constant keeps the default 0.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.common.model.CollectionEventType;

public abstract class CollectionEventTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CollectionEventType.values().length];
        try {
            mapping[CollectionEventType.CollectionChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
