/*
 * This is the default column style: every point is drawn as a 24f-thick line in the theme's
 * secondary colour, whatever the point holds.
 */
package app.charts

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.component.shape.LineComponent

object ColumnLabelStyleFactory {

    val instance: @Composable (LabelledPoint) -> LineComponent = {
        LineComponent(
            MaterialTheme.colorScheme.secondary.toArgb(),
            24f
        )
    }
}
