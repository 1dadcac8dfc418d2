/*
 * Emits one text chip per schedule purpose filter into the caller's ChipsScope, with the filter as
 * the chip's item and its name as the label.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import com.norvezo.reader.ui.compose.ChipsScope
import androidx.compose.runtime.key
import com.norvezo.reader.ui.filter.route.ScheduledRoutePurposeFilter

/** Schedule purpose chips for [FilterSchedulePurposeSection]. */
class SchedulePurposeChipsContent(
    val schedulePurposes: List<ScheduledRoutePurposeFilter>
) {
    @Composable
    operator fun invoke(scope: ChipsScope) {
        // Each chip is keyed by its srpid, so its composition follows that filter when the list is
        // reordered.
        schedulePurposes.forEach { filter ->
            key("srpid-${filter.srpid}") {
                scope.TextChip(
                    item = filter,
                    text = filter.name,
                )
            }
        }
    }
}
