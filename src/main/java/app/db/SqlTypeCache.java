/*
 * Holds one static raw HashMap, created empty, shared by all callers.
 */
package app.db;

import java.util.HashMap;

public abstract class SqlTypeCache {
    public static final HashMap cache = new HashMap(0);
}
