/*
 * Builds the content of a dialog that tells the user a conditional survey is required and offers
 * Cancel and Take Survey actions. The class holds only the two callbacks passed at construction.
 * Calling the instance as a composable draws a surface with three parts: a header with a warning
 * icon, a localized title and an underline, then a body message, then a row of action buttons.
 * Neither callback runs during composition. Each is only handed to its button and fires when that
 * button is clicked.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.CoreUiSurface
import theme.LocalCoreUiTypography

/**
 * ConditionalSurveyDialog
 *
 * Dialog content telling the user a conditional survey is required, with cancel and
 * take-survey actions.
 */
class ConditionalSurveyDialog(
    private val onCancel: () -> Unit,
    private val onTakeSurvey: () -> Unit
) {

    /**
     * The invoke operator lets a caller write dialog() inside composition. It must run in a
     * composable scope because it reads theme values and string resources.
     */
    @Composable
    operator fun invoke() {
        // The secondary theme color is read once and used for the underline. The icon tint reads
        // the same theme slot, so the icon and the line share one color.
        val accentColor = MaterialTheme.colorScheme.secondary

        // Localized dialog title
        val dialogTitle = stringResource(StringIds.conditional_survey_title)

        // The surface gets a bare Modifier, so the dialog's size comes from its content and from
        // whatever container hosts it.
        CoreUiSurface(
            modifier = Modifier
        ) {
            // Main vertical container
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Header with icon and title
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // title row
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The warning icon is tinted with the secondary color. Its content
                        // description is a fixed string that accessibility services read aloud.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Warning),
                            contentDescription = "Conditional Survey Icon",
                            tint = MaterialTheme.colorScheme.secondary
                        )
                        // The title style comes from LocalCoreUiTypography.current at composition
                        // time, so it follows whichever typography is provided above this dialog.
                        Text(
                            text = dialogTitle,
                            style = LocalCoreUiTypography.current.defaultDialogTitle
                        )
                    }

                    // The 12dp start padding lines the underline up with the title row's 12dp
                    // horizontal padding. The 50dp end padding stops the line short of the right
                    // edge.
                    SpaceComposables.UnderlinedDelineationSpace(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 50.dp),
                        thickness = 1.dp,
                        color = accentColor
                    )
                }

                // Warning Message
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Within the centered row, this full-width column left-aligns the message.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The required-survey message is looked up at each composition, so it
                        // follows the current locale.
                        Text(
                            text = stringResource(StringIds.conditional_survey_required),
                            style = LocalCoreUiTypography.current.defaultDialogContent
                        )

                    }
                }

                // Buttons row
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // spacedBy(32.dp, Alignment.End) packs the buttons against the right side with
                    // 32dp between them. Cancel is declared first, so Take Survey sits rightmost.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel only forwards the click to onCancel. This layout does not dismiss
                        // anything by itself.
                        Buttons.DialogActionButton(
                            stringResource(StringIds.cancel),
                            onClick = onCancel
                        )

                        // remember keeps the same semantics lambda across recompositions, so the
                        // button gets a stable argument. The TAKE_SURVEY test tag lets UI tests
                        // find this button; Cancel has no tag.
                        Buttons.DialogActionButton(
                            stringResource(StringIds.take_survey),
                            onClick = onTakeSurvey,
                            semantics = remember { { testTag = "TAKE_SURVEY" } }
                        )

                    }


                    // This leaves a 12dp gap under the buttons at the bottom of the dialog.
                    SpaceComposables.ColumnSpace(12.dp)

                }

            }

        }

    }

}
