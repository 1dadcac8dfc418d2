/*
 * Holds the candidate and active mid arrays together with a map debug state.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapDebugState

class MapSelection(
    val candidateMids: IntArray,
    val activeMids: IntArray,
    val mapState: BravaRixMapDebugState
)
