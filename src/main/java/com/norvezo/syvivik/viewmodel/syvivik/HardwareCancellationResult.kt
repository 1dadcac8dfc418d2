/*
 * Bundles a new Int mid with a GarraLinType into one value.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data class HardwareCancellationResult(
    val newMid: Int,
    val garraLinType: GarraLinType
)
