/*
 * Adapts captured values to a two-argument function type: three cases are composable bodies that
 * take the composer and the changed flags, one forwards a map feature to a view model, and the
 * rest pass a coroutine context and element on. In the composable cases, chosen holds the
 * content-specific value (a callback, a label string or a State) and isBound supplies the Boolean
 * they render. Each composable case runs only when the composer agrees to execute; otherwise it
 * skips to the end of its group.
 */
package app.ui.lambdas

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.ui.primitives.TextPrimitives
import forms.FormLabels
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import org.maplibre.geojson.Feature
import res.MiuStringKeys

// Several two-argument lambdas that capture a value and a flag share this class; caseIndex picks the body.
// Composable bodies receive the composer and the changed flags as their two arguments.
class ComposeSlotLambda(
    val chosen: Any?,
    val isBound: Boolean,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the same three values with the first two swapped and builds an identical instance, so
     * callers may pass either order.
     */
    constructor(isBound: Boolean, chosen: Any?, caseIndex: Int) : this(chosen, isBound, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 only when the composer may skip: for example
                // changed = 2 gives (2 and 3) = 2, so false is passed, while changed = 0 or 1
                // passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -376904378,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.MenuItemWithSwitchOnTheRight.<anonymous> (SelectableMenuItem.kt:63)"
                        )
                    }
                    // chosen must be a one-argument function here; any other value throws
                    // ClassCastException.
                    val onChange = chosen as (Any?) -> Any?
                    val callbackChanged = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    // The wrapper is rebuilt only when onChange differs from the last composition
                    // or the slot is still empty, so Switch keeps receiving the same
                    // onCheckedChange instance across recompositions.
                    if (callbackChanged || remembered === Composer.Empty) {
                        remembered = ForwardingLambda(onChange, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    // isBound is the switch's checked state, and toggling it is routed through the
                    // remembered wrapper to onChange.
                    Switch(isBound, onCheckedChange, null, null, false, null, null, composer, 0, 124)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The first argument is the layer id and the second the feature; isBound is
                // forwarded unchanged as the flag for setMeterReadingInProgress.
                val layerId = p1 as Int
                val feature = p2 as Feature
                (chosen as MapBoxViewModel).setMeterReadingInProgress(feature, isBound, layerId)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1123123704,
                            changed,
                            -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RdcPhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:108)"
                        )
                    }
                    // chosen is the label text, and isBound is passed as the label's Boolean
                    // argument.
                    FormLabels.BiggerFormLabel(chosen as String, isBound, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -727822710,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:87)"
                        )
                    }
                    val text: String
                    // Each branch sits in its own replace group with a distinct key, so the
                    // composer treats the two texts as separate groups; every startReplaceGroup
                    // must be paired with endReplaceGroup. If isBound is true, the text is
                    // cancel_meter_replacement; otherwise it is replace_meter.
                    if (isBound) {
                        composer.startReplaceGroup(642049533)
                        text = stringResource(MiuStringKeys.cancel_meter_replacement, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(642052466)
                        text = stringResource(MiuStringKeys.replace_meter, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Struck through while the state value is false.
                    TextPrimitives.LabelMedium(
                        text,
                        MaterialTheme.getColorScheme(composer, 6).onPrimary,
                        if (!((chosen as State<*>).value as Boolean)) TextDecoration.LineThrough else TextDecoration.None,
                        null,
                        composer,
                        24576,
                        8
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 3 ends up here; the captured reference, the flag, the
                // context and the element are handed to CoroutineContextKt.a, and its result is
                // returned.
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return CoroutineContextKt.a(
                    chosen as Ref.ObjectRef<*>,
                    isBound,
                    context,
                    element
                )
            }
        }
    }

}
