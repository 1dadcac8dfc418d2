package composable.primitives

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object FormPrimitives {

    /**
     * The label over a field that can be switched off: RdcLabels.FormLabel's style, dimmed to the
     * disabled content alpha while the field is disabled.
     */
    @Composable
    fun FormLabel(label: String, enabled: Boolean) {
        Text(
            text = label,
            style = TextStyle(
                color = if (enabled) Color.DarkGray else Color.DarkGray.copy(alpha = ContentAlpha.disabled),
                fontSize = 13.sp,
            ),
        )
    }
}
