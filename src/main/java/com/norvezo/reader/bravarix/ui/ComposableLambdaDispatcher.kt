/*
 * Picks and runs one small piece of Compose UI, or one semantics helper, from an integer fixed
 * when the object is built. The object is itself a two-argument function: callers store it and
 * later call invoke, which branches on caseIndex. Most branches draw a single icon, label,
 * scaffold or reader code row, ignore both arguments and return Unit. Only cases 26 and 27 read
 * the arguments, forwarding them to ReviewAndSavePhotoActivity and returning that call's result.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norvezo.syvivik.activity.ReaderCodeRow
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.containers.Scaffolds
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import resources.R

// Runs one of several small composable content lambdas, chosen by caseIndex.
class ComposableLambdaDispatcher : (Any?, Any?) -> Any? {
    @JvmField
    val caseIndex: Int
    /**
     * Any Int is accepted. Values outside 0..28, such as -1 or 40, fall to the else branch and
     * draw a back arrow.
     */
    constructor(caseIndex: Int) { this.caseIndex = caseIndex }

    /**
     * For every case except 26 and 27, p1 and p2 are not read, so callers may pass null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // This branch returns the Icon result directly instead of reaching the final
                // return. The debugSemantics block sets the test tag "menu". Case 11 draws the
                // same icon without that tag.
                return Icon(imageVector = Icons.Default.MoreVert, contentDescription = "menu", modifier = Modifier.debugSemantics {
                    testTag = "menu"
                })
            }
            1 -> {
                PrimitiveLabels.LabelMedium(text = stringResource(id = com.norvezo.reader.R.string.add_new_meter), color = MaterialTheme.colorScheme.onPrimary)
            }
            2 -> {
                PrimitiveLabels.LabelMedium(text = stringResource(id = com.norvezo.reader.R.string.add_adhoc_reading), color = MaterialTheme.colorScheme.onPrimary)
            }
            3 -> {
                // This label is a literal string, unlike its neighbours, which load their text
                // from string resources.
                PrimitiveLabels.LabelMedium(text = "Resequence", color = MaterialTheme.colorScheme.onPrimary)
            }
            4 -> {
                PrimitiveLabels.LabelMedium(text = stringResource(id = com.norvezo.reader.R.string.map_settings), color = MaterialTheme.colorScheme.onPrimary)
            }
            5 -> {
                PrimitiveLabels.LabelMedium(text = stringResource(id = com.norvezo.reader.R.string.background_reading_tutorial_menu), color = MaterialTheme.colorScheme.onPrimary)
            }
            6 -> {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(painter = painterResource(id = R.drawable.ic_background_reading_status_pulse), contentDescription = "Background reading status", tint = Color.Unspecified)
            }
            7 -> {
                Icon(imageVector = Icons.Default.Place, contentDescription = "Map settings")
            }
            8 -> {
                // Rotating the forward arrow by -90 degrees turns it from pointing right to
                // pointing up.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Scroll to top", modifier = Modifier.rotate(-90.0f))
            }
            9 -> {
                Images.ImageVector(resId = R.drawable.ic_close, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary))
            }
            10 -> {
                Icon(painter = rememberVectorPainter(image = Icons.Default.ArrowBack), contentDescription = "Back")
            }
            11 -> {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = "menu")
            }
            12 -> {
                Icon(painter = rememberVectorPainter(image = Icons.Default.ArrowBack), contentDescription = "Back")
            }
            13 -> {
                Icon(painter = rememberVectorPainter(image = Icons.Default.ArrowBack), contentDescription = "Back")
            }
            14 -> {
                // The empty description gives this icon no spoken label.
                Icon(painter = rememberVectorPainter(image = Icons.Default.LocationOn), contentDescription = "")
            }
            15 -> {
                Icon(painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.camera_filled)), contentDescription = stringResource(id = com.norvezo.reader.R.string.location_photos), modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onPrimary)
            }
            16 -> {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(imageVector = Icons.Filled.Info, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
            }
            17 -> {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
            }
            18 -> {
                Scaffolds.DefaultTopScaffold(title = stringResource(id = com.norvezo.reader.R.string.meter_gps))
            }
            19 -> {
                Icon(imageVector = Icons.Filled.Check, contentDescription = "check", modifier = Modifier.width(32.dp))
            }
            20 -> {
                Icon(painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.crosshair)), contentDescription = "crosshair", modifier = Modifier.width(32.dp))
            }
            21 -> {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            22 -> {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            23 -> {
                // The row is built from fixed literal values, not from data supplied by the
                // caller.
                val readerCode: ReaderCodeData = ReaderCodeData(id = 1, parkingBookMeterId = 123, rdgcodCode = "TST001", rdgcodDesc = "Trouble with meter", rdgcodIsSelected = false, rdgcodOwnerCanRead = true, readerCantRead = false, showExtraOptionsEnabled = true, choiceValue = null, hideInForm = true, rdgcodRequirePhoto = false)
                val onReaderCodeClicked: () -> Unit = { }
                // Both clickable flags are false and the callback is empty, so interacting with
                // this row does nothing.
                ReaderCodeRow(readerCode = readerCode, isClickable = false, isParentClickable = false, onReaderCodeClicked = onReaderCodeClicked)
            }
            24 -> {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Dismiss", tint = Color.White)
            }
            25 -> {
                Images.IconVector(Modifier.size(24.dp), R.drawable.camera_filled, MaterialTheme.colorScheme.primary)
            }
            26 -> {
                // The casts throw if p1 is not a SemanticsScope, or if p2 is null or not a String.
                // Unlike most branches, the helper's own result is returned.
                return ReviewAndSavePhotoActivity.setTestTag(p1 as SemanticsScope, p2 as String)
            }
            27 -> {
                // Uses the same casts and failure cases as case 26, but forwards the arguments to
                // the content-description helper instead.
                return ReviewAndSavePhotoActivity.setContentDescription(p1 as SemanticsScope, p2 as String)
            }
            // Case 28 does nothing and falls through to return Unit.
            28 -> {
                // Intentionally renders nothing.
            }
            else -> {
                // This fallback handles every caseIndex that is not listed above.
                Icon(painter = rememberVectorPainter(image = Icons.Default.ArrowBack), contentDescription = "Back")
            }
        }
        // All branches that do not return early end here, so the result is Unit for cases 1 to 25,
        // 28 and the fallback.
        return Unit
    }
}
