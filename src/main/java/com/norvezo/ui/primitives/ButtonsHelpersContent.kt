/*
 * Composes the same three children as ButtonsContent: a text button, a 1dp divider and a 44dp icon
 * button. Instead of copying constraint sets, it watches the scope's helpers hash. The hash is
 * read before the scope is reset and compared after all children are declared. A difference
 * schedules the onHelpersChanged callback as a side effect.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

// Content of the split button's ConstraintLayout that reports changes of its helpers
internal class ButtonsHelpersContent(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$scope`: ConstraintLayoutScope,
    private val `$onHelpersChanged`: () -> Unit,
    private val `$backgroundColour`: Long,
    private val `$onBackgroundColour`: Long,
    private val `$onClick`: () -> Unit,
    private val `$enabled`: Boolean,
    private val `$splitButtonBackgroundColour`: Long,
    private val `$splitButtonOnBackgroundColour`: Long,
    private val `$splitButtonOnClick`: () -> Unit,
    private val `$text`: String,
    private val `$textStyle`: TextStyle,
    private val `$splitButtonIcon`: ImageVector
) : (Composer, Int) -> Unit {
  /**
   * Remembered values come back from the composer untyped, hence the casts to constraint lambdas
   * below.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    `$composer`: Composer,
    `$changed`: Int
  ) {
    // The body is skipped only when both the change flags and the composer allow it; otherwise
    // every child is declared again.
    if ((`$changed` and 0x3) != 0x2 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1200550679, `$changed`, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
      }

      // ButtonsMeasurePolicy reads this same tracker during measure.
      `$contentTracker`.value = Unit
      // Read before the reset and before any child is declared, so it holds the previous pass's
      // value for the comparison at the end.
      val helpersHashCode: Int = `$scope`.helpersHashCode
      // The reset precedes createRefs, so this pass's references are created from the reset scope.
      `$scope`.reset()
      val scope: ConstraintLayoutScope = `$scope`
      `$composer`.startReplaceGroup(-2054442171)
      // Component one is the text button and component two is the icon button.
      val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
      val okButton: ConstrainedLayoutReference = refs.component1()
      val splitButton: ConstrainedLayoutReference = refs.component2()
      val modifier: Modifier.Companion = Modifier.Companion

      // Has no inputs, so it is stored once, when the slot first reads as Composer.Empty.
      var constrainOk = `$composer`.rememberedValue()
      if (constrainOk === Composer.Empty) {
        constrainOk = ConstrainOkButton.INSTANCE
        `$composer`.updateRememberedValue(constrainOk)
      }

      // The background field becomes the container colour and the on-background field becomes the
      // content colour.
      val colors: ButtonColors = ButtonDefaults.`buttonColors-ro_MJ88`(
        `$backgroundColour`,
        `$onBackgroundColour`,
        0L,
        0L,
        `$composer`,
        24576,
        12
      )
      // Puts 8dp of padding on all sides of the label.
      val contentPadding: PaddingValues = PaddingKt.`PaddingValues-0680j_4`(Dp.`constructor-impl`(8f))

      // Constraints, then wrapped height, then the background colour form this button's modifier.
      // Its label comes from the text and text style.
      TextButton(
        `$onClick`,
        BackgroundKt.`background-bw27NRU$default`(
          SizeKt.`wrapContentHeight$default`(
            scope.constrainAs(
              modifier,
              okButton,
              constrainOk as (ConstrainScope) -> Unit
            ),
            null,
            false,
            3,
            null
          ),
          `$backgroundColour`,
          null,
          2,
          null
        ),
        `$enabled`,
        null,
        colors,
        null,
        null,
        contentPadding,
        null,
        ComposableLambdaKt.rememberComposableLambda(
          -257190330,
          true,
          SplitButtonLabel(
            `$text`,
            `$textStyle`
          ),
          `$composer`,
          54
        ),
        `$composer`,
        817889280,
        360
      )

      // 1dp divider between the two buttons
      val dividerModifier: Modifier = BackgroundKt.`background-bw27NRU$default`(
        SizeKt.`width-3ABfNKs`(modifier, Dp.`constructor-impl`(1f)),
        `$onBackgroundColour`,
        null,
        2,
        null
      )
      val divider: ConstrainedLayoutReference = scope.createRef()
      // The divider lambda is rebuilt whenever the icon button's reference differs from the one
      // seen on the last pass.
      val splitButtonChanged = `$composer`.changed(splitButton)
      var constrainDivider = `$composer`.rememberedValue()
      if (splitButtonChanged || constrainDivider === Composer.Empty) {
        constrainDivider = ConstrainToStartOf(splitButton)
        `$composer`.updateRememberedValue(constrainDivider)
      }

      // The 1dp on-background strip comes entirely from the modifier.
      Spacer(
        scope.constrainAs(dividerModifier, divider, constrainDivider as (ConstrainScope) -> Unit),
        `$composer`,
        0
      )
      // Made once, because it captures nothing.
      var constrainSplit = `$composer`.rememberedValue()
      if (constrainSplit === Composer.Empty) {
        constrainSplit = ConstrainFillParent.INSTANCE
        `$composer`.updateRememberedValue(constrainSplit)
      }

      // A fixed 44dp width is applied after the constraints and the background.
      val splitButtonModifier: Modifier = SizeKt.`width-3ABfNKs`(
        BackgroundKt.`background-bw27NRU$default`(
          scope.constrainAs(modifier, splitButton, constrainSplit as (ConstrainScope) -> Unit),
          `$splitButtonBackgroundColour`,
          null,
          2,
          null
        ),
        Dp.`constructor-impl`(44f)
      )
      val splitColors: ButtonColors = ButtonDefaults
        .`buttonColors-ro_MJ88`(
          `$splitButtonBackgroundColour`,
          `$splitButtonOnBackgroundColour`,
          0L,
          0L,
          `$composer`,
          24576,
          12
        )
      // Keeps the icon's padding small to suit the 44dp width.
      val splitContentPadding: PaddingValues = PaddingKt.`PaddingValues-0680j_4`(Dp.`constructor-impl`(2f))

      // Uses the same enabled flag as the text button. Its content comes from the icon and the
      // split on-background colour.
      TextButton(
        `$splitButtonOnClick`,
        splitButtonModifier,
        `$enabled`,
        null,
        splitColors,
        null,
        null,
        splitContentPadding,
        null,
        ComposableLambdaKt.rememberComposableLambda(
          -2045426321,
          true,
          SplitButtonIcon(
            `$splitButtonIcon`,
            `$splitButtonOnBackgroundColour`
          ),
          `$composer`,
          54
        ),
        `$composer`,
        817889280,
        360
      )
      // Must match the startReplaceGroup call made before the references.
      `$composer`.endReplaceGroup()
      // For example, a hash of 5 before and 7 after means the helpers changed during this pass, so
      // onHelpersChanged runs once the composition is applied. Equal hashes add no side effect.
      if (`$scope`.helpersHashCode != helpersHashCode) {
        SideEffect(`$onHelpersChanged`, `$composer`, 6)
      }

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // With nothing changed, the previous pass's output is kept.
      `$composer`.skipToGroupEnd()
    }
  }
}
