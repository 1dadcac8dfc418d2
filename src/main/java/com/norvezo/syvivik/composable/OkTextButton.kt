/*
 * Shows the OK label for a button row. The text comes from string resources, and the label is
 * tagged with the secure info dialog OK button key through debug semantics.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds

object OkTextButton {
    @Composable
    operator fun invoke(textButton: RowScope) {
        // stringResource resolves the label during composition, so it matches the current
        // configuration's language.
        Text(
            stringResource(StringIds.ok),
            modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogTextOkButton) })
        )
    }
}
