/*
 * Forwards one spinner item and its index to the caller's label composable, which decides all of
 * the row's content.
 */
package composable.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SpinnerItemContent(
    getDefaultLabel: @Composable (Any?, Int) -> Unit,
    item: Any?,
    index: Int
) {
    getDefaultLabel(item, index)
}
