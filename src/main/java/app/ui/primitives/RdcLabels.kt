/*
 * Draws form labels and error messages with fixed sizes and colors; both label variants pass
 * required text through toRequired.
 */
package app.ui.primitives

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.reader.rdc.activity.utils.toRequired

internal object RdcLabels {

    @Composable
    fun FormLabel(
        modifier: Modifier = Modifier,
        text: String,
        required: Boolean
    ) {
        // An empty label is left as it is even when required, so toRequired never receives an
        // empty string here.
        Text(
            text = if (required && text.isNotEmpty()) text.toRequired() else text,
            style = TextStyle(
                fontSize = 13.sp,
                color = Color.DarkGray
            ),
            modifier = modifier
        )
    }

    @Composable
    fun BiggerFormLabel(
        text: String,
        required: Boolean
    ) {
        // Unlike FormLabel, required text goes through toRequired even when it is empty, and the
        // caller cannot pass a modifier.
        Text(
            text = if (required) text.toRequired() else text,
            style = TextStyle(
                fontSize = 14.5.sp,
                color = Color.DarkGray
            )
        )
    }

    @Composable
    fun ErrorText(
        text: String?
    ) {
        // Null, empty and whitespace-only messages emit no Text at all, so the 4.dp vertical
        // padding is not reserved either.
        if (!text.isNullOrBlank()) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = text.orEmpty(),
                fontSize = 14.5.sp,
                color = Color(223, 11, 11, 255), //red
            )
        }
    }
}
