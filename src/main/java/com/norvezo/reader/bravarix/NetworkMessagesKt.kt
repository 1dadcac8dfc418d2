package com.norvezo.reader.bravarix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.StringIds
import theme.CoreUiSurface
import com.norvezo.ui.containers.DownwardExpandingContainer
import com.norvezo.ui.primitives.Buttons

/**
 * Renders the negative and positive-response action buttons
 * of an actionable network message
 *
 * @param dismissActionTitle String resource representing the title of the button for "negative-action" (negative response, etc.)
 * @param onDismiss Triggered if the button representing the user's inaction was pressed
 * @param positiveResponseActionTitle String resource representing the title of the button for "positive-action" (positive response, acceptance, etc.)
 * @param onPositiveResponse Triggered if the button representing the user's acceptance was pressed
 */
@Composable()
fun ActionableNetworkMessageButtons(dismissActionTitle:String, onDismiss:()->Unit, positiveResponseActionTitle:String, onPositiveResponse:()->Unit) {
    // Populate with negative and positive-response action buttons
    val buttonTextStyle = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.5.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    // Both buttons share one text style and an 80 to 120 dp width range, so the pair stays a
    // matched size. The dismiss button is emitted first, so in the caller's Column it sits above
    // the positive one.
    Buttons.TextButtonPrimaryInline(dismissActionTitle, shape = RoundedCornerShape(6F.dp), containerColor = MaterialTheme.colorScheme.primary, enabled = true, textStyle = buttonTextStyle, onClick = onDismiss)
    Buttons.TextButtonPrimaryInline(positiveResponseActionTitle, shape = RoundedCornerShape(6F.dp), containerColor = MaterialTheme.colorScheme.primary, enabled = true, textStyle = buttonTextStyle, onClick = onPositiveResponse)
}

/**
 * Renders a generic,
 * actionable, network message as an animated container with buttons
 *
 * @param isVisible The mutable, animated visibility state of this message or dialog
 * @param onPositiveResponse Triggered if the button representing the user's acceptance was pressed
 * @param onDismiss Triggered if the button representing the user's inaction was pressed
 * @param dismissActionTitle String resource representing the title of the button for "negative-action" (negative response, etc.)
 * @param positiveResponseActionTitle String resource representing the title of the button for "positive-action" (positive response, acceptance, etc.)
 *
 */
@Composable
fun DisplayActionableNetworkMessage(isVisible:State<Boolean>, onPositiveResponse:()->Unit, onDismiss:()->Unit, messageTitle:String, messageText:String, dismissActionTitle:String, positiveResponseActionTitle:String)  {
    // Display this message from the network as an expanding, collapsing surface
    val delayMs = 1000
    // Reading isVisible.value here makes this recompose when the state flips. The move effect runs
    // on 80% of the space effect: 1000 * 0.8 gives 800. The toInt call truncates, so a delay of
    // 1001 would also give 800.
    DownwardExpandingContainer(isVisible = isVisible.value, delay = delayMs.toLong(), expandDuration = (delayMs * 0.8).toInt(), content = {
        val outerPadding = 1F.dp
        val shadowElevation = 5F.dp
        // Push the layer up, to existing in the Z axis,
        Surface(tonalElevation = 1.dp, shadowElevation = shadowElevation, shape = MaterialTheme.shapes.extraSmall) {
            // This value sets the padding on all four sides and the gap above the buttons, so
            // changing it moves both together.
            val innerPadding = 6F.dp
            // Modifier order matters here. The border is drawn outside both paddings. The outer
            // padding has no bottom, so content is inset 7 dp at the top and sides but only 6 dp
            // at the bottom. The transparent background lets the Surface's tonal colour show
            // through.
            Column(modifier = Modifier.background(Color.Transparent, shape = MaterialTheme.shapes.extraSmall).border(width = 0.5F.dp, color = MaterialTheme.colorScheme.surfaceTint.copy(alpha = 0.3F), shape = MaterialTheme.shapes.extraSmall).padding(top = outerPadding, start = outerPadding, end = outerPadding).padding(innerPadding), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                // First, display the message's title and text
                Text(color = Color.Blue.copy(0.7F), text = messageTitle, fontSize = 18.sp, textAlign = TextAlign.Center, letterSpacing = 1.sp, fontWeight = FontWeight.Bold)
                // The message text uses the default font size, so only the title is enlarged to 18
                // sp.
                Text(color = Color.Blue.copy(0.7F), text = messageText, textAlign = TextAlign.Center, letterSpacing = 1.sp, fontWeight = FontWeight.Medium)
                // This gap separates the text from the buttons and uses the same size as the inner
                // padding.
                Spacer(modifier = Modifier.height(innerPadding))
                // Then, display the actions, one for negative-response and one for positive engagement
                ActionableNetworkMessageButtons(dismissActionTitle = dismissActionTitle, onDismiss = onDismiss, positiveResponseActionTitle = positiveResponseActionTitle, onPositiveResponse = onPositiveResponse)
            }
        }
    })
}

/**
 * Proposes a route reload, from network, in
 * response to some configuration change, etc.
 *
 * @param isVisible The mutable, animated visibility state of this message or dialog
 * @param onReload Triggered if the user accepted this request to reload
 * @param onDismiss Triggered if the user declined to reload
 */
@Composable
fun ProposeReloadRoute(isVisible:State<Boolean>, onReload:()->Unit, onDismiss:()->Unit) {
    // Every proposal in this file shares the same title and dismiss label. Only the message text
    // and the positive label differ.
    DisplayActionableNetworkMessage(isVisible = isVisible, onPositiveResponse =  onReload, onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.generic_reload_proposal), dismissActionTitle = stringResource(StringIds.dismiss),  positiveResponseActionTitle = stringResource(StringIds.reload_route))
}

/**
 * Proposes a route reload, from network, in
 * response to the route being updated
 *
 * @param isVisible The mutable, animated visibility state of this message or dialog
 * @param onReload Triggered if the user accepted this request to reload
 * @param onDismiss Triggered if the user declined to reload
 */
@Composable
fun ProposeReloadRouteConfigUpdate(isVisible:State<Boolean>, onReload:()->Unit, onDismiss:()->Unit) {
   // Propose reloading, over a network change
   DisplayActionableNetworkMessage(isVisible = isVisible, onPositiveResponse =  onReload, onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.route_was_updated), dismissActionTitle = stringResource(StringIds.dismiss),  positiveResponseActionTitle = stringResource(StringIds.reload_route))
}

/**
 * Proposes switching the current route to a new one
 * available on the server
 *
 * @param isVisible The mutable, animated visibility state of this message or dialog
 * @param onSwitchRoute Triggered if the user accepted this request to switch route
 * @param onDismiss Triggered if the user declined to switch route
 */
@Composable
fun ProposeSwitchRoute(isVisible:State<Boolean>, onSwitchRoute:()->Unit, onDismiss:()->Unit) {
    // Propose switching the user's route, over some network change
    DisplayActionableNetworkMessage(isVisible = isVisible, onPositiveResponse =  onSwitchRoute, onDismiss = onDismiss, messageTitle = stringResource(StringIds.message_from_network), messageText = stringResource(StringIds.new_route_available_on_the_server), dismissActionTitle = stringResource(StringIds.dismiss),  positiveResponseActionTitle = stringResource(StringIds.switch_route))
}

@Preview(showSystemUi = true)
@Composable
fun PreviewExpandingContainer() {
    CoreUiSurface {

    }
}
