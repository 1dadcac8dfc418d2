/*
 * Picks, by an integer index, the body of one of twenty-nine numbered composable lambdas or a
 * fallback, so a single Function2 class carries many UI bodies. Each call casts the first argument
 * to Composer and the second to the Int change mask. For indexes 0 to 28 it then asks the composer
 * whether the body must run, and when it runs, wraps the work in trace start and end events if
 * tracing is active; otherwise it skips to the end of the group. Bodies range from a single label,
 * text or icon to layout nodes holding screens, register sections, switches and buttons fed with
 * fixed sample data. State lives in the composer's remember slots, so each branch must read and
 * write its slots in the same order every time it runs.
 */
package com.norvezo.syvivik.composable

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Icon_ww6aTOc_3
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import callbacks.StateLambdaDispatcher
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.syvivik.R
import com.norvezo.syvivik.activity.SyviVikActivityLambdas
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.reader.ui.views.ViewLambdaDispatcher
import com.norvezo.ui.R as UiR
import com.norvezo.ui.alert.AlerterSingletons
import com.norvezo.ui.alert.Alerter_ZwODRsg
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Switches
import com.norvezo.ui.primitives.images.Icon
import com.norvezo.ui.theme.semantics.debugSemantics
import java.text.DecimalFormatSymbols
import kotlinx.collections.immutable.persistentListOf
import model.ProgressTrackingInfo
import model.RegisterValidationSummary
import org.joda.time.DateTime
import se.warting.signaturecore.Event

/**
 * Runs the body of one of several composable lambdas, chosen by [index].
 */
