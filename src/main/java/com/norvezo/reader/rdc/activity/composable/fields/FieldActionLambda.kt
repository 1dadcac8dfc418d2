/*
 * Packs many small callbacks into one Action type. Each instance stores a branch number and two
 * untyped values, and invoke casts those values to the types that branch expects before it acts.
 * Some branches hand work to a dispatcher, view model, launcher or callback and return Unit.
 * Others compute and return a Boolean, a String or a sorted list, so a caller must know which
 * branch it built before it reads the result. A value of the wrong type fails with
 * ClassCastException when invoke runs, not when the instance is built.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.domain.utils.data.signature.SignatureValue
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.ShowDiscardAction
import com.norvezo.syvivik.composable.ReaderCodeDisplayOrderComparator
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.composable.toTorteTixIndicatorStatus
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.RegisterStateItem
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.state.ReplaceMeterState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.composable.SyviVikActivity
import com.norvezo.workflow.viewmodel.WorkflowAction
import com.norvezo.workflow.viewmodel.WorkflowDispatcher
import com.norvezo.workflow.viewmodel.WorkflowItem
import E1.a_2
import tracking.ProgressTrackingEvent
import strings.MiuStringKeys
import callbacks.Action
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A no-argument callback whose behaviour is selected by [branch]; [first] and [second]
 * hold the values that the selected branch works on.
 */
