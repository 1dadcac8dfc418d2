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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.primitives.Buttons
import syvivik.R
import theme.LocalCoreUiTypography

/**
 * Only the title, underline colour and callbacks vary; the body text is always
 * R.string.cancel_miu_configuration and the buttons always read Dismiss and Continue.
 */
@Composable
fun ActionDialogContent(color: Color, title: String, onDismiss: () -> Unit, onContinue: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth(),
        ) {
            // The fixed 40dp height keeps the icon and title on one vertically centred line above
            // the underline.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
            ) {
                Icon(
                    Icons.Default.Warning,
                    "warning",
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle,
                )
            }
            // The 12dp start padding lines the 1dp underline up with the icon; the 50dp end
            // padding stops it short of the right edge.
            DialogContent.UnderlinedDelineationSpace(
                Modifier.fillMaxWidth().padding(start = 12.dp, end = 50.dp),
                1.dp,
                color
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth().padding(12.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.cancel_miu_configuration),
                    style = LocalCoreUiTypography.current.defaultDialogContent,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End packs both buttons against the right edge, 32dp apart,
            // so Continue sits rightmost.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp)
            ) {
                Buttons.DialogActionButton(stringResource(R.string.dismiss), onDismiss)
                // Only Continue gets the takeConditionalSurvey semantics key; Dismiss carries
                // none.
                Buttons.DialogActionButton(
                    stringResource(R.string.continue_button),
                    onContinue, semantics = dialogContinueSemantics
                )
            }
        }
    }
}
