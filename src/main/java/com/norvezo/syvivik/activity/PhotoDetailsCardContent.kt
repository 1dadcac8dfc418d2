/*
 * Lays out a card body showing one geotagged photo as an image tile plus a PhotoInfoSection, with
 * hasPhoto choosing between two layouts. Both layouts load the image through the same suspend
 * loader and pass contentState to a PhotoInfoSectionContent. That content uses kind 1 in the
 * side-by-side layout and kind 2 in the stacked one.
 */
package com.norvezo.syvivik.activity

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.primitives.images.PhotoInfoSection
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Content of the photo details card.
 *
 * With [hasPhoto] the image tile and the photo details sit side by side, using [dateFormatter];
 * otherwise they are stacked and centred, with the date formatted as `d MMMM yyyy HH:mm`.
 */
internal class PhotoDetailsCardContent(
    private val hasPhoto: Boolean,
    private val photo: GeotaggedPhoto,
    private val imageLoader: suspend (GeotaggedPhoto) -> Bitmap?,
    private val dateFormatter: DateTimeFormatter?,
    private val contentState: MutableState,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        if (hasPhoto) {
            // Image tile and details side by side.
            Row(modifier = Modifier.padding(12.dp)) {
                // The fixed 180dp box keeps the details column at the same horizontal offset
                // whatever the image's size.
                Box(
                    modifier = Modifier.size(180.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // The loader is wrapped so LoadedImage calls it with this card's photo; the
                    // empty onClicked makes the tile do nothing when tapped.
                    Images.LoadedImage(
                        photo.photoId,
                        imageLoader = { imageLoader(photo) },
                        onClicked = {},
                    )
                }
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                ) {
                    // dateFormatter is force-unwrapped, so it must be non-null whenever hasPhoto
                    // is true, or composition throws NullPointerException.
                    PhotoInfoSection(photo, dateFormatter!!, expanded = false) {
                        PhotoInfoSectionContent(contentState, 1).invoke(currentComposer, 0)
                    }
                }
            }
        } else {
            // Image tile above the details, both centred.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // remember keeps one formatter across recompositions, and the dateFormatter field
                // is ignored in this layout. This Joda pattern gives an unpadded day, the full
                // month name, a four-digit year and 24-hour time.
                val dateFormatter = remember {
                    DateTimeFormat.forPattern("d MMMM yyyy HH:mm")
                }
                // fillMaxWidth makes the centring run across the whole card width rather than only
                // the widest child.
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier.size(180.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Images.LoadedImage(
                            photo.photoId,
                            imageLoader = { imageLoader(photo) },
                            onClicked = {},
                        )
                    }

                    PhotoInfoSection(photo, dateFormatter, expanded = false) {
                        PhotoInfoSectionContent(contentState, 2).invoke(currentComposer, 0)
                    }
                }
                // Adds 12dp below the padded inner column, outside its padding.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
