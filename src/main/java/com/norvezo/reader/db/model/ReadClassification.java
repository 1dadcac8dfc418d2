/*
 * Maps read classifications to and from integer priorities and case-insensitive names through two
 * lookup tables filled once at class initialization.
 */
package com.norvezo.reader.db.model;

import java.util.HashMap;
import java.util.Map;

public enum ReadClassification {
    None(0),
    Cyclical(1),
    Adhoc(2),
    Appointment(3);

    final public int priority;

    ReadClassification(int priority) {
        this.priority = priority;
    }

    static Map<String, ReadClassification> nameToClassificationLc = new HashMap<>();
    static Map<Integer, ReadClassification> idToClassificationLc = new HashMap<>();
    static {
        for (ReadClassification readClassification: ReadClassification.values()) {
            nameToClassificationLc.put(readClassification.name().toLowerCase(), readClassification);
            idToClassificationLc.put(readClassification.priority, readClassification);
        }
    }

    /**
     * Negative ids give None; an unmatched id such as 7 gives null from the map.
     */
    public static ReadClassification fromId(int id) {
        if (id < 0)
            return None;

        return idToClassificationLc.get(id);
    }
    /**
     * Lookup ignores case, so "ADHOC" yields Adhoc; null gives None, an unknown name null.
     */
    public static ReadClassification fromName(String name) {
        if (name == null)
            return None;
        return nameToClassificationLc.get(name.toLowerCase());
    }

}
