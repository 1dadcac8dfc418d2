/*
 * Draws a status screen with a top bar switch and two tabs: one shows the mode, the status and the
 * transponder rows, the other passes the failure list to its own destination. The screen holds
 * almost no state. Besides a remembered nav controller and per-row click lambdas, all data comes
 * in as parameters. Switch flips, back presses and row taps go back out through callbacks. The
 * transponder section measures its own width and picks either a weighted three-column table or a
 * stacked two-line list, and both layouts share the status dot and label helpers. Private
 * composable extensions turn the enums into text and colors.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.reader.R
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.PrimitiveLabels

import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

/**
 * Root screen; the caller owns every value shown here and must send new state back through these
 * parameters for anything on screen to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorteTixStatusScreen(
    state: TorteTixStatusUiState,
    toggleState: TorteTixToggleState,
    onToggleChanged: (Boolean) -> Unit,
    onBack: () -> Unit,
    onTransponderClicked: (TorteTixTransponderStatusRow) -> Unit,
) {
    // The Scaffold padding is applied to the content column below, so the tabs start under the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.background_reading_status_title)) },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        // Uses the auto-mirrored arrow, so it points the other way in
                        // right-to-left layouts.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back_button_text)
                        )
                    }
                },
                // The background reading switch; it cannot be flipped while disabled.
                actions = {
                    Switch(
                        checked = toggleState.isChecked,
                        onCheckedChange = onToggleChanged,
                        enabled = toggleState.isEnabled,
                    )
                }
            )
        }
    ) { paddingValues ->
        val navController = rememberNavController()
        // This is null until the NavHost below has set its graph and shown a destination, and it
        // updates on each tab navigation.
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Tabs follow the enum order, so a tab's index is its destination's ordinal.
            val selectedTab = TorteTixStatusDestination.entries.indexOfFirst { it.route == currentRoute }
            // indexOfFirst returns -1 when no route matches, for example while currentRoute is
            // still null, so the indicator falls back to the first tab rather than getting a
            // negative index.
            TabRow(selectedTabIndex = selectedTab.coerceAtLeast(0)) {
                // One tab is made per destination entry, so a new entry needs both a matching
                // composable route in the NavHost and a tabLabel resource.
                TorteTixStatusDestination.entries.forEach { destination ->
                    Tab(
                        selected = destination.route == currentRoute,
                        onClick = {
                            // Only navigate when the destination is not already shown; the tabs
                            // never pile up on the back stack and each keeps its state.
                            if (currentRoute != destination.route) {
                                // Popping to the start destination keeps the back stack at most
                                // two deep, so pressing back from Failures returns to Overview
                                // instead of walking through every earlier tab switch.
                                navController.navigate(destination.route) {
                                    // saveState stores the state of the screens that get popped,
                                    // and restoreState below brings it back when the same route is
                                    // opened again.
                                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                    // Even if the guard above were bypassed, this stops a second
                                    // copy of the same destination from being pushed.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        },
                        text = { Text(stringResource(destination.tabLabel)) },
                    )
                }
            }
            // Overview is the start destination, so it is shown first and it is the one that stays
            // under the other tab.
            NavHost(
                navController = navController,
                startDestination = TorteTixStatusDestination.Overview.route,
                modifier = Modifier.fillMaxSize(),
            ) {
                composable(TorteTixStatusDestination.Overview.route) {
                    // Both destinations read the same state parameter, so a new state recomposes
                    // whichever tab is visible.
                    OverviewDestination(state, onTransponderClicked)
                }
                composable(TorteTixStatusDestination.Failures.route) {
                    // Only the terminalFailures list reaches this tab; mode, status and
                    // transponders are not passed to it.
                    FailuresDestination(failures = state.terminalFailures)
                }
            }
        }
    }
}

/**
 * Overview tab content. The click callback is passed through unchanged to the transponder rows.
 */
@Composable
fun OverviewDestination(
    state: TorteTixStatusUiState,
    onTransponderClicked: (TorteTixTransponderStatusRow) -> Unit,
) {
    // There are only two items, and the whole transponder list is one item, so every transponder
    // row is composed at once rather than lazily per row.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            ReadingStatusSection(state = state)
        }
        item {
            TransponderStatusSection(
                transponders = state.transponders,
                semanticsBlock = onTransponderClicked,
            )
        }
    }
}

/**
 * Shows the current mode and status as two label/value rows under a section title.
 */
@Composable
fun ReadingStatusSection(state: TorteTixStatusUiState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        PrimitiveLabels.SectionTitleLabel(stringResource(R.string.background_reading_status_section_title), 1)
        // A null mode is shown with the "none" string, not left blank; see the nullable label
        // extension below.
        KeyValueRow(
            key = stringResource(R.string.background_reading_status_mode),
            value = state.mode.label()
        )
        KeyValueRow(
            key = stringResource(R.string.background_reading_status_status),
            value = state.status.label()
        )
    }
}

