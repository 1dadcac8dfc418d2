package app.chart.measure

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.patrykandpatrick.vico.core.context.h_2
import layout.HorizontalLayout

/**
 * Creates and remembers a measure context, refreshing its density, layout direction
 * and horizontal scroll state on every composition.
 */
@Composable
public fun getMeasureContext(
    horizontalScrollEnabled: Boolean,
    canvasBounds: RectF,
    horizontalLayout: HorizontalLayout,
    spToPx: (Float) -> Float,
): h_2 {
    // Recreated whenever canvasBounds, horizontalLayout or spToPx changes, so those arguments
    // always reach the remembered instance.
    val measureContext = remember(canvasBounds, horizontalLayout, spToPx) {
        h_2(
            canvasBounds,
            0f,
            true,
            horizontalScrollEnabled,
            horizontalLayout,
            spToPx,
        )
    }
    // Reassigned on every composition so density, direction and scroll changes reach the kept
    // instance.
    measureContext.density = LocalDensity.current.density
    measureContext.ltr = LocalLayoutDirection.current == LayoutDirection.Ltr
    measureContext.horizontalScrollEnabled = horizontalScrollEnabled
    return measureContext
}
