/*
 * Builds a modal warning dialog telling the user that a survey is required before they proceed.
 * The caller decides whether it shows by composing it or not, and supplies three callbacks: one
 * for dismissal and one for each action button. Inside the dialog, a header with an icon and a
 * title sits above an underline. Below it come a bold notice line and a confirmation question,
 * then a right-aligned row holding the take-survey and continue buttons.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds
import theme.CoreUiSurface

@Composable
fun Preview_Required_Surveys_Warning_Dialog() {
    CoreUiSurface {}
}

@Composable
fun RequiredSurveysWarningDialog(
    onDismissRequest: () -> Unit,
    onTakeSurveyRequest: () -> Unit,
    onContinueSavingReadRequest: () -> Unit,
) {
    // Dialog calls onDismissRequest on a back press or an outside tap, but does not hide itself,
    // so the caller must stop composing this function to close it.
    Dialog(onDismissRequest = onDismissRequest) {
        // The secondary colour is read once here for the underline; the icon tint reads the same
        // colour scheme entry directly.
        val color = MaterialTheme.colorScheme.secondary
        val dialogTitle = stringResource(StringIds.survey_required)
        CoreUiSurface(
            modifier = Modifier
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header group spans the full width, so the underline below the icon row can
                // stretch across the dialog.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The row has a fixed 40dp height, and the icon and the title are centred
                    // vertically within it with a 12dp gap.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icon
                        Icon(
                            painter = rememberVectorPainter(ImageVector.vectorResource(DrawableIds.survey_icon)),
                            contentDescription = "Survey Icon",
                            tint = MaterialTheme.colorScheme.secondary
                        )

                        // Title
                        Text(
                            text = dialogTitle,
                            style = LocalCoreUiTypography.current.defaultDialogTitle
                        )
                    }
                    // With 12dp start and 50dp end padding, the underline stops short of the right
                    // edge; 1.dp is passed by position as the second argument.
                    SpaceComposables.UnderlinedDelineationSpace(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 50.dp),
                        1.dp,
                        color = color,
                    )
                }

                // The message body gets 12dp padding on every side, inset from the dialog edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The inner column wraps only the semi-bold notice, which uses the dialog
                        // content style.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.this_meter_requires_survey),
                                fontWeight = FontWeight.SemiBold,
                                style = LocalCoreUiTypography.current.defaultDialogContent
                            )
                        }

                        // No style is passed here, so the question takes the ambient default text
                        // style, not defaultDialogContent.
                        Text(
                            text = stringResource(StringIds.are_you_sure_you_want_to_proceed)
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // spacedBy(32.dp, Alignment.End) packs both buttons against the right side
                    // with a 32dp gap, after the 26dp horizontal padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The click handler is passed by position after the named text argument;
                        // this button appears to the left of continue.
                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.take_survey), onTakeSurveyRequest
                        )

                        Buttons.DialogActionButton(
                            text = stringResource(StringIds.continue_button), onContinueSavingReadRequest
                        )
                    }
                    // The 12dp spacer leaves a bottom margin under the action row, since the row
                    // itself has no vertical padding.
                    SpaceComposables.ColumnSpace(12.dp)
                }
            }
        }
    }
}
