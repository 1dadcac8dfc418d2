/*
 * Draws a meter's info card over the map whenever the view model's info-window flow holds a
 * MeterListItemData, and draws nothing while it holds null. The card holds the meter's list row, a
 * summary of partial-read actions and reasons, and a Details button. The button asks the SyviVik
 * view model about pending changes. A true result navigates to the meter's route, and a false one
 * makes the BravaRix view model show the unsaved-changes dialog. The summary turns enum-name
 * strings into display text, drops names that match no constant, and draws nothing when both lists
 * come out empty.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget
import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.reader.R
import org.maplibre.android.geometry.LatLng
import com.norvezo.reader.bravarix.ui.MeterList
import com.norvezo.ui.primitives.Buttons
import theme.CoreUiTheme

/**
 * Caps the card width, so on wide screens the card stays at most 480 dp wide and centred instead
 * of stretching edge to edge.
 */
val InfoWindowMaxWidth = 480.dp

/**
 * Declared on BoxScope so the card can use align(Alignment.TopCenter) inside the map's box.
 */
@Composable
fun BoxScope.BravaRixMapInfoWindow(bravaRixViewModel: BravaRixViewModel, syviVikViewModel: SyviVikViewModel, navController: NavHostController) {
    val bravaRixMapState = bravaRixViewModel.bravaRixState.bravaRixMapState
    // collectAsState makes this recompose on each emission. The flow must hold null or a
    // MeterListItemData, because any other type fails the cast with a ClassCastException.
    val meterListItemData: MeterListItemData? = bravaRixMapState.infoWindowState.collectAsState().value as MeterListItemData?
    val torteTixState = bravaRixMapState.torteTixState




    if(null != meterListItemData) {
        val mid = meterListItemData.mid
        // Keyed on all four inputs, so a new action is built only when the meter id, a view model
        // or the nav controller changes. Other recompositions reuse the same instance. It opens the
        // reading form of the meter, or shows the unsaved-changes dialog for it.
        val infoWindowAction: () -> Unit = remember(syviVikViewModel, mid, navController, bravaRixViewModel) {
            {
                // A true result navigates, for example mid 42 gives the route "syvivik/42".
                // launchSingleTop keeps repeated taps from stacking another copy of that
                // destination on top of the back stack.
                if (syviVikViewModel.checkPendingChangesAndWarnOrLoad(mid, null)) {
                    navController.navigate("syvivik/$mid") { launchSingleTop = true }
                } else {
                    // A false result leaves the current screen in place and hands the meter id to
                    // the dialog, whose discard target is the single-pane form.
                    bravaRixViewModel.displayUnsavedChangesDialog(mid, UnsavedChangesDiscardTarget.SinglePaneSyviVik)
                }
            }
        }
        CoreUiTheme {
            // widthIn comes before fillMaxWidth, so the fill stops at InfoWindowMaxWidth; the 8 dp
            // padding sits inside the capped width.
            Card(
                modifier = Modifier.align(Alignment.TopCenter)
                    .widthIn(max = InfoWindowMaxWidth)
                    .fillMaxWidth()
                    .padding(8.dp),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) {
                // This state has no key, so it carries over when the selected meter changes while
                // the card stays shown. It resets only when the card leaves composition.
                val expanded = remember { mutableStateOf(false) }
                val readerLocationState = bravaRixMapState.readerLocationFlow.collectAsState()
                // The meter row measures its distance from the reader's position as a map LatLng.
                val readerLocation = remember {
                    // A null reader location maps to null instead of a LatLng, so the row gets no
                    // position to measure from.
                    derivedStateOf { readerLocationState.value?.let { LatLng(it.latitude, it.longitude) } }
                }
                // onClick is empty, so tapping the row does nothing. Only the Details button opens
                // the meter.
                MeterList.MeterListItem(
                    meterListItemData,
                    torteTixState,
                    expanded,
                    readerLocation,
                    isCompact = false,
                    onClick = {},
                )
                // This may compose nothing, in which case the button row follows the meter row
                // directly.
                PartialReadValidationSummary(
                    meterListItemData.partialReadRequiredActionNames,
                    meterListItemData.partialReadValidationErrorNames,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Buttons.OutlinedButtonPrimary(stringResource(R.string.details), onClick = infoWindowAction)
                }
            }
        }
    }



}

/**
 * Shows a label and a value separated by ": "
 */
@Composable
fun PartialReadLabelValue(label: String, value: String, color: Color) {
    // The remember keys mean the annotated string is rebuilt only when the label, value or colour
    // changes.
    Text(
        text = remember(label, value, color) {
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = color, fontWeight = FontWeight.Normal)) {
                    append(label)
                    // The separator sits inside the label's span, so it takes the normal weight.
                    // Only the value is bold.
                    append(": ")
                }
                withStyle(style = SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
                    append(value)
                }
            }
        },
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge // this follows the theme
    )
}

/**
 * Displays the required actions and validation error strings for a partial read meter.
 * actionNames and errorStrings are the enum names as strings;
 * both are parsed/resolved to human-readable strings before display.
 */
@Composable
fun PartialReadValidationSummary(actionNames: List<String>, errorStrings: List<String>) {
    val context = LocalContext.current
    // valueOf throws for an unknown name, runCatching turns that into null, and mapNotNull drops
    // it. For example ["Photo", "Bogus"] becomes ["Photo"]. The display texts are fixed English
    // strings rather than resources. The when has no else, so adding a constant to the enum stops
    // compilation until it gets a text here.
    val names = actionNames.mapNotNull { name ->
        runCatching { PartialReadRequiredActionName.valueOf(name) }.getOrNull()?.let { action ->
            when (action) {
                PartialReadRequiredActionName.Comment -> "Comment"
                PartialReadRequiredActionName.Photo -> "Photo"
                PartialReadRequiredActionName.RegisterComment -> "Register comment"
                PartialReadRequiredActionName.Workflow -> "Validation workflow"
                PartialReadRequiredActionName.ConditionalSurvey -> "Conditional survey"
            }
        }
    }
    // Unknown names are dropped the same way. Matches are looked up among the enum entries and
    // resolved through their string resources, keeping the input order.
    val errors = errorStrings.mapNotNull { value ->
        SyviVikValidationError.entries.find { it.name == value }?.let { context.getString(it.stringRes) }
    }
    // Returning early keeps an empty FlowRow and its padding out of the layout.
    if (names.isEmpty() && errors.isEmpty()) return
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each summary line appears only when its list has entries. Actions use the primary
        // colour, reasons the error colour.
        if (names.isNotEmpty()) {
            // For example ["Photo", "Comment"] shows "Actions required: Photo, Comment".
            PartialReadLabelValue("Actions required", names.joinToString(", "), MaterialTheme.colorScheme.primary)
        }
        if (errors.isNotEmpty()) {
            PartialReadLabelValue("Reason", errors.joinToString(", "), MaterialTheme.colorScheme.error)
        }
    }
}
