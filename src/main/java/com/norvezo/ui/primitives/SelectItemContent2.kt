/*
 * Lazy-list item body for the single leading row of a select list. It renders the caller's row
 * with no option attached and gives it a FocusClearAction as its selection callback. Non-zero
 * variants also draw a divider after the row.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.norvezo.domain.IGroupableSelectOption

class SelectItemContent2(
    val groupTitle: String?,
    val rowContent: @Composable (
        option: IGroupableSelectOption?,
        isSelected: Boolean,
        enabled: Boolean,
        onSelected: () -> Unit,
    ) -> Unit,
    val onOptionSelected: (IGroupableSelectOption) -> Unit,
    val selectionState: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val variant: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun `invoke`(scope: LazyItemScope){
        // The key lists exactly the values the action is built from, so the same action instance
        // survives recomposition until one of them changes.
        val onSelected = remember(onOptionSelected, selectionState, focusRequester) {
            // Variant 0 maps to 1 and any other variant maps to 2.
            FocusClearAction(onOptionSelected, selectionState, focusRequester, if (variant == 0) 1 else 2)
        }
        // The row counts as selected only when groupTitle is null or blank, and it is always
        // enabled.
        rowContent(null, groupTitle == null || groupTitle.isBlank(), true, onSelected)
        if (variant != 0) {
            Select.OptionDivider()
        }
    }
}
