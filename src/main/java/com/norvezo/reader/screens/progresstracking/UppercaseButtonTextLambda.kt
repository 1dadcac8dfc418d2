/*
 * Renders a Text label showing the localized edit string in uppercase, e.g. "edit" becomes "EDIT".
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R
import java.util.Locale

object UppercaseButtonTextLambda {
    @Composable
    fun invoke(RowScope: RowScope) {
        // Locale.ROOT keeps the case mapping independent of the device language, so on a Turkish
        // device "i" still becomes "I", not a dotted capital.
        Text(stringResource(R.string.edit).uppercase(Locale.ROOT))
    }
}
