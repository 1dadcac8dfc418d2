/*
 * Closed set of one-off effects the view model can emit.
 */
package com.norvezo.reader.bravarix.viewmodel

sealed interface IBravaRixEffect : BravaRixViewModelTag {
    data object None : IBravaRixEffect
    /**
     * The timestamp default makes back presses created in different milliseconds unequal.
     */
    data class BackPress(val key: Long = System.currentTimeMillis()) : IBravaRixEffect
    class ShowUnsavedChangesWarningCallback(val onDiscard: () -> Unit) : IBravaRixEffect
    data class ShowUnsavedChangesWarning(val nextMid: Int, val isSinglePaneList: Boolean) : IBravaRixEffect
}
