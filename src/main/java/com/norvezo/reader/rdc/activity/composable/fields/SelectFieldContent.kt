/*
 * Renders a single-choice field as a dropdown, reading the selected id and error text from Compose
 * State, finding the matching option, and sending an update built by the field state on selection.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.print

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.norvezo.fieldwork.v2.Option
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.composable.primitives.RdcDropDown

class SelectFieldContent (
    private val selectField: FieldState.ChoiceState,
    private val selectedValue: State<String?>,
    private val inputValue: State<String?>,
    private val dispatcher: EventSender<FieldUpdate>,
) {

    @Composable
    fun Content() {
        val options = selectField.options
        val selectedId = selectedValue.value
        // Falls back to the first option when no option matches the stored value
        val selectedIndex = options.indexOfFirst { it.id.print() == selectedId }
        // indexOfFirst returns -1 when nothing matches, and getOrNull(-1) is null, so a null
        // selectedId with options [a, b] shows a, while an empty list gives null.
        val selectedOption = options.getOrNull(selectedIndex)
            ?: options.firstOrNull()

        // remember is keyed on dispatcher and selectField, so the selection lambda is rebuilt only
        // when one of them changes.
        RdcDropDown.RdcSelect(
            title = selectField.fieldContext.label,
            options = options,
            selectedOption = selectedOption,
            errorText = inputValue.value,
            isRequired = selectField.fieldContext.isRequired,
            onItemSelected = remember(dispatcher, selectField) {
                { option: Option -> dispatcher.send(selectField.updateFactory(option.id.print())) }
            },
        )
    }
}
