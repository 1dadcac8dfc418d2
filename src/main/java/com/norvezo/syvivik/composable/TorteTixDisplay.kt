/*
 * Draws a full-width background-reading banner for a TorteTixBannerStatus. The banner has a
 * coloured title strip, a row with an icon and a message, and a thin underline in the same colour.
 * The status alone picks the icon, colour and message. For None nothing is drawn, because the
 * first lookup returns before any layout is emitted.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

object TorteTixDisplay {

    /**
     * Emits nothing for None; every other status draws the same three-part layout and differs only
     * in icon, colour and message.
     */
    @Composable
    internal fun PersistentTorteTixSection(
        torteTixBannerStatus: TorteTixBannerStatus
    ) {
        // None returns here, before any composable is emitted; each of the other three statuses
        // has its own drawable.
        val icon = when (torteTixBannerStatus) {
            TorteTixBannerStatus.InProgress     -> R.drawable.wireless_generic_progress
            TorteTixBannerStatus.FrameReceived  -> R.drawable.wireless_generic_data_received
            TorteTixBannerStatus.Failed         -> R.drawable.wireless_generic_red
            TorteTixBannerStatus.None           -> return
        }

        // InProgress and FrameReceived share the progress colour while Failed uses accent orange;
        // the None branch cannot be reached after the icon lookup but keeps this when expression
        // exhaustive.
        val backgroundColor = when (torteTixBannerStatus) {
            TorteTixBannerStatus.InProgress,
            TorteTixBannerStatus.FrameReceived  -> LocalCoreUiColors.current.torteTixProgress
            TorteTixBannerStatus.Failed         -> LocalCoreUiColors.current.accentOrange
            TorteTixBannerStatus.None           -> return
        }

        // Each status maps to its own message resource, resolved during composition; None is again
        // present only for exhaustiveness.
        val message = when (torteTixBannerStatus) {
            TorteTixBannerStatus.InProgress     ->
                stringResource(R.string.background_reading_in_progress_for_meter)
            TorteTixBannerStatus.FrameReceived  ->
                stringResource(R.string.background_reading_frame_received_for_meter)
            TorteTixBannerStatus.Failed         ->
                stringResource(R.string.background_reading_failed_for_meter)
            TorteTixBannerStatus.None           -> return
        }

        // The title text is the same for all statuses; only its strip colour changes.
        val title = stringResource(R.string.background_reading)

        Column(modifier = Modifier.fillMaxWidth()) {
            // Title strip: the status colour fills the width behind onPrimary text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                )
            }

            // At least 38dp tall; after the two 12dp gaps the width is split 1:8:1, so on a 360dp
            // screen the remaining 336dp gives 33.6dp icon, 268.8dp message and 33.6dp trailing
            // slot.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 38.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription makes the icon decorative, leaving the message
                    // text to carry the meaning for accessibility.
                    Image(painterResource(icon), contentDescription = null)
                }

                Row(
                    modifier = Modifier
                        .weight(8f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CoreText.BodyText(
                        text = message,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        style = LocalCoreUiTypography.current.topBannerMessageTextStyle,
                    )
                }

                val onClickAction: () -> Unit = {}

                // Empty slot with the same weight as the icon slot, so the message stays centred
                // across the full row.
                Row(
                    modifier = Modifier.weight(1f).clickable(onClick = onClickAction),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Buffer empty slot
                }
            }

            // A 1dp line in the status colour closes the banner off from the content below it.
            Space.UnderlinedDelineationSpace(height = 1.dp, color = backgroundColor)
        }
    }
}
