/*
 * Data-class tag pairing the next mid with its discard target.
 */
package com.norvezo.reader.bravarix.viewmodel

internal data class ShowUnsavedChangesWarning(
    val nextMid: Int,
    val discardTarget: UnsavedChangesDiscardTarget
) : BravaRixViewModelTag
