/*
 * Builds a decoration-box lambda for a text field from the current search text. It wraps the
 * field's inner text so a hint can be laid over it whenever that text is empty.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

// shows a hint over the text field while the search text is empty
fun SearchTextFieldDecoration(value: String): @Composable (innerTextField: @Composable () -> Unit) -> Unit =
    { innerTextField ->
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // The field is drawn first, so the hint, drawn afterwards in the same box, sits on top
            // of it.
            innerTextField()
            if (value.isEmpty())
                // The hint is centered vertically at the start edge, while the box itself aligns
                // content to the top start.
                Text( text = stringResource(R.string.tag_or_id_value),
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Thin,
                    color = colorResource(R.color.com_norvezo_common_edit_text_hint))
        }
    }
