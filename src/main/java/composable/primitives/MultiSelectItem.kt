/*
 * Draws one option row with a checkbox beside its label, showing it as checked when the option is
 * in the caller's selected list.
 */
package composable.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norvezo.fieldwork.v2.Option

@Composable
fun RowScope.MultiSelectItem(
    items: ArrayList<Option>,
    option: Option,
    onToggle: (Option, Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // contains compares with equals, so an equal but distinct Option instance still shows as
        // checked.
        val checked = items.contains(option)
        Checkbox(checked = checked, onCheckedChange = { onToggle(option, checked) })
        Text(text = option.label)
    }
}
