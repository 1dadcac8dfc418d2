/*
 * Fills a dropdown column with one item per option, followed by a divider and a centered footer
 * button. Each item's click goes through MultiActionLambda with the shared selected list, the
 * option, the select callback and the expanded flag, and its content renders MultiSelectItem over
 * the same list.
 */
package composable.primitives

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norvezo.common.model.dao.MultiActionLambda
import com.norvezo.fieldwork.v2.Option

@Composable
fun ColumnScope.MultiSelectMenu(
    options: List<Option>,
    selected: ArrayList<Option>,
    onSelect: (Option, Boolean) -> Unit,
    expanded: MutableState<Boolean>,
    footer: MutableState<Boolean>
) {
    // The index is ignored, and items appear in the order of options.
    options.forEachIndexed { _, option ->
        DropdownMenuItem(
            onClick = MultiActionLambda(
                4,
                selected,
                option,
                onSelect,
                expanded
            ),
            content = {
                MultiSelectItem(selected, option, onSelect)
            }
        )
    }

    AlignedDividerHz {}

    InlineCenterHz {
        // The footer state goes only to this button, never to the items.
        MultiSelectSpinnerButton(footer)
    }
}
