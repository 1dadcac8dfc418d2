/*
 * Lays out the available search terms as a joined row of condensed chips, marking each one
 * selected when it is in the selectedSearchTerms flow. Collecting that flow as state makes the row
 * recompose whenever the selection changes. Each chip gets two remembered callbacks, one built
 * from the term alone and one from filterState and the term, which are rebuilt only when their
 * inputs change.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.db.dao.StringQueryCallable
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.ChipComposables
import com.norvezo.ui.primitives.Chips
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2

class SearchTermsFlowContent(val filterState: FilterState) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as FlowRowScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(flowRow: FlowRowScope, composer: Composer, byteValue: Int) {
        if (byteValue and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1104776952,
                byteValue,
                -1,
                "com.norvezo.reader.bravarix.ui.RouteItemFilter.SearchTermsFilterSection.<anonymous> (RouteItemFilter.kt:823)"
            )
        }
        val filterState = filterState
        val selectedTerms by filterState.selectedSearchTerms
            .collectAsState()
        val searchTerms = selectedTerms
        val availableSearchTerms = filterState.availableSearchTerms
        availableSearchTerms.forEachIndexed { index, searchTerm ->
            val type = when (index) {
                0 -> {
                    if (availableSearchTerms.size == 1) Chips.ChipType.Standalone else Chips.ChipType.GroupStart
                }

                availableSearchTerms.size - 1 -> Chips.ChipType.GroupEnd
                else -> Chips.ChipType.GroupCenter
            }
            val selected = searchTerms.contains(searchTerm)
            composer.startReplaceGroup(5004770)
            // Keyed on the term, so a term that moves to another position still gets a callback
            // built for that term.
            val changed = composer.changed(searchTerm)
            var rememberedValue = composer.rememberedValue()
            if ((changed) || (rememberedValue === Composer.Empty)) {
                rememberedValue = StringQueryCallable(searchTerm, 13)
                composer.updateRememberedValue(rememberedValue)
            }
            val stringValueCallback = rememberedValue as (String) -> Unit
            // The click action also depends on filterState, so it is rebuilt when this combined
            // check reports a change, when the term changes, or when nothing is stored yet.
            val filterChanged = V1_2.A(filterState, composer, -1633490746) or composer.changed(searchTerm)
            var rememberedValue2 = composer.rememberedValue()
            if (filterChanged || rememberedValue2 === Composer.Empty) {
                rememberedValue2 = FilterStateAction(filterState, searchTerm, 3)
                composer.updateRememberedValue(rememberedValue2)
            }
            val clickAction = rememberedValue2 as () -> Unit
            composer.endReplaceGroup()
            ChipComposables.CondensedChip_2KL5_WY(
                searchTerm,
                type,
                selected,
                0.0f,
                0.0f,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                false,
                stringValueCallback,
                clickAction,
                composer,
                0,
                ChipComposables.`$stable` shl 9,
                2040
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
