/*
 * Fills the padded content area with a single box. Inside it, the meter reading detail screen is
 * shown only when the back stack entry carries a positive integer "mid" argument. The padding, the
 * fill-size modifier and the top-start box policy are set on the layout node on every composition.
 * onDismiss and viewModelStoreOwner are passed straight through to the detail screen.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norvezo.syvivik.composable.MeterReadingDetailScreen

class SingleSyviVikContent2(
  private val viewModelStoreOwner: ViewModelStoreOwner,
  private val backStackEntry: NavBackStackEntry,
  private val onDismiss: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(
    paddingValues: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    var dirty = changed
    // If the caller has not already recorded whether paddingValues changed, the composer is asked:
    // 4 marks it changed and 2 marks it unchanged.
    if ((dirty and 6) == 0) {
      dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
    }
    // For example, changed = 0x10 with unchanged padding gives dirty 0x12, which masks to 18 and
    // can skip. Changed padding gives 0x14, which fails the test and recomposes.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        -1175512012,
        dirty,
        -1,
        "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:143)"
      )
    }
    val modifier: Modifier = Modifier.padding(paddingValues).fillMaxSize()

    // Box layout node: measure policy, composition locals, key hash and modifier
    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(
      Alignment.TopStart,
      false
    )
    val compositeKeyHash = composer.compoundKeyHash
    val compositionLocalMap = composer.currentCompositionLocalMap
    val materializedModifier = composer.materializeModifier(modifier)
    val constructor = ComposeUiNode.Constructor
    if (composer.applier !is Applier<*>) {
      invalidApplier()
    }
    composer.startReusableNode()
    // On first insertion a new node is built from ComposeUiNode.Constructor. Otherwise the
    // existing node is reused and the updater below refreshes its properties. startReusableNode
    // must be matched by the endNode call at the end.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val updater = Updater<ComposeUiNode>(composer)
    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    updater.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
    updater.set(materializedModifier, ComposeUiNode.SetModifier)

    // A missing argument, a non-numeric string or "0" fails the mid > 0 test, so the box stays
    // empty, while "12" passes. The parsed value is used only for this test and is not passed on.
    val mid = backStackEntry.arguments?.getString("mid")?.toIntOrNull() ?: -1
    // The replace group keeps the slot layout stable whether or not the detail screen is emitted.
    composer.startReplaceGroup(-1540955239)
    if (mid > 0) MeterReadingDetailScreen.ScrollableGarsaRelScreen(
      viewModelStoreOwner,
      onDismiss,
      composer,
      MeterReadingDetailScreen.`$stable` shl 6
    )
    composer.endReplaceGroup()
    composer.endNode()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
