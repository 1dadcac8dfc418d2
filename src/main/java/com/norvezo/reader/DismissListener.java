/*
 * Callback interface whose single no-argument onDismiss method signals a dismissal.
 */
package com.norvezo.reader;

public interface DismissListener {
	void onDismiss();
}
