/*
 * Supplies a button label: called with a RowScope receiver, it shows the localized go-back text.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object GoBackButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(rdc.R.string.go_back));
    }
}
