/*
 * Handles toggling one option of a multi-select field by working out the new set of selected ids
 * and sending the update that the field state builds from it.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.print

import com.norvezo.fieldwork.v2.Option
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

class OptionToggleHandler(
    private val selectedIds: Set<String>,
    private val dispatcher: EventSender<FieldUpdate>,
    private val fieldState: FieldState.MultiSelectState
) : (Option, Boolean) -> Unit {
    override fun invoke(option: Option, isSelected: Boolean) {
        val optionId = option.id.print()
        // Adding an id that is already present, or removing one that is absent, leaves the set
        // unchanged; for example, {a} + a stays {a}.
        val updatedIds = if (isSelected) {
            selectedIds + optionId
        } else {
            selectedIds - optionId
        }
        dispatcher.send(fieldState.updateFactory(updatedIds))
    }
}
