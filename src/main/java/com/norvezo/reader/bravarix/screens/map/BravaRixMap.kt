/*
 * Builds a map screen that collects the view model's state flows and shows a scaffold with a top
 * bar, the map content and a set of controls anchored to the bottom. BravaRixMap measures the
 * width left after the scaffold padding and uses it twice: to decide whether the floating reading
 * form may stay open, and to pick one of three control layouts. The map content receives the
 * controls as a slot lambda and passes it a TorteTix availability flag. One remembered
 * MapboxMapReference is shared by the content and the recenter button.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts
import com.norvezo.reader.bravarix.ui.TorteTixFabMenu
import com.norvezo.reader.bravarix.ui.TorteTixStatusBar
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps

/**
 * Width at or above which the screen counts as wide; below it the floating reading form is closed.
 */
internal val WideLayoutMinWidth: Dp = 700.dp
internal val CompactLayoutMinWidth: Dp = 600.dp

/**
 * Inclusive bound for placing all controls in one row, so exactly 700dp still gets the single row.
 */
private val SingleRowMinWidth: Dp = 700.dp
/**
 * Inclusive lower bound for the stacked layout without a grid; for example 650dp gives StackedRow
 * and 380dp gives StackedGrid.
 */
private val StackedRowMinWidth: Dp = 400.dp

/**
 * Both control layouts apply these paddings, so the controls sit at the same inset whichever
 * layout is chosen.
 */
private val ControlsHorizontalPadding: Dp = 20.dp
private val ControlsVerticalPadding: Dp = 32.dp

/**
 * Gap between the top of the status bar and the buttons placed above it in the stacked layouts.
 */
private val ControlsSpacing: Dp = 16.dp

private val BravaRixMapControlsPreviewCounts =
  TorteTixStatusCounts(
    128,
    6,
    14,
    342,
    3,
  )

/**
 * Collects all screen state at this level and passes plain values and callbacks down, so the child
 * composables take their inputs only as parameters and callbacks.
 */
@Composable
fun BravaRixMap(
  bravaRixViewModel: BravaRixViewModel,
  viewModelStoreOwner: ViewModelStoreOwner,
  navController: NavHostController,
  onBack: () -> Unit,
) {
    // Resolved from the given owner rather than the nearest one, so it is the instance held by
    // that owner's store.
    val syviVikViewModel: SyviVikViewModel = hiltViewModel(viewModelStoreOwner)
    // Remembered so recomposition keeps the same reference, which the map content and the recenter
    // button must share for recentering to act on the shown map.
    val mapboxMapReference = remember { MapboxMapReference.create() }
    val mapUi = bravaRixViewModel.bravaRixState.bravaRixMapState
    val mapPreferences by mapUi.mapPreferences.collectAsState()
    val mapSettings by mapUi.mapSettings.collectAsState()
    val showMapSettingsSheet by bravaRixViewModel.showMapSettingsSheet.collectAsState()
    // Kept as a State object instead of being unwrapped with by, so the value is read only inside
    // the FAB menu that receives it.
    val torteTixToggleState =
    bravaRixViewModel.torteTixToggleState.collectAsState()
    val torteTixCounts by
    bravaRixViewModel.torteTixStatusCounts.collectAsState()
    val torteTixTransponderAlertCount by
    bravaRixViewModel.torteTixTransponderAlertCount.collectAsState()

    Scaffold(
      topBar = {
        BravaRixMapTopBar(
          navController = navController,
          viewModelStoreOwner = viewModelStoreOwner,
          model = bravaRixViewModel,
          goBack = onBack,
        )
      },
    ) { contentPadding ->
        BoxWithConstraints(
          modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        ) {
          // maxWidth here already excludes the scaffold's content padding, because the padding
          // modifier narrows the constraints this box measures.
          val isWideLayout = maxWidth >= WideLayoutMinWidth
          // The floating reading form is only shown in the wide layout.
          LaunchedEffect(isWideLayout) {
            // The effect runs on first composition and again only when isWideLayout flips, so
            // opening the screen narrow, or rotating to narrow, closes the floating form once.
            if (!isWideLayout) {
              bravaRixViewModel.onFloatingSyviVikClosed()
            }
          }
          // The trailing lambda gets the availability flag from the content, and the controls use
          // the same maxWidth as the wide-layout check above.
          BravaRixMapScaffoldContent(
            model = bravaRixViewModel,
            syviVikViewModel = syviVikViewModel,
            mapboxMapReference = mapboxMapReference,
            mapSettings = mapSettings,
            mapPreferences = mapPreferences,
            showMapSettingsSheet = showMapSettingsSheet,
            isWideLayout = isWideLayout,
            goBack = onBack,
            navController = navController,
            onMapSettingsDismissed = bravaRixViewModel::onMapSettingsDismissed,
            onMapStyleChanged = bravaRixViewModel::onMapStyleChanged,
            onMapLayerToggled = bravaRixViewModel::onMapLayerToggled,
            onMapSpiderifyDuplicateMetersChanged = bravaRixViewModel::onMapSpiderifyDuplicateMetersChanged,
            onMapCollectionMethodIconsChanged = bravaRixViewModel::onMapCollectionMethodIconsChanged,
          ) { isTorteTixAvailable ->
            BravaRixMapControls(
              torteTixToggleState = torteTixToggleState,
              torteTixCounts = torteTixCounts,
              torteTixTransponderAlertCount = torteTixTransponderAlertCount,
              mapboxMapReference = mapboxMapReference,
              torteTixFabEnabled = isTorteTixAvailable,
              availableWidth = maxWidth,
              onMapSettingsClick = bravaRixViewModel::onMapSettingsRequested,
              onShowStatus = bravaRixViewModel::openTorteTixStatus,
            )
          }
        }
      }
}

