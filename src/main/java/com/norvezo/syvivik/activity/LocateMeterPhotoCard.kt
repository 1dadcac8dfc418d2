/*
 * Shows a geotagged meter photo as a card holding a thumbnail and its timestamp, and opens a
 * zoomable full-size view in a dialog when the thumbnail is tapped. One remembered flag drives the
 * dialog: a thumbnail tap sets it, and dismissing the dialog or tapping the zoomed image clears
 * it. Both images come from the suspend loaders passed in, each keyed by photo.photoId. A tap
 * elsewhere on the card calls onDismiss. The card lays out as a row on wide screens and as a
 * column otherwise.
 */
package com.norvezo.syvivik.activity

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.primitives.images.Images
import org.joda.time.format.DateTimeFormat

@Composable
fun PhotoDetailsCard(
    photo: GeotaggedPhoto,
    onDismiss: () -> Unit,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    loadPhotoFullSize: suspend (Int) -> Any?,
    modifier: Modifier = Modifier
) {
    // Held with remember, so it lasts only while this composable stays in composition; it starts
    // false, so the card first appears without the dialog.
    var showFullSize by remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current

    // The dialog opens in its own window above the card, and the card below is still composed
    // while it is open.
    if (showFullSize) {
        // In portrait the Surface fills the width and the content is marked fullSize; in any other
        // orientation it fills the height instead.
        val isPortraitDialog = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        Dialog(
            onDismissRequest = { showFullSize = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            Surface(
                modifier = if (isPortraitDialog) Modifier.fillMaxWidth() else Modifier.fillMaxHeight()
            ) {
                DialogContent.TitledLargeDialogContent(
                    fullSize = isPortraitDialog,
                    roundEdge = MaterialTheme.colorScheme.primary,
                    title = "Meter photo #${photo.photoId}",
                    topBarButtons = {
                        Icon(
                            imageVector = Icons.Outlined.LocationOn,
                            contentDescription = null
                        )
                    }
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The arguments are positional: the full-size loader, the id, and a click
                        // callback that closes the dialog.
                        Images.ZoomableGlideImage(
                            { loadPhotoFullSize(photo.photoId) },
                            photo.photoId,
                            { showFullSize = false }
                        )
                    }
                }
            }
        }
    }

    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // For example, a 411dp-wide phone in portrait gets the column, the same phone in landscape
    // gets the row, and a screen 800dp wide gets the row in either orientation.
    val isTablet = configuration.screenWidthDp >= 600  // Tablet width breakpoint
    val isWideLayout = isLandscape || isTablet

    // The pattern is remembered so it is built once per composition rather than on every
    // recomposition. It gives an unpadded day, the full month name, the year, and a 24-hour time.
    val formatter = remember { DateTimeFormat.forPattern("d MMMM yyyy HH:mm") }

    // The thumbnail's own clickable takes taps on the image, so only taps elsewhere on the card
    // reach onDismiss.
    ElevatedCard(
        modifier = modifier.clickable(onClick = onDismiss),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 8.dp
        )
    ) {
        if (isWideLayout) {
            // Wide screens: thumbnail beside the details
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The thumbnail is fixed at 64dp so that the timestamp fits beside it. The Box and
                // the image both open the dialog, so either tap target works.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clickable { showFullSize = true }
                ) {
                    Images.LoadedImage(
                        photo.photoId,
                        modelLoader = { loadPhotoThumbnail(photo.photoId) },
                        onClick = { showFullSize = true }
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // When photoTimestamp is null, orEmpty turns the missing text into an empty
                // string, so no date is shown.
                Text(
                    text = photo.photoTimestamp?.let { formatter.print(it) }.orEmpty(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // Narrow screens: thumbnail above the details
            Column(modifier = Modifier.padding(16.dp)) {
                // In the column the thumbnail spans the full card width rather than 64dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showFullSize = true }
                ) {
                    Images.LoadedImage(
                        photo.photoId,
                        modelLoader = { loadPhotoThumbnail(photo.photoId) },
                        onClick = { showFullSize = true }
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = photo.photoTimestamp?.let { formatter.print(it) }.orEmpty(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
