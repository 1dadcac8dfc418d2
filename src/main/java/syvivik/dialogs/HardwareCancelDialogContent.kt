/*
 * Builds the body of a confirmation dialog for cancelling a hardware operation. The constructor
 * takes a GarraLinType and two callbacks. invoke() picks a title string from the type and hands it
 * to ActionDialogContent, which stacks three sections: a warning icon with the title and a
 * coloured underline, a fixed "proceed?" prompt, and the Dismiss and Continue buttons. Sizes are
 * kept as plain integers in DialogDimensionRefs and turned into dp values in DialogDimensions,
 * which the layout reads. The class holds only its constructor values, so each call to invoke()
 * recomputes everything from them.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.LocalCoreUiTypography
import theme.CoreUiSurface

/**
 * Instances are built inside composition and called like a function through invoke(); the two
 * callbacks are passed through to the buttons unchanged.
 */
internal class HardwareCancelDialogContent(
    private val managementType: GarraLinType,
    private val onDismissRequest: () -> Unit,
    private val onContinueRequest: () -> Unit,
) {
    /**
     * Raw integer sizes; every entry here has a matching dp value of the same number in
     * DialogDimensions.
     */
    private object DialogDimensionRefs {

        /**
         * Despite the name, this sets the height of the icon-and-title row, not the icon's width.
         */
        val AnimatedIconWidth = 40
        val AnimatedIconSpacing = 12

        /**
         * Used with padding(x), which pads all four sides of the prompt row, not only the
         * horizontal ones.
         */
        val InstructionsHorizontalPadding = 12

        val SpaceBetween_TitleAndInstructions = 18
        /**
         * Applied as the button row's horizontal padding, not as vertical space between prompt and
         * buttons.
         */
        val SpaceBetween_InstructionsAndButton = 26

        /**
         * Becomes the underline's end padding, so the line stops 50 dp short of the right edge.
         */
        val COLOUR_UNDERLINE_COVER_WIDTH = 50
        /**
         * Used as the underline's start padding, not for spacing between buttons.
         */
        val CustomDividerActionButtonSpacing = 12
    }

    private object DialogDimensions {
        val AnimatedIconWidth =
            DialogDimensionRefs.AnimatedIconWidth.dp
        val AnimatedIconSpacing =
            DialogDimensionRefs.AnimatedIconSpacing.dp

        val InstructionsHorizontalPadding =
            DialogDimensionRefs.InstructionsHorizontalPadding.dp
        val SpaceBetween_TitleAndInstructions =
            DialogDimensionRefs.SpaceBetween_TitleAndInstructions.dp
        val SpaceBetween_InstructionsAndButton =
            DialogDimensionRefs.SpaceBetween_InstructionsAndButton.dp

        val CustomDividerActionButtonSpacing =
            DialogDimensionRefs.CustomDividerActionButtonSpacing.dp

        val COLOUR_UNDERLINE_COVER_WIDTH =
            DialogDimensionRefs.COLOUR_UNDERLINE_COVER_WIDTH.dp

        /**
         * The only size with no raw counterpart: the underline is 1 dp thick.
         */
        val UnderlineThickness = 1.dp
    }

    @Composable
    operator fun invoke() {
        // NewMeter and ReplaceMeter share the meter replacement string, while ReplaceMiu has its
        // own. Adhoc yields an empty string, so the title beside the icon shows nothing. The when
        // has no else, so any new GarraLinType value must be given a branch here.
        val message = when (managementType) {
            GarraLinType.NewMeter -> stringResource(
                StringIds.cancel_meter_replacement
            )

            GarraLinType.ReplaceMeter -> stringResource(
                StringIds.cancel_meter_replacement
            )

            GarraLinType.ReplaceMiu -> stringResource(
                StringIds.cancel_miu_replacement
            )

            GarraLinType.Adhoc -> ""
        }

        // Passed on as the underline colour; the warning icon reads the same theme colour
        // directly.
        val accentColour = MaterialTheme.colorScheme.primary

        CoreUiSurface(
            modifier = Modifier,
        ) {
            // This when has no subject and only an else branch, so ActionDialogContent is always
            // shown.
            when {
                else -> ActionDialogContent(
                    primaryColor = accentColour,
                    content = message,
                    onDismiss = onDismissRequest,
                    onContinue = onContinueRequest,
                )
            }
        }
    }

    @Composable
    private fun ActionDialogContent(
        primaryColor: Color,
        content: String,
        onDismiss: () -> Unit,
        onContinue: () -> Unit,
    ) {
        // Lays out top to bottom: the title block, then the prompt row, then the button column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title block is pushed down 18 dp from the top of the surface and fills the
            // width.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = DialogDimensions.SpaceBetween_TitleAndInstructions)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // the warning icon and the title
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(DialogDimensions.AnimatedIconWidth)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = DialogDimensions.AnimatedIconSpacing,
                        alignment = Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The only branch is else, so the warning icon is always drawn. Its
                    // contentDescription is a fixed literal rather than a string resource.
                    when {
                        else -> {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = "warning",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    // Shows the type-specific title picked in invoke(); for Adhoc this is empty.
                    Text(
                        text = content,
                        style = LocalCoreUiTypography.current.defaultDialogTitle
                    )
                } // Row

                // Draws a full-width line in the accent colour, inset 12 dp at the start and 50 dp
                // at the end.
                SpaceComposables.UnderlinedDelineationSpace(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DialogDimensions.CustomDividerActionButtonSpacing,
                            end = DialogDimensions.COLOUR_UNDERLINE_COVER_WIDTH
                        ),
                    thickness = DialogDimensions.UnderlineThickness,
                    color = primaryColor
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DialogDimensions.InstructionsHorizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same prompt appears for every GarraLinType, so only the title varies
                    // between types.
                    Text(
                        text = stringResource(StringIds.are_you_sure_you_want_to_proceed),
                        fontWeight = FontWeight.SemiBold,
                        style = LocalCoreUiTypography.current.defaultDialogContent
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The gap between the two buttons; with End alignment both are packed toward the
                // right.
                val spaceBetweenButtons = 32.dp

                // the dialog buttons
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = spaceBetweenButtons,
                        alignment = Alignment.End
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DialogDimensions.SpaceBetween_InstructionsAndButton
                        )
                ) {
                    // BUTTONS
                    Buttons.DialogActionButton(
                        text = stringResource(StringIds.dismiss),
                        onClick = onDismiss
                    )
                    // Continue passes an empty semantics block, while Dismiss leaves that argument
                    // at its default.
                    Buttons.DialogActionButton(
                        text = stringResource(StringIds.continue_button),
                        onClick = onContinue,
                        semantics = { }
                    )
                }

                // Adds 12 dp of space below the buttons so they do not sit on the surface's bottom
                // edge.
                val amountToAddToBottomSpace = 12.dp
                // adding space at the bottom
                SpaceComposables.ColumnSpace(amountToAddToBottomSpace)
            }
        }
    }
}
