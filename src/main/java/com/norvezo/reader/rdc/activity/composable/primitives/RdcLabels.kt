/*
 * Compose text primitives for forms: two label sizes whose text can pass through toRequired, and a
 * red error line that draws nothing when there is no message.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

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
    fun FormLabel(modifier: Modifier = Modifier, text: String, required: Boolean) {
        // Empty text is left unchanged even when required, so a blank label gets no toRequired
        // treatment.
        Text(
            modifier = modifier,
            text = if (required && text.isNotEmpty()) text.toRequired() else text,
            style = TextStyle(
                fontSize = 13.sp,
                color = Color.DarkGray
            )
        )
    }

    @Composable
    fun BiggerFormLabel(text: String, required: Boolean) {
        // Unlike FormLabel, this calls toRequired whenever required is set, even on empty text.
        Text(
            text = if (required) text.toRequired() else text,
            style = TextStyle(
                fontSize = 14.5.sp,
                color = Color.DarkGray
            )
        )
    }

    @Composable
    fun ErrorText(errorText: String?) {
        // Null, empty or whitespace-only messages emit no Text, so no space or padding is taken.
        if (errorText.isNullOrBlank()) return
        Text(
            errorText.orEmpty(),
            color = Color(223, 11, 11, 255),
            fontSize = 14.5.sp,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp)
        )
    }
}
