/*
 * Builds the network-message proposals in layers. Each of the three proposal composables fills in
 * localized strings and passes them to DisplayActionableNetworkMessage. That puts an Alerter
 * inside a downward-expanding container driven by a visibility state. The Alerter's content is the
 * pair of buttons from ActionableNetworkMessageButtons. The three proposals share the title and
 * the dismiss label and differ only in message text, positive label and positive action.
 */
package com.norvezo.reader.bravarix

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.ui.alert.Alerter
import com.norvezo.ui.containers.DownwardExpandingContainer
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds
import theme.CoreUiSurface

@Composable
fun ActionableNetworkMessageButtons(dismissActionTitle: String, onDismiss: () -> Unit, positiveResponseActionTitle: String, onPositiveResponse: () -> Unit )
{
    // One style, built from the ambient text style, is shared by both buttons so their text
    // matches. The onPrimary text color goes with the primary container color given to each
    // button.
    val textStyle = LocalTextStyle.current.copy(
        color     = MaterialTheme.colorScheme.onPrimary,
        fontSize  = 12.5f.sp,
        fontWeight = FontWeight.Bold,
        textAlign =  TextAlign.Center)

    // The dismiss button is emitted before the positive one, so it comes first in the caller's
    // layout. Both buttons use identical padding, shape and colors.
    Buttons.TextButtonPrimaryInline(
        text             = dismissActionTitle,
        horizontalPadding = 80.dp,
        verticalPadding  = 120.dp,
        shape            = RoundedCornerShape(6.dp),
        containerColor   = MaterialTheme.colorScheme.primary,
        wrapHeight       = true,
        textStyle        = textStyle,
        onClick          = onDismiss)

    Buttons.TextButtonPrimaryInline(
        text             = positiveResponseActionTitle,
        horizontalPadding = 80.dp,
        verticalPadding  = 120.dp,
        shape            = RoundedCornerShape(6.dp),
        containerColor   = MaterialTheme.colorScheme.primary,
        wrapHeight       = true,
        textStyle        = textStyle,
        onClick          = onPositiveResponse)
}

@Composable
fun DisplayActionableNetworkMessage(isVisible: State<Boolean>, onPositiveResponse: () -> Unit, onDismiss: () -> Unit, messageTitle: String, messageText: String, dismissActionTitle: String, positiveResponseActionTitle: String)
{
    // Reading isVisible.value here means this scope recomposes when the state flips, and the
    // container then gets the new boolean.
    DownwardExpandingContainer(isVisible.value, delay = 800, expandDuration = 1000) {
        // The two buttons go in Alerter's bottom row.
        Alerter(messageTitle, messageText) { ActionableNetworkMessageButtons(dismissActionTitle, onDismiss, positiveResponseActionTitle, onPositiveResponse) }
    }
}

@Preview (showSystemUi = true)
/**
 * The constant true state shows the message expanded. Empty lambdas stand in for the click
 * actions.
 */
@Composable fun PreviewExpandingContainer() { CoreUiSurface { DisplayActionableNetworkMessage(isVisible = remember { derivedStateOf { true } }, onPositiveResponse = {}, onDismiss = {}, messageTitle = "Title", messageText = "Some message goes here", dismissActionTitle = "Cancel", positiveResponseActionTitle = "OK") } }

/**
 * Offers a generic reload; the positive button calls onReload.
 */
@Composable fun ProposeReloadRoute( isVisible: State<Boolean>, onReload: () -> Unit, onDismiss: () -> Unit )
{
    DisplayActionableNetworkMessage (isVisible, onPositiveResponse = onReload,  onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.generic_reload_proposal), dismissActionTitle = stringResource(StringIds.dismiss), positiveResponseActionTitle = stringResource(StringIds.reload_route))
}

/**
 * Same as ProposeReloadRoute, including the reload label and action; only the message text says
 * the route was updated.
 */
@Composable fun ProposeReloadRouteConfigUpdate(isVisible: State<Boolean>, onReload: () -> Unit, onDismiss: () -> Unit)
{
    DisplayActionableNetworkMessage (isVisible, onPositiveResponse = onReload, onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.route_was_updated), dismissActionTitle = stringResource(StringIds.dismiss), positiveResponseActionTitle = stringResource(StringIds.reload_route))
}

/**
 * The positive button carries the switch-route label and calls onSwitchRoute.
 */
@Composable fun ProposeSwitchRoute( isVisible: State<Boolean>, onSwitchRoute: () -> Unit, onDismiss: () -> Unit )
{
    DisplayActionableNetworkMessage (isVisible, onPositiveResponse = onSwitchRoute, onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.new_route_available_on_the_server ), dismissActionTitle = stringResource(StringIds.dismiss), positiveResponseActionTitle = stringResource(StringIds.switch_route) )
}
