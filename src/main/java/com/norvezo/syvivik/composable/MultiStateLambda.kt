/*
 * Each call casts source and extra to the types that kind fixes for that branch, so a mismatched
 * pairing fails with a ClassCastException. Some branches read the current value of a Compose State
 * and turn it into a string or boolean. Others write state, run callbacks or dispatch actions and
 * events, and then return Unit. Any unlisted kind builds a map from JSON names to element indices.
 * Nothing is cached between calls, so each call sees the latest state values.
 */
package com.norvezo.syvivik.composable

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.g_2
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.domain.utils.data.signature.SignatureValue
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.ReplaceMeterState
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowEvent
import com.norvezo.workflow.viewmodel.WorkflowIntentDispatcher
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.C_2

/**
 * Zero-argument callback whose behaviour is selected by [kind], working on [source] and [extra].
 */
class MultiStateLambda (
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : () -> Any? {

    /**
     * Takes the same three values in reverse order, with source narrowed to State, and forwards
     * them to the primary constructor.
     */
    constructor(extra: Any?, source: State<*>, kind: Int) : this(kind, source, extra)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = (source as State<*>).value
                val context = extra as Context
                // Only the two listed button states produce a message; every other state gives an
                // empty string.
                return when (state as WirelessReadingButtonState) {
                    WirelessReadingButtonState.MISSING_TRANSPONDER -> {
                        context.resources.getString(R.string.missing_transponder)
                    }

                    WirelessReadingButtonState.CANNOT_COLLECT_WHILE_DRIVE_BY_IS_RUNNING -> {
                        context.resources.getString(R.string.cannot_read_while_drive_by_is_running)
                    }

                    else -> ""
                }
            }

            // Sends a back action that keeps the meter reading state as it is, then sets the int
            // state back to zero.
            1 -> {
                (source as SyviVikViewModelContract).asynchronouslyDispatch(SyviVikAction.BackButton(resetMeterReadingStateToDefaultSelectedMeterReading = false))
                (extra as MutableIntState).intValue = 0
                return Unit
            }

            2 -> {
                return with(extra as ReplaceMeterState) {
                    // When no photo check is required the result is false; otherwise it is true
                    // when photoDateIsRecentEnough rejects the timestamp, which is passed as null
                    // when there is no image.
                    if (photoCheckRequired) {
                        val image = (source as State<*>).value as ILocalImage?
                        return !MeterReadingState.photoDateIsRecentEnough(image?.photoTimestamp)
                    }
                    false
                }
            }

            3 -> {
                (source as (ILocalImage) -> Unit)(extra as ILocalImage)
                return Unit
            }

            // True once the progress value reaches the clip's max; with no clip spec the bound is
            // 1f, so 0.99 gives false and 1.0 gives true.
            4 -> {
                val progress = extra as g_2
                val composition = source as LottieClipSpec.Progress?
                return progress.value >= (composition?.max ?: 1f)
            }

            // The flag is cleared before the callback runs, so the callback already sees it as
            // false.
            5 -> {
                (source as MutableState<Boolean>).value = false
                (extra as () -> Unit)()
                return Unit
            }

            // A null error message gives an empty string; otherwise the message is looked up in
            // the error messages held by extra.
            6 -> {
                val state = (source as State<*>).value
                val signature = state as SignatureValue
                return signature.errorMessage?.let {
                    (extra as ISignatureState.ErrorMessages).get(it)
                } ?: ""
            }

            // True only with a captured signature bitmap and at least one available photo
            // category.
            7 -> {
                val state = (source as State<*>).value
                val signature = (state as SignatureValue)
                return signature.signatureBitmap != null && (extra as ISignatureState).availablePhotoCategories.isNotEmpty()
            }

            // True only when the flag is false and the string has non-whitespace text; for
            // example, false with " " gives false.
            8 -> {
                val stateValue = (source as State<Boolean>).value
                return !(stateValue || (extra as String).isBlank())
            }

            // Passes the negated flag to the callback and leaves writing the state to the
            // callback.
            9 -> {
                val (state, callback) = source as State<Boolean> to (extra as (Boolean) -> Unit)
                callback(!state.value)
                return Unit
            }

            // Branches 10 and 11 differ only in the step-state type whose id is sent as the chosen
            // step.
            10 -> {
                (source as WorkflowIntentDispatcher).dispatch(
                    WorkflowEvent.StepChosen(
                        (extra as StepState.MultiPhotoState).id
                    )
                )
                return Unit
            }

            11 -> {
                (source as WorkflowIntentDispatcher).dispatch(WorkflowEvent.StepChosen((extra as StepState.PhotoState).id))
                return Unit
            }

            else -> {
                // LinkedHashMap keeps names in the order they are added.
                val map = LinkedHashMap<String, Int>()
                val json = extra as Json
                val descriptor = source as SerialDescriptor
                // Enum names are matched in lower case when the configuration asks for case-insensitive enums
                val lowercaseNames = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                val strategy = C_2.namingStrategy(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // Aliases are read only when exactly one JsonNames annotation is present; with
                    // none or several, singleOrNull gives null and no aliases are added.
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    jsonNames?.names?.forEach { alias ->
                        val name = if (lowercaseNames) alias.lowercase() else alias
                        C_2.a(map, descriptor, name, index)
                    }
                    // Plain element names are added in case-insensitive enum mode, lowercased, or
                    // as transformed by the naming strategy when one is configured.
                    val elementName = if (lowercaseNames) descriptor.getElementName(index).lowercase()
                        else strategy?.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    // Outside case-insensitive enum mode and with no naming strategy, elementName
                    // is null, so only aliases enter the map.
                    if (elementName != null) {
                        C_2.a(map, descriptor, elementName, index)
                    }
                }
                // An empty map is replaced by emptyMap().
                return map.ifEmpty { emptyMap() }
            }
        }
    }
}
