/*
 * Draws a bold section heading in the app's accent color, inset 6dp from the start and 4dp from
 * the top.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R

@Composable
fun Section(text: String, modifier: Modifier = Modifier.fillMaxWidth()) {
    Text(
        text,
        modifier = modifier.padding(start = 6.dp, top = 4.dp),
        color = colorResource(id = R.color.colorAccent)
    , fontWeight = FontWeight.Bold)
}
