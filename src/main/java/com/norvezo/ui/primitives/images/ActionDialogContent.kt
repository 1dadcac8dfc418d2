/*
 * Lays out the body of an informational dialog: an info icon and title with an underline, two
 * justified paragraphs taken from string resources, and a single OK button at the bottom right.
 * Visibility belongs to the caller through the passed MutableState. This composable never reads
 * that state and only writes false to it when OK is clicked, so the caller must show the dialog
 * only while the flag is true.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.ui.R
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography

/**
 * dividerColor tints the header underline, and title appears beside the info icon. flagState is
 * shared with the caller, and the OK click below is its only write here.
 */
@Composable
internal fun ActionDialogContent(
    dividerColor: Color,
    title: String,
    flagState: MutableState<Boolean>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title row with an underline
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // wrapContentWidth keeps the header row only as wide as icon plus title, at a fixed 40
            // dp height. spacedBy(12.dp) puts a 12 dp gap between the icon and the text.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative for accessibility, so the
                // title text carries the meaning.
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(text = title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }
            // The underline fills the width minus 12 dp at the start and 50 dp at the end, so it
            // stops well short of the right edge.
            Space.UnderlinedDelineationSpace(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                1.dp,
                dividerColor
            )
        }

        // This row's 12 dp padding stacks with the inner column's 16 dp, so the paragraphs sit 28
        // dp in from each side of the dialog.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.location_photo_grid_info_text),
                    textAlign = TextAlign.Justify,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
                // Separates the two paragraphs by 12 dp.
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.location_photo_grid_info_text_2),
                    textAlign = TextAlign.Justify,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End pushes the button to the right edge, inside 26 dp of
            // horizontal padding. The 32 dp gap has no effect while the row holds a single child.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Setting the shared flag to false is how the dialog is closed from inside. The
                // caller reacts by no longer composing the dialog.
                Buttons.OutlinedButtonPrimary(
                    text = stringResource(R.string.ok),
                    onClick = { flagState.value = false }
                )
            }
            Space.ColumnSpace(12.dp)
        }
    }
}
