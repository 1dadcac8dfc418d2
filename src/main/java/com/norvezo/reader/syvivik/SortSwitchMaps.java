/*
 * Builds two lookup tables at class initialisation: RouteItemsSortOrder ordinals to 1 Distance, 2
 * Priority and 3 GeoSequence, and SortDirection ordinals to 1 Ascending and 2 Descending. Unlisted
 * constants read 0 in either table.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.model.RouteItemsSortOrder;
import com.norvezo.common.model.SortDirection;

public abstract class SortSwitchMaps {
    public static final int[] sortDirectionMapping;
    public static final int[] sortOrderMapping;

    static {
        int[] orderMapping = new int[RouteItemsSortOrder.values().length];
        try {
            orderMapping[RouteItemsSortOrder.Distance.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMapping[RouteItemsSortOrder.Priority.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderMapping[RouteItemsSortOrder.GeoSequence.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The order table is published before the direction table is built, but both are set
        // within the same static initialiser, so other threads see neither until both are ready.
        sortOrderMapping = orderMapping;
        int[] directionMapping = new int[SortDirection.values().length];
        try {
            directionMapping[SortDirection.Ascending.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directionMapping[SortDirection.Descending.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        sortDirectionMapping = directionMapping;
    }
}
