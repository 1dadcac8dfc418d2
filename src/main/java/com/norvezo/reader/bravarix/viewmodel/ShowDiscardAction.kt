/*
 * Tag holding a discard callback; as a plain class, its equality is identity.
 */
package com.norvezo.reader.bravarix.viewmodel

internal class ShowDiscardAction(
    val onDiscard: () -> Unit
) : BravaRixViewModelTag
