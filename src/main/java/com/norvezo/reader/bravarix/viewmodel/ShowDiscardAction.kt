package com.norvezo.reader.bravarix.viewmodel

import callback.Action

/**
 * Not a data class, so each instance equals only itself.
 */
internal class ShowDiscardAction(
    val onDiscard: Action
) : BravaRixViewModelTag
