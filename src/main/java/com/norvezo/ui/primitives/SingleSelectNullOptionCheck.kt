package com.norvezo.ui.primitives

/**
 * Bound reference to [Select.isNullOption], used by the single select.
 */
internal class SingleSelectNullOptionCheck(private val receiver: Select) : (String, String) -> Boolean {
    /**
     * Holds the receiver so the check can be passed around as a plain two-argument function.
     */
    override fun invoke(selectionId: String, item: String): Boolean =
        receiver.isNullOption(selectionId, item)
}
