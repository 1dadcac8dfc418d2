/*
 * Builds the content of two dialogs that share one layout: a title row with an icon and a thin
 * divider under it, a padded message area, and right-aligned action buttons with a 12 dp gap below
 * them. WarningDialogContent fixes the title and uses the theme's primary color for the divider.
 * It then hands its two callbacks to the private ActionDialogContent, which draws the survey
 * warning text inside a Surface. ActionDialogContentLambda instead stores its color, title, body
 * and acknowledge callback when it is built and lays them out when invoked. Each button's click
 * callback is passed straight through from the caller.
 */
package syvivik.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.SemanticsKeys
import theme.LocalCoreUiTypography
import ui.icons.DrawableIds

// Warning dialog content taking two navigational actions
@Composable
internal fun WarningDialogContent(
    onSecondaryNavAction: () -> Unit,
    onPrimaryNavAction: () -> Unit,
) { ActionDialogContent(
    title = "Reading Meter",
    dividerColor = MaterialTheme.colorScheme.primary,
    onSecondaryNavAction = onSecondaryNavAction,
    onPrimaryNavAction = onPrimaryNavAction
) }

/**
 * Only the title and divider color vary here; both message lines and both button labels come from
 * fixed string ids. The Surface gives the whole block the theme's background.
 */
@Composable
private fun ActionDialogContent(
    title: String,
    dividerColor: Color,
    onSecondaryNavAction: () -> Unit,
    onPrimaryNavAction: () -> Unit,
) { Surface {
    // Stacks the title, message and button sections top to bottom, centering any child narrower
    // than the dialog.
    Column( horizontalAlignment = Alignment.CenterHorizontally ) {

        // ============ Title area ==============================
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .padding( top = 18.dp )
                .fillMaxWidth()
        ) {
            // ============ Survey icon & Title ===================
            Row (
                modifier = Modifier
                    .wrapContentWidth()
                    .height( 40.dp )
                    .padding( horizontal = 12.dp ),
                horizontalArrangement = Arrangement.spacedBy( 12.dp, Alignment.Start ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The vector resource is turned into a remembered painter and tinted with the
                // theme's secondary color, so its own colors are not used.
                Icon(
                    rememberVectorPainter( ImageVector.vectorResource( DrawableIds.survey_icon ) ),
                    contentDescription = "Survey Icon",
                    tint = MaterialTheme.colorScheme.secondary
                )
                // The title style is read from LocalCoreUiTypography during composition, so it
                // follows whatever typography the enclosing theme provides.
                Text(
                    title,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }

            // The divider gets the full width minus 12 dp at the start and 50 dp at the end, so
            // the line stops short of the right edge.
            Space.UnderlinedDelineationSpace( modifier = Modifier.fillMaxWidth()
                .padding(start = 12.dp, end = 50.dp),
                height = 1.dp,
                color = dividerColor )
        }
        // ============ Dialog content =============
        Row(
            modifier = Modifier.fillMaxWidth().padding( all = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ============ Warning message ===================
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Column {
                    // The explicit SemiBold weight overrides the weight in the dialog content
                    // style, so this first line stands out from the question below.
                    Text(
                        stringResource(StringIds.this_meter_requires_survey),
                        modifier = Modifier,
                        style = LocalCoreUiTypography.current.defaultDialogContent,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // No style is passed, so this line uses the default text style in effect at this
                // point.
                Text(
                    stringResource(StringIds.are_you_sure_you_want_to_proceed),
                    modifier = Modifier,
                )
            }
        }
        // ============== Buttons ========================
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // spacedBy with Alignment.End puts 32 dp between the two buttons and pushes the pair
            // to the right, inside 26 dp of side padding.
            Row(
                modifier = Modifier.fillMaxWidth().padding( horizontal = 26.dp ),
                horizontalArrangement = Arrangement.spacedBy( 32.dp, Alignment.End ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The take survey button fires the secondary callback and the continue button
                // fires the primary one. Swapping the two would change which caller action each
                // label triggers.
                Buttons.DialogActionButton(
                    text = stringResource( StringIds.take_survey ),
                    onClick = onSecondaryNavAction
                )
                Buttons.DialogActionButton(
                    text = stringResource( StringIds.continue_button ),
                    onClick = onPrimaryNavAction
                )
            }
            // Leaves 12 dp below the buttons so they do not sit on the bottom edge.
            Space.VerticalSpace( 12.dp )
        }
    }
}}

/**
 * Implements the composable function type, so an instance can be invoked directly or passed
 * anywhere a composable lambda is expected. All four values are fixed at construction, so showing
 * different text needs a new instance.
 */
internal class ActionDialogContentLambda(
    private val delineationColor: Color,
    private val title: String,
    private val body: String,
    private val onAcknowledge: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The 12 dp value is the title and body padding, the gap between icon and title, and the
        // gap below the button.
        val padding = 12.dp
        // Minimum height of the row holding the OK button.
        val buttonHeight = 50.dp
        // Caps the notice icon's width and is also reused as the button row's horizontal padding.
        val iconSize = 26.dp
        // Unlike ActionDialogContent, there is no Surface here, so any background must come from
        // the container this is placed in.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title row with the notice icon, underlined by a delineation line
            Column(
                modifier = Modifier.wrapContentHeight().padding(top = 18.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.wrapContentWidth().height(40.dp).padding(horizontal = padding),
                    horizontalArrangement = Arrangement.spacedBy(padding, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val painter = painterResource(DrawableIds.ic_safeguard_notice)
                    // The image keeps its natural size but is never wider than 26 dp.
                    Image(painter, "", Modifier.widthIn(max = iconSize))

                    val defaultDialogTitle = LocalCoreUiTypography.current.defaultDialogTitle
                    Text(title, style = defaultDialogTitle)
                }
                // Same divider as in ActionDialogContent, with the same values passed positionally
                // instead of by name.
                Space.UnderlinedDelineationSpace(
                    Modifier.fillMaxWidth().padding(start = padding, end = 50.dp),
                    1.dp,
                    delineationColor,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(padding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val firstTextStyle = LocalCoreUiTypography.current.defaultDialogContent
                // The body is cut off at 15 lines, and its node is tagged with
                // SafeguardNoticeSemantics through debugSemantics.
                CoreText.BodyText(
                    body,
                    Modifier.debugSemantics(SafeguardNoticeSemantics),
                    firstTextStyle,
                    maxLines = 15,
                )
            }

            /**
             * OK button
             */
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This row has one child that fills the width, so its 32 dp spacing and End
                // placement have no visible effect; the centering comes from the inner row.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = iconSize),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Centers the OK button and keeps the row at least 50 dp tall even if the
                    // button is shorter.
                    Row(
                        modifier = Modifier.fillMaxWidth().heightIn(min = buttonHeight),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val stringResource = stringResource(StringIds.ok)
                        // Pressing OK calls onAcknowledge. The button also carries the
                        // AcknowledgeSafeguardNotice semantics key with a Unit value.
                        Buttons.DialogActionButton(
                            stringResource,
                            onAcknowledge,
                            semantics = { set(SemanticsKeys.AcknowledgeSafeguardNotice, Unit) },
                        )
                    }
                }
                // Adds the same 12 dp bottom gap as the warning dialog.
                Space.VerticalSpace(padding)
            }
        }
    }
}
