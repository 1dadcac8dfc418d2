/*
 * Lays out the body of a dialog: a warning icon beside a title with an underline, two lines of
 * message text, and a pair of text buttons at the bottom right. The dialog does not control its
 * own visibility. The caller passes in a MutableState flag, and each button writes false to it.
 * Only the second button also calls onConfirm, so the caller's action is tied to that choice
 * alone. All visible text comes from string resources, so the wording can change without touching
 * this layout.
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
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

/**
 * The caller owns showUnsavedWorkWarning and must keep it in state that survives recomposition.
 * onConfirm runs at most once per tap on the second button and never on the first.
 */
@Composable
fun BackButtonDialogContent(
    showUnsavedWorkWarning: MutableState<Boolean>,
    onConfirm: () -> Unit,
) {
    // The theme's primary color is read once here and later passed to the underline, while the
    // icon reads the same color directly.
    val primaryColor = MaterialTheme.colorScheme.primary
    val backBtnUnsavedWorkWarning =
        stringResource(StringIds.warning)
    CoreUiSurface(Modifier) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 18.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 40dp height holds the icon and title, and the 12dp horizontal padding sets
                // the left inset that the underline below lines up with.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.Warning),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Text(
                        text = backBtnUnsavedWorkWarning,
                        style = LocalCoreUiTypography.current.defaultDialogTitle
                    )
                }
                // The start padding of 12dp matches the title row's inset, and the 50dp end
                // padding makes the line stop short of the right edge. It is drawn 1dp thick in
                // the primary color.
                SpaceComposables.UnderlinedDelineationSpace(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 50.dp),
                    1.dp,
                    primaryColor
                )
            }
            // The 12dp padding on all sides separates the message block from the title underline
            // and from the buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The first line is semibold to set it apart from the plain line after it,
                    // though both share the dialog content style.
                    Text(
                        text = stringResource(StringIds.changes_have_been_made),
                        fontWeight = FontWeight.SemiBold,
                        style = LocalCoreUiTypography.current.defaultDialogContent
                    )
                    Text(
                        text = stringResource(StringIds.confirm_discard_changes),
                        style = LocalCoreUiTypography.current.defaultDialogContent
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // spacedBy with Alignment.End packs both buttons against the right edge with a
                // 32dp gap. Because they are declared in this order, the second one sits
                // rightmost.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 26.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only clears the flag, so the dialog's owner gets no other signal.
                    Buttons.TextButtonPrimaryInline(
                        text = stringResource(StringIds.keep),
                        onClick = {
                            showUnsavedWorkWarning.value = false
                        },
                    )
                    // The flag is cleared before onConfirm runs, so the dialog is already marked
                    // hidden even if the callback leaves the screen or throws.
                    Buttons.TextButtonPrimaryInline(
                        text = stringResource(StringIds.discard),
                        onClick = {
                            showUnsavedWorkWarning.value = false
                            onConfirm()
                        },
                    )
                }
                // Adds 12dp of space below the buttons so they do not touch the surface's bottom
                // edge.
                SpaceComposables.ColumnSpace(12.dp)
            }
        }
    }
}
