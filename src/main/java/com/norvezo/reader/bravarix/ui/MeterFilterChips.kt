/*
 * Draws two photo filter chips in a flow row: one for items with photos and one for items without.
 * Each chip shows as selected when its own filter type is in selectedFilters. Both follow the same
 * path: read the selection, resolve the label, reuse a remembered chip action and a click handler
 * bound to filterState, then call Chips.TileIconChip.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableSet
import app.ids.StringIds
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.ui.surveys.SurveyListActions
import com.norvezo.ui.primitives.Chips
import ui.icons.DrawableIds

class MeterFilterChips(
    val selectedFilters: ImmutableSet<FilterItemType>,
    val filterState: FilterState
): Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // Returns before tracing starts when the caller marks the input unchanged and skipping is
        // allowed, so no traceEventEnd is left unmatched.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                974112880, changed, -1,
                "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:425)"
            )
        }
        // An empty selectedFilters leaves both chips unselected, and a set holding both types
        // selects both, because each chip checks only its own type.
        val photosSelected = selectedFilters.contains(FilterItemType.PhotosOnNorvezo)
        val photosText = stringResource(StringIds.photos_on_web, composer, 0)
        composer.startReplaceGroup(1849434622)
        var photosChipAction = composer.rememberedValue()
        // Built only on first composition and read back on later passes, since it depends on no
        // input.
        if (photosChipAction === Composer.Empty) {
            photosChipAction = SurveyListActions(27)
            composer.updateRememberedValue(photosChipAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // Recreate the click handler whenever the filter state changes
        val filterStateChanged = composer.changed(filterState)
        var onPhotosClick = composer.rememberedValue()
        // Rebuilding the handler when filterState changes stops it from holding an older
        // FilterState. An unchanged state reuses the same handler instance.
        if (filterStateChanged || onPhotosClick === Composer.Empty) {
            onPhotosClick = FilterStateAction(filterState, 3)
            composer.updateRememberedValue(onPhotosClick)
        }
        composer.endReplaceGroup()
        val changedFlags = (Chips.`$stable` shl 18) or 0x6030
        // This chip is passed GroupStart and the one below is passed GroupEnd, and both receive
        // the same changedFlags value.
        Chips.TileIconChip(
            photosSelected,
            Chips.ChipType.GroupStart,
            DrawableIds.filter_yes_photo,
            photosText,
            photosChipAction as SurveyListActions,
            onPhotosClick as FilterStateAction,
            composer, changedFlags, 0
        )
        val noPhotosSelected = selectedFilters.contains(FilterItemType.NoPhotos)
        val noPhotosText = stringResource(StringIds.filter_no_photos, composer, 0)
        composer.startReplaceGroup(1849434622)
        var noPhotosChipAction = composer.rememberedValue()
        if (noPhotosChipAction === Composer.Empty) {
            noPhotosChipAction = SurveyListActions(28)
            composer.updateRememberedValue(noPhotosChipAction)
        }
        // The handler below is rebuilt when this flag is true or when nothing is remembered yet,
        // in the same way as the photos handler.
        val filterStateChangedAgain = V1_2.A(filterState, composer, 5004770)
        var onNoPhotosClick = composer.rememberedValue()
        if (filterStateChangedAgain || onNoPhotosClick === Composer.Empty) {
            onNoPhotosClick = FilterStateAction(filterState, 4)
            composer.updateRememberedValue(onNoPhotosClick)
        }
        composer.endReplaceGroup()
        Chips.TileIconChip(
            noPhotosSelected,
            Chips.ChipType.GroupEnd,
            DrawableIds.filter_no_photo,
            noPhotosText,
            noPhotosChipAction as SurveyListActions,
            onNoPhotosClick as FilterStateAction,
            composer, changedFlags, 0
        )
        // Closes the trace section, which is only reached on the non-skipping path.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
