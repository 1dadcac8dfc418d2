/*
 * Holds a static SparseArray, filled at class load with key 0 mapped to "_all".
 */
package app.db.dao;

import android.util.SparseArray;

public abstract class QueryTokens {
  public static final SparseArray allTokens = new SparseArray<String>(1);

  static {
    allTokens.put(0, "_all");
  }
}
