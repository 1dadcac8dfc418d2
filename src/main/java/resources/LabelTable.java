/*
 * Static SparseArray of labels, seeded at class load with key 0.
 */
package resources;

import android.util.SparseArray;

public abstract class LabelTable {
	public static final SparseArray<String> labels = new SparseArray<>(1);

	static {
		labels.put(0, "_all");
	}
}
