/*
 * Hosts the background reading status screen in Compose and feeds it from the view model's state
 * flows. A mode dialog is layered over the screen whenever the view model offers a default mode.
 * The Failures tab sorts terminal failures newest first and formats each once into a display row.
 * It filters the rows by a saved search query and lays each one out as a wide three-column row or
 * a stacked column, depending on the available width. A change in the failure count re-keys a
 * scroll effect that brings the list back to its first row.
 */
package com.norvezo.reader.tortetix.status

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.system.TorteTixTerminalFailure
import com.norvezo.reader.bravarix.ui.TorteTixModeDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Date
import theme.CoreUiTheme
import theme.LocalCoreUiColors

@AndroidEntryPoint
class TorteTixStatusActivity : Hilt_TorteTixStatusActivity() {
    /**
     * Created lazily on first access and kept by the activity's view model store, so the same
     * instance outlives configuration changes.
     */
    private val viewModel: TorteTixStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoreUiTheme {
                // Each of these three flows is collected as Compose state, so every emission
                // recomposes the parts of the content that read it.
                val state by viewModel.state.collectAsState()
                val toggleState by viewModel.toggleState.collectAsState()
                val modeDialogDefault by viewModel.modeDialogDefault.collectAsState()
                TorteTixStatusScreen(
                    state = state,
                    toggleState = toggleState,
                    onToggleChanged = viewModel::onToggleChanged,
                    onBack = { finish() },
                    onTransponderClicked = viewModel::onTransponderClicked,
                )
                // The dialog is composed only while modeDialogDefault is non-null; confirming or
                // dismissing hands control back to the view model, which decides whether the value
                // clears.
                modeDialogDefault?.let { mode ->
                    TorteTixModeDialog(
                        defaultMode = mode,
                        onConfirm = viewModel::confirmTorteTixMode,
                        onDismiss = viewModel::dismissTorteTixModeDialog,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the activity comes back to the foreground, not only on first launch.
        viewModel.acknowledgeTransponderAlerts()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the already running instance acknowledges alerts the same way
        // onResume does.
        viewModel.acknowledgeTransponderAlerts()
    }
}

/**
 * Emits no UI, only a side effect. The effect restarts only when keepNewestVisible changes or when
 * this call leaves and re-enters composition, which is what the caller's key(resetKey) forces.
 */
@Composable
fun TerminalFailureList(
    keepNewestVisible: Boolean,
    listState: LazyListState,
) {
    // When enabled, keeps the newest failure (the first row) in view.
    LaunchedEffect(keepNewestVisible) {
        if (keepNewestVisible) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * The Failures tab: the background reads that failed for good, newest first, narrowed by a search
 * on the meter serial and the failure.
 */
@Composable
fun FailuresDestination(failures: List<TorteTixTerminalFailure>) {
    // rememberSaveable keeps the typed query across configuration changes and saved-state
    // restoration.
    val query = rememberSaveable { mutableStateOf("") }
    // Sorted and formatted once per failure list, not again for each letter typed in the search.
    val rows = remember(failures) { failures.sortedByDescending { it.occurredAtMillis }.map { it.toDisplayRow() } }
    // This runs on every recomposition against the cached rows. An empty query keeps every row
    // because contains("") is true; a query "ab" matches a serial "XAB12" regardless of case.
    val results = rows.filter {
        it.meterSerial.contains(query.value, ignoreCase = true) || it.description.contains(query.value, ignoreCase = true)
    }
    // BoxWithConstraints exposes maxWidth, which the width check below needs.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // 600dp or more counts as expanded: each failure is one row of time, serial and failure.
        val expanded = maxWidth >= 600.dp
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp)) {
            FailureSearchField(query = query.value, onQueryChange = { query.value = it })
            // This branch covers both an empty failure list and a query that matches nothing.
            if (results.isEmpty()) {
                NoFailureSearchResults()
            } else {
                // resetKey is the size of the unfiltered list, so typing in the search never
                // triggers a reset. Going from 3 to 4 failures scrolls back to the top; an
                // addition and a removal arriving together leave the size unchanged and do not.
                TerminalFailureList(
                    resetKey = failures.size,
                    failures = results,
                    expanded = expanded,
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(top = 12.dp),
                )
            }
        }
    }
}

/**
 * The time is formatted with short date and time styles in the device's default locale. The
 * description is errorType's name, and mid is carried through unchanged.
 */
private fun TorteTixTerminalFailure.toDisplayRow() = TerminalFailureDisplayRow(
    mid = mid,
    time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(occurredAtMillis)),
    meterSerial = meterSerial,
    description = errorType.name,
)

@Composable
fun FailureSearchField(query: String, onQueryChange: (String) -> Unit) {
    // The field is controlled: it shows only the query passed in, and every edit goes out through
    // onQueryChange.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("Search") },
        singleLine = true,
        // The clear button is only shown while the query is not empty
        trailingIcon = {
            if (query.isNotEmpty()) {
                // Clearing sends an empty string through the same callback as typing, so the
                // caller's state stays the single source.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(Icons.Default.Clear, contentDescription = "Clear")
                }
            }
        },
    )
}

@Composable
fun NoFailureSearchResults() {
    // Shown in place of the list whenever the filter leaves no rows.
    Text(
        text = "No failures",
        modifier = Modifier.padding(top = 12.dp),
        style = MaterialTheme.typography.bodyMedium,
        color = LocalCoreUiColors.current.grayText,
    )
}

/**
 * A new failure (a change of resetKey) brings the list back to the newest one, its first row.
 */
@Composable
fun TerminalFailureList(
    resetKey: Int,
    failures: List<TerminalFailureDisplayRow>,
    expanded: Boolean,
    modifier: Modifier,
) {
    // One state instance is shared by the scroll effect and the LazyColumn, so scrollToItem(0)
    // moves the list that is actually shown.
    val listState = rememberLazyListState()
    // When resetKey changes, key disposes the inner composition and starts it again, which
    // launches a fresh LaunchedEffect and scrolls to row 0.
    key(resetKey) {
        TerminalFailureList(keepNewestVisible = true, listState = listState)
    }
    LazyColumn(modifier = modifier, state = listState) {
        itemsIndexed(failures) { index, row ->
            TerminalFailureRow(index, row, expanded)
        }
    }
}

@Composable
fun TerminalFailureRow(index: Int, row: TerminalFailureDisplayRow, expanded: Boolean) {
    // The divider is drawn above every row except the first, so dividers only ever separate rows.
    if (index > 0) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    // In expanded mode the weights 1, 1 and 1.4 give the description about 41% of the width left
    // after spacing (1.4 of 3.4).
    if (expanded) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RowText(row.time, Modifier.weight(1f))
            RowText(row.meterSerial, Modifier.weight(1f))
            RowText(row.description, Modifier.weight(1.4f))
        }
    } else {
        // Compact layout stacks serial and failure in full width, then the time in smaller grey
        // text.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
            RowText(row.meterSerial, Modifier.fillMaxWidth())
            RowText(row.description, Modifier.fillMaxWidth())
            Text(
                text = row.time,
                style = MaterialTheme.typography.bodySmall,
                color = LocalCoreUiColors.current.grayText,
            )
        }
    }
}
