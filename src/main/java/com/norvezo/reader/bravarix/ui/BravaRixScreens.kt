/*
 * Builds the meter list screens, the route filter screen and the TorteTix status widgets in
 * Compose. Each screen entry point wraps its content in CoreUiSurface or CoreUiTheme. Several
 * content builders return a composable lambda, and the screen calls it at once, passing Scaffold
 * padding where needed. The TorteTix FAB menu keeps its own expanded flag and reports every change
 * through a callback. The status bar draws its counts either as a grid or as one row. The top
 * bars, the search field and the barcode scan all share the view model's filterState, so changing
 * the filter mode or the search text in one place shows up in the others.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.R
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiSurface
import theme.CoreUiTheme
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import drawables.R as DrawablesR
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import app.launch.contracts.PrintedBarcodeContract

/**
 * Fixed colours for the status bar's surface, border and count text. They are constants, not
 * MaterialTheme values, so a theme change leaves them as they are.
 */
private val WhiteColor = Color(0xFFFFFFFF)
private val BlackColor = Color(0xFF000000)
private val DarkTealColor = Color(0xFF002022)

/**
 * Wraps the single-pane SyviVik content in the app surface. The back-stack entry and the store
 * owner are passed through unchanged.
 */
@Composable
fun SingleSyviVikScreen(
    navBackStackEntry: NavBackStackEntry,
    viewModelStoreOwner: ViewModelStoreOwner,
    onBack: () -> Unit
) {
    CoreUiSurface {
        SingleSyviVikContent3(
            onBack = onBack,
            viewModelStoreOwner = viewModelStoreOwner,
            backStackEntry = navBackStackEntry
        )
    }
}

/**
 * SinglePaneMeterListContent returns a composable, which the trailing () calls right away. The
 * activity is passed as `activity`, and onBack becomes the top bar action.
 */
@Composable
fun SinglePaneMeterListScreen(
    bravaRixViewModel: BravaRixViewModel,
    navController: NavHostController,
    viewModelStoreOwner: BravaRixActivity,
    onBack: () -> Unit
) {
    CoreUiSurface {
        SinglePaneMeterListContent(
            viewModel = bravaRixViewModel,
            navController = navController,
            onTopBarAction = onBack,
            activity = viewModelStoreOwner
        )()
    }
}

/**
 * Shows the meter list top bar with the back arrow on and the list/map toggle left at its default
 * of off. The content lambda passes the Scaffold padding `it` to the composable that
 * DoublePaneMeterListContent returns.
 */
@Composable
fun DoublePaneMeterListScreen(
    navController: NavHostController,
    viewModelStoreOwner: ViewModelStoreOwner,
    bravaRixViewModel: BravaRixViewModel,
    onBack: () -> Unit
) {
    CoreUiSurface {
        Scaffold(
            topBar = {
                CoreUiTheme {
                    MeterListTopBar(showBackArrow = true, bravaRixViewModel = bravaRixViewModel, navController = navController, onBack = { onBack() }, viewModelStoreOwner = viewModelStoreOwner)
                }
            },
            content = { DoublePaneMeterListContent(bravaRixViewModel, viewModelStoreOwner, onBack)(it) }
        )
    }
}

/**
 * Must be called inside a Box, because it places the menu with BoxScope.align in the bottom start
 * or bottom end corner.
 */
@Composable
fun BoxScope.TorteTixFabForSyviVik(
    toggleState: State<TorteTixToggleState>,
    count: Int,
    aboveBottomBar: Boolean,
    bottomStart: Boolean,
    onOpenStatusScreen: () -> Unit,
) {
    val boxAlignment = if (bottomStart) Alignment.BottomStart else Alignment.BottomEnd
    // Example: with aboveBottomBar true the menu sits 96 dp above the bottom edge, so it does not
    // overlap a bottom bar; without one it sits 28 dp up.
    val bottomPadding = if (aboveBottomBar) 96.dp else 28.dp
    // No onPrimaryAction is passed and availability keeps its default of true. Expanding this menu
    // therefore shows only the status sub-button.
    TorteTixFabMenu(
        toggleState = toggleState,
        count = count,
        onOpenStatusScreen = onOpenStatusScreen,
        modifier = Modifier
            .align(boxAlignment)
            .padding(start = 10.dp, end = 10.dp, bottom = bottomPadding)
    )
}

