/*
 * Renders an exit confirmation layout: a semibold prompt, a lighter explanatory line, and a
 * right-aligned pair of text buttons. Both buttons report through the single onExitConfirmed
 * callback with an integer code, 1 for the cancel button and 2 for the exit button. The caller
 * decides what each code does, because the composable keeps no state of its own.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

/**
 * The caller receives only the codes sent by the two buttons below and must tell them apart
 * itself.
 */
@Composable
fun ExitWarningContent(onExitConfirmed: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 26.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.sure_want_to_exit),
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.changes_will_be_lost),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            // Arrangement.End packs the buttons against the right edge, and the two chained
            // padding calls add up to 8dp on each side plus 28dp above, which separates the
            // buttons from the message text.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 28.dp)
            ) {
                TextButton(
                    onClick = { onExitConfirmed(1) },
                ) {
                    Text(stringResource(id = R.string.cancel))
                }
                TextButton(onClick = { onExitConfirmed(2) }) {
                    Text(stringResource(id = R.string.exit))
                }
            }
        }
    }
}
