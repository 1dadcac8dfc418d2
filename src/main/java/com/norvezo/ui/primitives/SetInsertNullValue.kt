/*
 * Sets insertNullValue to false when an item is selected and nulls aren't allowed; otherwise sets
 * it to true unless the first option already passes isNullOption.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import com.norvezo.domain.ISelectOption

suspend fun setInsertNullValue(
    selectedItem: ISelectOption?,
    isNullable: Boolean,
    insertNullValue: MutableState<Boolean>,
    transformedOptions: List<ISelectOption>,
    isNullOption: (String?, String?) -> Boolean
) {
    if (selectedItem != null && !isNullable) {
        insertNullValue.value = false
    } else {
        // An empty list gives false here, so the flag becomes true.
        val firstIsNullOption = transformedOptions.isNotEmpty() &&
            isNullOption(
                transformedOptions.first().selectionId,
                transformedOptions.first().title
            )
        insertNullValue.value = !firstIsNullOption
    }
}
