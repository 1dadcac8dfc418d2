/*
 * Draws a button label as centred 18sp text converted to upper case.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.util.Locale

class UpperCaseButtonLabel(private val label: String?) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val safeLabel = label.orEmpty()  // if label is null, use an empty string
        // Locale.ROOT keeps the casing independent of the device language, so a Turkish locale
        // does not turn "i" into a dotted capital; "close" becomes "CLOSE".
        Text(
            text = safeLabel.uppercase(Locale.ROOT),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}
