/*
 * Static sparse map with a single entry under key 0, filled once when the class loads.
 */
package app.db.dao;

import android.util.SparseArray;

public abstract class FilterKeys {
    public static final SparseArray<String> filterKeys = new SparseArray<>(1);

    static {
        filterKeys.put(0, "_all");
    }
}