internal class FieldActionLambda(
    private val branch: Int,
    private val first: Any,
    private val second: Any,
) : Action {

    /**
     * Takes its arguments in the order (second, first) and forwards them as (first, second) with
     * branch 4. The callback therefore lands in first and the flag in second, which is where
     * branch 4 reads them.
     */
    constructor(
        second: Ref.BooleanRef,
        first: (ProgressTrackingActivity.TooltipType) -> Unit
    ) : this(4, first, second)

    /**
     * Any branch number outside 0 to 28, negative ones included, falls into the final else and is
     * treated as a secondary workflow item.
     */
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                // Returns whatever the callback returns instead of a fixed Unit.
                return (first as (FieldState.PhotosState) -> Unit).invoke(second as FieldState.PhotosState)
            }

            // The partial-read timeout override is cleared by passing null before the follow-up
            // action runs.
            1 -> {
                (first as DevOptionsViewModel).setPartialReadTimeoutOverride(null)
                (second as Action).invoke()
                return Unit
            }

            2 -> {
                // This is a one-way sync. When the first flag is false, the second is forced to
                // false; when the first is true, the second is left alone. For example, (false,
                // true) becomes (false, false), but (true, false) stays as it is.
                if (!(first as MutableState<Boolean>).value) {
                    (second as MutableState<Boolean>).value = false
                }
                return Unit
            }

            3 -> {
                // The ref is read when invoke runs, not when the lambda was built, so later writes
                // to it decide whether the action fires.
                if ((first as Ref.BooleanRef).element) {
                    (second as Action).invoke()
                }
                return Unit
            }

            4 -> {
                // Shows the NOTES tooltip only while the ref flag read at call time is true.
                if ((second as Ref.BooleanRef).element) {
                    (first as (ProgressTrackingActivity.TooltipType) -> Unit).invoke(ProgressTrackingActivity.TooltipType.NOTES)
                }
                return Unit
            }

            5 -> {
                return ReplacementActivity.handleStateAction(
                    first as ReplacementActivity,
                    second as State<*>
                )
            }

            // The action runs before the flag is set to true, so anything that reads the flag
            // during the action still sees the old value.
            6 -> {
                (first as Action).invoke()
                (second as MutableState<Boolean>).value = true
                return Unit
            }

            7 -> {
                val filteredMetersState = first as FilteredMetersState
                // Copies the set first, so the current filterSet is never mutated. Only assigning
                // a new filterSet copy changes the state.
                val mutableSet: MutableSet<CollectionMethod> =
                    filteredMetersState.filterSet.collectionMethods.toMutableSet()
                // If the method is not in the set, nothing is removed, but filterSet is still
                // reassigned with an equal copy.
                mutableSet.remove(second as CollectionMethod)
                filteredMetersState.filterSet = filteredMetersState.filterSet.copy(
                    collectionMethods = mutableSet
                )
                return Unit
            }

            8 -> {
                return BravaRixActivity.discardPendingChangesAction(
                    first as BravaRixActivity,
                    second as ShowDiscardAction
                )
            }

            9 -> {
                // True only when both flags are true.
                return (first as State<Boolean>).value && (second as MutableState<Boolean>).value
            }

            10 -> {
                (first as SyviVikDispatcher).asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.RegisterStateAction(
                        second as RegisterStateItem
                    )
                )
                return Unit
            }

            11 -> {
                // Builds a geo URI that queries the point to six decimals at zoom 18, with an
                // empty label. Locale.US keeps the decimal point a dot, so lat 52.1 and lon 4.3
                // give q=52.100000,4.300000().
                val format = String.format(
                    Locale.US,
                    "geo:0,0?q=%.6f,%.6f(%s)&z=18",
                    (first as LatLon).lat,
                    first.lon,
                    ""
                )
                val uri = Uri.parse(format)
                val intent = Intent("android.intent.action.VIEW", uri)
                val context = second as Context
                // Starts the activity only when some installed activity can handle the VIEW
                // intent. Otherwise nothing happens and Unit is still returned.
                if (intent.resolveActivity(context.packageManager) != null) {
                    a_2.startActivity(context, intent, null)
                }
                return Unit
            }

            12 -> {
                (first as SyviVikController).asynchronouslyDispatch(
                    SyviVikAction.FormContentAction.MeterIdAction(
                        (second as SyviVikState).syviVikConstants.mid
                    )
                )
                return Unit
            }

            13 -> {
                // True only while the flag is set and no scroll is in progress.
                return ((first as State<Boolean>).value && !(second as ScrollState).isScrollInProgress)
            }

            14 -> {
                (first as ManagedActivityResultLauncher<Any?, Any?>).launch((second as ProgressTrackingEvent).mid)
                return Unit
            }

            15 -> {
                // Ordinal 0 keeps every code, 1 keeps codes with neither skip flag, and 2 keeps
                // codes with either skip flag, so 1 and 2 split the collection between them.
                // Whichever list is chosen is then sorted by display order.
                return when ((first as ReaderCodeFilter).ordinal) {
                    0 -> (second as State<Collection<ReaderCodeData>>).value
                    1 -> {
                        val collection = (second as State<Collection<ReaderCodeData>>).value
                        val arrayList = ArrayList<ReaderCodeData>()
                        for (next in collection) {
                            if (!next.isSkipRetain && !next.isSkip) {
                                arrayList.add(next)
                            }
                        }
                        arrayList
                    }

                    2 -> {
                        val collection2 = (second as State<Collection<ReaderCodeData>>).value
                        val arrayList2 = ArrayList<ReaderCodeData>()
                        for (next2 in collection2) {
                            if (next2.isSkip || next2.isSkipRetain) {
                                arrayList2.add(next2)
                            }
                        }
                        arrayList2
                    }

                    else -> throw NoWhenBranchMatchedException()
                }.sortedWith(ReaderCodeDisplayOrderComparator())
            }

            16 -> {
                (first as Function1<ReaderCodeData?, Unit>).invoke(second as ReaderCodeData)
                return Unit
            }

            // The state value may be null and is passed on to the status function as it is,
            // together with the meter id.
            17 -> {
                return toTorteTixIndicatorStatus(
                    (first as State<TorteTixState?>).value,
                    (second as MeterReadingState).mid
                )
            }

            18 -> {
                return SyviVikActivity.handleBackPressed(
                    first as SyviVikActivity,
                    second as State<*>
                )
            }

            19 -> {
                val state = (first as State<WirelessReadingButtonState>).value
                val context2 = second as Context
                val ordinal = state.ordinal
                // Only ordinals 3 and 2 map to message strings; every other ordinal yields an
                // empty string.
                return when (ordinal) {
                    3 -> context2.resources.getString(MiuStringKeys.cannot_read_while_drive_by_is_running)
                    2 -> context2.resources.getString(MiuStringKeys.missing_transponder)
                    else -> ""
                }
            }

            // Dispatches the flag action with false first, then resets the int state to 0.
            20 -> {
                (first as SyviVikController).asynchronouslyDispatch(
                    SyviVikAction.FlagAction(
                        false
                    )
                )
                (second as MutableIntState).intValue = 0
                return Unit
            }

            21 -> {
                val photoRequired = (first as ReplaceMeterState).photoRequired
                // True only when a photo is required and the current photo's timestamp does not
                // pass the recency check. When there is no image, a null timestamp is passed to
                // that check.
                return photoRequired && !MeterReadingState.photoDateIsRecentEnough((second as State<ILocalImage?>).value?.photoTimestamp)
            }

            22 -> {
                (first as (ILocalImage) -> Unit).invoke(second as ILocalImage)
                return Unit
            }

            23 -> {
                // True once the value reaches the max of the first cast value, or 1.0 when that
                // value is null. For example, 0.75 against a max of 0.8 gives false, and 1.0
                // against null gives true.
                val floatValue = ((second as com.airbnb.lottie.compose.g_2).value as Number).toFloat()
                val clipSpec = first as com.airbnb.lottie.compose.h_2.a_2?
                return floatValue >= ((if (clipSpec != null) clipSpec.max else 1.0f).toFloat())
            }

            24 -> {
                // True when the flag is false and the string has at least one non-whitespace
                // character.
                return (!(first as State<Boolean>).value && !(second as String).isBlank())
            }

            25 -> {
                // With no error key, or with a lookup that yields null, the result is an empty
                // string rather than null.
                return (first as State<SignatureValue>).value.errorMessage
                    ?.let { (second as ISignatureState.ErrorMessages).get(it) }
                    ?: ""
            }

            26 -> {
                // True only when a signature bitmap exists and at least one photo category is
                // available.
                return ((first as State<SignatureValue>).value.signatureBitmap != null && !(second as ISignatureState).availablePhotoCategories.isEmpty())
            }

            27 -> {
                (first as (Boolean) -> Unit).invoke(!(second as State<Boolean>).value)
                return Unit
            }

            // Primary items are handled here and secondary items in the else branch; both dispatch
            // an ItemAction built from the item's id.
            28 -> {
                (first as WorkflowDispatcher).dispatch(WorkflowAction.ItemAction((second as WorkflowItem.Primary).id))
                return Unit
            }

            else -> {
                (first as WorkflowDispatcher).dispatch(WorkflowAction.ItemAction((second as WorkflowItem.Secondary).id))
                return Unit
            }
        }
    }
}
