/*
 * Lays out the body of a result dialog in three stacked parts: a header with a status icon, the
 * title and a divider, then a centered content row, then a button row packed to the end. Callers
 * pass the content and the buttons as RowScope lambdas. The two flags pick only the header icon,
 * and isError takes precedence over isPartial.
 */
package renvitia.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import ui.icons.DrawableIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

/**
 * Result dialog layout: a status icon with the title over a divider,
 * then a row with the content and a row with the buttons.
 */
@Composable
internal fun ActionResultDialog(
    dividerColor: Color,
    title: String,
    isError: Boolean,
    isPartial: Boolean,
    content: @Composable RowScope.() -> Unit,
    buttons: @Composable RowScope.() -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Header block with 18.dp top padding, full width so the divider below can span it.
        Column(
            modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The row has a fixed 40.dp height, so the header keeps the same size whether it shows
            // a 26.dp warning icon or the 28.dp success image.
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Branch order matters: with isError = true and isPartial = true, the red error
                // icon is shown.
                when {
                    isError -> Icon(Icons.Default.Warning, contentDescription = "Error", Modifier.size(26.dp), tint = LocalCoreUiColors.current.errorRed)
                    // A partial failure reuses the warning glyph and differs only by its yellow
                    // tint and content description.
                    isPartial -> Icon(Icons.Default.Warning, contentDescription = "Partial failure", Modifier.size(26.dp), tint = LocalCoreUiColors.current.accentYellow)
                    else -> Image(painter = painterResource(DrawableIds.green_circle_check), contentDescription = "Success", Modifier.size(28.dp))
                }
                Text(title, style = LocalCoreUiTypography.current.defaultDialogTitle)
            }
            // The divider fills the width minus 12.dp at the start and 50.dp at the end, and is
            // called with 1.dp and the caller's dividerColor.
            Space.UnderlinedDelineationSpace(Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp), 1.dp, dividerColor)
        }
        // Caller content sits in a full-width row, centered both ways, with 12.dp padding on every
        // side.
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = content)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Buttons are pushed to the end, 32.dp apart, inset 26.dp from each side, with 12.dp
            // of space added below.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp), horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically, content = buttons)
            Space.VerticalSpace(12.dp)
        }
    }
}
