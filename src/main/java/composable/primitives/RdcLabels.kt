/*
 * Composable text helpers for form labels and error messages, grouped in an object with no shared
 * state. Both labels mark text through toRequired when required is set; ErrorText renders nothing
 * without a message.
 */
package composable.primitives

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.rdc.activity.utils.toRequired

object RdcLabels {

    @Composable
    fun FormLabel(
        modifier: Modifier = Modifier,
        text: String,
        required: Boolean,
    ) {
        Text(
            text = if (required && text.isNotEmpty()) {
                text.toRequired()
            } else {
                text
            },
            modifier = modifier,
            style = TextStyle(color = Color.DarkGray, fontSize = 13.sp),
        )
    }

    @Composable
    fun ErrorText(text: String?) {
        // Null becomes empty and blank text is dropped, so no Text or its vertical padding appears
        // when there is no error.
        text.orEmpty().takeIf { it.isNotBlank() }?.also {
            Text(
                text = it,
                modifier = Modifier.padding(vertical = 4.dp),
                fontSize = 14.5.sp,
                color = Color(223, 11, 11),
            )
        }
    }

    @Composable
    fun BiggerFormLabel(text: String, required: Boolean) {
        Text(
            text = if (required) {
                text.toRequired()
            } else {
                text
            },
            style = TextStyle(color = Color.DarkGray, fontSize = 14.5.sp)
        )
    }
}
