/*
 * Holds many small callbacks in one Function2 class and picks one by the index given at
 * construction, so each instance always behaves the same way. Most branches treat the first
 * argument as a Compose Composer and the second as the Int change flags, then emit a fixed piece
 * of UI such as a title, dialog text, an icon, a round button or an image. A few branches are
 * plain callbacks instead: they set a map feature's display_marker flag, compare two route items,
 * or log an error with a read id. Each branch casts its arguments to the types it needs, so
 * arguments of the wrong type throw ClassCastException.
 */
package com.norvezo.opticalscanner.activity

import app.db.RouteItem

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.Text as MaterialLegacyText
import androidx.compose.material3.Text as Material3Text
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.reader.R
import com.norvezo.reader.screens.leakmonitor.LeakLineEntry
import com.norvezo.reader.screens.leakmonitor.LeakMonitorLine
import com.norvezo.reader.screens.garsarel.garsarel.ReadingController

import theme.LocalCoreUiColors

import ui.icons.DrawableIds

import org.joda.time.DateTime
import org.maplibre.geojson.Feature

/**
 * The index is fixed for the life of the instance, and every call to invoke runs the same branch;
 * indexes without their own branch fall to the else case.
 */
class ComposableSingletonLambda(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Composable branches return Unit from compose, and branch 9 returns a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // Callback that ignores both of its arguments
        0 -> Unit

        // compose casts p1 to Composer and p2 to Int before running the content, so a null or
        // mistyped argument fails there rather than inside the UI code.
        1/*lambda$-464448092*/ -> compose(p1, p2) {
            Material3Text(text = "Camera permission required")
        }

        2/*lambda$699133093*/ -> compose(p1, p2) {
            Material3Text(text = "The barcode scanner needs the camera permission. Enable it in app settings?")
        }

        3/*lambda$417746889*/ -> compose(p1, p2) {
            Material3Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Discard",
                tint = LocalCoreUiColors.current.whiteText
            )
        }

        4/*lambda$-1800899083*/ -> compose(p1, p2) {
            // Padding comes before background, so the white circle is inset from the slot: in a
            // 64dp box it is drawn 56dp wide.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .background(
                        color = LocalCoreUiColors.current.whiteText,
                        shape = CircleShape,
                    )
            )
        }

        5/*lambda$-1643792244*/ -> compose(p1, p2) {
            // The green-style circle uses the same 4dp inset as branch 4, and Center alignment
            // places the 26dp check icon in the middle of whatever size the circle ends up.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .background(
                        color = LocalCoreUiColors.current.photoConfirmButtonColor,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center
            ) {
                Material3Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Confirm",
                    modifier = Modifier.size(26.dp),
                    tint = Color.Black
                )
            }
        }

        6/*lambda$994127198*/ -> compose(p1, p2) {
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it; branch 20 draws the same icon.
            Material3Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Material3Theme.colorScheme.onPrimary
            )
        }

        7 -> {
            // The first argument is ignored, and only the Feature's property is changed; the
            // result is Unit, so callers get no value back.
            val feature = p2 as Feature
            feature.addBooleanProperty("display_marker", true)
            Unit
        }

        8 -> {
            // Mirrors branch 7 but writes false, so calling branch 7 then branch 8 on one feature
            // leaves display_marker false.
            val feature = p2 as Feature
            feature.addBooleanProperty("display_marker", false)
            Unit
        }

        // Two route items are the same when their ids match
        9 -> {
            val m1 = p1 as RouteItem
            val m2 = p2 as RouteItem
            // Only ids are compared, so two items with id 5 are equal even if every other field
            // differs.
            m1.id == m2.id
        }

        10/*lambda$-553244609*/ -> compose(p1, p2) {
            // The test tag lets UI tests find this title node by the string ACTIVITY-TITLE.
            Material3Text(
                text = stringResource(R.string.menu_item_driveby),
                modifier = Modifier.testTag("ACTIVITY-TITLE")
            )
        }

        11/*lambda$-200087781*/ -> compose(p1, p2) {
            Material3Text(
                text = stringResource(R.string.driveby_title_loading),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        12/*lambda$-991491520*/ -> compose(p1, p2) {
            Material3Text(
                text = stringResource(R.string.driveby_title_error),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        13/*lambda$846080247*/ -> compose(p1, p2) {
            // Uses the older Material Text, so its default style comes from that library's theme
            // and not from Material3Theme.
            MaterialLegacyText(
                text = stringResource(R.string.driveby_title_readme),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // Composes nothing; branch 27 and the else branch do the same.
        14/*lambda$-388129115*/ -> compose(p1, p2) { }

        15/*lambda$-77302877*/ -> compose(p1, p2) {
            // FillHeight scales the check image to fill the available height and keeps its aspect
            // ratio.
            Image(
                painter = painterResource(DrawableIds.ic_check_white_24dp),
                contentDescription = "Check",
                contentScale = ContentScale.FillHeight
            )
        }

        16/*lambda$2006003498*/ -> compose(p1, p2) {
            // rememberVectorPainter keeps the painter across recompositions, so the barcode vector
            // is not rebuilt each time.
            Image(
                painter = rememberVectorPainter(ImageVector.vectorResource(DrawableIds.barcode)),
                contentDescription = "Barcode"
            )
        }

        17/*lambda$-1147885441*/ -> compose(p1, p2) {
            Material3Text(text = "More Info")
        }

        18/*lambda$-2130878818*/ -> compose(p1, p2) {
            Material3Text(text = "The photo was uploaded, so is no longer on the device")
        }

        19/*lambda$2054193087*/ -> compose(p1, p2) {
            Material3Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Edit",
                modifier = Modifier.fillMaxSize()
            )
        }

        20/*lambda$723469101*/ -> compose(p1, p2) {
            Material3Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Material3Theme.colorScheme.onPrimary
            )
        }

        21/*lambda$1605285850*/ -> compose(p1, p2) {
            Material3Text(text = "Add old photo")
        }

        22/*lambda$528012521*/ -> compose(p1, p2) {
            Material3Text(text = "Meter serial")
        }

        23/*lambda$-1388932270*/ -> compose(p1, p2) {
            Material3Text(text = "Minutes ago")
        }

        24/*lambda$-2046724243*/ -> compose(p1, p2) {
            // Unlike branches 6 and 20, this arrow has a localized description and a fixed white
            // tint that ignores the theme.
            Material3Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.Back),
                tint = Color.White
            )
        }

        25/*lambda$-980783688*/ -> compose(p1, p2) {
            // Renders one LeakLineEntry built only from constant values, so its output is the same
            // on every call.
            LeakLineEntry(
                LeakMonitorLine(
                    DateTime(
                        2023,
                        1,
                        1,
                        9,
                        0,
                        0
                    ), 123004L, null
                )
            )
        }

        26 -> {
            val e = p1 as Throwable
            // The read id may be null; string concatenation then writes the text null into the log
            // message.
            val logtag = p2 as Int?
            ReadingController.logger.error(
                (("Error removing survey related tags from " + "read id: ") + logtag),
                e
            )
        }

        27/*lambda$1487071686*/ -> compose(p1, p2) { }

        28/*lambda$1456261741*/ -> compose(p1, p2) {
            // Icons.Default is the same set as Icons.Filled, so this draws the same arrow as
            // branch 24.
            Material3Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(R.string.Back),
                tint = Color.White
            )
        }

        /*lambda$-860609586*/ else -> compose(p1, p2) { }
    }

    /** Runs [content] as a composable lambda with the composer and change flags given to [invoke]. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