/**
 * The route filter screen: the meter list's title and back button (which first closes an open
 * text search), a barcode scan that fills the text search, the filter sections, and the save
 * button that closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteFilterScreen(bravaRixViewModel: BravaRixViewModel, onFilterClosed: () -> Unit) {
    CoreUiTheme {
        // Read once, so the title, the scan action and the content all work on the same filter
        // state.
        val filterState = bravaRixViewModel.filterState
        Scaffold(
            topBar = {
                CoreUiTheme {
                    // Collected inside topBar so that the title recomposes when the filter mode
                    // changes.
                    val filterModeState = filterState.collectFilterModeState()
                    TopAppBar(
                        title = { MeterListTopBarContent(bravaRixViewModel, filterModeState)() },
                        navigationIcon = { MeterListNavigationIcon(bravaRixViewModel, onFilterClosed) },
                        actions = { RouteFilterScanAction(bravaRixViewModel, filterState) },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                            titleContentColor = MaterialTheme.colorScheme.onPrimary,
                            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    )
                }
            },
            floatingActionButton = { RouteFilterSaveFab(onFilterClosed) },
            content = { RouteFilterSurface(filterState)(it) }
        )
    }
}

/** Scans a printed barcode and puts what it reads into the text search. */
@Composable
private fun RouteFilterScanAction(bravaRixViewModel: BravaRixViewModel, filterState: FilterState) {
    // The contract is built from the view model's scan launcher. The result handler is remembered
    // with filterState as its key, so the same updater is kept across recompositions until the
    // filter state changes.
    val launcher = rememberLauncherForActivityResult(
        contract = PrintedBarcodeContract(bravaRixViewModel.getBarcodeScanLauncher()),
        onResult = remember(filterState) { SearchTextUpdater(filterState) }
    )
    // A tap starts the scan with Unit as input. The icon is tinted with the theme's white text
    // colour to match the bar's other icons.
    Image(
        painter = painterResource(DrawablesR.drawable.qrcode_scan),
        contentDescription = "Scan",
        modifier = Modifier.padding(end = 8.dp).clickable { launcher.launch(Unit) },
        colorFilter = ColorFilter.tint(LocalCoreUiColors.current.whiteText)
    )
}

/**
 * Expandable FAB menu whose main cog button toggles the expanded state. Expanding reveals an
 * optional map-settings sub-button and the status sub-button, stacked above the main button. When
 * TorteTix is unavailable, no sub-buttons are shown and the main button runs onPrimaryAction
 * directly.
 */
