/*
 * Static SparseArray whose static initializer maps key 0 to "_all".
 */
package app.db;

import android.util.SparseArray;

public abstract class TableObserverKeys {
    public static final SparseArray tableKeys = new SparseArray(1);

    static {
        tableKeys.put(0, "_all");
    }
}
