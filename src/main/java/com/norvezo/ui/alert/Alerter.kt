/*
 * Draws a full-width alert box with a title, a text and an icon that pulses in size, plus a bottom
 * row of buttons that the caller supplies. One remembered Animatable holds the pulse scale. A
 * LaunchedEffect drives it, and the icon's graphics layer reads it, so the icon's drawing size
 * follows the animation while its layout size stays fixed. ShowAlertExample stacks four alerts
 * inside CoreUiSurface to show the default colours, a transparent background, a dynamic colour
 * scheme and fixed custom colours.
 */
package com.norvezo.ui.alert

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutSine
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import theme.CoreUiSurface

import theme.LocalCoreUiTypography

/**
 * Displays an alert popup box, which includes a bell icon which animates, like making a bell ring.
 * The [alertTitle] and [alertText] are at your service. Below, you have various action buttons, which
 * you can supply via [actionButtons], e.g. to provide a Close button.
 * @param alertTitle The title of the alert
 * @param alertText The text of the alert
 * @param backgroundColor The background color of the alert; defaults to the M3 color scheme's primary
 * @param textColor The text color of the alert; defaults to the M3 color scheme's onPrimary
 * @param icon The icon to show in the alert; defaults to Icons.Default.Notifications
 * @param iconTint The color of the icon; defaults to textColor
 * @param actionButtons The buttons in the bottom row of the alert
 */
@Composable
fun Alerter(
    alertTitle: String,
    alertText: String,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    icon: ImageVector = Icons.Default.Notifications,
    iconTint: Color = textColor,
    actionButtons: @Composable RowScope.() -> Unit,
) {
    // The scale starts at 1f, the icon's natural size. Because remember keeps the same Animatable
    // across recompositions, the running animation is not reset each time Alerter recomposes.
    val scale = remember { Animatable(1f) }

    // Keyed on Unit, this effect starts once when Alerter enters the composition and is cancelled
    // when it leaves. The infiniteRepeatable spec keeps animateTo from ever completing while the
    // alert is shown. In Reverse mode the scale goes from 1f to 1.6f in 400 ms and then back, so
    // each full pulse takes 800 ms.
    LaunchedEffect(Unit) {
        scale.animateTo(
            targetValue = 1.6f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 400, easing = EaseOutSine),
                repeatMode = RepeatMode.Reverse
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // graphicsLayer scales only the drawing, around the centre. The icon keeps its 30 dp
            // layout slot while it is drawn up to 48 dp (30 × 1.6), so it may overlap the padding
            // or text but never shifts the row. Reading scale.value here makes this code pick up
            // each new animation frame.
            Icon(
                icon,
                contentDescription = "Alert icon",
                modifier = Modifier
                    .size(30.dp)
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        transformOrigin = TransformOrigin.Center,
                    ),
                tint = iconTint,
            )
            // fillMaxWidth inside the Row gives the text column all the width left after the icon.
            // The 12 dp start padding keeps the text clear of the icon's resting size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both text styles come from the typography provided through
                // LocalCoreUiTypography, not from MaterialTheme.
                val typography = LocalCoreUiTypography.current
                Text(alertTitle, style = typography.alertTitleStyle, color = textColor,)
                Text(alertText, style = typography.alertTextStyle, color = textColor,)
            }
        }
        // spacedBy with Alignment.End puts 18 dp between the buttons and packs them against the
        // end edge, so one button sits at the end rather than being centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(18.dp, Alignment.End),
        ) {
            actionButtons()
        }
    }
}

/**
 * Shows four Alerter variants in a 256 dp-wide column, spaced 8 dp apart. None of the buttons does
 * anything when clicked.
 */
@Composable
fun ShowAlertExample() = CoreUiSurface {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.width(256.dp),
    ) {
        // This uses all the defaults: a primary background, onPrimary text, and an icon tinted
        // like the text.
        Alerter(
            alertTitle = "Warning",
            alertText = "There is an issue with your vehicle.",
        ) {
            Button({}) { Text("Ok") }
        }

        // Only the background changes here. The text and icon keep the default onPrimary colour.
        Alerter(
            alertTitle = "Checklist",
            alertText = "Need to do a few things this week.",
            backgroundColor = Color.Transparent
        ) {
            Button({}) { Text("Thanks") }
        }

        // The context is kept in remembered state. Because of the elvis operator, the first value
        // is kept on later recompositions, and that assignment happens before the !! below reads
        // it.
        var darkColorSchemeContext by remember { mutableStateOf<Context?>(null) }
        darkColorSchemeContext = darkColorSchemeContext ?: LocalContext.current
        // The icon uses the theme's inversePrimary, while the background comes from a dynamic
        // scheme built from the kept context.
        Alerter(
            alertTitle = "Checklist",
            alertText = "Need to do a few things this week.",
            iconTint = MaterialTheme.colorScheme.inversePrimary,
            icon = Icons.Default.WbSunny,
            backgroundColor = darkColorSchemeContext!!.run {
                (if (isSystemInDarkTheme()) {
                    dynamicDarkColorScheme(this).inversePrimary
                } else dynamicLightColorScheme(this).primary)
            },
        ) {
            Button(
                { },
                contentPadding = ButtonDefaults.ContentPadding,
            ) {
                Text("Later")
            }
            Button({}) { Text("Thanks") }
        }

        // The colours are given as literal ARGB values, where the leading ff makes them fully
        // opaque. DarkGray text overrides the default onPrimary.
        Alerter(
            alertTitle = "Checklist",
            alertText = "Need to do a few things this week.",
            iconTint = Color(0xffff3366),
            icon = Icons.Default.Warning,
            backgroundColor = Color(0xffffaaaa),
            textColor = Color.DarkGray,
        ) {
            // An outlined button next to a filled one makes "Later" the less prominent choice.
            OutlinedButton({}, contentPadding = ButtonDefaults.ContentPadding,) {
                Text("Later")
            }
            Button({}) {
                Text("Thanks")
            }
        }
    }
}