@Composable
fun TorteTixFabMenu(
        toggleState: State<TorteTixToggleState>,
        count: Int,
        onPrimaryAction: (() -> Unit)? = null,
        onOpenStatusScreen: () -> Unit,
        isTorteTixAvailable: Boolean = true,
        modifier: Modifier = Modifier,
        expandedInitial: Boolean = false,
        onExpandedChanged: (Boolean) -> Unit = {},
        collapseOnSelect: Boolean = true,
        compact: Boolean = false
) {
    // Used only as the main button's accessibility state description.
    val mode = toggleState.value
    // remember has no key, so expandedInitial is read only on the first composition. Later changes
    // to it have no effect.
    var expanded by remember { mutableStateOf(expandedInitial) }
    val subButtonSize = if (compact) 44.dp else 48.dp
    val mainButtonSize = if (compact) 52.dp else 56.dp
    val spacing = if (compact) 6.dp else 12.dp

    // Reserve room for the main button plus the sub-buttons stacked above it
    val subButtonCount = if (isTorteTixAvailable) (if (onPrimaryAction != null) 1 else 0) + 1 else 0
    // Example with compact false: with a primary action there are 2 sub-buttons, giving 1*12 +
    // (2*48 + 56 + 12) = 176 dp. Without a primary action it is 0 + 48 + 68 = 116 dp. When
    // TorteTix is unavailable the height is just 56 dp.
    val menuHeight = if (subButtonCount == 0) {
        mainButtonSize
    } else {
        (subButtonCount - 1) * spacing + (subButtonCount * subButtonSize + (mainButtonSize + spacing))
    }

    // Turns the cog 90 degrees while expanded and back to 0 when collapsed, animated between the
    // two.
    val cogRotation by animateFloatAsState(
        targetValue = if (expanded) 90f else 0f,
        label = "torteTixFabCog"
    )

    // Also runs on the first composition. Losing availability forces a collapse and tells the
    // caller, so the caller's copy of the flag matches. Regaining availability leaves the menu
    // collapsed.
    LaunchedEffect(isTorteTixAvailable) {
        if (!isTorteTixAvailable) {
            expanded = false
            onExpandedChanged(false)
        }
    }

    // The box keeps a fixed width and height whether or not the sub-buttons are visible, so
    // showing them does not move nearby layout.
    Box(
        modifier = modifier
            .width(mainButtonSize)
            .height(menuHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to the bottom of the box, so the main button stays in place and the sub-buttons
        // appear above it.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {

            if (isTorteTixAvailable) {
                // Both animations scale about the bottom centre, so the sub-buttons grow out of,
                // and shrink back into, the main button. Entering takes a little longer than
                // leaving.
                AnimatedVisibility(
                    visible = expanded,
                    enter = fadeIn(animationSpec = tween(180)) +
                            scaleIn(
                                animationSpec = tween(220),
                                initialScale = 0.84f,
                                transformOrigin = TransformOrigin(0.5f, 1f)
                            ),
                    exit = fadeOut(animationSpec = tween(120)) +
                           scaleOut(
                               animationSpec = tween(160),
                               targetScale = 0.84f,
                               transformOrigin = TransformOrigin(0.5f, 1f)
                           )
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(spacing)
                    ) {
                        // Matches the primary-action term in subButtonCount. Without this button,
                        // the reserved height shrinks by one button plus one gap.
                        if (onPrimaryAction != null) {
                            TorteTixMapSettingsFab(
                                onClick = {
                                    if (collapseOnSelect) {
                                        expanded = false
                                        onExpandedChanged(false)
                                    }
                                    onPrimaryAction()
                                },
                                modifier = Modifier.size(subButtonSize)
                            )
                        }
                        TorteTixStatusFab(
                            onClick = {
                                if (collapseOnSelect) {
                                    expanded = false
                                    onExpandedChanged(false)
                                }
                                onOpenStatusScreen()
                            },
                            modifier = Modifier.size(subButtonSize)
                        )
                    }
                }
            }

            // The badge shows only when TorteTix is available and the count is above zero. A count
            // of zero or below shows no badge.
            BadgedBox(
                badge = {
                    if (isTorteTixAvailable && count > 0) {
                        TorteTixTransponderAlertBadge(count)
                    }
                }
            ) {
                // When TorteTix is unavailable there is nothing to expand, so a press runs the
                // primary action. If there is no primary action, the press does nothing.
                FloatingActionButton(
                    onClick = {
                        if (isTorteTixAvailable) {
                            expanded = !expanded
                            onExpandedChanged(expanded)
                        } else {
                            onPrimaryAction?.invoke()
                        }
                    },
                    modifier = Modifier
                        .size(mainButtonSize)
                        .semantics { stateDescription = mode.toString() },
                    shape = CircleShape
                ) {
                    Icon(
                        imageVector = Icons.Filled.Settings,
                        contentDescription = null,
                        modifier = Modifier.rotate(cogRotation)
                    )
                }
            }
        }
    }
}

/**
 * Red circular sub-button that opens the status screen. Its size comes from the caller's modifier.
 */
@Composable
fun TorteTixStatusFab(
    onClick: () -> Unit,
    modifier: Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = Color(0xFFC62828),
        contentColor = Color.White
    ) {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
    }
}

/**
 * Lays out the five counts in two centred rows: candidates, eyeball and partial in the first, and
 * fully read and without GPS in the second.
 */
@Composable
fun TorteTixStatusGrid(counts: TorteTixStatusCounts) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TorteTixCandidatesItem(counts)
            TorteTixEyeballItem(counts)
            TorteTixPartialItem(counts)
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TorteTixFullyReadItem(counts)
            TorteTixWithoutGpsItem(counts)
        }
    }
}

/**
 * Always shows fully read and without GPS, in a row 56 dp high. Expanding adds candidates, eyeball
 * and partial in front of them, in the same order as the grid.
 */
@Composable
fun TorteTixStatusSingleRow(counts: TorteTixStatusCounts, expanded: Boolean) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (expanded) {
            TorteTixCandidatesItem(counts)
            TorteTixEyeballItem(counts)
            TorteTixPartialItem(counts)
        }

        TorteTixFullyReadItem(counts)

        TorteTixWithoutGpsItem(counts)
    }
}

/**
 * When showGrid is true the grid is drawn and expanded is ignored. Otherwise expanded decides how
 * many counts the single row shows.
 */