/**
 * Shows an empty-state message when there are no transponders. Otherwise it chooses the table or
 * the list by available width.
 */
@Composable
fun TransponderStatusSection(
    transponders: List<TorteTixTransponderStatusRow>,
    semanticsBlock: (TorteTixTransponderStatusRow) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PrimitiveLabels.SectionTitleLabel(stringResource(R.string.background_reading_status_section_title_transpondre), 1)

        if (transponders.isEmpty()) {
            CoreText.BodyText(
                text = stringResource(R.string.background_reading_status_no_transponders),
                modifier = Modifier.padding(top = 8.dp),
                color = LocalCoreUiColors.current.grayText
            )
        } else {
            // maxWidth here is the width left after the list's 16dp side padding, so a column
            // exactly 632dp wide gives exactly 600dp.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // Wide layouts show a table, narrow ones a stacked list
                val isExpanded = maxWidth >= 600.dp
                // The comparison is inclusive: 600dp exactly gives the table and 599dp gives the
                // stacked list.
                if (isExpanded) {
                    ExpandedTransponderGrid(
                        transponders = transponders,
                        semanticsBlock = semanticsBlock,
                    )
                } else {
                    CompactTransponderList(
                        transponders = transponders,
                        semanticsBlock = semanticsBlock,
                    )
                }
            }
        }
    }
}

/**
 * The table draws a divider above each data row, including the first one, which separates it from
 * the header; three rows give three dividers.
 */
@Composable
fun ExpandedTransponderGrid(
    transponders: List<TorteTixTransponderStatusRow>,
    semanticsBlock: (TorteTixTransponderStatusRow) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        TransponderHeaderRow()
        transponders.forEach { row ->
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            ExpandedTransponderRow(
                row = row,
                semanticsBlock = semanticsBlock,
            )
        }
    }
}

/**
 * The header and the data rows must keep the same 4dp padding, the same 12dp spacing and the same
 * weights, or the columns stop lining up.
 */
@Composable
fun TransponderHeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 1.4 : 1 : 0.8 split the free width in the ratio 44 : 31 : 25. At 600dp, 600
        // minus 8dp padding minus 24dp spacing leaves 568dp, which gives about 248.5, 177.5 and
        // 142dp.
        HeaderText(stringResource(R.string.background_reading_status_transponder_name), Modifier.weight(1.4f))
        HeaderText(stringResource(R.string.background_reading_status_transponder_type), Modifier.weight(1f))
        HeaderText(stringResource(R.string.background_reading_status_transponder_status), Modifier.weight(0.8f))
    }
}

/**
 * One table row. Taps are ignored unless canRequestConnection is true, but the row is still drawn
 * either way.
 */
@Composable
fun ExpandedTransponderRow(
    row: TorteTixTransponderStatusRow,
    semanticsBlock: (TorteTixTransponderStatusRow) -> Unit,
) {
    // The remembered lambda is rebuilt only when the callback or the row changes, so
    // recompositions with equal inputs reuse the same click handler.
    val onClick = remember(semanticsBlock, row) { { semanticsBlock(row) } }
    // clickable comes before heightIn and padding, so the whole padded row area, at least 52dp
    // tall, responds to touch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = row.canRequestConnection, onClick = onClick)
            .heightIn(min = 52.dp)
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RowText(row.transponderName, Modifier.weight(1.4f))
        RowText(row.transponderTypeName, Modifier.weight(1f))
        ConnectionStatusLabel(
            status = row.displayStatus,
            modifier = Modifier.weight(0.8f)
        )
    }
}

/**
 * Unlike the table, dividers go only between rows (index > 0), so three rows give two dividers and
 * there is no top line.
 */
@Composable
fun CompactTransponderList(
    transponders: List<TorteTixTransponderStatusRow>,
    semanticsBlock: (TorteTixTransponderStatusRow) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        transponders.forEachIndexed { index, row ->
            if (index > 0) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            CompactTransponderRow(
                row = row,
                semanticsBlock = semanticsBlock,
            )
        }
    }
}

/**
 * Stacked row: name and type on two lines on the left, status on the right, with the same click
 * rule and remembered handler as the table row.
 */
