/*
 * Renders one clickable list row for a group of meters, built only from the counts and texts in a
 * RenviTiaListItemData plus a live RenviTiaReadingState. Three values are derived from the counts:
 * a support status, a loading flag and a fully-read flag. The loading flag drives most of the row:
 * it picks the background colour, shows a spinner in the left status column, and switches the read
 * and unread figures to the live reading state. The support status decides whether the row can be
 * tapped and which warning line appears under the reference text.
 */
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
import theme.LocalCoreUiColors
import app.model.RenviTiaListItemData

object RenviTiaItemComposables {
    /**
     * List item for AMR group with status and action.
     */
    @Composable
    fun RenviTiaListItem(
        renviTiaListItemData: RenviTiaListItemData,
        groupUiStateFlow: State<RenviTiaReadingState?>,
        onClick: () -> Unit
    ) {
        // Get support status for display
        val supportStatus = remember(renviTiaListItemData.gid) {
            // Only the gid is the remember key, so this branch is re-run only for a new gid and
            // not when the counts change under the same gid. With 3 of 3 unsupported the result is
            // NONE, with 1 of 3 it is SOME, and with 0 it is ALL. A total of 0 with 0 unsupported
            // also gives NONE, because 0 >= 0.
            when {
                renviTiaListItemData.unsupportedItemCount >= renviTiaListItemData.totalMeterCount -> ItemSupportStatus.NONE
                renviTiaListItemData.unsupportedItemCount > 0 -> ItemSupportStatus.SOME
                else -> ItemSupportStatus.ALL
            }
        }

        // Load AMR group readings data
        val groupUiState = groupUiStateFlow.value

        // A group counts as loading while read plus unread is below the total. For example, 2 + 3
        // < 7 is loading, but 4 + 3 = 7 is not. The lambda reads only plain data fields, so the
        // value is fixed until the remember key, the data item compared by equality, changes.
        val isLoading by remember(renviTiaListItemData) {
            derivedStateOf {
                renviTiaListItemData.readCount + renviTiaListItemData.unreadCount < renviTiaListItemData.totalMeterCount
            }
        }

        // While loading, the faint secondary colour at alpha 0.1 is used as the row background
        // rather than as a border.
        val loadingButtonBorder = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
        val itemBackground = MaterialTheme.colorScheme.surface

        // Both colours are captured when this state is first remembered for the data item, so a
        // theme change alone does not produce a new value here.
        val backgroundColorState by remember(renviTiaListItemData) {
            derivedStateOf {
                if (isLoading) loadingButtonBorder else itemBackground
            }
        }


        // The click has no visual indication. The row is disabled only when no meter in the group
        // is supported, so an empty group (total 0) cannot be tapped.
        Row(
            modifier = Modifier
                .height(MeterList.LIST_ITEM_HEIGHT_DP)
                .fillMaxWidth()
                .background(backgroundColorState)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = supportStatus != ItemSupportStatus.NONE,
                    role = Role.Button,
                    onClick = onClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            //Icon column - fixed width
            val readFlag by remember(renviTiaListItemData) {
                // For example, read 5 and unread 0 gives true, but read 0 and unread 0 gives
                // false. That second case falls through to the unread circle showing 0.
                derivedStateOf {
                    // Fully read: meters were read and none is left unread.
                    renviTiaListItemData.readCount > 0 && renviTiaListItemData.unreadCount == 0
                }
            }
            Box(
                modifier = Modifier
                    .width(65.dp)
                    .fillMaxHeight()
            ) {

                // The branches are checked in order, so loading wins over fully read. A group that
                // has not finished loading never shows the read image, even if its unread count is
                // 0.
                when {
                    isLoading -> {
                        // While loading, the spinner and the total count are drawn centred over
                        // each other in the same 44 dp area.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(44.dp),
                            strokeWidth = 3.dp
                        )
                        // This shows the total meter count, not the progress so far.
                        Text(
                            text = "${renviTiaListItemData.totalMeterCount}",
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // This branch is reached only when the group is not loading and every meter in
                    // it has been read.
                    readFlag -> {
                        Image(
                            painter = painterResource(DrawableIds.read_read),
                            contentDescription = "read status",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(44.dp)
                        )
                    }

                    else -> {
                        // unread count inside a circle outline
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(44.dp) //size of circle
                                .border(
                                    3.dp,
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f),
                                    CircleShape
                                )
                        ) {
                            // This shows the stored unread count from the data item, not the live
                            // count from the reading state.
                            CoreText.BodyText(
                                text = renviTiaListItemData.unreadCount.toString(),
                                modifier = Modifier.align(Alignment.Center),
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }

            // The column uses the same fixed height as the row, and SpaceAround spreads whichever
            // optional lines are present evenly within it.
            Column(
                modifier = Modifier
                    .height(MeterList.LIST_ITEM_HEIGHT_DP),
                verticalArrangement = Arrangement.SpaceAround,
            ) {
                // GROUP VALUE
                CoreText.BodyText(
                    text = renviTiaListItemData.ref,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 2
                )

                // UNSUPPORTED MESSAGE
                when (supportStatus) {
                    // The SOME warning appears when at least one meter is unsupported but fewer
                    // than the total.
                    ItemSupportStatus.SOME -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            // The empty content description leaves the icon unlabelled for
                            // accessibility, so only the text beside it is announced.
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = "",
                                tint = LocalCoreUiColors.current.warningText,
                            )
                            Text(
                                text = stringResource(StringIds.amr_group_unsupported_present),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }

                    // The NONE warning matches the case where the row's click is also disabled.
                    ItemSupportStatus.NONE -> {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = "",
                                tint = LocalCoreUiColors.current.warningText,
                            )
                            Text(
                                text = stringResource(StringIds.amr_group_none_supported),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }

                    // The when is exhaustive over the three statuses, so ALL must be listed even
                    // though it adds nothing.
                    ItemSupportStatus.ALL -> {
                        // No unsupported message
                    }
                }

                // COMMENT
                if (renviTiaListItemData.comment.isNotBlank()) {
                    // A comment made only of whitespace is skipped, because isNotBlank is false
                    // for it.
                    CoreText.BodyText(
                        text = renviTiaListItemData.comment,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // LOCATION
                if (renviTiaListItemData.location.isNotBlank()) {
                    // Like the comment, the location is shown only when it holds a non-whitespace
                    // character.
                    CoreText.BodyText(
                        text = renviTiaListItemData.location,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // counts
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The total always comes from the data item, even while the group is loading.
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        title = stringResource(StringIds.total),
                        value = "${renviTiaListItemData.totalMeterCount}",
                    )
                    // While loading, the read figure comes from the live reading state, and it
                    // shows an empty string if that state is null. Once loaded, it comes from the
                    // data item.
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        title = stringResource(StringIds.read),
                        value = if (isLoading) groupUiState?.readCount?.toString() ?: ""
                        else "${renviTiaListItemData.readCount}",
                    )
                    // The unread figure follows the same rule as the read figure, so both switch
                    // source together when the loading flag changes.
                    PrimitiveLabels.EntityLabelKeyValueRow(
                        title = stringResource(StringIds.unread),
                        value = if (isLoading) groupUiState?.unreadCount?.toString() ?: ""
                        else "${renviTiaListItemData.unreadCount}"
                    )
                }
            }

        }
    }
}
