/*
 * A single shared internal action that logs as PhotoCaptureCancelled.
 */
package com.norvezo.syvivik.viewmodel.syvivik

internal data object PhotoCaptureCancelledAction : SyviVikAction() {
    override fun toString(): String = "PhotoCaptureCancelled"
}