@Composable
fun CompactTransponderRow(
    row: TorteTixTransponderStatusRow,
    semanticsBlock: (TorteTixTransponderStatusRow) -> Unit,
) {
    val onClick = remember(semanticsBlock, row) { { semanticsBlock(row) } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = row.canRequestConnection, onClick = onClick)
            .heightIn(min = 64.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this column has a weight, so the status label is measured first at its natural
        // width and the name and type get whatever width is left.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            RowText(row.transponderName, Modifier.fillMaxWidth())
            // Drawn smaller and gray under the name, cut to one line with an ellipsis.
            Text(
                text = row.transponderTypeName,
                style = MaterialTheme.typography.bodySmall,
                color = LocalCoreUiColors.current.grayText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        ConnectionStatusLabel(status = row.displayStatus)
    }
}

/**
 * Draws a colored dot and a one-line label. When the caller passes a weighted modifier, the label
 * ellipsizes inside that width.
 */
@Composable
fun ConnectionStatusLabel(
    status: TorteTixTransponderDisplayStatus,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 10dp circle filled with the status color from the extension below.
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(status.color(), CircleShape)
        )
        Text(
            text = status.label(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Colors group the states: blue for Connecting and Restarting, green for Connected and Running,
 * red for the rest. Because this when is an expression, a new enum entry will not compile until it
 * is given a color here.
 */
@Composable
private fun TorteTixTransponderDisplayStatus.color(): Color =
    when (this) {
        TorteTixTransponderDisplayStatus.Connecting,
        TorteTixTransponderDisplayStatus.Restarting -> LocalCoreUiColors.current.defaultMapBlue
        TorteTixTransponderDisplayStatus.Connected,
        TorteTixTransponderDisplayStatus.Running -> LocalCoreUiColors.current.successGreen

        TorteTixTransponderDisplayStatus.Disconnected,
        TorteTixTransponderDisplayStatus.MissingTransponder,
        TorteTixTransponderDisplayStatus.NotRunning -> LocalCoreUiColors.current.errorRed
    }

/**
 * Maps each display status to a string resource. As an exhaustive when expression, it must gain a
 * branch for every new status.
 */
@Composable
private fun TorteTixTransponderDisplayStatus.label(): String =
    when (this) {
        TorteTixTransponderDisplayStatus.Connecting -> stringResource(R.string.background_reading_status_transponder_status_connecting)
        TorteTixTransponderDisplayStatus.Connected -> stringResource(R.string.connected)
        TorteTixTransponderDisplayStatus.Disconnected -> stringResource(R.string.background_reading_status_transponder_status_disconnect)
        TorteTixTransponderDisplayStatus.MissingTransponder -> stringResource(R.string.background_reading_status_transponder_status_missing_transponder)
        TorteTixTransponderDisplayStatus.Running -> stringResource(R.string.background_reading_status_transponder_status_running)
        TorteTixTransponderDisplayStatus.NotRunning -> stringResource(R.string.background_reading_status_transponder_status_not_running)
        TorteTixTransponderDisplayStatus.Restarting -> stringResource(R.string.background_reading_status_transponder_status_restarting)
    }

/**
 * Defined on the nullable type so a missing mode still yields text. BravaRix shows the walk_by
 * string, and DriveBy shows drive_by.
 */
@Composable
private fun TorteTixMode?.label(): String =
    when (this) {
        TorteTixMode.BravaRix -> stringResource(R.string.walk_by)
        TorteTixMode.DriveBy -> stringResource(R.string.drive_by)
        null -> stringResource(R.string.background_reading_status_none)
    }

/**
 * Covers every status value. A new value breaks compilation until it gets a label here.
 */
@Composable
private fun TorteTixStatus.label(): String =
    when (this) {
        TorteTixStatus.Paused -> stringResource(R.string.background_reading_status_status_paused)
        TorteTixStatus.Pausing -> stringResource(R.string.background_reading_status_status_pausing)
        TorteTixStatus.Resuming -> stringResource(R.string.background_reading_status_status_resuming)
        TorteTixStatus.Resumed -> stringResource(R.string.background_reading_status_status_resumed)
        TorteTixStatus.Suspended -> stringResource(R.string.background_reading_status_status_suspended)
    }

/**
 * Label and value split the width left after 12dp spacing 36 : 64. Each stays on one line and
 * ellipsizes instead of wrapping.
 */
@Composable
fun KeyValueRow(key: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = key,
            modifier = Modifier.weight(0.36f),
            style = LocalCoreUiTypography.current.progressTrackingItemTitle,
            color = LocalCoreUiColors.current.grayText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = value,
            modifier = Modifier.weight(0.64f),
            style = LocalCoreUiTypography.current.progressTrackingItemValue,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Column header text: semi-bold, gray, one line. The caller's modifier carries the column weight.
 */
@Composable
fun HeaderText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.labelMedium,
        color = LocalCoreUiColors.current.grayText,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Body text for table and list cells, cut to one line with an ellipsis. The caller's modifier
 * supplies the weight or the width.
 */
@Composable
fun RowText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
