/*
 * Bundles several Compose content blocks into one function object that the runtime calls with a
 * Composer and a changed mask. Each constructor stores a kind code and its arguments in the
 * untyped slots first through fifth. invoke switches on kind and casts those slots back to the
 * types that branch needs. Kinds 1, 2 and 4 come from their own constructors. Kinds 0 and 3 can
 * only be set through the general constructor, and every code outside 0 to 3 runs the index-field
 * branch.
 */
package syvivik.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.eg
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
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

import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.noSemanticsFunction

import indexformat.FieldPipeline
import indexformat.IndexPrinter
import syvivik.R
import theme.CoreUiSurface
import theme.CoreUiTypography
import theme.LocalCoreUiTypography

/**
 * Composable content whose layout is selected by [kind]; the other fields hold that layout's arguments.
 */
class MultiCaseComposable : (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke. The typed constructors set 1, 2 or 4, and the general
     * constructor stores whatever value it is given without checking it.
     */
    @JvmField val kind: Int
    /**
     * The slots have no fixed type, and what each one holds depends on kind. A value of the wrong
     * type for its kind is only caught by the cast in invoke, when the content is composed.
     */
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val fifth: Any?

    constructor(
        navigator: State<*>,
        metadata: State<*>,
        value: FieldState.IndexState,
        nodes: String,
        schema: FieldPipeline,
    ) {
        // Kind 4 has no case of its own, so it runs the else branch. That branch reads first and
        // third as State values, passes second to DecimalInput as a String, and uses fourth as the
        // IndexState and fifth as the pipeline.
        kind = 4
        first = navigator
        third = metadata
        fourth = value
        second = nodes
        fifth = schema
    }

    /**
     * Kind 1 describes one layout node. Second receives the node's coordinates, third is the child
     * content, and fifth draws a context menu fed by fourth. The slot order differs from the
     * parameter order.
     */
    constructor(
        modifier: Modifier,
        fieldState: MutableState<LayoutCoordinates?>,
        onDismissRequest: (Composer, Int) -> Unit,
        actionKeyboardControllerProvider: BasicTextContextMenuProvider,
        focusManager: () -> TextContextMenuData,
    ) {
        kind = 1
        first = modifier
        second = fieldState
        third = onDismissRequest
        fifth = actionKeyboardControllerProvider
        fourth = focusManager
    }

    /**
     * This is the only way to build kinds 0 and 3. Third and fourth must be functions here, which
     * matches what both of those branches cast them to.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Function<*>,
        fourth: Function<*>,
        fifth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 2 holds the arguments for BarcodeScanningActivity.scanningContent. The configuration
     * goes in first, the activity in second and the function in third.
     */
    constructor(
        config: Function1<*, *>,
        ioScope: BarcodeScanningAreaConfiguration,
        metric: BarcodeScanningActivity,
        isDialogVisible: MutableState<*>,
        durationStateRef: MutableState<*>,
    ) {
        kind = 2
        third = config
        first = ioScope
        second = metric
        fourth = isDialogVisible
        fifth = durationStateRef
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip this group. For example, changed = 2 gives (2 and 3) = 2 and
                // may skip, while changed = 3 gives 3, which is not 2, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing starts only while a trace is being recorded. The end call is guarded
                    // the same way, so each start is paired with an end.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1273400356, changed, -1,
                            "com.norvezo.syvivik.composable.dialogs.EditSafeguardNoticeDialog.<anonymous> (EditSafeguardNoticeDialog.kt:44)"
                        )
                    }
                    // Reads the notice text from resources through the composer, so it follows the
                    // active configuration.
                    val text = stringResource(R.string.edit_safeguard_notice, composer, 0)
                    val color = Color(4294929259L)
                    // The surface's content is a remembered composable lambda that wraps
                    // EditSafeguardNoticeContent. Kind 0 needs first to be a List, second a
                    // String, third a one-argument function, and fourth and fifth no-argument
                    // functions.
                    CoreUiSurface(
                        Modifier,
                        rememberComposableLambda(
                            -2071965194,
                            true,
                            EditSafeguardNoticeContent(
                                color,
                                text,
                                first as List<*>,
                                second as String,
                                third as Function1<*, *>,
                                fourth as Function0<*>,
                                fifth as Function0<*>
                            ),
                            composer,
                            54
                        ),
                        composer,
                        54,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing is emitted on skip, and the composer keeps what this group produced
                    // last time.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1070596993, changed, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvideBothDefaultProviders.<anonymous> (PlatformDefaultTextContextMenuProviders.android.kt:76)"
                        )
                    }
                    // rememberedValue returns Composer.Empty only on the first composition at this
                    // position. So the coordinates callback is built once, and later passes reuse
                    // it without reading second again.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        val positionState = second as MutableState<LayoutCoordinates?>
                        onPositioned = { coordinates: LayoutCoordinates -> positionState.value = coordinates }
                        composer.updateRememberedValue(onPositioned)
                    }
                    // Each time the node is positioned, its LayoutCoordinates are written into the
                    // captured state, so readers of that state see the latest placement.
                    val positionedModifier =
                        (first as Modifier).onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(positionedModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emitting a UI node needs an Applier, and invalidApplier is called when the
                    // composer has none.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The first composition has inserting true and builds a new ComposeUiNode.
                    // Recomposition reuses the existing node, and only the updater writes below
                    // apply.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a property only on insert or when the value differs from
                    // the last one set. An unchanged measure policy, locals map, key hash or
                    // modifier causes no update.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.set(materialized, ComposeUiNode.SetModifier)
                    (third as (Composer, Int) -> Unit).invoke(composer, 0)
                    (fifth as BasicTextContextMenuProvider).ContextMenu(
                        fourth as () -> TextContextMenuData,
                        composer,
                        6
                    )
                    // The third content and the context menu were both emitted between
                    // startReusableNode and endNode, so both become children of this node.
                    // Emitting either after endNode would attach it to the parent instead.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // This branch does no skip check of its own. The changed mask is passed unchanged
                // to scanningContent along with the five slots.
                val activity = second as BarcodeScanningActivity
                val dialogState = fourth as MutableState<*>
                val durationState = fifth as MutableState<*>
                BarcodeScanningActivity.scanningContent(
                    third as Function1<*, *>,
                    first as BarcodeScanningAreaConfiguration,
                    activity,
                    dialogState,
                    durationState,
                    composer,
                    changed
                )
            }
            3 -> {
                // Kind 3 draws the AppBar of the scope in first. Second is a composable lambda,
                // third and fourth are three-argument functions, and fifth is passed through as
                // eg.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            773131345, changed, -1,
                            "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DriveByActivityScaffold.kt:99)"
                        )
                    }
                    (first as FilteredMetersScaffoldScope).AppBar(
                        second as (Composer, Int) -> Unit,
                        third as Function3<*, *, *, *>,
                        fourth as Function3<*, *, *, *>,
                        fifth as eg,
                        composer,
                        0,
                        0
                    )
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
                        traceEventStart(
                            -1256649238, changed, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField.<anonymous> (RenderIndexField.kt:25)"
                        )
                    }
                    val formInput = FormInput
                    // The shown text is rebuilt from first's current value on every pass. Reading
                    // State.value here makes this group recompose when that state changes.
                    val text = IndexPrinter.print((first as State<*>).value)
                    val modifier = Modifier.fillMaxWidth()
                    // A null error becomes an empty string. hasError below is true only when the
                    // error has a non-whitespace character, so an error of two spaces shows no
                    // error state.
                    val error = (third as State<*>).value as String?
                    val errorText = error ?: ""
                    val indexState = fourth as FieldState.IndexState
                    val decimalFormatSymbols = indexState.fieldContext.decimalFormatSymbols
                    val rightToLeftIndexEntry = indexState.fieldContext.rightToLeftIndexEntry
                    // The value-change lambda is rebuilt only on the first composition or when a
                    // different IndexState instance arrives. Otherwise the remembered lambda is
                    // passed, so DecimalInput receives the same instance.
                    val indexStateChanged = composer.changedInstance(indexState)
                    var onValueChange = composer.rememberedValue()
                    if (indexStateChanged || onValueChange === Composer.Empty) {
                        onValueChange = { input: String -> indexState.updateValue(input) }
                        composer.updateRememberedValue(onValueChange)
                    }
                    val pipeline = fifth as FieldPipeline
                    // The non-short-circuit or runs both changedInstance calls on every pass, so
                    // each one records its value in the composition. With ||, a true first check
                    // would leave the second check's stored value stale.
                    val callbacksChanged = composer.changedInstance(pipeline) or composer.changedInstance(indexState)
                    var onValidate = composer.rememberedValue()
                    if (callbacksChanged || onValidate === Composer.Empty) {
                        // Validation calls the pipeline with the IndexState and the raw input
                        // string typed by the user.
                        onValidate = { input: String -> pipeline.validate(indexState, input) }
                        composer.updateRememberedValue(onValidate)
                    }
                    val hasError = !errorText.isBlank()
                    val keyboardDefaults = KeyboardOptions.Default
                    // The text style comes from the LocalCoreUiTypography composition local, so
                    // the nearest provider above this point in the tree decides it.
                    val indexInputTextStyle =
                        (composer.consume(LocalCoreUiTypography) as CoreUiTypography).indexInputTextStyle
                    // The decimal symbols and the right-to-left entry flag come from the
                    // IndexState's fieldContext, and the keyboard action is Done.
                    formInput.DecimalInput(
                        text,
                        modifier,
                        onValueChange as (String) -> Unit,
                        second as String,
                        errorText,
                        hasError,
                        null,
                        false,
                        true,
                        ImeAction.Done,
                        decimalFormatSymbols,
                        rightToLeftIndexEntry,
                        keyboardDefaults,
                        noSemanticsFunction,
                        indexInputTextStyle,
                        onValidate as (String) -> Unit,
                        composer,
                        48,
                        1572864,
                        64
                    )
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
