/*
 * Lays out a confirmation dialog body as three stacked sections: a header with a warning icon and
 * the caller's title above a thin rule in the caller's color, a message read from string
 * resources, and a right-aligned pair of dismiss and continue buttons. It holds no state of its
 * own. Each button click only invokes the matching callback, so closing the dialog and any
 * follow-up are left to the caller.
 */
package syvivik.dialogs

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography
import app.ids.StringIds

@Composable
fun ActionDialogBody(
    color:Color,
    title:String,
    onDismiss:() -> Unit,
    onContinue:() -> Unit
){
    // Stacks the header, message and buttons from top to bottom and centers them horizontally;
    // each section fills the width it is given.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The header height is fixed at 40dp with a 12dp inset on each side, and 12dp
            // separates the icon from the title.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint comes from the theme's primary color, not from the color parameter,
                // which styles only the rule below.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "warning",
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )

            }
            // The rule is inset 12dp on the left to line up with the header and 50dp on the right,
            // so it stops short of the right edge.
            SpaceComposables.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                thickness = 1.dp,
                color = color
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because this column fills the row's width, the text starts at the 12dp padding
            // instead of being centered.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start

            ) {
                // The message comes from a fixed resource, so it does not change with the title
                // argument.
                Text(
                    text = stringResource(StringIds.cancel_miu_configuration),
                    fontWeight = FontWeight.SemiBold,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
        }
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with End alignment packs both buttons against the right side, 26dp in from
            // the edge, with 32dp between them. Dismiss is placed first, so it sits to the left of
            // continue.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, alignment = Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Buttons.DialogActionButton(
                    title = stringResource(StringIds.dismiss),
                    onClick = onDismiss
                )
                Buttons.DialogActionButton(
                    title = stringResource(StringIds.continue_button),
                    onClick = onContinue,
                    primary = remember { { true } }
                )
            }
            // Leaves 12dp of space below the buttons.
            SpaceComposables.ColumnSpace(12.dp)
        }
    }
}
