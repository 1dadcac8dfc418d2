/*
 * Lists the Norvovia reading modes, with a lookup map keyed by each mode's lowercase name and
 * built once when the enum loads.
 */
package com.norvezo.common.reading.norvovia;

import java.util.HashMap;
import java.util.Map;

public enum NorvoviaReadingMode {
    Bup,
    BupSemi,
    Logging,
    BupSemiFallback;

    private static Map<String,NorvoviaReadingMode> lcReadingModes = new HashMap<>();

    static {
        for (NorvoviaReadingMode mode : values()) {
            lcReadingModes.put(mode.name().toLowerCase(),mode);
        }
    }

    /**
     * Matches only exact lowercase keys: "bupsemi" returns BupSemi, while "BupSemi" or an unknown
     * name returns null.
     */
    public static NorvoviaReadingMode fromName(String name) {
        return lcReadingModes.get(name);
    }
}
