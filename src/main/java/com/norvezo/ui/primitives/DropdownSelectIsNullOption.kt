package com.norvezo.ui.primitives

/** Function reference to `Select.isNullOption`, as used in `DropdownSelect`. */
private class DropdownSelectIsNullOption(
	private val receiver: Select,
) : Function2<String, String, Boolean> {
	/**
	 * Forwards both arguments unchanged; the answer is whatever the bound Select returns.
	 */
	override fun invoke(selectionId: String, title: String): Boolean =
		receiver.isNullOption(selectionId, title)

}
