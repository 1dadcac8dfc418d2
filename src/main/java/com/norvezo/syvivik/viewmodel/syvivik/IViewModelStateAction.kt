/*
 * Lists the load requests a dispatcher accepts: by meter id, by list position, or the meter after
 * a given id, each optionally made active.
 */
package com.norvezo.syvivik.viewmodel.syvivik

sealed interface IViewModelStateAction {
    data class EnsureLoaded(
        val mid: Int,
        val setAsActive: Boolean,
    ) : IViewModelStateAction

    data class EnsureLoadedAtPosition(
        val position: Int
    ) : IViewModelStateAction

    data class EnsureNextLoaded(
        val setAsActive: Boolean,
        val fromMid: Int,
    ) : IViewModelStateAction

}
