package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState

/**
 * -1 lies outside every valid list index. Readers must check for it before indexing.
 */
internal class ResetIndexAction(private val currentIndex: MutableIntState) : () -> Unit {
    override fun invoke() {
        currentIndex.intValue = -1
    }
}
