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
 * A context built once per call site; each recomposition refreshes only density, layout direction
 * and the scroll flag below.
 */
@Composable
public fun getMeasureContext(
    isHorizontalScrollEnabled: Boolean,
    canvasBounds: RectF,
    horizontalLayout: HorizontalLayout,
    spToPx: (Float) -> Float,
): MutableMeasureContext {
    // Having no keys, remember keeps the first canvasBounds, horizontalLayout and spToPx for the
    // life of this call site.
    val context = remember { MutableMeasureContext(canvasBounds, 0f, true, isHorizontalScrollEnabled, horizontalLayout, spToPx) }
    context.density = LocalDensity.current.density
    context.isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    context.isHorizontalScrollEnabled = isHorizontalScrollEnabled
    return context
}
