/*
 * Draws one of several Compose UI bodies, chosen by an integer `kind`, from five untyped capture
 * slots. `invoke` casts the captures to the types the chosen branch needs, so the slot order set
 * at construction has to match what that branch reads. Most branches follow the same steps: a skip
 * check, an optional trace start, building modifiers and remembered callbacks, the composable
 * call, then the trace end. When the skip check fails, `skipToGroupEnd` keeps the previous output.
 * Kind 3 differs: it delegates straight to `BarcodeScanningActivity.scannerContent`.
 */
package app.ui.lambdas

import android.content.Context
import androidx.camera.core.impl.M_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.layout.j_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.internal.k_2
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.sg
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.G_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import app.ui.R
import theme.CoreUiSurface
import app.ui.format.IndexInputHandler
import app.ui.format.ValuePrinter
import app.ui.lambdas2.NoticeDialogLambdas
import app.ui.theme.CoreUiTypography
import app.ui.theme.LocalCoreUiTypography
import com.norvezo.opticalscanner.ScannerState
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.screens.map.InfoWindowMaxWidth
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapState
import com.norvezo.ui.primitives.InputComponents
import com.norvezo.ui.theme.semantics.noSemanticsFunction

/** Compose [Function2] block; [kind] selects which body to run. */
class ComposeLambda(
    val captureA: Any?,
    val captureB: Any?,
    val captureC: Any?,
    val captureD: Any?,
    val captureE: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Puts the arguments into slots in a different order from its parameter list: scannerState
     * goes to captureA, activity to captureB and onResult to captureC. `kind` is fixed at 3, and
     * branch 3 reads the captures back from exactly these slots, so the two must change together.
     */
    constructor(
        onResult: Function1<*, *>,
        scannerState: ScannerState,
        activity: BarcodeScanningActivity,
        stateD: c1_2<*>,
        stateE: c1_2<*>,
    ) : this(scannerState, activity, onResult, stateD, stateE, 3)

    /**
     * Casts to generic function types are unchecked at runtime. If a capture has the wrong type
     * for the chosen kind, the cast fails with a ClassCastException when the branch runs, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 5 have their own branches; any other value, negative ones included, draws the
        // map info window in the final branch.
        when (kind) {
            0 -> {
                // The first argument is true unless the low two bits of `changed` equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so the composer may skip the body, while
                // changed = 1 gives 1 and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A trace start happens only while tracing is active, and the matching end
                    // below is checked the same way, so every start is paired with an end inside
                    // this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(-251976850, changed, -1,
                            "com.norvezo.reader.ui.compose.MapThemePickerDialog.<anonymous> (Dialogs.kt:43)")
                    }
                    val modifier = Modifier.fillMaxWidth()
                    val colors = CardDefaults.cardColors(Color.White, Color(0UL), Color(0UL), Color(0UL),
                        composer, 24582, 14)
                    // Captures are read as themes (A), selection (B), change callback (C), dismiss
                    // callback (D) and context (E), and are then passed to the card content in a
                    // different order.
                    val onDismissRequest = captureD as Function1<*, *>
                    val context = captureE as Context
                    val themes = captureA as List<*>
                    val selection = captureB as SnapshotStateList<*>
                    val onThemeChange = captureC as Function1<*, *>
                    // The card content is wrapped with `rememberComposableLambda` under a fixed
                    // key, so the same content instance is kept across recompositions instead of
                    // being rebuilt each time.
                    Card(modifier, null, colors, null, null,
                        rememberComposableLambda(-1822384416, true,
                            ComposeContentLambda(themes, selection, onThemeChange, onDismissRequest, context, 0),
                            composer, 54), composer, 196614, 26)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1273400356, changed, -1,
                            "com.norvezo.syvivik.composable.dialogs.EditSafeguardNoticeDialog.<anonymous> (EditSafeguardNoticeDialog.kt:44)")
                    }
                    // The notice text is looked up through `stringResource` during composition and
                    // handed to the surface content along with the fixed colour.
                    val notice = stringResource(R.string.edit_safeguard_notice, composer, 0)
                    val color = Color(4294929259L)
                    val options = captureA as List<*>
                    val currentValue = captureB as String
                    val onValueChange = captureC as Function1<*, *>
                    val onConfirm = captureD as Function0<*>
                    val onDismiss = captureE as Function0<*>
                    // The surface gets a plain `Modifier`. All five captures, plus the colour and
                    // notice, go into the content lambda.
                    CoreUiSurface(Modifier,
                        rememberComposableLambda(-2071965194, true,
                            NoticeDialogLambdas.Content(color, notice, options, currentValue, onValueChange,
                                onConfirm, onDismiss),
                            composer, 54), composer, 54, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1070596993, changed, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)")
                    }
                    // Remembering works by slot: on first composition `rememberedValue` returns
                    // `Composer.Empty`, so the callback is built once from captureB and stored.
                    // Later compositions reuse it and never read captureB again.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        val bounds = captureB as c1_2<*>
                        remembered = k_2(bounds, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onPositioned = remembered as (LayoutCoordinates) -> Unit
                    // `onGloballyPositioned` calls the remembered callback with this box's layout
                    // coordinates once it has been placed.
                    val modifier = (captureA as Modifier).onGloballyPositioned(onPositioned)
                    // Children start at the top-left corner, and the `true` flag passes the box's
                    // minimum constraints on to its children.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A node is created only while inserting, which is the first composition of
                    // this group; afterwards the existing node is reused. The two calls inside
                    // `startReusableNode` and `endNode` become this box's children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = composer
                    M_2.y(nodeFactory, nodeComposer, measurePolicy, nodeComposer, localMap)
                    Updater<ComposeUiNode>(nodeComposer).set(materialized,
                        com.google.android.gms.internal.mlkit_vision_barcode.W0_2.t(nodeFactory, nodeComposer,
                            compositeKeyHash, nodeComposer))
                    (captureC as (Composer, Int) -> Any?).invoke(composer, 0)
                    (captureD as BasicTextContextMenuProvider).ContextMenu(captureE as () -> Any?, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // This branch does no skip check and no tracing itself. It passes `composer` and
                // the unchanged `changed` bits to `scannerContent`, reading the captures from the
                // slots the secondary constructor filled.
                val activity = captureB as BarcodeScanningActivity
                val stateD = captureD as c1_2<*>
                val stateE = captureE as c1_2<*>
                BarcodeScanningActivity.scannerContent(captureC as Function1<*, *>, captureA as ScannerState,
                    activity, stateD, stateE, composer, changed)
            }
            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(773131345, changed, -1,
                            "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DriveByActivityScaffold.kt:99)")
                    }
                    (captureA as DriveByScaffoldScope).AppBar(captureB as Function2<*, *, *>,
                        captureC as Function3<*, *, *, *>, captureD as Function3<*, *, *, *>, captureE as sg,
                        composer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1256649238, changed, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField.<anonymous> (RenderIndexField.kt:25)")
                    }
                    val inputs = InputComponents
                    // The label text is built by printing the current value of the State in
                    // captureA. Reading `.value` here makes this body recompose when that state
                    // changes.
                    val label = ValuePrinter.print((captureA as State<*>).value)
                    val modifier = Modifier.fillMaxWidth()
                    // A null entered value becomes "", so `isBlank` and `DecimalInput` always
                    // receive a string.
                    var value = (captureB as State<*>).value as String?
                    if (value == null) {
                        value = ""
                    }
                    val field = captureC as FieldState.IndexField
                    val decimalFormatSymbols = field.fieldContext.decimalFormatSymbols
                    val rightToLeftIndexEntry = field.fieldContext.rightToLeftIndexEntry
                    // The value-change callback is rebuilt only when the field instance differs
                    // from the one seen in the last composition, or when nothing has been stored
                    // yet.
                    val fieldChanged = composer.changedInstance(field)
                    var rememberedChange = composer.rememberedValue()
                    if (fieldChanged || rememberedChange === Composer.Empty) {
                        rememberedChange = G_2(field, 15)
                        composer.updateRememberedValue(rememberedChange)
                    }
                    val onValueChange = rememberedChange as Function1<*, *>
                    val inputHandler = captureE as IndexInputHandler
                    // `or` evaluates both `changedInstance` calls, and each of them uses its own
                    // composer slot. With the short-circuiting `||`, the second call could be
                    // skipped and later slots would shift. The input-event callback is rebuilt
                    // when either the handler or the field changes.
                    val handlerChanged = composer.changedInstance(inputHandler) or composer.changedInstance(field)
                    var rememberedEvent = composer.rememberedValue()
                    if (handlerChanged || rememberedEvent === Composer.Empty) {
                        rememberedEvent = androidx.compose.runtime.W0_2(19, inputHandler, field)
                        composer.updateRememberedValue(rememberedEvent)
                    }
                    val onInputEvent = rememberedEvent as Function1<*, *>
                    // Because of the null replacement above, a null or all-whitespace value such
                    // as "  " gives false, and "12" gives true.
                    val isNotBlank = !value.isBlank()
                    val imeAction = ImeAction.Done
                    val keyboardOptions = KeyboardOptions.Default
                    val noSemantics = noSemanticsFunction
                    // The text style is read from the `LocalCoreUiTypography` composition local,
                    // so it follows whatever typography an enclosing provider sets.
                    val indexInputTextStyle = (composer.consume(LocalCoreUiTypography) as CoreUiTypography)
                        .indexInputTextStyle
                    inputs.DecimalInput(label, modifier, onValueChange, captureD as String, value, isNotBlank,
                        null, false, true, imeAction, decimalFormatSymbols, rightToLeftIndexEntry,
                        keyboardOptions, noSemantics, indexInputTextStyle, onInputEvent, composer, 48, 1572864, 64)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(257780875, changed, -1,
                            "com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindow.<anonymous> (BravaRixMapInfoWindow.kt:76)")
                    }
                    val topCenter = Alignment.TopCenter
                    // `align` needs the `BoxScope` from captureA. `fillMaxWidth` placed after
                    // `widthIn` fills the parent width but never more than `InfoWindowMaxWidth`,
                    // so a parent wider than that cap still gets a card at the capped width.
                    val modifier = (captureA as BoxScope).align(Modifier, topCenter)
                        .widthIn(max = InfoWindowMaxWidth)
                        .fillMaxWidth()
                    // The same 8 dp is used for the outer padding, the default card elevation and
                    // the corner radius. All other elevation states are set to 0 dp.
                    val spacing = 8f
                    val paddedModifier = modifier.padding(Dp(spacing))
                    val elevation = CardDefaults.cardElevation(Dp(spacing), Dp(0.0F), Dp(0.0F), Dp(0.0F),
                        Dp(0.0F), Dp(0.0F), composer, 1572870, 62)
                    val shape = RoundedCornerShape(Dp(spacing))
                    val mapState = captureB as BravaRixMapState
                    val meter = captureC as MeterListItemData
                    val infoState = captureD as State<*>
                    val onClose = captureE as Function0<*>
                    // Colours and border are left as null. The card content is built from the map
                    // state, meter, info state and close callback.
                    Card(paddedModifier, shape, null, elevation, null,
                        rememberComposableLambda(-1893163011, true,
                            j_2(mapState, meter, infoState, onClose), composer, 54), composer, 196608, 20)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
