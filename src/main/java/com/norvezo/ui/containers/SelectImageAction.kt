/*
 * Click callback that, when invoked, stores its fixed index into the shared selected-index state.
 */
package com.norvezo.ui.containers

import androidx.compose.runtime.MutableIntState

class SelectImageAction(
    private val selectedIndex: MutableIntState,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        selectedIndex.intValue = index
    }
}
