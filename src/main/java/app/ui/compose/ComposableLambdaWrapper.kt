/*
 * Holds one captured value and one Boolean and runs as a two-argument function, with caseIndex
 * choosing the body. Cases 0, 2, 3 and 4 are composable content: arg1 is the Composer and arg2 the
 * change bits, and each either draws a switch, label or button from the captured values or skips
 * when nothing changed. Case 1 forwards a map feature and a progress value to a view model. The
 * fallback hands its arguments to a coroutine-context helper.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.screens.devoptions.DevOptionsComposables
import com.norvezo.ui.primitives.Labels

import app.ids.StringIds
import app.ui.primitives.RdcLabels

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineContextKt

import org.maplibre.geojson.Feature

internal class ComposableLambdaWrapper(
    private val captured: Any,
    private val flag: Boolean,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    // Same as the primary constructor with the first two arguments swapped
    constructor(flag: Boolean, captured: Any, caseIndex: Int)
        : this(captured, flag, caseIndex)

    /**
     * The meaning of arg1 and arg2 depends on the case: Composer and Int for the composable cases,
     * Int and Feature for case 1, and context and element for the fallback. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The body runs unless the low two change bits equal 2 and the composer allows
                // skipping. For example, changed = 2 gives 2 and 3 = 2, so the group may be
                // skipped, while changed = 0 or 1 forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are emitted only while a trace is being recorded, and each
                    // start is paired with the end below.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -376904378, changed, -1,
                            "com.norvezo.reader.ui.compose.MenuItemWithSwitchOnTheRight.<anonymous> (SelectableMenuItem.kt:63)"
                        )
                    }
                    val old = captured as (Any?) -> Any?
                    val invalid = composer.changed(old)
                    var dispatcher: Any? = composer.rememberedValue()
                    if (invalid || dispatcher === Composer.Empty) {
                        // Case 6 of CallbackDispatcher passes the switch's new Boolean straight to
                        // the captured callback.
                        dispatcher = CallbackDispatcher(old, 6)
                        composer.updateRememberedValue(dispatcher)
                    }
                    Switch(flag, dispatcher as (Boolean) -> Unit, null, null, false, null, null, composer, 0, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps this group's previously composed output unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val newSet = arg1 as Int
                (captured as MapBoxViewModel).run {
                    // arg1 supplies the Int and arg2 the Feature, with the captured Boolean passed
                    // between them.
                    setReadingProgress(arg2 as Feature, flag, newSet)
                }
                Unit
            }
            2 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1123123704, changed, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RdcPhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:108)"
                        )
                    }
                    RdcLabels.BiggerFormLabel(captured as String, flag, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2145715356, changed, -1,
                            "com.norvezo.reader.screens.devoptions.AddOldPhotoDialog.<anonymous> (DevOptionsActivity.kt:267)"
                        )
                    }
                    // The button is disabled while flag is true and calls the captured action when
                    // clicked.
                    TextButton(
                        captured as () -> Unit,
                        null, !flag, null, null, null, null, null, null,
                        DevOptionsComposables.`lambda$1240568895`, composer, 805306368, 506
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
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -727822710, changed, -1,
                            "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:89)"
                        )
                    }
                    val text: String
                    if (flag) {
                        // Each branch uses its own replace group key, so toggling flag replaces
                        // the group's content instead of reusing slots from the other text.
                        composer.startReplaceGroup(642049533)
                        text = stringResource(StringIds.cancel_meter_replacement, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(642052466)
                        text = stringResource(StringIds.replace_meter, composer, 0)
                        composer.endReplaceGroup()
                    }
                    Labels.LabelMedium_sW7UJKQ(
                        text,
                        MaterialTheme.getColorScheme(composer, 6).onPrimary_0d7_KjU,
                        if (!(captured as A2_2<Boolean>).value) TextDecoration.LineThrough else TextDecoration.None,
                        null, composer, 24576, 8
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
                // Here captured must be an ObjectRef. It and flag are passed along with the
                // context and element, and the helper's result is returned.
                CoroutineContextKt.a(
                    captured as Ref.ObjectRef<*>,
                    flag,
                    arg1 as CoroutineContext,
                    arg2 as CoroutineContext.Element
                )
            }
        }
    }
}
