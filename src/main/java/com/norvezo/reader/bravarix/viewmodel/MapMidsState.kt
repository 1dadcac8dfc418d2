/*
 * Bundles the map's candidate and active meter ids with its debug state for Compose.
 */
package com.norvezo.reader.bravarix.viewmodel

import androidx.compose.runtime.Stable
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapDebugState

@Stable
internal class MapMidsState(
    val candidateMids: IntArray,
    val activeMids: IntArray,
    val mapState: BravaRixMapDebugState,
)