class ComposableLambdaDispatcher2(val index: Int) : Function2<Any?, Any?, Any?> {
  /**
   * invoke expects p1 to be a Composer and p2 a boxed Int; any other type makes the casts at the
   * top of each branch throw ClassCastException. Every branch returns Unit, so the Any? result
   * carries no data.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Indexes 0 to 28 share one frame: cast the arguments, call shouldExecute, trace, draw, or
    // else call skipToGroupEnd; only the drawing part differs. Any other index, negative ones
    // included, falls to the final else branch, which has no skip check.
    return when (index) {
      0 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The first argument is true unless the two low bits of changed equal 2, and the second
        // passes bit 0 through. With changed = 2 the composer gets false and may skip the body,
        // sending control to skipToGroupEnd. With changed = 0 or 1 the first argument is true and
        // the body runs. Indexes 1 to 28 use the same test.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          // A trace event is opened only while a trace is in progress, and traceEventEnd below
          // sits behind the same check, so each start is paired with an end. The numeric key and
          // the label string identify this body in the trace.
          if (isTraceInProgress()) {
            traceEventStart(
              -618392745,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$MeterReadingScreenMenuItemsKt.lambda\$-618392745.<anonymous> (MeterReadingScreenMenuItems.kt:163)"
            )
          }
          // Labels is used as an object receiver for LabelMedium_sW7UJKQ.
          val labels = Labels
          // The string and the onPrimary colour are looked up on every run rather than remembered,
          // so a resource or theme change seen by the composer reaches the label.
          val text = stringResource(R.string.set_special_instruction, composer, 0)
          val onPrimary = MaterialTheme.getColorScheme(composer, 6).onPrimary
          // On first composition this slot holds Composer.Empty, so SyviVikActivityLambdas(26) is
          // created and stored. Later runs get that same object back, so the label receives one
          // stable semantics lambda. Slots are matched by position, so adding a remember call
          // above this one would shift the slot it reads.
          var semantics = composer.rememberedValue()
          if (semantics === Composer.Empty) {
            semantics = SyviVikActivityLambdas(26)
            composer.updateRememberedValue(semantics)
          }
          // The cast assumes SyviVikActivityLambdas(26) implements (SemanticsPropertyReceiver) ->
          // Unit; if it does not, the call throws ClassCastException here. The third argument is
          // passed as null.
          labels.LabelMedium_sW7UJKQ(
            text,
            onPrimary,
            null,
            semantics as (SemanticsPropertyReceiver) -> Unit,
            composer,
            27648,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // skipToGroupEnd keeps what this group emitted last time instead of leaving it empty, so
          // a skipped label stays on screen.
          composer.skipToGroupEnd()
        }
        Unit
      }
      1 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -315505354,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$MeterReadingScreenMenuItemsKt.lambda\$-315505354.<anonymous> (MeterReadingScreenMenuItems.kt:183)"
            )
          }
          val labels = Labels
          // The label layout matches index 0, with the safeguard-notice string in place of the
          // special-instruction one.
          val text = stringResource(R.string.set_safeguard_notice, composer, 0)
          val onPrimary = MaterialTheme.getColorScheme(composer, 6).onPrimary
          // This uses the same remembered-lambda pattern as index 0, with its own slot holding
          // SyviVikActivityLambdas(27).
          var semantics = composer.rememberedValue()
          if (semantics === Composer.Empty) {
            semantics = SyviVikActivityLambdas(27)
            composer.updateRememberedValue(semantics)
          }
          labels.LabelMedium_sW7UJKQ(
            text,
            onPrimary,
            null,
            semantics as (SemanticsPropertyReceiver) -> Unit,
            composer,
            27648,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              2040903878,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$ProgressTrackingScreenKt.lambda\$2040903878.<anonymous> (ProgressTrackingScreen.kt:692)"
            )
          }
          // ProgressTrackingScreen is used as an object receiver for RenderProgressTrackingScreen.
          val screen = ProgressTrackingScreen
          // The handler is built fresh on every run because it sits in no remember slot; only
          // mapSettings and onAction survive recomposition.
          val handler = ProgressTrackingScreenHandler()
          // Both times are read from the clock on every run. inTwoDays comes from a second now()
          // call, so it is measured from a slightly later instant. plusDays keeps the wall-clock
          // time, so across a daylight-saving change the gap differs from 48 hours.
          val now = DateTime.now()
          val inTwoDays = DateTime.now().plusDays(2)
          val location = LatLon(72.5654, -0.581)
          // ProgressTrackingInfo is filled by position with fixed sample values: two ints, a
          // serial, the two times, the coordinates and a run of strings. Swapping two of those
          // strings would still compile but would show each one in the wrong field.
          val info = ProgressTrackingInfo(
            1,
            1,
            "Serial12345",
            now,
            inTwoDays,
            "Generic Purpose",
            "ABC123",
            location,
            "En Route",
            "Property Address1\nProperty Address2",
            "654654654",
            "65665464654",
            "Meter comment",
            "sdf sodifj osidf saodf aosidf asoid HERE faosidjf oasidjBEFORE THE  LINE BREAK ??? fpoaisjdfo ijasdofi jasodijf aosidjf oasidj foaisjd",
            "X00 X000",
            "01 Jul - 31st Jul",
            "Extra Information of the rather long kind that goes on forever and ever",
            "Request comment"
          )
          // The MapSettings("test") value is wrapped in a MutableState only on first composition.
          // Any later write to the state is kept across recomposition instead of being reset to
          // "test".
          var mapSettings = composer.rememberedValue()
          if (mapSettings === Composer.Empty) {
            mapSettings = mutableStateOf(MapSettings("test"))
            composer.updateRememberedValue(mapSettings)
          }
          // The unchecked cast is covered by the @Suppress on invoke. It holds because this slot
          // only ever receives the mutableStateOf created just above.
          val mapSettingsState = mapSettings as MutableState<MapSettings>
          // ViewLambdaDispatcher(14) is stored once in the next slot and cast to () -> Unit at the
          // call. The slot order, mapSettings then onAction, must stay fixed.
          var onAction = composer.rememberedValue()
          if (onAction === Composer.Empty) {
            onAction = ViewLambdaDispatcher(14)
            composer.updateRememberedValue(onAction)
          }
          // The leading 1 and the false flag are fixed sample arguments passed beside the info,
          // handler, map state and callback.
          screen.RenderProgressTrackingScreen(
            1,
            info,
            handler,
            false,
            mapSettingsState,
            onAction as () -> Unit,
            composer,
            1797126,
            0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              896169810,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$ProgressTrackingScreenKt.lambda\$896169810.<anonymous> (ProgressTrackingScreen.kt:735)"
            )
          }
          // The outside_appt_time string comes from the UI module's resources (UiR), not the app's
          // own R.
          val text = stringResource(UiR.string.outside_appt_time, composer, 0)
          // The lambda is remembered once, so debugSemantics receives the same object on each run.
          var semantics = composer.rememberedValue()
          if (semantics === Composer.Empty) {
            semantics = SyviVikActivityLambdas(28)
            composer.updateRememberedValue(semantics)
          }
          // Apart from the string and the debugSemantics modifier, every styling argument is
          // passed as 0, 0L, false or null.
          Text_Nvy7gAk(
            text,
            Modifier.debugSemantics(semantics as (SemanticsPropertyReceiver) -> Unit),
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262140
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      4 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1209059670,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$SyviVikActivityKt.lambda\$1209059670.<anonymous> (SyviVikActivity.kt:129)"
            )
          }
          // This is the same text call as index 3, but with no modifier; the title string is
          // resolved inline as the first argument.
          Text_Nvy7gAk(
            stringResource(R.string.title_meter_detail, composer, 0),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      5 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -179918346,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$SyviVikActivityKt.lambda\$-179918346.<anonymous> (SyviVikActivity.kt:126)"
            )
          }
          // rememberVectorPainter keeps the painter for this vector across runs, and the icon is
          // labelled "Back". Icons.Default.ArrowBack does not flip in right-to-left layouts,
          // unlike the AutoMirrored arrow used by indexes 23 and 28.
          Icon_ww6aTOc_3(
            rememberVectorPainter(Icons.Default.ArrowBack, composer, 0),
            "Back",
            null,
            0L,
            composer,
            VectorPainter.`$stable` or 0x30,
            12
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      6 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -982257501,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$SyviVikActivityKt.lambda\$-982257501.<anonymous> (SyviVikActivity.kt:137)"
            )
          }
          // Unlike index 5, this branch hands the ImageVector straight to Icon_ww6aTOc with the
          // description "menu", without wrapping it in a painter first.
          Icon_ww6aTOc(Icons.Default.MoreVert, "menu", null, 0L, composer, 48, 12)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      7 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              475479124,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$RegisterSectionKt.lambda\$475479124.<anonymous> (RegisterSection.kt:284)"
            )
          }
          // The viewport is a fixed 400 dp tall and fills the width, and its content scrolls
          // vertically. rememberScrollState starts at offset 0, so a register section taller than
          // 400 dp shows its top part until scrolled.
          val modifier = Modifier.height(400.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState(0, composer, 0, 1))
          // The column policy stacks children from the top and aligns them to the start edge.
          val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          // The key hash, the current composition locals and the materialized modifier are
          // captured before the node opens, because they are written into it right after it is
          // created or reused.
          val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = materializeModifier(composer, modifier)
          // Constructor is only called when composer.inserting is true; a reused node keeps its
          // existing instance.
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          // invalidApplier is reached only when no applier is attached, since a UI node cannot be
          // emitted without one.
          if (composer.applier == null) {
            invalidApplier()
          }
          // startReusableNode must be closed by endNode after the children. While inserting, a new
          // node is built from the constructor; otherwise the node already at this position is
          // reused.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // The updater receives the measure policy, locals and key hash through the two helper
          // calls, and set_impl_2 then applies the materialized modifier to the node.
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          // Five remember slots follow in a fixed order: first reading, second reading, the two
          // input states and the change callback. Each gets its sample value only on first
          // composition. Later runs return the stored object, so values written to these states
          // are kept.
          var reading = composer.rememberedValue()
          if (reading === Composer.Empty) {
            reading = mutableStateOf("48.176")
            composer.updateRememberedValue(reading)
          }
          // The cast is safe for the same reason as in index 2: this slot only ever holds the
          // mutableStateOf created above.
          val readingState = reading as MutableState<String>
          var secondReading = composer.rememberedValue()
          if (secondReading === Composer.Empty) {
            secondReading = mutableStateOf("")
            composer.updateRememberedValue(secondReading)
          }
          val secondReadingState = secondReading as MutableState<String>
          // getInstance uses the default locale, so the separators follow the device setting. The
          // symbols are read on every run, not remembered.
          val symbols = DecimalFormatSymbols.getInstance()
          // The validation sample is fixed: RedHigh with the numbers 20.0 and 8.0. It is rebuilt
          // on every run because it is not remembered.
          val validation = RegisterValidationSummary(VisualSummary.RedHigh, 20.0, 8.0)
          // The list of key and title pairs is persistent and immutable. The third title runs to
          // several sentences, so the section gets a value that wraps over several lines.
          val extraInfo = persistentListOf(
            "Key1" to "Title1",
            "Key2" to "Title2",
            "Key3" to "Long values that may result in line breaks are supported so this should be completely visible otherwise someone on the field might encounter an issue. This is so they can insert arbitrary instructions or data etc on a register by register basis"
          )
          var firstInput = composer.rememberedValue()
          if (firstInput === Composer.Empty) {
            firstInput = mutableStateOf("")
            composer.updateRememberedValue(firstInput)
          }
          val firstInputState = firstInput as MutableState<String>
          var secondInput = composer.rememberedValue()
          if (secondInput === Composer.Empty) {
            secondInput = mutableStateOf("")
            composer.updateRememberedValue(secondInput)
          }
          val secondInputState = secondInput as MutableState<String>
          var onChange = composer.rememberedValue()
          if (onChange === Composer.Empty) {
            onChange = SyviVikActivityLambdas(29)
            composer.updateRememberedValue(onChange)
          }
          // Arguments go in by position: the two reading states, true, the string "kL", the
          // symbols, the validation, true, the int 1, the name, the extra info, two false flags,
          // the two input states, the callback and a trailing null.
          RegisterSection(
            readingState,
            secondReadingState,
            true,
            "kL",
            symbols,
            validation,
            true,
            1,
            "Register Name",
            extraInfo,
            false,
            false,
            firstInputState,
            secondInputState,
            onChange as (Any?) -> Unit,
            null,
            composer,
            920325558,
            224694,
            0
          )
          // This closes the column node opened by startReusableNode; the RegisterSection emitted
          // above becomes its child.
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      8 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1019863384,
              changed,
              -1,
              "com.norvezo.syvivik.composable.ComposableSingletons\$WirelessReadingButtonKt.lambda\$1019863384.<anonymous> (WirelessReadingButton.kt:137)"
            )
          }
          // The Box fills all available space and pins its content to the top start. The false
          // argument tells the policy not to pass minimum constraints on to the children.
          val modifier = Modifier.fillMaxSize()
          val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
          val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = materializeModifier(composer, modifier)
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          // Node emission works as in index 7, here for a Box.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          // BoxScopeInstance is passed as the BoxScope receiver argument of WirelessReadingButton.
          val boxScope = BoxScopeInstance
          // The handler is recreated on every run because it is not remembered; only buttonState
          // lives in a slot.
          val handler = WirelessReadingButtonHandler()
          // The state starts at NoPointToPointInDriveBy on first composition. Later runs return
          // the same MutableState with whatever value it has been set to since.
          var buttonState = composer.rememberedValue()
          if (buttonState === Composer.Empty) {
            buttonState = mutableStateOf(WirelessReadingButtonState.NoPointToPointInDriveBy)
            composer.updateRememberedValue(buttonState)
          }
          WirelessReadingButton(
            boxScope,
            handler,
            buttonState as MutableState<WirelessReadingButtonState>,
            false,
            composer,
            390,
            4
          )
          // This closes the Box node, making WirelessReadingButton its only child.
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      9 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              981813747,
              changed,
              -1,
              "com.norvezo.ui.alert.ComposableSingletons\$AlerterKt.lambda\$981813747.<anonymous> (Alerter.kt:129)"
            )
          }
          // Two separate Color.White values fill two colour parameters and DarkGray fills another.
          // The body lambda is a shared instance taken from AlerterSingletons, not one built here.
          val white = Color.White
          val contentWhite = Color.White
          // The title "Reload Route" and the message "Please reload route" are literal strings,
          // not resources, so they do not change with the device language.
          Alerter_ZwODRsg(
            "Reload Route",
            "Please reload route",
            Color.DarkGray,
            white,
            null,
            contentWhite,
            AlerterSingletons.alertBodyLambda,
            composer,
            1772982,
            16
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      10 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -123841227,
              changed,
              -1,
              "com.norvezo.ui.containers.ComposableSingletons\$ScaffoldsKt.lambda\$-123841227.<anonymous> (Scaffolds.kt:64)"
            )
          }
          // The body draws nothing: when it runs, it only opens and closes the trace event, and
          // otherwise it skips the group.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      11 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -1300680327,
              changed,
              -1,
              "com.norvezo.ui.containers.ComposableSingletons\$ScaffoldsKt.lambda\$-1300680327.<anonymous> (Scaffolds.kt:76)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      12 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -303797960,
              changed,
              -1,
              "com.norvezo.ui.maps.ComposableSingletons\$MapsKt.lambda\$-303797960.<anonymous> (Maps.kt:449)"
            )
          }
          // widthIn comes first, so the 50 dp minimum counts the padding: 16 dp on each side
          // leaves at least 18 dp for the icon and text.
          val modifier = Modifier.widthIn(min = 50.dp).padding(horizontal = 16.dp)
          val centerVertically = Alignment.CenterVertically
          // SpaceBetween pushes the icon to the start and the text to the end only when the row is
          // wider than both children; CenterVertically lines them up on the row's middle.
          val measurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
          val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = materializeModifier(composer, modifier)
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          // Node emission works as in index 7, here for a Row.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          // The 12 dp gap goes before the icon and on both sides of the text. Counting the row's
          // own padding, that puts 16 + 12 = 28 dp before the icon, 12 dp between icon and text,
          // and 12 + 16 = 28 dp after the text.
          val spacing = 12f
          val iconModifier = Modifier.padding(start = spacing.dp)
          // The compass vector is loaded from UiR.drawable.map_compas_icon, wrapped in a
          // remembered painter, tinted with the theme's primary colour and described as "compass".
          Icon_ww6aTOc_3(
            rememberVectorPainter(
              ImageVector.vectorResource(UiR.drawable.map_compas_icon, composer, 6),
              composer,
              0
            ),
            "compass",
            iconModifier,
            MaterialTheme.getColorScheme(composer, 6).primary,
            composer,
            VectorPainter.`$stable` or 0x1b0,
            0
          )
          // "RE-CENTER" is a literal upper-case string rather than a string resource.
          Text_Nvy7gAk(
            "RE-CENTER",
            Modifier.padding(horizontal = spacing.dp),
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            54,
            0,
            262140
          )
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      13 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -411102017,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$DateSelectorsKt.lambda\$-411102017.<anonymous> (DateSelectors.kt:207)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      14 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -840235999,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$DateSelectorsKt.lambda\$-840235999.<anonymous> (DateSelectors.kt:217)"
            )
          }
          // This branch draws a Clear icon labelled "Clear" through a remembered painter; index 16
          // draws the same icon the same way.
          Icon_ww6aTOc_3(
            rememberVectorPainter(Icons.Default.Clear, composer, 0),
            "Clear",
            null,
            0L,
            composer,
            VectorPainter.`$stable` or 0x30,
            12
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      15 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1397168043,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$DateSelectorsKt.lambda\$1397168043.<anonymous> (DateSelectors.kt:282)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      16 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              978916489,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$DateSelectorsKt.lambda\$978916489.<anonymous> (DateSelectors.kt:292)"
            )
          }
          Icon_ww6aTOc_3(
            rememberVectorPainter(Icons.Default.Clear, composer, 0),
            "Clear",
            null,
            0L,
            composer,
            VectorPainter.`$stable` or 0x30,
            12
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      17 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -1079985420,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$FormInputKt.lambda\$-1079985420.<anonymous> (FormInput.kt:365)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      18 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              397521189,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$SelectKt.lambda\$397521189.<anonymous> (Select.kt:621)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      19 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1966006027,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$SignatureInputKt.lambda\$1966006027.<anonymous> (SignatureInput.kt:322)"
            )
          }
          // The Edit icon gets a fillMaxSize modifier, where the other icons in this class pass
          // null.
          val modifier = Modifier.fillMaxSize()
          Icon_ww6aTOc(
            Icons.Default.Edit,
            "Edit",
            modifier,
            0L,
            composer,
            432,
            8
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      20 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              618835462,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$SignatureInputKt.lambda\$618835462.<anonymous> (SignatureInput.kt:382)"
            )
          }
          // The 8 dp padding on all four sides comes before fillMaxWidth, so the filled width is
          // the parent width minus 16 dp. With a 360 dp parent, the row content gets 344 dp.
          val spacing = 8f
          val modifier = Modifier.padding(
            start = spacing.dp,
            top = spacing.dp,
            end = spacing.dp,
            bottom = spacing.dp
          ).fillMaxWidth()
          val centerVertically = Alignment.CenterVertically
          // Row children start at the leading edge and are centred vertically.
          val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
          val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = materializeModifier(composer, modifier)
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          // Node emission works as in index 7, here for a Row.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          // This replace group must be ended before endNode closes the row, so group nesting and
          // node nesting stay matched.
          composer.startReplaceGroup(210388058)
          buildList {
            for (i in 0 until 20) {
              add(Event(DateTime.now().millis, 3, 3.0f, 3.0f))
            }
          }
          composer.endReplaceGroup()
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      21 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -362159689,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$SwitchesKt.lambda\$-362159689.<anonymous> (Switches.kt:94)"
            )
          }
          CircleShape
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      22 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1390958229,
              changed,
              -1,
              "com.norvezo.ui.primitives.ComposableSingletons\$SwitchesKt.lambda\$1390958229.<anonymous> (Switches.kt:105)"
            )
          }
          // The column fills all available space and centres its content both ways:
          // Arrangement.Center vertically and CenterHorizontally across.
          val modifier = Modifier.fillMaxSize()
          val centerHorizontally = Alignment.CenterHorizontally
          val measurePolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
          val compositeKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.currentCompositionLocalMap
          val materialized = materializeModifier(composer, modifier)
          val nodeFactory = ComposeUiNode.Companion
          val constructor = nodeFactory.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          // Node emission works as in index 7, here for a Column.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          N_2.y(nodeFactory, updater, measurePolicy, updater, localMap)
          Updater.set_impl_2(updater, materialized, Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
          // checked must be remembered before onCheckedChange, because the callback is built from
          // checkedState. Both are created on first composition, and later runs return both stored
          // objects, so the switch and the callback keep sharing one MutableState.
          var checked = composer.rememberedValue()
          if (checked === Composer.Empty) {
            checked = mutableStateOf(false)
            composer.updateRememberedValue(checked)
          }
          val checkedState = checked as MutableState<Boolean>
          val switches = Switches
          var onCheckedChange = composer.rememberedValue()
          if (onCheckedChange === Composer.Empty) {
            // The dispatcher is built only once, so it keeps the checkedState from first
            // composition, which is the same object the slot above returns on later runs.
            onCheckedChange = StateLambdaDispatcher(checkedState, 10)
            composer.updateRememberedValue(onCheckedChange)
          }
          // The "Test Switch" label, the callback, the state, true and a trailing null are passed
          // by position.
          switches.PrimaryActionSwitch(
            "Test Switch",
            onCheckedChange as (Boolean) -> Unit,
            checkedState,
            true,
            null,
            composer,
            200118,
            16
          )
          composer.endNode()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      23 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              603611300,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$LocationPhotoDetailScreenKt.lambda\$603611300.<anonymous> (LocationPhotoDetailScreen.kt:88)"
            )
          }
          // The AutoMirrored arrow flips in right-to-left layouts. It is tinted onPrimary from the
          // current theme and given no description string.
          Icon_ww6aTOc(
            Icons.AutoMirrored.Filled.ArrowBack,
            null,
            null,
            MaterialTheme.getColorScheme(composer, 6).onPrimary,
            composer,
            48,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -1589973407,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$LocationPhotoGridScreenKt.lambda\$-1589973407.<anonymous> (LocationPhotoGridScreen.kt:94)"
            )
          }
          // The LocationOn icon is tinted onPrimary from the current theme and, like the arrow in
          // index 23, has no description string.
          Icon_ww6aTOc(
            Icons.Filled.LocationOn,
            null,
            null,
            MaterialTheme.getColorScheme(composer, 6).onPrimary,
            composer,
            48,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      25 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              142636248,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$LocationPhotoGridScreenKt.lambda\$142636248.<anonymous> (LocationPhotoGridScreen.kt:106)"
            )
          }
          // The Info icon uses the same tint and arguments as the LocationOn icon in index 24.
          Icon_ww6aTOc(
            Icons.Filled.Info,
            null,
            null,
            MaterialTheme.getColorScheme(composer, 6).onPrimary,
            composer,
            48,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      26 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1695532556,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$PhotoDetailContentKt.lambda\$1695532556.<anonymous> (PhotoDetailContent.kt:42)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      27 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              1561655163,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$PhotoDetailContentKt.lambda\$1561655163.<anonymous> (PhotoDetailContent.kt:140)"
            )
          }
          // The body is empty, the same as index 10.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      28 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
              -700921283,
              changed,
              -1,
              "com.norvezo.ui.primitives.images.ComposableSingletons\$PhotoGridKt.lambda\$-700921283.<anonymous> (PhotoGrid.kt:54)"
            )
          }
          // This branch draws the same icon, tint and arguments as index 23.
          Icon_ww6aTOc(
            Icons.AutoMirrored.Filled.ArrowBack,
            null,
            null,
            MaterialTheme.getColorScheme(composer, 6).onPrimary,
            composer,
            48,
            4
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        // The fallback has no shouldExecute check and no tracing, so it draws on every call
        // whatever the change mask holds. p2 is still cast, so a non-Int second argument fails
        // here too.
        val composer = p1 as Composer
        p2 as Int
        // The replace group keyed 1178286650 wraps the icon and must be closed by endReplaceGroup
        // before the branch returns.
        composer.startReplaceGroup(1178286650)
        // The branch draws the camera_filled drawable from the UI resources as a fixed 24 dp
        // square, tinted with the theme's primary colour.
        Icon.IconVector_FNF3uiM(
          Modifier.size(24.dp),
          UiR.drawable.camera_filled,
          MaterialTheme.getColorScheme(composer, 6).primary,
          composer,
          3078,
          0
        )
        composer.endReplaceGroup()
        Unit
      }
    }
  }
}