@Composable
private fun BoxScope.BravaRixMapControls(
  torteTixToggleState: State<TorteTixToggleState>,
  torteTixCounts: TorteTixStatusCounts,
  torteTixTransponderAlertCount: Int,
  mapboxMapReference: MapboxMapReference,
  torteTixFabEnabled: Boolean,
  availableWidth: Dp,
  onMapSettingsClick: () -> Unit,
  onShowStatus: () -> Unit,
) {
  // Narrower widths stack the controls, the narrowest also uses a grid for the status bar.
  val strategy =
    when {
      // Checked from widest down, so the first matching bound wins; 720dp matches here even though
      // it also meets the stacked bound.
      availableWidth >= SingleRowMinWidth -> BravaRixMapControlsStrategy.SingleRow
      availableWidth >= StackedRowMinWidth -> BravaRixMapControlsStrategy.StackedRow
      else -> BravaRixMapControlsStrategy.StackedGrid
    }
  // The two stacked branches differ only in useGridLayout, which switches the status bar to its
  // grid form.
  when (strategy) {
    BravaRixMapControlsStrategy.SingleRow ->
      BravaRixMapControlsSingleRow(
        torteTixToggleState = torteTixToggleState,
        torteTixCounts = torteTixCounts,
        torteTixTransponderAlertCount = torteTixTransponderAlertCount,
        mapboxMapReference = mapboxMapReference,
        torteTixFabEnabled = torteTixFabEnabled,
        onMapSettingsClick = onMapSettingsClick,
        onShowStatus = onShowStatus,
      )
    BravaRixMapControlsStrategy.StackedRow ->
      BravaRixMapControlsStacked(
        toggleState = torteTixToggleState,
        counts = torteTixCounts,
        transponderAlertCount = torteTixTransponderAlertCount,
        mapboxMapReference = mapboxMapReference,
        isTorteTixAvailable = torteTixFabEnabled,
        useGridLayout = false,
        onMapSettings = onMapSettingsClick,
        onOpenStatusScreen = onShowStatus,
      )
    BravaRixMapControlsStrategy.StackedGrid ->
      BravaRixMapControlsStacked(
        toggleState = torteTixToggleState,
        counts = torteTixCounts,
        transponderAlertCount = torteTixTransponderAlertCount,
        mapboxMapReference = mapboxMapReference,
        isTorteTixAvailable = torteTixFabEnabled,
        useGridLayout = true,
        onMapSettings = onMapSettingsClick,
        onOpenStatusScreen = onShowStatus,
      )
  }
}

