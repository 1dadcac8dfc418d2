/*
 * Supplies the label for the exit warning's leave button, which RdcActivity's WarningDialog shows
 * through with(LeaveButtonLabel) { invoke() } inside a TextButton.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object LeaveButtonLabel {
    @Composable
    operator fun RowScope.invoke()
    {
        // Uppercases the localized string in code and sets a 14 sp font size.
        Text(stringResource(rdc.R.string.leave).uppercase(), style = TextStyle(fontSize = TextUnit(14f, TextUnitType.Sp)))
    }
}
