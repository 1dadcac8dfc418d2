/*
 * Composes the body of a constraint layout holding a text button, a 1dp divider and a 44dp-wide
 * icon button, each tied to a reference from the shared scope. Each pass writes the content
 * tracker state that ButtonsMeasurePolicy reads, resets the scope, creates the references and
 * remembers the constraint lambdas that place each child. After the children, it registers a side
 * effect that copies the scope's container into a new constraint set. The first copy seeds both
 * the start and end states, and later copies go to the channel through trySend.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.C0_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

// Content of the split button's ConstraintLayout: a text button, a 1dp divider and an icon button
internal class ButtonsContent(
    private val `$contentTracker`: MutableState<Unit>,
    private val `$compositionSource`: Ref<CompositionSource>,
    private val `$scope`: ConstraintLayoutScope,
    private val `$channel`: Channel<C0_2>,
    private val `$start`: MutableState<C0_2?>,
    private val `$end`: MutableState<C0_2?>,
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
   * The casts below are needed because remembered values come back from the composer untyped.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    `$composer`: Composer,
    `$changed`: Int
  ) {
    // Runs the body unless the change flags and the composer both allow skipping, in which case
    // the else branch keeps the previous output.
    if ((`$changed` and 0x3) != 0x2 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-74958949, `$changed`, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
      }

      // Written on every pass; ButtonsMeasurePolicy reads this state while measuring.
      `$contentTracker`.value = Unit
      // Only the first pass moves the source out of Unknown; any other value is left as it is.
      if (`$compositionSource`.value === CompositionSource.Unknown) {
        `$compositionSource`.value = CompositionSource.Content
      }

      // The reset comes before any reference is made on this pass, so createRefs and createRef
      // start from the scope's reset state.
      `$scope`.reset()
      val scope: ConstraintLayoutScope = `$scope`
      `$composer`.startReplaceGroup(-2054442171)
      // The first two references name the text button and the icon button; the divider gets a
      // third reference further down.
      val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
      val okButton: ConstrainedLayoutReference = refs.component1()
      val splitButton: ConstrainedLayoutReference = refs.component2()
      val modifier: Modifier.Companion = Modifier.Companion

      // This lambda takes no inputs, so it is stored only when the slot still holds Composer.Empty
      // on the first pass.
      var constrainOk = `$composer`.rememberedValue()
      if (constrainOk === Composer.Empty) {
        constrainOk = ConstrainOkButton.INSTANCE
        `$composer`.updateRememberedValue(constrainOk)
      }

      // The container colour is the background field and the content colour is the on-background
      // field.
      val colors: ButtonColors = ButtonDefaults.`buttonColors-ro_MJ88`(
        `$backgroundColour`,
        `$onBackgroundColour`,
        0L,
        0L,
        `$composer`,
        24576,
        12
      )
      // Puts the same 8dp padding on every side of the label.
      val contentPadding: PaddingValues = PaddingKt.`PaddingValues-0680j_4`(Dp.`constructor-impl`(8f))

      // The text button's modifier chain applies its constraints first, then wraps its height to
      // the content and paints the background colour. Its label is built from the text and text
      // style.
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
      // The divider's constraint lambda depends on the icon button's reference, so it is rebuilt
      // on the first pass and whenever composer.changed reports a different reference from the
      // last pass.
      val splitButtonChanged = `$composer`.changed(splitButton)
      var constrainDivider = `$composer`.rememberedValue()
      if (splitButtonChanged || constrainDivider === Composer.Empty) {
        constrainDivider = ConstrainToStartOf(splitButton)
        `$composer`.updateRememberedValue(constrainDivider)
      }

      // The spacer draws nothing itself; the 1dp width and the on-background colour come from its
      // modifier.
      Spacer(
        scope.constrainAs(dividerModifier, divider, constrainDivider as (ConstrainScope) -> Unit),
        `$composer`,
        0
      )
      // Like the text button's lambda, this one takes no inputs and is made only once.
      var constrainSplit = `$composer`.rememberedValue()
      if (constrainSplit === Composer.Empty) {
        constrainSplit = ConstrainFillParent.INSTANCE
        `$composer`.updateRememberedValue(constrainSplit)
      }

      // Applies the constraints first, then the split button background, then a fixed 44dp width.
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
      // Only 2dp of padding, which leaves room for the icon inside the narrow 44dp button.
      val splitContentPadding: PaddingValues = PaddingKt.`PaddingValues-0680j_4`(Dp.`constructor-impl`(2f))

      // Shares the enabled flag with the text button, so both are enabled or disabled together.
      // Its content is built from the icon and the split on-background colour.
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
      // Closes the group opened before the references were created; the start and end calls must
      // stay paired.
      `$composer`.endReplaceGroup()

      // The remembered update holds both the scope and the channel, so a new instance of either
      // makes it stale and it is rebuilt.
      val invalid = `$composer`.changedInstance(`$scope`) or `$composer`.changedInstance(`$channel`)
      val scopeForEffect: ConstraintLayoutScope = `$scope`
      val start: MutableState<C0_2?> = `$start`
      val end: MutableState<C0_2?> = `$end`
      val channel: Channel<C0_2> = `$channel`
      var updateConstraints = `$composer`.rememberedValue()
      if (invalid || updateConstraints === Composer.Empty) {
        updateConstraints = ButtonsConstraintsUpdate(scopeForEffect, start, end, channel)
        `$composer`.updateRememberedValue(updateConstraints)
      }

      // SideEffect runs the update after this composition is applied, not while it is running.
      SideEffect(updateConstraints as () -> Unit, `$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Nothing changed, so the composer keeps the output of the previous pass.
      `$composer`.skipToGroupEnd()
    }
  }
}
