/*
 * Implements the three-argument composable lambda shape, which takes a scope, the Composer and the
 * changed bitmask. Case 0 forwards every captured field, cast to its scanning-screen type, to
 * BarcodeScanningActivity.invokeControlsContent and returns that result. The card case builds its
 * content inline. A remembered expanded flag and the collected reader location feed
 * MeterList.MeterListItem, and the partial-read validation summary follows. A centred full-width
 * row holding an outlined details button closes the card. The details click is a remembered action
 * that is rebuilt when the form view model, meter item, navigator or map view model changes.
 */
package com.norvezo.opticalscanner.activity

import androidx.camera.core.impl.N_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.d0_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.dp
import androidx.navigation.v_2
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.reader.ui.views.IndexedAction
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindowKt
import com.norvezo.reader.bravarix.ui.MeterList
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.primitives.Buttons
import app.ids.StringIds

/**
 * One class backs two composable lambdas chosen by caseIndex. 0 renders the scanning controls, and
 * every other value renders the map info window card. The fields change meaning with the case: in
 * case 0, for instance, bravaRixViewModel must hold a BarcodeScanningActivity. A mismatched type
 * throws ClassCastException at the cast.
 */
class ComposeContentLambda(
  val state: Any?,
  val item: Any?,
  val scanState: Any?,
  val syviVikViewModel: Any?,
  val navController: Any?,
  val bravaRixViewModel: Any?,
  val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (caseIndex) {
      0 -> {
        // Animated content of the barcode scanning screen
        val scope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val result = BarcodeScanningActivity.invokeControlsContent(
          state as T_2,
          item as (Any?) -> Any?,
          scanState as BarcodeAnalysisFrame,
          syviVikViewModel as MutableState<*>,
          navController as List<*>,
          bravaRixViewModel as BarcodeScanningActivity,
          scope,
          composer,
          changed,
        )
        return result
      }
      else -> {
        // Card content of the walk-by map info window: meter row, validation summary and a details button
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The body is skipped only when the bits under 0x11 equal 16, meaning bit 16 is set and
        // the low bit is clear. For example, changed = 0 gives 0, which is not 16, so the body
        // runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -1893163011,
              changed,
              -1,
              "com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindow.<anonymous>.<anonymous> (BravaRixMapInfoWindow.kt:61)",
            )
          }
          // The flag starts false on first composition. It is held in the composer's slots and not
          // in a saveable registry, so it resets when this composition is recreated.
          var expandedState = composer.rememberedValue()
          if (expandedState === Composer.Empty) {
            expandedState = mutableStateOf(false)
            composer.updateRememberedValue(expandedState)
          }
          val expanded = expandedState as MutableState<Boolean>
          // Subscribes to the reader-location flow and shows null until the flow first emits. The
          // State object itself is handed on, so the list item reads the latest location.
          val readerLocation = SnapshotStateKt.collectAsState(
            (state as BravaRixMapState).readerLocationFlow,
            null,
            composer,
            0,
            1,
          )
          // Created once. It becomes the item's click action.
          var itemAction = composer.rememberedValue()
          if (itemAction === Composer.Empty) {
            itemAction = IndexedAction(2)
            composer.updateRememberedValue(itemAction)
          }
          val meterItem = item as MeterListItemData
          // scanState must be a State here. The item receives the mutable expanded flag itself,
          // not its current value.
          MeterList.MeterListItem(
            meterItem,
            scanState as State<*>,
            expanded,
            readerLocation,
            false,
            null,
            itemAction as () -> Unit,
            null,
            composer,
            102261120,
            160,
          )
          // Placed below the item and fed by the meter item's required-action and validation-error
          // name lists.
          BravaRixMapInfoWindowKt.PartialReadValidationSummary(
            meterItem.partialReadRequiredActionNames,
            meterItem.partialReadValidationErrorNames,
            composer,
            0,
          )
          // The row is emitted by hand: its measure policy centres children horizontally and
          // aligns them to the top.
          val rowModifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
          val measurePolicy = RowKt.rowMeasurePolicy(
            Arrangement.Center,
            Alignment.Top,
            composer,
            6,
          )
          val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materializedModifier = composer.materializeModifier(rowModifier)
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          // A missing applier is reported before any node is created or reused.
          if (composer.applier == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          // A new layout node is created only while inserting. On recomposition the existing node
          // is reused, then its measure policy, locals, key hash and modifier are written through
          // the Updater.
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materializedModifier, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          val detailsLabel = StringResources_androidKt.stringResource(StringIds.details, composer, 0)
          val formViewModel = syviVikViewModel as SyviVikViewModel
          // All four comparisons are joined with bitwise or, so every one reads its own slot. If
          // any differs, the details action is rebuilt with the current references.
          val formOrItemChanged = composer.changedInstance(formViewModel) or composer.changed(meterItem)
          val navigator = navController as v_2
          val navigatorChanged = formOrItemChanged or composer.changedInstance(navigator)
          val mapViewModel = bravaRixViewModel as BravaRixViewModel
          val invalid = navigatorChanged or composer.changedInstance(mapViewModel)
          var detailsAction = composer.rememberedValue()
          if (invalid || detailsAction === Composer.Empty) {
            detailsAction = d0_2(
              9,
              formViewModel,
              meterItem,
              navigator,
              mapViewModel,
            )
            composer.updateRememberedValue(detailsAction)
          }
          // The button is labelled with the localized details string and uses the remembered
          // details action as its click.
          Buttons.OutlinedButtonPrimary_J9fvKRY(
            detailsLabel,
            null,
            false,
            0.0f,
            0.0f,
            null,
            0L,
            null,
            null,
            detailsAction as () -> Unit,
            composer,
            0,
            6,
            510,
          )
          // Closes the row node opened by startReusableNode. It must pair with that call before
          // the trace ends.
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
