/*
 * Holds one static raw HashMap, created empty and shared through the class.
 */
package app.db.dao;

import java.util.HashMap;

public abstract class CacheRegistry {
  public static final HashMap cache = new HashMap<>(0);
}
