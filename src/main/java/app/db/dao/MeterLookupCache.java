/*
 * Process-wide mutable map from integer keys to strings, shared through one static field.
 */
package app.db.dao;

import java.util.HashMap;

public abstract class MeterLookupCache {
    public static final HashMap<Integer, String> cache = new HashMap<>(0);
}
