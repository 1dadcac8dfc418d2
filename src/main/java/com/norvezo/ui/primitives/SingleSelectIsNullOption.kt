package com.norvezo.ui.primitives

/** Function reference to `Select.isNullOption`, as used in `SingleSelect`. */
private class SingleSelectIsNullOption(
	private val receiver: Select,
) : Function2<String, String, Boolean> {
	/**
	 * Checks only the option's id and title against the bound Select.
	 */
	override fun invoke(selectionId: String, title: String): Boolean =
		receiver.isNullOption(selectionId, title)

}
