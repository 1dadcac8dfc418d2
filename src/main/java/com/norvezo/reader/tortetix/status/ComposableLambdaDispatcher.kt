/*
 * Packs many unrelated two-argument callbacks into one function object, where the constructor's id
 * picks which branch of invoke runs. Most branches read the two arguments as the caller's Composer
 * and change-flag Int and hand them, with a composable body, to renderComposable, which emits that
 * body into the caller's composition. The remaining branches use the arguments as ordinary values:
 * they set a marker flag on a map Feature, compare two MeterItems, or log a Throwable with a read
 * id. Every branch returns Unit except the MeterItem comparison, which returns a Boolean.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.system.TorteTixTerminalFailure
import com.norvezo.reader.screens.leakmonitor.LeakLineData
import com.norvezo.reader.screens.leakmonitor.LeakLineEntry
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSurveyTags
import kotlinx.collections.immutable.persistentListOf
import model.MeterItem
import org.joda.time.DateTime
import org.maplibre.geojson.Feature
import resources.R

/**
 * Two-argument lambdas of several screens, selected by [id].
 */
class ComposableLambdaDispatcher(@JvmField val id: Int) : (Any?, Any?) -> Any? {

    /**
     * The arguments are untyped, so each branch casts them to what it expects, and a wrong type
     * makes the cast throw. Any id outside 0 to 28 falls to else and renders nothing.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Even the empty cases 12 and 27 and the else branch go through renderComposable, so their
        // arguments must still be a Composer and an Int.
        when (id) {
            // Cases 0 and 18 have the same body: an auto-mirrored back arrow, which flips in
            // right-to-left layouts, tinted with the theme's onPrimary color.
            0 -> renderComposable(first, second) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
            1 -> renderComposable(first, second) {
                Text(stringResource(2131820833))
            }
            2 -> renderComposable(first, second) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
            3 -> renderComposable(first, second) {
                Icon(Icons.Default.Clear, contentDescription = stringResource(2131820831))
            }
            // Fills the available space with 16dp padding and pins the failure list to the
            // top-start corner.
            4 -> renderComposable(first, second) {
                val modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    // Four fixed failures, with ids falling from 350026 to 350023 and each
                    // timestamp 60000 ms (one minute) earlier than the one before.
                    FailuresDestination(
                        persistentListOf(
                            TorteTixTerminalFailure(
                                350026,
                                "WMB-350026",
                                TorteTixErrorType.MissingEncryptionKey,
                                1768820460000L,
                            ),
                            TorteTixTerminalFailure(
                                350025,
                                "MICHAEL-RAC-350025",
                                TorteTixErrorType.MichaelRacEncryptedReadUndecodable,
                                1768820400000L,
                            ),
                            TorteTixTerminalFailure(
                                350024,
                                "MTR-350024",
                                TorteTixErrorType.ReadValidationFailed,
                                1768820340000L,
                            ),
                            TorteTixTerminalFailure(
                                350023,
                                "DRV-350023",
                                TorteTixErrorType.DriveByReadSaveFailed,
                                1768820280000L,
                            ),
                        ),
                    )
                }
            }
            5 -> {
                // The first argument is only cast, so it must be a non-null Int or the cast
                // throws. Its value is not read.
                first as Int
                val feature = second as Feature
                // Changes the Feature in place instead of returning a new one. The branch then
                // falls through to return Unit.
                feature.addBooleanProperty("display_marker", true)
            }
            6 -> {
                first as Int
                val feature = second as Feature
                // Same as case 5 but clears the flag, so cases 5 and 6 together show or hide the
                // marker for one feature.
                feature.addBooleanProperty("display_marker", false)
            }
            7 -> {
                val m1 = first as MeterItem
                val m2 = second as MeterItem
                // Returns early with a Boolean, skipping the Unit return at the end. Items count
                // as equal whenever their ids match, even if other fields differ.
                return m1.id == m2.id
            }
            8 -> renderComposable(first, second) {
                // The test tag lets UI tests find this title by the string ACTIVITY-TITLE.
                Text(
                    stringResource(2131821129),
                    modifier = Modifier.testTag("ACTIVITY-TITLE"),
                )
            }
            9 -> renderComposable(first, second) {
                // Cases 9, 10 and 11 share the 16sp normal-weight style and differ only in which
                // string resource they show.
                Text(
                    stringResource(2131821715),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            10 -> renderComposable(first, second) {
                Text(
                    stringResource(2131821542),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            11 -> renderComposable(first, second) {
                Text(
                    stringResource(2131821131),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            12 -> renderComposable(first, second) {}
            13 -> renderComposable(first, second) {
                // FillHeight scales the check image to the height of its bounds and keeps its
                // aspect ratio.
                Image(
                    painterResource(R.drawable.ic_check_white_24dp),
                    "Check",
                    contentScale = ContentScale.FillHeight,
                )
            }
            14 -> renderComposable(first, second) {
                // The vector drawable is loaded as an ImageVector, and rememberVectorPainter keeps
                // the same painter across recompositions.
                Image(
                    rememberVectorPainter(ImageVector.vectorResource(R.drawable.barcode)),
                    "Barcode",
                )
            }
            15 -> renderComposable(first, second) {
                Text("More Info")
            }
            16 -> renderComposable(first, second) {
                Text("The photo was uploaded, so is no longer on the device")
            }
            17 -> renderComposable(first, second) {
                // Passing Modifier.fillMaxSize makes the edit icon grow to whatever size its
                // parent allows.
                Icon(Icons.Default.Edit, "Edit", Modifier.fillMaxSize())
            }
            18 -> renderComposable(first, second) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
            19 -> renderComposable(first, second) {
                Text("Partial read timeout")
            }
            20 -> renderComposable(first, second) {
                Text("Seconds")
            }
            21 -> renderComposable(first, second) {
                Text("Add old photo")
            }
            22 -> renderComposable(first, second) {
                Text("Meter serial")
            }
            23 -> renderComposable(first, second) {
                Text("Minutes ago")
            }
            // Icons.Default is an alias of Icons.Filled, so cases 24 and 28 draw the same
            // non-mirrored arrow in white. Case 0 instead uses the auto-mirrored arrow and a theme
            // tint.
            24 -> renderComposable(first, second) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = stringResource(2131821258),
                    tint = Color.White,
                )
            }
            25 -> renderComposable(first, second) {
                // Renders a single leak line built from fixed values, with null as the third
                // field.
                LeakLineEntry(LeakLineData(DateTime(2023, 1, 1, 9, 0, 0), 123004L, null))
            }
            26 -> {
                // The Throwable must be non-null, but readId is cast to a nullable Int, so a null
                // id is accepted and is logged as the text null.
                val error = first as Throwable
                val readId = second as Int?
                GarsaRelSurveyTags.log.error("Error removing survey related tags from read id: $readId", error)
            }
            27 -> renderComposable(first, second) {}
            28 -> renderComposable(first, second) {
                Icon(
                    Icons.Default.ArrowBack,
                    contentDescription = stringResource(2131821258),
                    tint = Color.White,
                )
            }
            else -> renderComposable(first, second) {}
        }
        // Reached by every branch except case 7, so any caller other than the MeterItem comparison
        // gets Unit back.
        return Unit
    }

    // A composable lambda is compiled to (Composer, Int) -> Unit; run it with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun renderComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
