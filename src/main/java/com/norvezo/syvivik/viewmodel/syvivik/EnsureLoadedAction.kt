package com.norvezo.syvivik.viewmodel.syvivik

/**
 * A SyviVikMessage but not a SyviVikAction. toString includes mid for logs.
 */
internal data class EnsureLoadedAction(
    val mid: Int,
) : SyviVikMessage {
    override fun toString() = "EnsureLoaded(mid=$mid)"
}
