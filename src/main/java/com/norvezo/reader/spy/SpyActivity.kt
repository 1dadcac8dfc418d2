/*
 * Shows a live view of wireless frames captured by the spy for one transponder and pushes
 * decryption keys for the devices it sees. onCreate reads the transponder from the intent, starts
 * the spy in SpyViewModel, then composes SpyTabs. SpyTabs polls the view model's lines in a loop,
 * appends them to a full log list and groups MIU lines per device in a map that also records a key
 * status. For encrypted lines it looks up the device's keys in the route and pushes them through
 * the view model. The list and the map are created in SpyTabs and passed to the tab composables,
 * whose Clear buttons empty the same collections the loop fills.
 */
package com.norvezo.reader.spy

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.readerInterfaces.MiuSpyLine
import com.norvezo.common.reading.core.readerInterfaces.SpyLine
import com.norvezo.reader.R
import com.norvezo.reader.compose.theme.NorvezoReaderTheme
import com.norvezo.reader.db.model.MiuDevice
import kotlinx.coroutines.delay

class SpyActivity : ComponentActivity() {

    private val spyViewModel by viewModels<SpyViewModel>()

    @Composable
    fun SpyTabs(paddingValues: PaddingValues) {
        // Selects the visible tab: 0 is the MIU list, 1 the full logs, any other value the extra
        // actions.
        var tabIndex by remember { mutableStateOf(0) }
        val lines = remember { mutableStateListOf<SpyLine>() }
        // One MiuStats per device, holding that device's accumulated log lines and its key status;
        // writes cast the key to MiuDevice.
        val miuSpies = remember { mutableStateMapOf<MiuDevice?, MiuStats>() }

        // Keyed on Unit, so the loop starts once when SpyTabs enters the composition and runs
        // until its coroutine is cancelled when SpyTabs leaves it.
        LaunchedEffect(Unit) {
            val route = Route.getInstance()
            delay(100L)
            while (true) {
                // Everything each read returns is appended, so the full log list grows by whatever
                // allLines yields on each pass.
                val linesRead = spyViewModel.allLines
                if (linesRead.size > 0) {
                    lines.addAll(linesRead)
                }
                // Only MIU lines feed the per-device map; other lines appear only in the full log
                // list.
                var miuSpyLines = linesRead.filterIsInstance<MiuSpyLine>()
                miuSpyLines.forEach { spyLine ->
                    var miuStat = miuSpies[spyLine.miu as MiuDevice]
                    val newLogLine = MiuLogLine(spyLine.datetime, spyLine.message, spyLine.encrypted)
                    // An existing entry is replaced by a copy whose list has the new line
                    // appended; a device seen for the first time gets a fresh MiuStats with a
                    // one-line list.
                    miuStat = miuStat?.let{it.copy(lines = it.lines + newLogLine)} ?: MiuStats(
                        spyLine.miu,
                        listOf(newLogLine)
                    )
                    // The key lookup runs only while the status is still None, so each device is
                    // tried at most once. For example, a device missing from the route becomes
                    // NotInRoute on its first encrypted line, and its later encrypted lines skip
                    // the lookup.
                    if (spyLine.encrypted && miuStat.keyStatus == KeyStatus.None) {
                        // Searches the unfiltered route items, so a device counts as in the route
                        // even if a filter hides its item.
                        val routeItem = route.unfilteredRouteItems.getByMiuObject(spyLine.miu as MiuDevice)
                        if (routeItem == null) {
                            miuStat.keyStatus = KeyStatus.NotInRoute
                        } else {
                            var encryptionKey = route.encryptionKeyCache
                                .getEncryptionKeyByMiuOrRouteItem(
                                    spyLine.miu as MiuDevice,
                                    routeItem
                                )

                            // Stays empty when no encryption key is found, which leads to
                            // NoKeysInNorvezo below.
                            var listOfProductKeys: List<ProductKey> = emptyList()
                            if (encryptionKey != null)
                                listOfProductKeys = with(EncryptionKeyEntityExtensions) { encryptionKey.providedProductKeys() }

                            when {
                                listOfProductKeys.isEmpty() -> {
                                    miuStat.keyStatus = KeyStatus.NoKeysInNorvezo
                                }

                                // The Boolean returned by addKeyForSpy decides between Pushed and
                                // PushFailed.
                                spyViewModel.addKeyForSpy(listOfProductKeys) -> {
                                    miuStat.keyStatus = KeyStatus.Pushed
                                }

                                else -> {
                                    miuStat.keyStatus = KeyStatus.PushFailed
                                }
                            }
                        }
                    }
                    // Stored on every line, not only when the status changes, because the entry
                    // now carries the newly appended log line.
                    miuSpies[spyLine.miu as MiuDevice] = miuStat
                }
                delay(100L)
            }
        }

        // The order of the titles matches the indices handled by the when below.
        val tabs = listOf("MIU spy", "Full logs", "Extra Actions")
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TabRow(selectedTabIndex = tabIndex) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = { tabIndex = index },
                        text = { Text(title) })
                }
            }
            when (tabIndex) {
                // Both lists receive the same state instances the polling loop writes to.
                0 -> MiuList(Modifier, miuSpies)
                1 -> SpyLinesList(Modifier, lines)
                else -> ExtraActionsTab()
            }
        }
    }

    /**
     * Two buttons ask the view model to load every route key, one for the Reader and one for the
     * Emulator; nothing here waits for or shows a result.
     */
    @Composable
    fun ExtraActionsTab() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Push keys")

            Button(onClick = { spyViewModel.addAllKeys() })
            { Text("Load all route keys for Reader") }

            Button(onClick = { spyViewModel.addAllKeysForEmulator() })
            { Text("Load all route keys for Emulator") }
        }
    }

    /**
     * Lists one block per device, coloured by key status; tapping a block shows that device's
     * messages, and tapping it again hides them.
     */
    @Composable
    fun MiuList(modifier: Modifier, displayedMius: SnapshotStateMap<MiuDevice?, MiuStats>) {
        val selectedMiu = remember { mutableStateOf<MiuStats?>(null) }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Clearing also drops every stored key status, so the next encrypted line for a
                // device triggers a fresh key lookup and push.
                Button(
                    modifier = Modifier.padding(8.dp),
                    onClick = {
                        displayedMius.clear()
                    }
                ) {
                    Text(stringResource(R.string.clear))
                }
                Button(
                    modifier = Modifier.padding(8.dp),
                    onClick = {
                        spyViewModel.toggleSpyInReader()
                    }
                ) {
                    Text("Toggle Reader spy")
                }
            }
            // The map values are copied into a list on each composition, so the rows follow the
            // map as it changes.
            LazyColumn(modifier = modifier, content = {
                itemsIndexed(
                    items = displayedMius.values.toList(),
                    itemContent = { _, item ->
                        val colour = when (item.keyStatus) {
                            // Colours by key status: grey for not yet tried, green for pushed,
                            // cyan for no keys found, magenta for not in the route, red for a
                            // failed push.
                            KeyStatus.None -> Color.LightGray
                            KeyStatus.Pushed -> Color.Green
                            KeyStatus.NoKeysInNorvezo -> Color.Cyan
                            KeyStatus.NotInRoute -> Color.Magenta
                            KeyStatus.PushFailed -> Color.Red
                        }
                        Column(
                            Modifier
                                .fillParentMaxWidth()
                                .padding(0.dp, 16.dp)
                                .background(colour)
                                .clickable {
                                    if (selectedMiu.value == item) selectedMiu.value = null
                                    else selectedMiu.value = item
                                }) {
                            Text((item.miu as MiuDevice).miuString)
                            // Shows extraInfo when it is set, otherwise the device's miuseq.
                            Text(item.extraInfo ?: item.miu.miuseq.toString())
                            selectedMiu.value?.let {
                                if (it == item) {
                                    it.lines.forEach {
                                        Text(it.message)
                                    }
                                }
                            }
                        }
                    }
                )
            })
        }
    }

    /**
     * Shows every captured line in arrival order, labelled with the device string for MIU lines
     * and "other" for the rest; tapping a line shows its time, its key and its details.
     */
    @Composable
    fun SpyLinesList(modifier: Modifier, lines: SnapshotStateList<SpyLine>) {
        val selectedLine = remember { mutableStateOf<SpyLine?>(null) }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    modifier = Modifier.padding(8.dp),
                    onClick = {
                        lines.clear()
                    }
                ) {
                    Text(stringResource(R.string.clear))
                }
                Button(
                    modifier = Modifier.padding(8.dp),
                    onClick = {
                        spyViewModel.toggleSpyInReader()
                    }
                ) {
                    Text("Toggle Reader spy")
                }
            }
            LazyColumn(modifier = modifier, content = {
                itemsIndexed(
                    items = lines,
                    itemContent = { _, item ->
                        Column(
                            Modifier
                                .fillParentMaxWidth()
                                .padding(0.dp, 16.dp)
                                .clickable {
                                    // Only one line is expanded at a time; tapping the expanded
                                    // line collapses it.
                                    if (selectedLine.value == item) selectedLine.value = null
                                    else selectedLine.value = item
                                }) {
                            Text(if (item is MiuSpyLine) (item.miu as MiuDevice).miuString else "other")
                            Text(item.message)
                            selectedLine.value?.let {
                                if (it == item) {
                                    Text(it.datetime.toString())
                                    if (it is MiuSpyLine) {
                                        // Looks up the key again with no route item, and shows the
                                        // first provided product key, or "none" when there is no
                                        // key or the key has no product keys.
                                        val key =
                                            Route.getInstance().encryptionKeyCache
                                                .getEncryptionKeyByMiuOrRouteItem(it.miu as MiuDevice, null, false)
                                                ?.let { key -> with(EncryptionKeyEntityExtensions) { key.providedProductKeys() } }
                                                ?.firstOrNull()
                                                ?.key ?: "none"
                                        Text("Key: $key")
                                    }
                                    // The line's details (a decoded frame), when it has any.
                                    it.details?.let { details -> Text(details) }
                                }
                            }
                        }

                    }
                )
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to transponder 0.
        val transponder = intent.extras?.getInt(INTENT_ARG_TRANSPONDER) ?: 0
        // The spy is started before the content is set, so it is already running when the polling
        // loop first reads its lines.
        spyViewModel.startSpy(transponder)

        setContent {
            NorvezoReaderTheme(darkTheme = false) {
                Scaffold(topBar = { TopAppBar(title = { Text("Wireless Frames Spy") }) }) { paddingValues ->
                    SpyTabs(paddingValues)
                }
            }
        }
    }

    companion object {
        /**
         * Extra name under which callers pass the transponder number in the launching intent.
         */
        const val INTENT_ARG_TRANSPONDER = "transponder"
    }
}
