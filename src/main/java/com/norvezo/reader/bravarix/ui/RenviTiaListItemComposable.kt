package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.PrimitiveLabels
import ui.icons.DrawableIds
import app.ids.StringIds
import app.models.RenviTiaListItem
import theme.LocalCoreUiColors

object RenviTiaListItemComposable {

    @Composable
    fun RenviTiaListItem(
        renviTiaListItemData: RenviTiaListItem,
        groupUiStateFlow: State<RenviTiaReadingState?>,
        onClick: () -> Unit
    ) {
        // Keyed on gid only, so the status is worked out once per group and kept while counts for
        // the same gid change. Because the first test uses >=, a group with zero meters and zero
        // unsupported items counts as NONE. For example, 2 unsupported of 5 gives SOME, and 5 of 5
        // gives NONE.
        val itemSupportStatus: RenviTia.ItemSupportStatus = remember(renviTiaListItemData.gid) {
            when {
                renviTiaListItemData.unsupportedItemCount >= renviTiaListItemData.totalMeterCount -> RenviTia.ItemSupportStatus.NONE
                renviTiaListItemData.unsupportedItemCount > 0 -> RenviTia.ItemSupportStatus.SOME
                else -> RenviTia.ItemSupportStatus.ALL
            }
        }

        val groupUiState by groupUiStateFlow
        // Reading groupUiState inside derivedStateOf is tracked, so the flag is recalculated when
        // the group state changes, and recomposition happens only when the boolean itself flips.
        val isUpdating by remember(renviTiaListItemData) {
            derivedStateOf {
                RenviTia.isUpdating(
                    groupUiState,
                    renviTiaListItemData
                )
            }
        }
        // Theme colours are read here because MaterialTheme is only reachable from composable
        // code, and the derivedStateOf lambda below is not composable.
        val updatingColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
        val surfaceColor = MaterialTheme.colorScheme.surface
        val backgroundColor by remember(renviTiaListItemData) {
            derivedStateOf {
                if (isUpdating) updatingColor else surfaceColor
            }
        }

        // A NONE group disables the click, so the row cannot be opened when no meter in it is
        // supported.
        val isSupportedGroup = itemSupportStatus != RenviTia.ItemSupportStatus.NONE
        // Remembered so the same source survives recomposition. The ripple is turned off below and
        // the background tint marks the updating state instead.
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier
                .height(MeterList.LIST_ITEM_HEIGHT_DP)
                .fillMaxWidth()
                .background(color = backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,  // prevent default ripple
                    enabled = isSupportedGroup,
                    role = Role.Button,
                    onClick = onClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Placed inside the row scope, and checked only when the group is not updating,
            // because the spinner takes priority over the tick.
            val justRead by remember(renviTiaListItemData) {
                derivedStateOf {
                    RenviTia.justRead(
                        renviTiaListItemData
                    )
                }
            }

            Box(
                Modifier
                    .width(65.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // spinner, if updating
                if (isUpdating) {
                    // The spinner and the meter total share the centre of the box, so the count
                    // stays visible inside the ring while the group updates.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(44.dp),
                        strokeWidth = 3.dp,
                    )
                    Text(
                        renviTiaListItemData.totalMeterCount.toString(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // tick icon, if just read
                else if (justRead) {
                    Image(
                        painter = painterResource(DrawableIds.read_read),
                        contentDescription = "read status",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(44.dp)
                    )
                }
                else {
                    // otherwise, meter counter (n) icon
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(44.dp)
                            .border(
                                3.dp,
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f),
                                CircleShape
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CoreText.BodyText(
                            renviTiaListItemData.totalMeterCount.toString(),
                            Modifier.align(Alignment.Center),
                            MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            // Matches the row height so SpaceAround can spread the title, warning, comment,
            // location and counts over the full item.
            Column(
                modifier = Modifier
                    .height(MeterList.LIST_ITEM_HEIGHT_DP),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                CoreText.BodyText(
                    renviTiaListItemData.ref,
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 2
                )
                if (itemSupportStatus == RenviTia.ItemSupportStatus.SOME) {
                    // some meters unsupported + warning icon
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Empty description: the icon is decorative and the text next to it
                        // carries the meaning.
                        Icon(
                            Icons.Default.Warning,
                            tint = LocalCoreUiColors.current.warningText,
                            contentDescription = ""
                        )
                        Text(
                            stringResource(StringIds.amr_group_unsupported_present),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                } else if (itemSupportStatus == RenviTia.ItemSupportStatus.NONE) {
                    // no meters supported + warning icon
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative icon, as above; the none-supported text beside it explains
                        // the warning.
                        Icon(
                            Icons.Default.Warning,
                            tint = LocalCoreUiColors.current.warningText,
                            contentDescription = ""
                        )
                        Text(
                            stringResource(StringIds.amr_group_none_supported),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                // Blank text is skipped entirely, so SpaceAround spreads only the lines that
                // actually have content.
                if (renviTiaListItemData.comment.isNotBlank()) {
                    CoreText.BodyText(
                        renviTiaListItemData.comment,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                if (renviTiaListItemData.location.isNotBlank()) {
                    CoreText.BodyText(
                        renviTiaListItemData.location,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        stringResource(StringIds.total),
                        renviTiaListItemData.totalMeterCount.toString()
                    )

                    // While updating, the live count from the group state is shown. If that state
                    // is still null the value is left blank rather than falling back to the stored
                    // count, which may be stale.
                    val readCountSpinnerAwareString =
                        if (isUpdating) groupUiState?.readCount?.toString() ?: ""
                        else renviTiaListItemData.readCount.toString()
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        stringResource(StringIds.read),
                        readCountSpinnerAwareString
                    )

                    // Follows the same rule as the read count: live while updating, blank if no
                    // state yet, and otherwise the stored value.
                    val unreadCountSpinnerAwareString =
                        if (isUpdating) groupUiState?.unreadCount?.toString() ?: ""
                        else renviTiaListItemData.unreadCount.toString()
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        stringResource(StringIds.unread),
                        unreadCountSpinnerAwareString
                    )
                }
            }
        }
    }
}
