/*
 * Uses the same ordinal-table scheme for six methods only: the five Cyble5 variants get 1 to 5 and
 * IntelisNBIoT gets 6. Every other ordinal reads 0.
 */
package com.norvezo.reader.configurationtools;

import com.norvezo.reader.db.model.CollectionMethod;

/* Ordinal table used by when-switches over Cyble5 and NB-IoT collection methods. */
public abstract class Cyble5CollectionMethodWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CollectionMethod.values().length];
        try {
            mapping[CollectionMethod.Cyble5Mobile868.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[CollectionMethod.Cyble5SigFox.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[CollectionMethod.Cyble5Lora.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[CollectionMethod.Cyble5Mobile434.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            mapping[CollectionMethod.Cyble5Mobile920.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            // The numbers differ from CollectionMethodWhenMappings (IntelisNBIoT is 6 here but 4
            // there), so each switch must use its own table.
            mapping[CollectionMethod.IntelisNBIoT.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
