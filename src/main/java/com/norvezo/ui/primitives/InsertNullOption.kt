package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import com.norvezo.domain.ISelectOption

/**
 * Decides whether a null option is inserted in front of the options.
 *
 * Rules:
 * - If there is a currently selected item and the select is NOT nullable → never insert.
 * - Otherwise, if the first option already is a null option → do not insert another.
 * - Otherwise → insert a null option at the start.
 */
private suspend fun insertNullOption(
	selectedItem: ISelectOption?,
	isNullable: Boolean,
	insertNullValue: MutableState<Boolean>,
	transformedOptions: List<ISelectOption>,
	isNullOption: (String, String) -> Boolean,
) {
	if (selectedItem != null && !isNullable) {
		insertNullValue.value = false
	} else {
		// An empty list has no first option, so a null option is inserted.
		val firstIsNull = when {
			transformedOptions.isEmpty() -> false
			else -> isNullOption(
				transformedOptions.first().selectionId,
				transformedOptions.first().title)
		}
		// Nullable selects with a selection still reach this check.
		insertNullValue.value = !firstIsNull
	}
}
