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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography

// Dialog body: title with warning icon, message text and a dismiss button.
@Composable
internal fun ActionDialogContent(
    underlineColor: Color,
    title: String,
    description: String,
    dismissActionProvider: () -> Unit
) {
    // Shared inset for the title row, the underline start, the message padding and the bottom gap,
    // so their edges line up.
    val spacing = 12.dp
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Height is fixed at 40.dp, so this row does not grow if the title wraps.
            Row(
                modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint is always the error colour, whatever underlineColor the caller passes.
                Icon(
                    painter = rememberVectorPainter(Icons.Default.Warning),
                    contentDescription = "Icon",
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }
            // Starts at the same inset as the title row and stops 50.dp short of the right edge,
            // drawn 1.dp thick.
            Space.UnderlinedDelineationSpace(
                Modifier.fillMaxWidth().padding(start = spacing, end = 50.dp),
                1.dp,
                underlineColor
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    style = LocalCoreUiTypography.current.defaultDialogContent
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Alignment.End pushes the button to the right edge. The 32.dp gap applies only
            // between buttons, so with one button it has no effect.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the localised dismiss label. A tap calls the caller's callback directly.
                Buttons.DialogActionButton(
                    stringResource(StringIds.dismiss),
                    dismissActionProvider
                )
            }
            // Bottom gap below the button, equal to the other insets.
            Space.VerticalSpace(spacing)
        }
    }
}
