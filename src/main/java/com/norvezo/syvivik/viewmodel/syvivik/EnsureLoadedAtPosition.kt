package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Ensure the reading at the given position is loaded.
 * @param position The position to load
 * @param lastMovedForward Set true if the position was moved forward
 */
internal data class EnsureLoadedAtPosition(val position: Int, val lastMovedForward: Boolean) :
    SyviVikUiAction
