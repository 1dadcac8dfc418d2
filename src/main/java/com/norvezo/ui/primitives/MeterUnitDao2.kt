/*
 * Renders the empty choice at the head of a lazy option list, followed by a divider, by handing
 * the stored option content a null value and a click handler.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class MeterUnitDao2 (displayValue: String?,
                        optionContent: @Composable (String?, Boolean, Boolean, () -> Unit) -> Unit,
                        private val onDismiss: (String?) -> Unit,
                        private val visibleState: MutableState<Boolean?>,
                        private val focusManager: FocusManager
                        ) : @Composable (LazyItemScope) -> Unit {
    private val displayItem: String?
    private val lastClick: @Composable (String?, Boolean, Boolean, () -> Unit) -> Unit

    init {
        displayItem = displayValue
        lastClick = optionContent
    }

    @Composable
    override fun invoke(item: LazyItemScope) {
        // A null, empty or whitespace-only display value, such as "  ", counts as nothing chosen
        // and is passed as the second argument.
        val isForReview = displayItem == null || displayItem.isBlank()

        // Entry without a value: selecting it clears the selection and closes the list
        lastClick(null, isForReview, true) {
            // Clearing reports null to onDismiss, then hides the list and drops focus.
            onDismiss(null)
            visibleState.value = false
            focusManager.clearFocus()
        }

        Select.SelectDivider()
    }
}
