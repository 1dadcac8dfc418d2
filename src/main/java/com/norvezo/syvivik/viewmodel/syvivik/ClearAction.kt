/*
 * A direct SyviVikAction with no payload; its data object toString is its name.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object ClearAction: SyviVikAction()
