/*
 * Wraps a title string as a composable function object, so an instance can be passed wherever a
 * @Composable () -> Unit slot is expected. isPrimary chooses between plain text and text centred
 * vertically.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TopAppBarContent(
    private val title: String,
    private val isPrimary: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A primary title renders as bare Text. Any other title sits in a column that fills the
        // available height, so the text is centred vertically.
        if (isPrimary) {
            Text(title)
        } else {
            Column(
                Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(title)
            }
        }
    }
}
