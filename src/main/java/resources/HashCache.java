/*
 * Holds one shared, static, raw HashMap created with initial capacity zero.
 */
package resources;

import java.util.HashMap;

public abstract class HashCache {
	public static final HashMap cache = new HashMap<>(0);
}
