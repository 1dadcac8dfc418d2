package com.norvezo.ui.primitives

/** Function reference to `Select.isNullOption`, as used in `GroupedSelect`. */
private class GroupedSelectIsNullOption(
	private val receiver: Select,
) : Function2<String, String, Boolean> {
	/**
	 * Same check as the DropdownSelect copy, but bound to its own Select.
	 */
	override fun invoke(selectionId: String, title: String): Boolean =
		receiver.isNullOption(selectionId, title)

}
