/*
 * Renders the reader-code picking screens in Compose: a top-level list with a Save button, and a
 * per-parent screen that lists that parent's child codes with a Back button. Both lists draw each
 * entry with ReaderCodeRow and send taps through onCodeSelection, which either navigates into a
 * parent or toggles a leaf through the callbacks object. The selected set, the search query and
 * the code statuses come from the ReaderCodeSelectionState collectors. Each recomposition
 * therefore recomputes the rows' checked marks and arrows from that shared selected set. The child
 * screen reads its parent id from the back stack entry's arguments.
 */
package com.norvezo.syvivik.activity

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.images.CoreIcons
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import com.norvezo.ui.theme.semantics.debugSemantics
import ui.icons.DrawableIds
import app.ids.StringIds

/**
 * Shows one parent code as a disabled header, with every status listed among its children beneath
 * it and a Back button at the bottom. Portrait splits the height 0.10/0.80/0.10 and landscape
 * 0.20/0.60/0.20; both sum to 1, and the divider takes only its hairline.
 */
@Composable
fun ChildCodeSelection(
    navBackStackEntry: NavBackStackEntry,
    readerCodeState: ReaderCodeSelectionState,
    readerCodeDispatch: ReaderCodeSelectionCallbacks,
    navController: NavHostController
) {
    val configuration = LocalConfiguration.current
    // Orientation is taken once, when the screen is first composed
    val isPortrait = remember { configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    // The "codeid" argument holds the parent's internal identifier; the bundle of arguments must
    // be present or the non-null assertion throws.
    val codeId = navBackStackEntry.arguments?.getInt("codeid")!!
    val selected = readerCodeState.collectSelected()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The parent code whose child codes are listed below
        val parentCodeStatus = remember(codeId) {
            // first throws when no status has this identifier, so codeId must name a loaded code.
            // Because the lookup is keyed on codeId, it is not redone when only the status list
            // changes.
            readerCodeState.readerCodeStatuses
                .first { it.readerCodeData.internalIdentifier == codeId }
        }
        Column(
            modifier = Modifier
                .weight(if (isPortrait) 0.10f else 0.20f)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.primary
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val readerCodeData = parentCodeStatus.readerCodeData
            // In the header, enabled false ignores row taps and onSelect is a no-op, so the parent
            // cannot be toggled here. Its checkbox still shows whether the parent id itself is in
            // the selected set.
            ReaderCodeRow(
                enabled = false,
                readerCodeData = readerCodeData,
                checked = selected.value.contains(codeId),
                showArrow = false,
                onSelect = remember { { } }
            )
        }
        LazyColumn(
            modifier = Modifier
                .weight(if (isPortrait) 0.80f else 0.60f)
                .debugSemantics(properties = { testTag = "ChildCodesList" })
        ) {
            // Keeps the statuses whose identifier appears in the parent's childIds, in
            // readerCodeStatuses order rather than childIds order. A child id with no matching
            // status is dropped. Keys are the internal identifiers, which must be unique within
            // the list.
            itemsIndexed(
                items = readerCodeState.readerCodeStatuses.filter { status ->
                    parentCodeStatus.childIds.any {
                        it.internalIdentifier == status.readerCodeData.internalIdentifier
                    }
                },
                key = { _, item ->
                    item.readerCodeData.internalIdentifier
                }
            ) { index, readerCodeStatus ->
                val readerCodeData = readerCodeStatus.readerCodeData
                // A child that is itself a parent shows the arrow only while none of its own
                // children is selected. For example, with children 7 and 9 and 9 selected, no
                // arrow is drawn.
                ReaderCodeRow(
                    readerCodeData = readerCodeData,
                    checked = selected.value.contains(readerCodeData.internalIdentifier),
                    showArrow = readerCodeStatus.isParent &&
                            readerCodeStatus.childIds.none { selected.value.contains(it.internalIdentifier) },
                    onSelect = remember(codeId, selected) {
                        { readerCodeDispatch.onCodeSelection(readerCodeStatus, navController) }
                    }
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = Dp.Hairline,
            color = MaterialTheme.colorScheme.primary
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(if (isPortrait) 0.10f else 0.20f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // navigateUp pops one destination, returning to whatever screen opened this one.
            Buttons.OutlinedButtonPrimary(
                text = stringResource(StringIds.go_back),
                onClick = remember(navController) { { navController.navigateUp() } }
            )
        }
    }
}
/**
 * A parent code opens its child codes (once on the stack, however often it is tapped); any other
 * code toggles its selection.
 */
private fun ReaderCodeSelectionCallbacks.onCodeSelection(
    readerCodeStatus: ReaderCodeStatus,
    navController: NavHostController,
) {
    if (readerCodeStatus.isParent) {
        navController.navigate("code_details/${readerCodeStatus.readerCodeData.internalIdentifier}") {
            launchSingleTop = true
        }
    } else {
        // Leaf codes are passed whole to toggleSelected on the receiving callbacks object; this
        // function adds no checks of its own.
        toggleSelected(readerCodeStatus)
    }
}

/**
 * Lists the top-level code statuses, or a no-results message when there are none, above a Save
 * button. Portrait gives the list and the button 0.9/0.1 of the height, landscape 0.8/0.2.
 */
@Composable
fun MainCodesSelection(
    readerCodeState: ReaderCodeSelectionState,
    navController: NavHostController,
    readerCodeDispatch: ReaderCodeSelectionCallbacks
) {
    val configuration = LocalConfiguration.current
    // Orientation is taken once, when the screen is first composed
    val isPortrait = remember { configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val selected = readerCodeState.collectSelected()
        val searchQuery  = readerCodeState.collectSearchQuery()
        val mainReaderCodeStatuses = readerCodeState.collectMainReaderCodeStatuses().value
        // A query of only spaces trims to empty, so it does not count as searching. While
        // searching, parent rows hide their arrow, yet tapping a parent still navigates through
        // onCodeSelection.
        val isSearching = searchQuery.value.trim().isNotEmpty()
        LazyColumn(
            modifier = Modifier
                .weight(if (isPortrait) 0.9f else 0.8f)
                .fillMaxWidth()
                .debugSemantics(properties = { testTag = "MainCodesList" })
        ) {
            // An empty list yields a single item keyed "emptyView" that shows the message, whether
            // or not a query is active.
            if (mainReaderCodeStatuses.isEmpty()) {
                item(key = "emptyView") {
                    ReaderCodeNoSearchResults()
                }
            } else {
                // Keys are the internal identifiers, so rows keep their identity when filtering
                // changes the list; the identifiers must be unique.
                itemsIndexed(
                    items = mainReaderCodeStatuses,
                    key = { _, item ->
                        item.readerCodeData.internalIdentifier
                    }
                ) { index, readerCodeStatus ->
                    val readerCodeData = readerCodeStatus.readerCodeData
                    ReaderCodeRow(
                        readerCodeData = readerCodeData,
                        checked = selected.value.contains(readerCodeData.internalIdentifier),
                        showArrow = readerCodeStatus.isParent && !isSearching,
                        onSelect = remember {
                            {
                                // The selection handler receives the nav controller, so it can
                                // open the child screen for the tapped code.
                                readerCodeDispatch.onCodeSelection(readerCodeStatus, navController)
                            }
                        }
                    )
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = Dp.Hairline,
            color = MaterialTheme.colorScheme.primary
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(if (isPortrait) 0.1f else 0.2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Save button applies the current selection through requestSave. The test tag
            // lets UI tests find it.
            Buttons.OutlinedButtonPrimary(
                text = stringResource(StringIds.save),
                onValueChange = { testTag = "SaveCodesButton" },
                onClick = remember(readerCodeDispatch) { { readerCodeDispatch.requestSave() } }
            )
        }

    }
}
/**
 * Draws one 80dp-tall clickable row: a 40dp coloured strip holding a checkbox, then the name with
 * an optional comment and two requirement icons, then an optional 50dp arrow column. A row tap and
 * a checkbox tap both call onSelect, so the caller decides what either does.
 */
@Composable
fun ReaderCodeRow(
    enabled: Boolean = true,
    readerCodeData: ReaderCodeData,
    checked: Boolean,
    showArrow: Boolean,
    comment: String? = null,
    semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    onSelect: () -> Unit
) {
    Row(
        modifier = Modifier
            .debugSemantics(semantics)
            .fillMaxWidth()
            .clickable(enabled = enabled, role = Role.Button, onClick = onSelect)
            .height(80.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The strip colour follows the first flag that holds, in the order isSkipRetain, isSkip,
        // isTrouble. A code with both skip flags therefore gets the isSkipRetain colour, and a
        // code with none of the flags gets the last colour.
        val color = when {
            readerCodeData.isSkipRetain -> {
                Color(0xFFFF7F2A)
            }
            readerCodeData.isSkip -> {
                Color(0xFFFF3E4C)
            }
            readerCodeData.isTrouble -> {
                Color(0xFFFFC200)
            }
            else -> {
                Color(0xFFB9B9B9)
            }
        }
        Column(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight()
                .background(color),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The box uses the background colour whether checked or not, and the tick takes the
            // strip colour, so only the tick shows the state against the strip. The new Boolean is
            // ignored; onSelect decides the outcome.
            Checkbox(
                checked = checked,
                onCheckedChange = remember(onSelect) { { _: Boolean -> onSelect() } },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.background,
                    uncheckedColor = MaterialTheme.colorScheme.background,
                    checkmarkColor = color
                )
            )
        }
        Column(
            modifier = Modifier
                .weight(0.9f)
                .fillMaxHeight()
                .padding(start = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val text = readerCodeData.name + ""
            // A checked code shows its name in the heaviest weight and an unchecked one in a light
            // weight, so selection also shows in the text.
            if (checked) {
                Labels.LabelLarge(
                    text = text,
                    weight = FontWeight.Black
                )
            } else {
                Labels.LabelLarge(text = text, weight = FontWeight.W300)
            }
            // A null, empty or whitespace-only comment adds no line.
            if (comment != null && comment.isNotBlank()) {
                Labels.LabelSmall(
                    text = comment,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.65f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(18.dp, alignment = Alignment.Start)
            ) {
                // Both icons are always drawn: dark grey marks a requirement, light grey its
                // absence.
                val requiresPhoto = readerCodeData.requiresPhoto
                CoreIcons.IconAny(
                    resId = DrawableIds.camera_filled,
                    modifier = Modifier.width(20.dp),
                    tint = if (requiresPhoto) Color.DarkGray else Color.LightGray
                )
                val requiresComment = readerCodeData.requiresComment
                // The comment icon is narrower and padded down by 4dp so it sits level with the
                // camera icon in the shared row.
                CoreIcons.IconAny(
                    resId = DrawableIds.comment_vector,
                    modifier = Modifier
                        .width(17.dp)
                        .padding(
                            top = 4.dp
                        ),
                    tint = if (requiresComment) Color.DarkGray else Color.LightGray
                )
            }
        }
        // Without the arrow, the name column's weight takes up the freed width.
        if (showArrow) {
            Column(
                modifier = Modifier
                    .width(50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.Default.KeyboardArrowRight),
                    contentDescription = "right"
                )
            }
        }
    }
}
/**
 * A centred placeholder row that shows the no-codes-found string in onBackground at 70% alpha,
 * padded so it stands apart from the list edges.
 */
@Composable
private fun ReaderCodeNoSearchResults() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 32.dp,
                horizontal = 18.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        val onBackground = MaterialTheme
            .colorScheme
            .onBackground
        Labels.LabelMedium(
            text = stringResource(id = StringIds.no_read_codes_found),
            color = onBackground.copy(alpha = 0.7f)
        )
    }
}
