/*
 * Renders the summary row of a single-select list as a null, always-enabled option. It is marked
 * selected when no option id is set, and its click action is built with a null option.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.norvezo.domain.ISelectOption

/**
 * Implements a composable item lambda, so an instance can be passed directly as the content of
 * LazyListScope.item.
 */
class SingleSelectSummary(
    private val optionId: String?,
    private val onOptionClick: @Composable (option: ISelectOption?, value: Boolean, isEnabled: Boolean, onClearFocus: () -> Unit) -> Unit,
    private val onSelect: (ISelectOption?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val focusRequester: FocusRequester
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(target: LazyItemScope) {
        // Both null and blank ids count as selected; for example "" and "  " both make the summary
        // the chosen row.
        val isSelected = optionId.isNullOrBlank()

        // remember keeps one action across recompositions and rebuilds it only when onSelect,
        // expandedState or focusRequester changes.
        val clearFocusAction = remember(
            onSelect,
            expandedState,
            focusRequester
        ) {
            FocusClearAction(
                selectedOption = null,
                onSelect = onSelect,
                stateValue = expandedState,
                focusRequester = focusRequester
            )
        }

        // Passing true as the enabled flag means the summary row cannot be disabled.
        onOptionClick(
            null,
            isSelected,
            true,
            clearFocusAction
        )
    }
}
