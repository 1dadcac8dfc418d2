/*
 * Writes each index it receives into the shared MutableIntState, so any Compose code reading that
 * state recomposes.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

internal class PageIndexSetter(private val currentIndex: MutableIntState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        currentIndex.intValue = index
    }
}
