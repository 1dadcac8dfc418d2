/*
 * Shows the btn_clear string as a label; the RowScope receiver lets it serve as a Material3
 * Button's content.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.ButtonTextLambda3() {
    Text(stringResource(R.string.btn_clear))
}
