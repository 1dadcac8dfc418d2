/*
 * Renders the body of a confirmation dialog: a warning-icon title over a colored underline, a
 * fixed two-line message about discarding changes, and a Keep/Discard button row. The dialog's
 * visibility lives in the caller's shared flag. Both buttons hide the dialog by setting that flag
 * to false, and only Discard then runs the supplied action.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons

import res.R
import theme.LocalCoreUiTypography

/**
 * Only the title, the underline color, the flag and the confirm action vary between callers; the
 * message and the button labels always come from the same string resources.
 */
@Composable
internal fun ActionDialogContent(
    color: Color,
    title: String,
    flag: MutableState<Boolean>,
    action: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

        Column(
            Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // title
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
            ) {
                // The icon takes the theme's primary color, not the color parameter, so that
                // parameter tints only the underline below the title.
                Icon(rememberVectorPainter(Icons.Default.Warning), "", modifier = Modifier, tint = MaterialTheme.colorScheme.primary)
                Text(title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }

            // with content underlined thing
            Space.UnderlinedDelineationSpace(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp), height = 1.dp, color = color)
        }
        // The message row sits below the title block, with 12 dp of padding on every side so its
        // text lines up with the title's horizontal inset.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                // This line is semi-bold and the next is regular, and both use the dialog content
                // style, so the two read as a heading line over its detail.
                Text(stringResource(R.string.changes_have_been_made), fontWeight = FontWeight.SemiBold, style = LocalCoreUiTypography.current.defaultDialogContent)
                Text(stringResource(R.string.confirm_discard_changes), style = LocalCoreUiTypography.current.defaultDialogContent)
            }
        }
        // with buttons row
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With spacedBy(…, Alignment.End), the buttons pack against the right edge 32 dp apart
            // instead of spreading across the row's width.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keep only hides the dialog, leaving the caller's work untouched.
                Buttons.TextButtonPrimaryInline(stringResource(R.string.keep), onClick = {
                    flag.value = false
                })
                // The flag is cleared before the action runs, so the dialog is already marked
                // closed when the caller's discard logic executes.
                Buttons.TextButtonPrimaryInline(stringResource(R.string.discard), onClick = {
                    flag.value = false
                    action()
                })
            }
            // This spacer adds 12 dp below the button row so the buttons don't sit on the dialog's
            // bottom edge.
            Space.ColumnSpace(12.dp)
        }
    }
}
