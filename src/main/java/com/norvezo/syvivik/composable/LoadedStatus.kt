/*
 * Bundles a meter reading state with a scrollable flag and an integer position.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState

data class LoadedStatus(
    val activeState: MeterReadingState,
    val isScrollable: Boolean,
    val currentPosition: Int
)
