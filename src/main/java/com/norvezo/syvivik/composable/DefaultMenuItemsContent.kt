/*
 * Renders the label of one default menu entry picked by a fixed index. The boolean state is read
 * during composition, so the label redraws whenever it changes. Entry 3 shows the state as a
 * checkbox, not as strikethrough.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.PrimitiveLabels
import resources.Strings

// Label content of the default meter reading menu entries; caseIndex selects the entry,
// and the label is struck through while strikeState is false.
class DefaultMenuItemsContent(private val caseIndex: Int, private val strikeState: State<Boolean>) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            3 -> {
                val value = strikeState.value
                // Entry 3 shows its state through a checkbox instead of strikethrough, with 12dp
                // between the box and its label.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
                    val onPrimary = MaterialTheme.colorScheme.onPrimary
                    val primary = MaterialTheme.colorScheme.primary
                    // With a null onCheckedChange the checkbox only displays the state. Box and
                    // border use onPrimary whether checked or not, and the checkmark uses primary
                    // so it stays visible on the filled box.
                    Checkbox(checked = value, onCheckedChange = null, colors = CheckboxDefaults.colors(onPrimary, MaterialTheme.colorScheme.onPrimary, primary))
                    PrimitiveLabels.LabelMedium(stringResource(Strings.flag_reseq_required), MaterialTheme.colorScheme.onPrimary)
                }
            }
            2 -> {
                // Example: caseIndex 2 with strikeState false draws the leak-check label struck
                // through. Once the state turns true the line disappears.
                PrimitiveLabels.LabelMedium(stringResource(Strings.check_for_leaks), MaterialTheme.colorScheme.onPrimary, if (!strikeState.value) TextDecoration.LineThrough else TextDecoration.None)
            }
            1 -> {
                PrimitiveLabels.LabelMedium(stringResource(Strings.action_launch_nfc_field_tool), MaterialTheme.colorScheme.onPrimary, if (!strikeState.value) TextDecoration.LineThrough else TextDecoration.None)
            }
            0 -> {
                PrimitiveLabels.LabelMedium(stringResource(Strings.action_configure_rfct), MaterialTheme.colorScheme.onPrimary, if (!strikeState.value) TextDecoration.LineThrough else TextDecoration.None)
            }
            else -> {
                // Any index outside 0 to 3, including negatives, falls back to the generic
                // configure label and follows the same strikethrough rule.
                PrimitiveLabels.LabelMedium(stringResource(Strings.action_configure), MaterialTheme.colorScheme.onPrimary, if (!strikeState.value) TextDecoration.LineThrough else TextDecoration.None)
            }
        }
    }
}