@Composable
private fun BoxScope.BravaRixMapControlsSingleRow(
  torteTixToggleState: State<TorteTixToggleState>,
  torteTixCounts: TorteTixStatusCounts,
  torteTixTransponderAlertCount: Int,
  mapboxMapReference: MapboxMapReference,
  torteTixFabEnabled: Boolean,
  onMapSettingsClick: () -> Unit,
  onShowStatus: () -> Unit,
) {
    // Pinned to the bottom of the enclosing box with full width, so the row spans the map and the
    // controls float above it.
    Row(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .padding(
          horizontal = ControlsHorizontalPadding,
          vertical = ControlsVerticalPadding,
        ),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Bottom,
    ) {
      Maps.RecenterButton(mapboxMapReference = mapboxMapReference)

      // The two equal-weight spacers split the leftover width evenly, which keeps the status bar
      // centred between the recenter button and the FAB.
      Spacer(modifier = Modifier.weight(1f))

      // The status bar is expanded only while TorteTix is available, the same flag that enables
      // the FAB.
      TorteTixStatusBar(
        counts = torteTixCounts,
        expanded = torteTixFabEnabled,
        showGrid = false,
      )

      Spacer(modifier = Modifier.weight(1f))

      BravaRixMapFab(
        torteTixToggleState = torteTixToggleState,
        transponderAlertCount = torteTixTransponderAlertCount,
        enabled = torteTixFabEnabled,
        onMapSettingsClick = onMapSettingsClick,
        onShowStatus = onShowStatus,
      )
    }
}

@Composable
private fun BoxScope.BravaRixMapControlsStacked(
  toggleState: State<TorteTixToggleState>,
  counts: TorteTixStatusCounts,
  transponderAlertCount: Int,
  mapboxMapReference: MapboxMapReference,
  isTorteTixAvailable: Boolean,
  useGridLayout: Boolean,
  onMapSettings: () -> Unit,
  onOpenStatusScreen: () -> Unit,
) {
    // The status bar is laid out first across the full width at the bottom, and the two buttons
    // are positioned relative to it, not to the parent.
    ConstraintLayout(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .padding(
          horizontal = ControlsHorizontalPadding,
          vertical = ControlsVerticalPadding,
        ),
    ) {
      // The three references link the views together; the buttons' constraints refer to statusRef,
      // so the status bar is their anchor.
      val (statusRef, recenterRef, fabRef) = createRefs()

      TorteTixStatusBar(
        counts = counts,
        expanded = isTorteTixAvailable,
        showGrid = useGridLayout,
        modifier = Modifier.constrainAs(statusRef) {
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          // Anchoring both start and end to the parent centres the status bar horizontally within
          // the padded width.
          bottom.linkTo(parent.bottom)
        },
      )

      Maps.RecenterButton(
        mapboxMapReference = mapboxMapReference,
        modifier = Modifier.constrainAs(recenterRef) {
          start.linkTo(statusRef.start)
          // Aligned to the status bar's left edge and raised ControlsSpacing above its top, so the
          // button sits over the bar's start.
          bottom.linkTo(statusRef.top, margin = ControlsSpacing)
        },
      )

      BravaRixMapFab(
        torteTixToggleState = toggleState,
        transponderAlertCount = transponderAlertCount,
        enabled = isTorteTixAvailable,
        onMapSettingsClick = onMapSettings,
        onShowStatus = onOpenStatusScreen,
        modifier = Modifier.constrainAs(fabRef) {
          end.linkTo(statusRef.end)
          // Same vertical rule as the recenter button, so both buttons rest on one line above the
          // bar at opposite edges.
          bottom.linkTo(statusRef.top, margin = ControlsSpacing)
        },
      )
    }
}

/**
 * Maps map-screen parameter names onto TorteTixFabMenu; the menu's primary action opens map
 * settings and enabled becomes its availability flag.
 */
@Composable
private fun BravaRixMapFab(
  torteTixToggleState: State<TorteTixToggleState>,
  transponderAlertCount: Int,
  enabled: Boolean,
  onMapSettingsClick: () -> Unit,
  onShowStatus: () -> Unit,
  modifier: Modifier = Modifier,
) {
  TorteTixFabMenu(
    toggleState = torteTixToggleState,
    count = transponderAlertCount,
    onPrimaryAction = onMapSettingsClick,
    onOpenStatusScreen = onShowStatus,
    isTorteTixAvailable = enabled,
    modifier = modifier,
  )
}
