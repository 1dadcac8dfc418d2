/*
 * Composes the meter-locating screen as three layers in one Box: a map, a floating button over it
 * that passes the meter's location to the activity, and a card at the top that shows the distance
 * to the meter. Map parameters and distance both come from the view model as state, and each layer
 * appears only when its input is non-null. The card fades in while a distance is known and fades
 * out when it turns null, keeping the last value on screen during the fade. Its text is first
 * capped at two lines, and tapping it expands the text only after a layout reports that it
 * overflowed.
 */
package com.norvezo.syvivik.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import theme.LocalCoreUiTypography
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * meterInfo may be null; the button and the comment then stay hidden, while the distance card
 * still depends only on the view model's distance.
 */
@Composable
fun LocateMeterScreenContent2(
    contentPadding: PaddingValues,
    viewModel: LocateMeterViewModel,
    mapReference: MapboxMapReference,
    meterInfo: MeterInfo?,
    activity: LocateMeterActivity
) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Until the view model emits parameters the value is null and no map is composed, so the
        // button and card draw over an empty box.
        val params = viewModel.collectInitialMapParametersAsState().value

        if (params != null) {
            // The camera mode from the view model is replaced with 8 before the map is created;
            // copy leaves every other parameter as received.
            Maps.MapLibreMap(
                params.copy(initialCameraMode = 8),
                mapReference,
            )
        }

        // The location passes through takeIfNotNullIsland, and when that yields null, as it does
        // when meterInfo or its location is null, no button is shown.
        val meterLocation = meterInfo?.meterLocation?.takeIfNotNullIsland()
        if (meterLocation != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = 16.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val containerColor = MaterialTheme.colorScheme.primary
                val contentColor = MaterialTheme.colorScheme.onPrimary
                // Keyed on meterLocation and activity, so recompositions reuse the same lambda and
                // a new one is built only when either changes.
                val onClick = remember(meterLocation, activity) {
                    { activity.navigateToMeter(meterLocation) }
                }
                FloatingActionButton(
                    onClick = onClick,
                    containerColor = containerColor,
                    contentColor = contentColor
                ) {
                    Icon(Icons.Filled.LocationOn, contentDescription = null)
                }
            }
        }

        val currentDistance = viewModel.collectDistanceToMeterAsState().value
        val visible = currentDistance != null
        // visible follows the live value, but this state keeps the latest non-null distance, so a
        // change from 250 to null fades the card out still reading 250 m.
        val lastDistance = remember { mutableStateOf(currentDistance) }
        // Written during composition, and only with non-null values, so once a distance has
        // arrived lastDistance never returns to null.
        if (currentDistance != null) lastDistance.value = currentDistance
        val distance = lastDistance.value
        // Content stays composed while fading out and keeps showing the last known distance.
        AnimatedVisibility(visible,
            modifier = Modifier.align(Alignment.TopStart),
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                if (distance != null) {
                    // Both flags live inside the animated content, so they start again from false
                    // each time the card is composed anew after a fade-out.
                    val expanded = remember { mutableStateOf(false) }
                    // Set from the text layout; enables tapping the card to expand the text
                    val onTextLayout = remember { mutableStateOf(false) }

                    val comment = meterInfo?.meterComment

                    ElevatedCard(
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 16.dp)
                            .run {
                                // Without a comment the card gets a fixed 100 dp height and then a
                                // 1:1 aspect ratio, giving a square tile. With a comment both
                                // steps return the modifier unchanged, so the card sizes to its
                                // text.
                                if (comment.isNullOrEmpty()) {
                                    height(100.dp)
                                } else {
                                    this
                                }
                            }.run {
                                if (comment.isNullOrEmpty()) {
                                    aspectRatio(1.00f)
                                } else {
                                    this
                                }
                            }
                            .clickable(enabled = onTextLayout.value) {
                                // Toggles between the two-line cap and unlimited lines. The
                                // enabling flag is never cleared, so a second tap collapses the
                                // text again.
                                expanded.value = !expanded.value
                            },
                        elevation = CardDefaults.elevatedCardElevation(
                            defaultElevation = 16.dp
                        )
                    ) {
                        // Remembered once per card. getNumberInstance follows the device locale
                        // for separators. Always two decimals, with RoundingMode.UP rounding away
                        // from zero, so 1.234 becomes 1.24.
                        val decimalFormat = remember {
                            NumberFormat.getNumberInstance().apply {
                                maximumFractionDigits = 2
                                minimumFractionDigits = 2
                                roundingMode = RoundingMode.UP
                            }
                        }
                        // No fraction digits, also rounding up, so 12.3 meters shows as 13.
                        val wholeFormat = remember {
                            NumberFormat.getNumberInstance().apply {
                                maximumFractionDigits = 0
                                roundingMode = RoundingMode.UP
                            }
                        }
                        // Recomputed only when distance changes. At 1000 or more the value is
                        // divided by 1000 and shown with two decimals; below that it is shown in
                        // whole meters.
                        val distanceText = remember(distance) {
                            if (distance >= 1000) {
                                decimalFormat.format(distance / 1000)
                            } else {
                                wholeFormat.format(distance)
                            }
                        }
                        // Uses the same 1000 threshold as distanceText, so the number and the unit
                        // always agree.
                        val unit = remember(distance) {
                            if (distance >= 1000) "km" else "m"
                        }
                        Row(
                            modifier = if (comment.isNullOrEmpty()) {
                                Modifier.fillMaxHeight()
                            } else {
                                Modifier
                            }.padding(horizontal = 10.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val typography = LocalCoreUiTypography.current

                            // The distance is set semi-bold and the unit light after a space. The
                            // comment follows on its own line only when it is non-empty.
                            val text = buildAnnotatedString {
                                withStyle(typography.semiBoldTextSpan) {
                                    append(distanceText)
                                }

                                withStyle(typography.lightTextSpan) {
                                    append(" $unit")
                                }

                                if (!comment.isNullOrEmpty()) {
                                    append("\n")

                                    withStyle(typography.lightTextSpan) {
                                        append(comment)
                                    }
                                }
                            }

                            Text(
                                text = text,
                                modifier = if (comment.isNullOrEmpty()) {
                                    Modifier.fillMaxWidth()
                                } else {
                                    Modifier
                                },
                                color = MaterialTheme.colorScheme.primary,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = if (expanded.value) Int.MAX_VALUE else 2,
                                onTextLayout = { textLayoutResult ->
                                    if (textLayoutResult.hasVisualOverflow) {
                                        // hasVisualOverflow is true when the two-line cap clipped
                                        // the text. Setting the flag enables the card's clickable
                                        // modifier, so text that fits never reacts to taps.
                                        onTextLayout.value = true
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
