package app.charts

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import n6.a_2

object ColumnLabelStyleFactory {

    /**
     * Composable so it can read MaterialTheme; every point gets the same secondary colour.
     */
    val instance: @Composable (LabelledPoint) -> a_2 = {
        a_2(
            MaterialTheme.colorScheme.secondary.toArgb(),
            24f
        )
    }
}
