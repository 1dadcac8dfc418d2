/*
 * Builds the Compose pieces of a meter list screen's filtering UI. These are a top app bar whose
 * title switches between a search field and a tappable title with a summary line, a scrollable row
 * of removable filter chips above a bar showing what share of meters pass, floating buttons that
 * close the expanded filter panel, and an options menu. Every piece reads the shared
 * FilteredMetersState from LocalFilteredMetersState. User input is handled only by calling methods
 * on that state's presenter, so nothing here changes the state itself. The filterMode value picks
 * which variant each piece draws, so one mode change redraws the title, chip row and buttons
 * together.
 */
package com.norvezo.reader.ui.compose.filters

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState
import com.norvezo.reader.screens.meterlist.presenter
import com.norvezo.reader.ui.compose.Chip
import kotlin.math.min
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds no per-screen state of its own, so each composable shows whatever state is provided
 * through LocalFilteredMetersState. The object itself is the receiver passed to AppBar's
 * leftHandAction, so those actions can call these members without qualification.
 */
object FilteredMetersScaffoldScope {
    private val logger: Logger = LoggerFactory.getLogger(FilteredMetersScaffoldScope::class.java)

    /**
     * Marked read-only, so it may only call read-only composables such as stringResource and
     * CompositionLocal reads; it emits no UI and just returns the summary text.
     */
    @ReadOnlyComposable
    @Composable
    private fun subTitleText(): String {
        val filteredMetersState = LocalFilteredMetersState.current
        // Picks one of four messages. For example, 3 of 10 gives the "filters applied" text with 3
        // and 10, 0 of 10 gives "all filtered out", 10 of 10 gives the plural text for 10, and 0
        // of 0 gives "no meters in set". A filtered count above the total, say 12 of 10, is not
        // less than the total, so it also takes the plural branch with 10.
        if (filteredMetersState.filteredMeterCount < filteredMetersState.totalMeterCount) {
            return if (filteredMetersState.filteredMeterCount == 0) {
                stringResource(R.string.filteredmetersscaffold_all_meters_filtered_out)
            } else {
                stringResource(
                    R.string.filteredmetersscaffold_filters_applied,
                    filteredMetersState.filteredMeterCount,
                    filteredMetersState.totalMeterCount
                )
            }
        } else if (filteredMetersState.totalMeterCount > 0) {
            val context: Context = LocalContext.current
            // Uses the plural resource so the wording follows the count; the total is passed
            // twice, once to choose the plural form and once as the format argument.
            return StringUtils2.getQuantityString(
                context.resources,
                R.plurals.filteredmetersscaffold_all_meters_interpolated,
                filteredMetersState.totalMeterCount,
                filteredMetersState.totalMeterCount
            )
        } else {
            return stringResource(R.string.filteredmetersscaffold_no_meters_in_set)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun AppBar(
        title: @Composable () -> Unit = { },
        leftHandAction: (@Composable FilteredMetersScaffoldScope.() -> Unit)? = null,
        rightHandAction: (@Composable RowScope.() -> Unit)? = null,
        scrollBehavior: TopAppBarScrollBehavior? = null
    ) {
        val filteredMetersState: FilteredMetersState = LocalFilteredMetersState.current
        // The column wraps only the TopAppBar; the caller's scrollBehavior is passed straight
        // through so the bar can collapse with the list it is tied to.
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Title, back button and action slots are each delegated to the helpers below, with
            // primary and onPrimary colours applied to the whole bar.
            TopAppBar(
                title = { _FilteredMetersTitle(title) },
                modifier = Modifier.Companion.testTag("ACTIVITY-TITLE-PANEL"),
                navigationIcon = { _FilteredMetersBackButton() },
                actions = {
                    _FilteredMetersActionButtons(
                        leftHandAction = leftHandAction,
                        rightHandAction = rightHandAction
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary
                ),
                scrollBehavior = scrollBehavior
            )
        }
    }

    @Composable
    fun _FilteredMetersTitle(content: @Composable () -> Unit) {
        val filteredMetersState: FilteredMetersState = LocalFilteredMetersState.current

        // TextSearch and FilterExpanded both replace the title with an editable search row; every
        // other mode shows the caller's title plus a summary line.
        when (filteredMetersState.filterMode) {
            FilteredMetersState.FilterMode.TextSearch,
            FilteredMetersState.FilterMode.FilterExpanded -> {
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each keystroke goes to searchTextChanged, and submitting sends the current
                    // searchText from the filter set. The boolean argument is true only in
                    // TextSearch mode, so the field behaves differently there than in
                    // FilterExpanded.
                    SearchTextField(
                        Modifier.Companion.weight(1f).testTag("FILTER-TEXT-FIELD").weight(1f),
                        filteredMetersState.filterSet.searchText,
                        { filteredMetersState.presenter.searchTextChanged(it) },
                        filteredMetersState.filterMode == FilteredMetersState.FilterMode.TextSearch,
                        { filteredMetersState.presenter.searchSubmitted(filteredMetersState.filterSet.searchText) }
                    )

                    // Clears the filters through the presenter in one step; the row itself does
                    // not reset the text field, which redraws from the updated state.
                    IconButton(
                        onClick = {
                            filteredMetersState.presenter.clearFilters()
                        },
                        modifier = Modifier.Companion.testTag("CLEAR-FILTER-BTN")
                    ) {
                        Icon(
                            Icons.Filled.Clear,
                            contentDescription = null
                        )
                    }

                    // The launcher is registered while this branch is composed, and its result is
                    // passed unchanged to scanQRCode. It cannot be created inside the click
                    // handler, because a launcher has to be registered during composition.
                    val launcher = rememberLauncherForActivityResult(BarcodeScanContract()) {
                        filteredMetersState.presenter.scanQRCode(it)
                    }

                    // Acts as the scan button; the white tint keeps the drawable visible on the
                    // primary-coloured bar.
                    Image(
                        painterResource(R.drawable.qrscan),
                        "Scan",
                        modifier = Modifier
                            .clickable {
                                // The scan contract is launched with default parameters.
                                launcher.launch(BarcodeAnalysisParameters())
                            },
                        colorFilter = ColorFilter.Companion.tint(Color.Companion.White)
                    )
                }
            }

            else -> {
                // The whole title area is clickable and toggles the filter panel, so tapping the
                // title is the way into the filter modes.
                Column(
                    modifier = Modifier.fillMaxWidth().clickable {
                        filteredMetersState.presenter.toggleShowFilters()
                    },
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    content()
                    // The summary line is left out while guided navigation is enabled, leaving
                    // only the caller's title.
                    if (!Route.getInstance().guidedNavigationEnabled()) {
                        Text(
                            modifier = Modifier.testTag("SUB-TITLE-TEXT"),
                            text = subTitleText(),
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }

        }
    }

    @Composable
    private fun _FilteredMetersBackButton() {
        // The back press goes to the activity's back dispatcher, so any registered back callbacks
        // run first. If the context is not a ComponentActivity, the safe casts make the tap do
        // nothing.
        val localContext: Context = LocalContext.current
        IconButton(
            onClick = { (localContext as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() },
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = "Localized description",
                modifier = Modifier
            )
        }
    }

    @Composable
    fun _FilteredMetersActionButtons(
        modifier: Modifier = Modifier.Companion,
        leftHandAction: (@Composable FilteredMetersScaffoldScope.() -> Unit)? = null,
        rightHandAction: (@Composable RowScope.() -> Unit)? = null
    ) {
        // Invoked with this object as receiver, which gives the left-hand action access to the
        // scope's composables.
        leftHandAction?.invoke(this)

        rightHandAction?.let {

            // The right-hand content is placed in two separate rows, so it is composed twice. Each
            // list entry becomes its own content slot, and the measure policy receives one list of
            // measurables per row.
            val kids = listOf<@Composable (() -> Unit)>(
                { Row(content = it) },
                {
                    Row {
                        it.invoke(this)
                    }
                }
            )

            // Both rows are handed to the multi-content measure policy
            val mp = remember { TopBottomMeasurePolicy.instance }
            Layout(
                contents = kids,
                modifier = modifier,
                measurePolicy = mp
            )
        }
    }

    @Composable
    fun PercentageBar(
        filteredMeterCount: Float,
        totalMeterCount: Float,
        modifier: Modifier = Modifier.Companion,
        colourBackground: Color = colorResource(id = R.color.BrightGrey),
        colourHighlight: Color = colorResource(id = R.color.themeColourHighlight),
    ) {
        // The outer box paints the full background track; the caller's modifier sets its size.
        Box(
            contentAlignment = Alignment.Companion.TopStart,
            modifier = modifier
                .background(colourBackground)
        )
        {
            // With a zero or negative filtered count no highlight is drawn. Otherwise the width is
            // clamped to at most full: 3 of 12 fills 0.25 of the width, 15 of 12 fills all of it.
            // A total of 0 with a positive count divides to infinity in Float, which also clamps
            // to 1.
            if (filteredMeterCount > 0) {
                Box(
                    modifier = Modifier
                        .background(colourHighlight)
                        .fillMaxWidth(min(1f, filteredMeterCount / totalMeterCount))
                        .fillMaxHeight()
                )
            }
        }

    }

    @Composable
    fun FilterPanelCollapsibleTopRow() {
        val filteredMetersState = LocalFilteredMetersState.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted column takes all width left over after the expand button, so the button
            // always stays visible at the right.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Horizontal scrolling lets any number of chips fit on one line instead of
                // wrapping or clipping.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Collapsed chips for selected filters show only in FilterCollapsed and
                    // TextSearch modes, and only when at least one filter is selected.
                    if (filteredMetersState.filterMode == FilteredMetersState.FilterMode.FilterCollapsed || filteredMetersState.filterMode == FilteredMetersState.FilterMode.TextSearch) {
                        if (filteredMetersState.filterSet.selectedFilters.size > 0) {
                            FilterChipsCollapsed()
                        }
                    }

                    // In FilterExpanded and TextSearch the row shows the summary text instead of
                    // search-word chips. TextSearch can therefore show both the collapsed chips
                    // and the summary.
                    when (filteredMetersState.filterMode) {
                        FilteredMetersState.FilterMode.FilterExpanded,
                        FilteredMetersState.FilterMode.TextSearch -> {
                            Text(
                                modifier = Modifier.testTag("FILTER-TEXT").padding(10.dp),
                                text = subTitleText(),
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp,
                                color = Color.Black
                            )
                        }

                        else -> {
                            // Splitting on single spaces leaves empty pieces for repeated spaces,
                            // and the filter drops them. For example, "  pump  north " gives
                            // ["pump", "north"].
                            val wordList: List<String> = filteredMetersState.filterSet.searchText.split(" ").filter { it.trim().isNotEmpty() }.toMutableList()

                            // Each word becomes a chip. Tapping one passes the full word list and
                            // that word to restructureSearchText, so the presenter rebuilds the
                            // search from the remaining words.
                            wordList.forEach { word ->
                                Chip(
                                    text = word,
                                    true,
                                    onClick = {
                                        filteredMetersState.presenter.restructureSearchText(wordList, word)
                                    }
                                )

                            }
                        }
                    }

                    // filterStrings chips are removed under the conjunction key and meterTags
                    // chips under the disjunction key, so the presenter knows which tag list to
                    // edit.
                    filteredMetersState.filterSet.filterStrings.forEach {
                        Chip(
                            text = it,
                            true,
                            onClick = {
                                filteredMetersState.presenter.removeFromTagFilter(it,
                                    MeterFilterStrings.FilterKeys.FILTER_TAGS_CONJUNCTION
                                )
                            }
                        )
                    }

                    filteredMetersState.filterSet.meterTags.forEach {
                        Chip(
                            text = it,
                            true,
                            onClick = {
                                filteredMetersState.presenter.removeFromTagFilter(it,
                                    MeterFilterStrings.FilterKeys.FILTER_TAGS_DISJUNCTION
                                )
                            }
                        )
                    }

                    // Collection-method chips are labelled from each method's string resource and
                    // cleared one method at a time.
                    filteredMetersState.filterSet.collectionMethods.forEach {
                        Chip(
                            text = stringResource(it.nameResourceId),
                            true,
                            onClick = {
                                filteredMetersState.presenter.clearCollectionMethodFilter(it)
                            }
                        )
                    }

                    // apply runs only when a due date is set, and inside it toString refers to the
                    // date's pattern-based toString, which gives the short date label.
                    filteredMetersState.filterSet.dueDate?.apply {
                        Chip(
                            text = toString(Conversion.SHORT_DATE_PATTERN),
                            true,
                            onClick = {
                                filteredMetersState.presenter.clearDueDateFilter(should = true)
                            }
                        )
                    }
                }
                // The progress bar sits below the chip row and shows the filtered share of all
                // meters. The counts are turned into Float so the ratio is a fraction and not
                // whole-number division.
                PercentageBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            end = 8.dp,
                            bottom = 4.dp
                        )
                        .height(6.dp),
                    colourBackground = Color.LightGray,
                    colourHighlight = colorResource(id = R.color.themeColourHighlight),
                    filteredMeterCount = filteredMetersState.filteredMeterCount.toFloat(),
                    totalMeterCount = filteredMetersState.totalMeterCount.toFloat()
                )
            }
            // Toggles the filter panel in every mode, matching a tap on the app bar title.
            IconButton(
                modifier = Modifier.testTag("EXPAND-FILTER-BTN"),
                onClick = {
                    filteredMetersState.presenter.toggleShowFilters()
                }
            ) {
                Icon(
                    Icons.Filled.FilterList,
                    contentDescription = stringResource(R.string.filteredmetersscaffold_show_hide_filters),
                    modifier = Modifier
                )
            }
        }
    }

    @Composable
    internal fun MetersBarFAB() {
        val filteredMetersState: FilteredMetersState = LocalFilteredMetersState.current

        // The button appears only while the panel is expanded, and tapping it hides the panel
        // instead of toggling it.
        if (filteredMetersState.filterMode == FilteredMetersState.FilterMode.FilterExpanded) {
            FloatingActionButton(
                onClick = {
                    filteredMetersState.presenter.hideFilters()
                },
                modifier = Modifier.Companion
                    .testTag("FILTER-FAB")
                    .padding(start = 10.dp, end = 10.dp, bottom = 94.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            )
        }
    }


    @Composable
    internal fun MetersBarFABDriveBy(
        modifier: Modifier = Modifier.Companion
    ) {
        val filteredMetersState: FilteredMetersState = LocalFilteredMetersState.current

        // Works like MetersBarFAB but takes the caller's modifier and uses the surface colour. It
        // shares the same test tag, so tests cannot tell the two apart by tag.
        if (filteredMetersState.filterMode == FilteredMetersState.FilterMode.FilterExpanded) {
            FloatingActionButton(
                onClick = {
                    filteredMetersState.presenter.hideFilters()
                },
                modifier = modifier
                    .testTag("FILTER-FAB")
                    .padding(start = 10.dp, end = 10.dp, bottom = 94.dp),
                containerColor = MaterialTheme.colorScheme.surface,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            )
        }
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ThreeDotMenu(
        content: (@Composable ColumnScope.() -> Unit)? = null
    ) {
        val filteredMetersState: FilteredMetersState = LocalFilteredMetersState.current

        // Both the button tap and a dismissal call the same toggle, and whether the menu shows
        // comes only from optionsMenuExpanded in the shared state.
        IconButton(
            modifier = Modifier.testTag("OPTIONS-MENU"),
            onClick = {
                filteredMetersState.presenter.toggleOptionsMenu()
            }
        )
        {
            Icon(
                Icons.Filled.Menu,
                contentDescription = "Options menu",
                modifier = Modifier
            )
            // The menu is placed inside the icon button's content, so it is anchored to the
            // button.
            DropdownMenu(
                expanded = filteredMetersState.optionsMenuExpanded,
                onDismissRequest = { filteredMetersState.presenter.toggleOptionsMenu() }
            ) {
                // The caller's items are composed in the menu's ColumnScope; with no content the
                // menu opens empty.
                content?.invoke(this)
            }
        }
    }
}
