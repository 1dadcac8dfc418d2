/*
 * Renders one of six fixed pieces of tutorial content, picked by the integer variant given at
 * construction. Variant 0 stacks four conclusion rows with a divider between each pair. Variant 1
 * stacks three pulse rows with localized titles and details. Variants 2 to 4 show a 45 dp image,
 * and any other value falls back to a 38 dp camera icon tinted with the theme's primary colour.
 * The variant cannot change after construction, so each instance always draws the same branch
 * whenever it is invoked inside a composition.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.TorteTixPulseKind
import resources.R

// Content slots of the tutorial screens, chosen by variant.
internal class TorteTixTutorialExamplesLambda(private val variant: Int) {
    /**
     * Being an operator invoke, an instance is called like a function, and since it is composable
     * that call must happen inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Branches match exact values only, so negative numbers and anything above 4 all reach the
        // else branch.
        when (variant) {
            0 -> {
                // Width is capped at 520 dp and rows start at the left edge with 12 dp between
                // each child, dividers included.
                Column(
                    modifier = Modifier.widthIn(max = 520.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // ConclusionRow receives raw resource ids rather than resolved strings, unlike
                    // PulseRow below, so resolving the text is left to it.
                    TorteTixTutorialExamples.ConclusionRow(
                        iconRes = R.drawable.ic_pin_green_circle_check,
                        textRes = com.norvezo.reader.R.string.background_reading_tutorial_conclusion_read,
                    )
                    // A divider is placed only between rows, so four rows get three dividers and
                    // none trails the last row.
                    TorteTixTutorialExamples.ConclusionDivider()
                    TorteTixTutorialExamples.ConclusionRow(
                        iconRes = R.drawable.ic_pin_alarm,
                        textRes = com.norvezo.reader.R.string.background_reading_tutorial_conclusion_alarm,
                    )
                    TorteTixTutorialExamples.ConclusionDivider()
                    TorteTixTutorialExamples.ConclusionRow(
                        iconRes = R.drawable.ic_pin_missing_encryption_key,
                        textRes = com.norvezo.reader.R.string.background_reading_tutorial_conclusion_encrypted,
                    )
                    TorteTixTutorialExamples.ConclusionDivider()
                    // Only this row passes a second text resource and allowTwoLines = true; the
                    // other three rely on the defaults.
                    TorteTixTutorialExamples.ConclusionRow(
                        iconRes = R.drawable.ic_pin_partial_read,
                        textRes = com.norvezo.reader.R.string.background_reading_tutorial_conclusion_partial,
                        nextTextRes = com.norvezo.reader.R.string.background_reading_tutorial_conclusion_partial_next,
                        allowTwoLines = true,
                    )
                }
            }
            1 -> {
                // This list is narrower (480 dp max) and more spaced (18 dp) than the conclusion
                // list.
                Column(
                    modifier = Modifier.widthIn(max = 480.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and detail are resolved here with stringResource, so they follow the
                    // current locale on recomposition; kind takes one of three TorteTixPulseKind
                    // values, one per row.
                    TorteTixTutorialExamples.PulseRow(
                        kind = TorteTixPulseKind.InProgress,
                        title = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_reading),
                        detail = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_reading_detail),
                    )
                    TorteTixTutorialExamples.PulseRow(
                        kind = TorteTixPulseKind.FrameReceived,
                        title = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_received),
                        detail = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_received_detail),
                    )
                    TorteTixTutorialExamples.PulseRow(
                        kind = TorteTixPulseKind.Failed,
                        title = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_retrying),
                        detail = stringResource(com.norvezo.reader.R.string.background_reading_tutorial_animation_retrying_detail),
                    )
                }
            }
            2 -> {
                // A null contentDescription makes accessibility services treat the image as
                // decorative; variants 2, 3 and 4 differ only in the drawable.
                Image(
                    painter = painterResource(R.drawable.high_cons_red),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(45.dp),
                )
            }
            3 -> {
                Image(
                    painter = painterResource(R.drawable.low_cons_red),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(45.dp),
                )
            }
            4 -> {
                Image(
                    painter = painterResource(R.drawable.survey_icon),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(45.dp),
                )
            }
            else -> {
                // Icon, unlike the Image branches, applies a tint, here
                // MaterialTheme.colorScheme.primary, and is drawn smaller at 38 dp.
                Icon(
                    painter = painterResource(R.drawable.camera_filled),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(38.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
