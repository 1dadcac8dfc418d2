/*
 * Draws the overlays stacked on the meter map: a loading banner while photo metadata is pending, a
 * walking-navigation button, a distance card and a details card for the selected photo. Each piece
 * reads its own State object, so it recomposes independently when that value changes, and each
 * draws nothing when its state is empty. Placement comes from Modifier.align on the BoxScope
 * receiver, and later children in a Box draw above earlier ones.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.FloatingActionButton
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.viewmodel.PhotoMetadataLoadingState

@Composable
fun BoxScope.MapOverlayContent(
    context: Context,
    meterInfoState: State<MeterInfo?>,
    selectedPhotoState: State<GeotaggedPhoto?>,
    photoMetadataLoadingState: State<PhotoMetadataLoadingState>,
    distanceToMeterState: State<Double?>,
    onPhotoCleared: () -> Unit,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    loadPhotoFullSize: suspend (Int) -> Any?
) {
    // This banner is emitted first, so the photo details card, which is also aligned to TopCenter
    // and emitted last, is drawn above it when both are visible.
    PhotoMetadataLoadingIndicator(
        photoMetadataLoadingState = photoMetadataLoadingState,
        modifier =
            Modifier
                .align(Alignment.TopCenter)
    )

    NavigationFab(
        context = context,
        meterInfoState = meterInfoState,
        modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 16.dp, vertical = 28.dp)
    )

    DistanceOverlay(
        distanceToMeterState = distanceToMeterState,
        meterInfoState = meterInfoState,
        selectedPhotoState = selectedPhotoState,
        modifier = Modifier.align(Alignment.TopStart)
    )

    PhotoDetailsOverlay(
        selectedPhotoState = selectedPhotoState,
        onPhotoCleared = onPhotoCleared,
        loadPhotoThumbnail = loadPhotoThumbnail,
        loadPhotoFullSize = loadPhotoFullSize,
        modifier =
            Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp)
    )
}

@Composable
private fun DistanceOverlay(
    distanceToMeterState: State<Double?>,
    meterInfoState: State<MeterInfo?>,
    selectedPhotoState: State<GeotaggedPhoto?>,
    modifier: Modifier
) {
    // The distance card is hidden while a photo is selected
    val showDistance by remember {
        derivedStateOf { selectedPhotoState.value == null && distanceToMeterState.value != null }
    }
    // derivedStateOf makes recomposition follow only changes of the combined flag. The distance
    // itself is still read here so the card shows the current value, and a null distance or a
    // selected photo leaves the card out.
    distanceToMeterState.value?.takeIf { showDistance }?.let { distance ->
        DistanceCard(modifier, distance, meterInfoState.value)
    }
}

@Composable
private fun NavigationFab(
    context: Context,
    meterInfoState: State<MeterInfo?>,
    modifier: Modifier
) {
    // No button is shown when there is no meter info, no meter location, or takeIfNotNullIsland
    // returns null for the location.
    val meterLocation = meterInfoState.value?.meterLocation?.takeIfNotNullIsland() ?: return
    Column(modifier = modifier) {
        // Keyed on location and context, so the click handler is rebuilt only when either changes
        // and always targets the current meter.
        val onClick: () -> Unit =
            remember(meterLocation, context) {
                {
                    // Starts walking navigation in Google Maps when it is installed
                    val uri = Uri.parse("google.navigation:q=${meterLocation.lat},${meterLocation.lon}&mode=w")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.google.android.apps.maps")
                    // resolveActivity returns null when no installed app handles the intent for
                    // that package, so a tap does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
            }
        val colors = MaterialTheme.colorScheme
        FloatingActionButton(
            onClick = onClick,
            containerColor = colors.primary,
            contentColor = colors.onPrimary
        ) {
            Icon(
                imageVector = Icons.Default.Directions,
                contentDescription = "Navigate to meter"
            )
        }
    }
}

@Composable
private fun PhotoDetailsOverlay(
    selectedPhotoState: State<GeotaggedPhoto?>,
    onPhotoCleared: () -> Unit,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    loadPhotoFullSize: suspend (Int) -> Any?,
    modifier: Modifier
) {
    // The card exists only while a photo is selected, and its dismiss action is routed to
    // onPhotoCleared.
    selectedPhotoState.value?.let { photo ->
        PhotoDetailsCard(
            photo = photo,
            onDismiss = onPhotoCleared,
            loadPhotoThumbnail = loadPhotoThumbnail,
            loadPhotoFullSize = loadPhotoFullSize,
            modifier = modifier
        )
    }
}

@Composable
private fun PhotoMetadataLoadingIndicator(
    photoMetadataLoadingState: State<PhotoMetadataLoadingState>,
    modifier: Modifier
) {
    val loadingState = photoMetadataLoadingState.value
    // The banner fades in and out with isLoading instead of appearing or vanishing at once, and
    // its text takes pendingCount as the format argument.
    AnimatedVisibility(
        enter = fadeIn(),
        exit = fadeOut(),
        visible = loadingState.isLoading,
        modifier = modifier
    ) {
        // The first padding spaces the rounded background from the surrounding edge, and the
        // second spaces the text from the background's border.
        Box(
            modifier =
                Modifier
                    .padding(16.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Text(stringResource(StringIds.loading_photo_metadata, loadingState.pendingCount))
        }
    }
}
