/*
 * Builds one dropdown item per entry. Each item is labelled through SpinnerItemContent using the
 * caller's label composable, and its clicks go to a CaseDispatchAction that gets the expanded
 * flag, the selection callback and that item.
 */
package composable.primitives

import app.dispatch2.CaseDispatchAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.SpinnerMenu(
    items: List<Any>,
    onItemSelected: (Any?) -> Unit,
    expanded: MutableState<Boolean>,
    getDefaultLabel: @Composable (Any?, Int) -> Unit
) {
    // The index given to the label is the item's position in items, so labels can number or style
    // rows by order.
    items.forEachIndexed { index, item ->
        DropdownMenuItem(
            onClick = CaseDispatchAction(
                expanded,
                onItemSelected,
                item,
                20
            ),
            content = {
                SpinnerItemContent(getDefaultLabel, item, index)
            }
        )
    }
}
