/*
 * Draws one row of a lazy list of map styles. invoke is the item-content lambda the lazy list
 * calls with each row index: it looks up the MapStyleItem, decides whether the item is selected
 * from selectedItems, and passes MapSettingItem_3pnDO4k a clickable modifier, an elevation, two
 * colours and the callbacks. The skip test looks only at the item scope and the index, while items
 * and selectedItems are read from the fields whenever the body runs. Remembered lambdas live in
 * composer slots that must be read in the same order on every composition.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.map.MapStyleItem
import com.norvezo.reader.driveby.ui.MapSettingItem_3pnDO4k

/**
 * items must cover every index the list asks for. Selection is decided by contains on
 * selectedItems, so the equality of MapStyleItem controls which rows are highlighted.
 */
class MapSettingItemRenderer(
    val items: List<MapStyleItem>,
    val selectedItems: List<MapStyleItem>,
    val onItemClick: (MapStyleItem) -> Unit,
    val onSettingChange: (Any?) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, recomposeScope: Composer, changed: Int) {
        var dirty: Int = changed
        // When the caller left the bits under mask 6 at zero, they are filled in for the item
        // scope: 4 if it changed, 2 if it did not. The index uses mask 48 in the same way, with 32
        // and 16.
        if ((changed and 6) == 0) {
            dirty = changed or (if (recomposeScope.changed(itemScope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (recomposeScope.changed(index)) 32 else 16)
        }
        // For example, changed = 0 with an unchanged scope and index gives dirty = 18, and 18 and
        // 147 = 18. That differs from 146, so shouldExecute is told the parameters changed.
        if (recomposeScope.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws IndexOutOfBoundsException if index is past the end of items.
            val mapStyleItem = items[index]
            recomposeScope.startReplaceGroup(2146404636)
            val isSelected = selectedItems.contains(mapStyleItem)
            // The click lambda is rebuilt only when onItemClick or the item instance changes, so
            // it always calls back with this row's current item.
            val onClickChanged = recomposeScope.changed(onItemClick) or recomposeScope.changedInstance(mapStyleItem)
            var onClick = recomposeScope.rememberedValue()
            if (onClickChanged || onClick == Composer.Empty) {
                onClick = { onItemClick(mapStyleItem) }
                recomposeScope.updateRememberedValue(onClick)
            }
            val clickableCaptureClick = Modifier.clickable(onClick = onClick as () -> Unit)
            // Selected items are drawn raised and outlined in the primary colour
            val elevation = (if (isSelected) 2 else 1).dp
            // Selected rows get the primary colour for both colours, and unselected rows get
            // Transparent and Black.
            val colorRes: Color
            if (isSelected) {
                // Each branch opens its own replace group, even an empty one, so toggling
                // selection swaps groups instead of misreading the slot table.
                recomposeScope.startReplaceGroup(-69299064)
                colorRes = MaterialTheme.colors.primary
                recomposeScope.endReplaceGroup()
            } else {
                recomposeScope.startReplaceGroup(-69298452)
                recomposeScope.endReplaceGroup()
                colorRes = Color.Transparent
            }
            val colorRes2: Color
            if (isSelected) {
                recomposeScope.startReplaceGroup(-69295800)
                colorRes2 = MaterialTheme.colors.primary
                recomposeScope.endReplaceGroup()
            } else {
                recomposeScope.startReplaceGroup(-69295194)
                recomposeScope.endReplaceGroup()
                colorRes2 = Color.Black
            }
            val imageUrl = mapStyleItem.imageUrl
            val accentColour = mapStyleItem.accentColour
            val title = mapStyleItem.title
            val onSelectChanged = recomposeScope.changed(onItemClick) or recomposeScope.changedInstance(mapStyleItem)
            var onItemSelect = recomposeScope.rememberedValue()
            // This slot holds a second lambda with the same behaviour as the click lambda; both
            // call onItemClick with this item.
            if (onSelectChanged || onItemSelect == Composer.Empty) {
                onItemSelect = { onItemClick(mapStyleItem) }
                recomposeScope.updateRememberedValue(onItemSelect)
            }
            val onSettingChangeChanged = recomposeScope.changed(onSettingChange)
            var onSettingChanged = recomposeScope.rememberedValue()
            // This lambda depends only on onSettingChange, so showing a different item at this
            // index keeps the same remembered wrapper.
            if (onSettingChangeChanged || onSettingChanged == Composer.Empty) {
                onSettingChanged = { value: Any? -> onSettingChange(value) }
                recomposeScope.updateRememberedValue(onSettingChanged)
            }
            MapSettingItem_3pnDO4k(
                clickableCaptureClick,
                elevation,
                colorRes,
                colorRes2,
                imageUrl,
                accentColour,
                title,
                onItemSelect as () -> Unit,
                onSettingChanged as (Any?) -> Unit,
                recomposeScope,
                0,
                0
            )
            // Closes the replace group opened before the lookup, and must stay paired with it.
            recomposeScope.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the row's earlier output in place without reading items or
            // selectedItems.
            recomposeScope.skipToGroupEnd()
        }
    }
}
