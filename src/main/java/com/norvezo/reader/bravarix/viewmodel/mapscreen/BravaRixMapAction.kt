/*
 * Map actions that close the info window or open it for a MID.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

sealed class BravaRixMapAction {
    object CloseInfoWindow: BravaRixMapAction()
    data class OpenInfoWindow(val mid: Int): BravaRixMapAction()
}
