/*
 * Derives from SyviVikAction directly rather than from FormContentAction, and carries no data.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object CheckForLeaks: SyviVikAction()