@Composable
fun TorteTixStatusBar(
    counts: TorteTixStatusCounts,
    expanded: Boolean,
    showGrid: Boolean,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.heightIn(min = 56.dp),
        shape = RectangleShape,
        color = WhiteColor,
        shadowElevation = 0.dp,
        border = BorderStroke(1.5.dp, BlackColor)
    ) {
        // The grid's two rows can be taller than 56 dp, which is why the surface sets a minimum
        // height rather than a fixed one.
        if (showGrid) {
            TorteTixStatusGrid(counts)
        } else {
            TorteTixStatusSingleRow(counts, expanded)
        }
    }
}

/**
 * Draws one count beside a 24 dp icon. The default Color.Unspecified tint leaves the painter's own
 * colours, and the count never wraps, so large numbers stay on one line.
 */
@Composable
fun TorteTixStatusItem(
    painter: Painter,
    count: Int,
    contentDescription: String,
    iconTint: Color = Color.Unspecified
) {
    Row(
        modifier = Modifier.padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )

        Text(
            text = count.toString(),
            color = DarkTealColor,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Each item below connects one field of TorteTixStatusCounts to one drawable and a spoken
 * description.
 */
@Composable
fun TorteTixCandidatesItem(
    counts: TorteTixStatusCounts
) {
    TorteTixStatusItem(
        painter = painterResource(DrawablesR.drawable.wireless_generic),
        count = counts.candidates,
        contentDescription = "Candidates"
    )
}

@Composable
fun TorteTixEyeballItem(
    counts: TorteTixStatusCounts
) {
    // The only item that passes a tint. The other icons keep their drawable colours.
    TorteTixStatusItem(
        painter = painterResource(DrawablesR.drawable.tem_eyeball),
        count = counts.eyeballExcluded,
        contentDescription = "Eyeball meters excluded",
        iconTint = DarkTealColor
    )
}

@Composable
fun TorteTixFullyReadItem(
    counts: TorteTixStatusCounts
) {
    TorteTixStatusItem(
        painter = painterResource(DrawablesR.drawable.green_circle_check),
        count = counts.fullyRead,
        contentDescription = "Fully read"
    )
}

@Composable
fun TorteTixPartialItem(
    counts: TorteTixStatusCounts
) {
    TorteTixStatusItem(
        painter = painterResource(DrawablesR.drawable.wireless_partial_read_count),
        count = counts.partialReads,
        contentDescription = "Partial reads"
    )
}

@Composable
fun TorteTixWithoutGpsItem(
    counts: TorteTixStatusCounts
) {
    TorteTixStatusItem(
        painter = painterResource(DrawablesR.drawable.ic_no_gps_icon),
        count = counts.withoutGps,
        contentDescription = "Meters without GPS"
    )
}

/**
 * Yellow sub-button for the menu's primary action. It is shown only when onPrimaryAction is not
 * null.
 */
@Composable
fun TorteTixMapSettingsFab(
    onClick: () -> Unit,
    modifier: Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = Color(0xFFD4C000),
        contentColor = Color.White
    ) {
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
    }
}

@Composable
fun TorteTixTransponderAlertBadge(count: Int) {
    // Same red as TorteTixStatusFab. It is used for both the ring and the number on the
    // white badge.
    val badgeColor = Color(0xFFC62828)
    // At least 21 dp each way, so the ring has room even around a single digit. debugSemantics
    // exposes the count as a state description.
    Badge(
        modifier = Modifier
            .defaultMinSize(minWidth = 21.dp, minHeight = 21.dp)
            .border(1.dp, badgeColor, CircleShape)
            .debugSemantics(properties = { stateDescription = count.toString() }),
        containerColor = Color.White,
        contentColor = badgeColor
    ) {
        Text(
            text = count.toString()
        )
    }
}

/**
 * The search field shown in the top bar title. Every edit and every clear goes to
 * filterState.updateSearchText.
 */
@Composable
fun TextSearchInActivityTitle(
    filterState: FilterState,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val filterMode = filterState.filterMode

    // Keyed on the filterMode object. Each time this effect runs, it requests focus only if the
    // mode is TextSearch at that moment.
    LaunchedEffect(filterMode) {
        if (filterState.filterMode.value == FilterMode.TextSearch) {
            focusRequester.requestFocus()
        }
    }

    // Read on each recomposition. It is both the field's value and the test for showing the
    // placeholder and the clear icon.
    val textSearchContent = filterState.collectTextSearchState().value.textSearchContent
    val textSearchPlaceholder = stringResource(R.string.search_meters)

    FormInput.SearchInput(
        textSearchContent,
        Modifier.focusRequester(focusRequester),
        textSearchPlaceholder,
        {},
        KeyboardOptions(imeAction = ImeAction.Search),
        KeyboardActions(onSearch = {
            keyboard?.hide()
            focusManager.clearFocus()
        }),
        SolidColor(LocalCoreUiColors.current.whiteText),
        onValueChange = { filterState.updateSearchText(it) },
        // The field's decoration draws the placeholder, the text and, after them, the clear icon.
        decorationBox = { innerTextField -> Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text all the width the clear icon does not use, which keeps the
            // icon at the end.
            Box(Modifier.weight(1f)) {
                // The placeholder is drawn under the inner field only while the text is empty, and
                // it goes away with the first typed character.
                if (textSearchContent.isEmpty()) {
                    Text(text = textSearchPlaceholder, style = LocalCoreUiTypography.current.searchPlaceholderStyle)
                }
                innerTextField()
            }
            if (textSearchContent.isNotEmpty()) {
                // Clearing sends an empty string down the same update path as typing, so the
                // placeholder returns and the icon goes away.
                IconButton(onClick = { filterState.updateSearchText("") }) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        } }
    )
}

/**
 * Circular button in the primary colour with an up arrow. The scrolling itself is left to the
 * caller's onClick.
 */
@Composable
fun ScrollToTopFab(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    ) {
        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}

/**
 * Uses the same title builder and back button as RouteFilterScreen. The actions come from
 * MeterListTopBarActions, which receives the list/map toggle flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeterListTopBar(
    showBackArrow: Boolean = false,
    showListAndMapToggle: Boolean = false,
    bravaRixViewModel: BravaRixViewModel,
    navController: NavHostController,
    onBack: () -> Unit,
    viewModelStoreOwner: ViewModelStoreOwner
) {
    // Collected here and passed to the title, so the title switches its content whenever the
    // filter mode changes.
    val filterModeState = bravaRixViewModel.filterState.collectFilterModeState()
    TopAppBar(
        title = { MeterListTopBarContent(bravaRixViewModel, filterModeState)() },
        navigationIcon = { MeterListNavigationIcon(bravaRixViewModel, onBack) },
        actions = { MeterListTopBarActions(bravaRixViewModel, navController, showListAndMapToggle, viewModelStoreOwner) },
        colors = TopAppBarDefaults.topAppBarColors(
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}

/** Back button of the meter list top bar: while text search is open a press closes it, else it goes back. */
@Composable
fun MeterListNavigationIcon(bravaRixViewModel: BravaRixViewModel, onBack: () -> Unit) {
    IconButton(
        onClick = {
            if (bravaRixViewModel.filterState.filterMode.value == FilterMode.TextSearch) {
                // Only the mode changes here. The screen stays where it is, and a second press
                // goes back.
                bravaRixViewModel.filterState.updateFilterMode(FilterMode.FilterCollapsedOrHidden)
            } else {
                onBack()
            }
        },
        modifier = Modifier.debugSemantics(properties = { set(SemanticsKeys.MeterListBackButton, Unit) })
    ) {
        CoreWhiteGoBackIcon()
    }
}

/**
 * On the route "meterlist" a press calls onOpenMap. On any other route it pops the top entry off
 * the back stack.
 */
@Composable
fun MeterListAndMapToggleButton(navController: NavHostController, onOpenMap: () -> Unit) {
    val visibleEntries = navController.visibleEntries.collectAsState()
    // Holds only the route of the last visible entry. If there are no entries it is null, which
    // counts as not being on the meter list.
    val currentRoute = remember {
        derivedStateOf {
            visibleEntries.value.lastOrNull()?.destination?.route
        }
    }
    val isOnMeterListScreen = currentRoute.value == "meterlist"

    IconButton(
        onClick = {
            if (isOnMeterListScreen) onOpenMap() else navController.popBackStack()
        },
        modifier = Modifier.padding(horizontal = 8.dp),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    ) {
        // The icon shows where a press will lead: a map while on the meter list, a list everywhere
        // else.
        Icon(
            imageVector = if (isOnMeterListScreen) Icons.Filled.Map else Icons.AutoMirrored.Filled.List,
            contentDescription = null
        )
    }
}
