package measure

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.patrykandpatrick.vico.core.context.MutableMeasureContext
import layout.HorizontalLayout

/**
 * A context rebuilt whenever canvasBounds, horizontalLayout or spToPx changes; each recomposition
 * refreshes density, layout direction and the scroll flag below.
 */
@Composable
public fun getMeasureContext(
    isHorizontalScrollEnabled: Boolean,
    canvasBounds: RectF,
    horizontalLayout: HorizontalLayout,
    spToPx: (Float) -> Float,
): MutableMeasureContext {
    // Keyed on canvasBounds, horizontalLayout and spToPx, so a change to any of them reaches the
    // context.
    val context = remember(canvasBounds, horizontalLayout, spToPx) { MutableMeasureContext(canvasBounds, 0f, true, isHorizontalScrollEnabled, horizontalLayout, spToPx) }
    context.density = LocalDensity.current.density
    context.isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    context.isHorizontalScrollEnabled = isHorizontalScrollEnabled
    return context
}
