/*
 * Shows one photo next to or above a scrollable list of labeled detail rows, with the image
 * fetched through a suspend loader that the caller supplies. PhotoDetailContent picks the layout
 * from the screen orientation and width. It then passes the photo and one shared date formatter to
 * PhotoInfoSection, which builds a row only for fields that have a usable value. Each row is drawn
 * with the two private text helpers, one for the label and one for the value, and any caller
 * content comes after the rows.
 */
package com.norvezo.ui.primitives.images

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.ui.R
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * photoWidthFraction splits the space by weight: the image gets that share and the details get the
 * rest, so 0.7f gives 70/30. The value must be strictly between 0 and 1, because Compose rejects a
 * weight that is not positive.
 */
@Composable
fun PhotoDetailContent(
    photo: GeotaggedPhoto,
    loadPhotoModel: suspend (photoId: Int) -> Any?,
    modifier: Modifier = Modifier,
    photoWidthFraction: Float = 0.5f,
    showLocation: Boolean = true,
    additionalInfo: @Composable () -> Unit = {},
) {
    // The formatter is remembered so it is built once, not on every recomposition, and it is
    // passed down for reuse. This pattern prints a value such as "5 March 2021 14:30" in the
    // default locale.
    val dateFormatter = remember { DateTimeFormat.forPattern("d MMMM yyyy HH:mm") }
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // A screen width of 600dp or more always gets the side-by-side layout, even in portrait.
    // Narrower screens get it only in landscape.
    val isTablet = configuration.screenWidthDp >= 600
    if (isLandscape || isTablet) {
        // Photo and details side by side
        Row(modifier = modifier.fillMaxSize()) {
            Box(
                modifier = Modifier.weight(photoWidthFraction).fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Images.LoadedImage(
                    photo.photoId,
                    modelLoader = { loadPhotoModel(photo.photoId) },
                    onClick = {},
                )
            }
            Box(
                modifier = Modifier.weight(1.0f - photoWidthFraction).fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // Only the details column scrolls, so a long comment never moves or shrinks the
                // image beside it.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    PhotoInfoSection(
                        photo = photo,
                        dateFormatter = dateFormatter,
                        showLocation = showLocation,
                        content = additionalInfo,
                    )
                }
            }
        }
    } else {
        // Photo above the details
        Column(modifier = modifier.fillMaxSize()) {
            // In this stacked layout, photoWidthFraction sets the image's share of the height, not
            // the width.
            Box(
                modifier = Modifier.fillMaxWidth().weight(photoWidthFraction),
                contentAlignment = Alignment.Center,
            ) {
                Images.LoadedImage(
                    photo.photoId,
                    modelLoader = { loadPhotoModel(photo.photoId) },
                    onClick = {},
                )
            }
            Column(
                modifier = Modifier.weight(1.0f - photoWidthFraction).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PhotoInfoSection(
                    photo = photo,
                    dateFormatter = dateFormatter,
                    showLocation = showLocation,
                    content = additionalInfo,
                )
            }
        }
    }
}

@Composable
internal fun PhotoInfoSection(
    photo: GeotaggedPhoto,
    dateFormatter: DateTimeFormatter,
    modifier: Modifier = Modifier,
    showLocation: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    val dateLabel = stringResource(R.string.photo_date)
    val commentLabel = stringResource(R.string.photo_comment)
    val categoryLabel = stringResource(R.string.photo_category)
    val locationLabel = stringResource(R.string.shown_on_map)
    val timestamp = photo.photoTimestamp
    // A null, zero or negative timestamp gives no date row. Any other value is read as epoch
    // milliseconds by the Joda DateTime(long) constructor, in the default time zone.
    val dateText = if (timestamp != null && timestamp > 0L) dateFormatter.print(DateTime(timestamp)) else null
    // A blank string counts as missing, just like null, so an empty comment or category adds no
    // row.
    val comment = photo.photoComment?.takeIf { it.isNotBlank() }
    val category = photo.photoCategory?.takeIf { it.isNotBlank() }
    // When showLocation is true, the location row always appears and shows yes or no from
    // hasLocation. Only false removes the row.
    val locationText = if (showLocation) {
        if (photo.hasLocation) stringResource(R.string.yes) else stringResource(R.string.no)
    } else {
        null
    }
    // The list is rebuilt only when one of the four derived texts changes. listOfNotNull drops the
    // missing entries and keeps the order date, comment, category, location. For example, a photo
    // with only a category and showLocation false gets one category row.
    val itemList = remember(dateText, comment, category, locationText) {
        listOfNotNull(
            dateText?.let { PhotoInfoCodeSnippet(dateLabel, it) },
            comment?.let { PhotoInfoCodeSnippet(commentLabel, it, SemanticsKeys.PhotoDetailComment) },
            category?.let { PhotoInfoCodeSnippet(categoryLabel, it, SemanticsKeys.PhotoDetailCategory) },
            locationText?.let { PhotoInfoCodeSnippet(locationLabel, it) },
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (item in itemList) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label keeps its natural width. The value's weight(1f) gives it the remaining
                // width, so long values wrap instead of pushing the label aside.
                PhotoDetailTitleText(item.label)
                Spacer(Modifier.width(16.dp))
                PhotoDetailValueText(
                    item.value,
                    Modifier.weight(1.0f).then(
                        if (item.semanticKey != null) {
                            // Only comment and category carry a semantics key, marking their value
                            // with that key.
                            Modifier.debugSemantics(function = { addSemanticsKey(item.semanticKey) })
                        } else {
                            Modifier
                        }
                    ),
                )
            }
        }
        // Caller content is drawn after every row, inside the same padded column with 8dp spacing.
        content()
    }
}

@Composable
private fun PhotoDetailTitleText(text: String, modifier: Modifier = Modifier) {
    val colors = LocalCoreUiColors.current
    val typography = LocalCoreUiTypography.current
    Text(
        text = text,
        modifier = modifier,
        color = colors.historicalReadsItemTitle,
        style = typography.readHistoryItemTitle,
    )
}

@Composable
private fun PhotoDetailValueText(text: String, modifier: Modifier) {
    val colors = LocalCoreUiColors.current
    val typography = LocalCoreUiTypography.current
    Text(
        text = text,
        modifier = modifier.padding(vertical = 6.dp),
        color = colors.detailsPrimaryBlue,
        style = typography.readHistoryItemValue,
    )
}
