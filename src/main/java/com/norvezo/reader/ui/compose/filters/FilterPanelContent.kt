/*
 * Composable parts of the filter panel, written as classes whose invoke reads Compose State passed
 * in at construction, so the UI recomposes as those values change. The main panel shows its top
 * row only while expandedState is true. It shows the expanded body only when scrollableState is
 * also true, inside a full-height vertical scroll. MenuItemLabel and SignatureFieldIcon pick a
 * text decoration or an icon from state in the same way.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import com.norvezo.reader.rdc.activity.composable.fields.SignatureStateCondition
import com.norvezo.ui.primitives.Labels

internal class FilterPanelContent(
    private val expandedState: State<Boolean>,
    private val scrollableState: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Column {
            // When expandedState is false the Column stays empty.
            if (expandedState.value) {
                FilterPanelSections.FilterPanelCollapsibleTopRow()

                // With scrollableState false only the top row appears, and FilterPanelExpanded is
                // not composed at all.
                if (scrollableState.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        FilterPanelExpanded()
                    }
                }
            }
        }
    }

    /** Menu item label, struck through while the item is disabled. */
    class MenuItemLabel(
        private val textState: State<String>,
        private val enabledState: State<Boolean>,
    ) {

        @Composable
        operator fun invoke() {
            // The third argument is a strike-through when enabledState is false, and no decoration
            // otherwise.
            Labels.LabelMedium(
                textState.value,
                MaterialTheme.colorScheme.onPrimary,
                if (!enabledState.value) TextDecoration.LineThrough else TextDecoration.None,
            )
        }
    }

    class SignatureFieldIcon(
        private val firstState: State<*>,
        private val secondState: State<*>,
    ) {

        @Composable
        operator fun invoke() {
            // remember keeps a single derived state across recompositions. derivedStateOf reruns
            // SignatureStateCondition when the snapshot states it reads change, and readers of
            // locked.value recompose only when the Boolean result changes.
            val locked = remember {
                derivedStateOf(SignatureStateCondition(firstState, secondState, 5))
            }
            // Shows a Lock icon when the condition holds and a Clear icon otherwise; both fill the
            // available size.
            if (locked.value) {
                Icon(Icons.Default.Lock, "Lock", Modifier.fillMaxSize())
            } else {
                Icon(Icons.Default.Clear, "Clear", Modifier.fillMaxSize())
            }
        }
    }
}
