/*
 * Renders the round capture button that an animated-content host shows, and picks one of two
 * button forms from the Boolean target state. When true, the click goes through a
 * ConditionalAction that is enabled only while the camera is initialized and no capture is
 * running. When false, the click goes through a TorchAndConfirmAction built from the scanner
 * state. Both forms are a black circular FloatingActionButton, buttonSize dp wide, with a 2 dp
 * border in the theme's whiteText colour. The remembered semantics block and click action live in
 * the composer's slots, so every remember and changed call must run in a fixed order. The changed
 * bitmask decides whether the body runs or is skipped.
 */
package com.norvezo.opticalscanner.activity

import actions.ConditionalAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.common.flow.CaseDispatcher
import com.norvezo.opticalscanner.PhotoCaptureState
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors

class CaptureButtonContent(
  val buttonSize: Float,
  val scannerState: PhotoCaptureState,
  val onClick: (Any?) -> Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    p1 as AnimatedContentScope
    val showCapture = p2 as Boolean
    val composer = p3 as Composer
    var changed = p4 as Int
    // A zero under 0x30 means the caller did not report whether showCapture changed, so it is
    // compared here: 32 marks it changed and 16 marks it unchanged. For example, changed = 0
    // becomes 32 when showCapture differs from the last composition.
    if ((changed and 0x30) == 0) {
      changed = changed or (if (composer.changed(showCapture)) 32 else 16)
    }
    var enabled = true
    // The body is skipped only when the bits under 0x91 equal exactly 144, which needs the
    // unchanged bit 16 and bit 128 set with the low bit clear. Continuing the example, 32 and 0x91
    // is 0, which is not 144, so the body runs.
    if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1538672014,
          changed,
          -1,
          "com.norvezo.opticalscanner.activity.PhotoCaptureControls.<anonymous> (PhotoCaptureControls.kt:90)",
        )
      }
      if (showCapture) {
        // Each branch opens a group under its own key, so flipping showCapture replaces the other
        // branch's slots instead of reading them.
        composer.startReplaceGroup(1608063441)
        // The capture button only acts once the camera is ready and no capture is running
        if (!scannerState.isCameraInitialized || scannerState.isCapturing) {
          enabled = false
        }
        var semanticsModifier: Modifier = Modifier
        val borderedModifier = Modifier.size(Dp(buttonSize)).border(
          2.dp,
          composer.consume(LocalCoreUiColors).whiteText,
          CircleShape,
        )
        // Semantics are attached only to an enabled button. The else branch still opens its own
        // empty group.
        if (enabled) {
          composer.startReplaceGroup(1608368915)
          // Created on first composition and reused on every later recomposition.
          var semanticsBlock = composer.rememberedValue()
          if (semanticsBlock === Composer.Empty) {
            semanticsBlock = CaseDispatcher(18)
            composer.updateRememberedValue(semanticsBlock)
          }
          semanticsModifier = semanticsModifier.debugSemantics(semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(1608496728)
          composer.endReplaceGroup()
        }
        val buttonModifier = borderedModifier.then(semanticsModifier)
        val containerColor = Color.Black
        val shape = CircleShape
        // A bitwise or, not ||, makes both changed() calls run every time, because each one reads
        // its own slot and a short circuit would shift the slots read after it. The click action
        // is rebuilt whenever enabled or onClick differs from the last composition.
        val invalid = composer.changed(enabled) or composer.changed(onClick)
        var clickAction = composer.rememberedValue()
        if (invalid || clickAction === Composer.Empty) {
          clickAction = ConditionalAction(
            enabled,
            onClick,
            6,
          )
          composer.updateRememberedValue(clickAction)
        }
        // The content lambda comes from a shared singleton, and each branch passes a different
        // one.
        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
          clickAction as () -> Unit,
          buttonModifier,
          shape,
          containerColor,
          0L,
          null,
          null,
          PhotoCaptureControlsSingletons.`getLambda$_1800899083$s_component_opticalscanner_optRelease`(),
          composer,
          12585984,
          112,
        )
        composer.endReplaceGroup()
      } else {
        // In this branch enabled plays no part: semantics are always attached and the click is
        // never gated.
        composer.startReplaceGroup(1609256817)
        val containerColor = Color.Black
        val borderedModifier = Modifier.size(Dp(buttonSize)).border(
          2.dp,
          composer.consume(LocalCoreUiColors).whiteText,
          CircleShape,
        )
        var semanticsBlock = composer.rememberedValue()
        if (semanticsBlock === Composer.Empty) {
          semanticsBlock = CaseDispatcher(19)
          composer.updateRememberedValue(semanticsBlock)
        }
        val buttonModifier = borderedModifier.debugSemantics(semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
        val shape = CircleShape
        // The action is rebuilt when scannerState or onClick changes. Both comparisons always run
        // for the same slot-order reason.
        val invalid = composer.changed(scannerState) or composer.changed(onClick)
        var clickAction = composer.rememberedValue()
        if (invalid || clickAction === Composer.Empty) {
          clickAction = TorchAndConfirmAction(
            scannerState,
            onClick,
            2,
          )
          composer.updateRememberedValue(clickAction)
        }
        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
          clickAction as () -> Unit,
          buttonModifier,
          shape,
          containerColor,
          0L,
          null,
          null,
          PhotoCaptureControlsSingletons.`getLambda$_1643792244$s_component_opticalscanner_optRelease`(),
          composer,
          12585984,
          112,
        )
        composer.endReplaceGroup()
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps what this group emitted in the previous composition.
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
