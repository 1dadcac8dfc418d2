/*
 * Bundles many unrelated small callbacks into one function object: the constructor captures an
 * integer selector and two untyped values, and each invoke call branches on the selector, casts
 * target and argument to the classes that branch expects, and then either performs an action or
 * computes a value. The fields are never reassigned, so a given instance always runs the same
 * branch on the same captured objects. Action branches return Unit, and the others return a
 * Boolean, String, list, map or launcher result, so the caller must know which selector it built.
 * If a captured value is of the wrong class for its selector, the cast throws.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.fieldwork.data.RequiredProgressLoggingInformation
import app.ids.StringIds
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieClipSpec
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.domain.utils.data.signature.SignatureValue
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.DiscardHandlerHolder
import com.norvezo.syvivik.composable.DisplayOrderComparator
import com.norvezo.syvivik.composable.SyviVikActivity
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.composable.toTorteTixBannerStatus
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.state.ReplaceMeterState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.workflow.viewmodel.IgnoredAction
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowViewModel2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.D_2
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Shared implementation of several small callbacks; [selector] picks the behaviour,
 * [target] and [argument] are the captured values it works on.
 */
class ProgressTrackingCallback(
    @JvmField val selector: Int,

    @JvmField val target: Any?,

    @JvmField val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Selectors are not in numeric order, and any value without its own branch, negative ones
        // included, falls through to the final JSON-name branch.
        return when (selector) {
            0 -> {
                // The flag is read at call time rather than at construction, so later changes to
                // the shared Ref decide whether the captured function runs.
                if ((this.target as Ref.BooleanRef).element) (this.argument as () -> Any?).invoke()
                Unit
            }

            // Yields true once the animation has reached the end of its clip, for example true
            // with clip max 0.5 and progress 0.6, and false at progress 0.4.
            20 -> kotlin.run {
                val state = this.argument as LottieAnimationState

                // With no clip spec, the end defaults to 1f, so the check only passes at full
                // progress.
                val progress = this.target as LottieClipSpec.Progress?
                state.value >= (progress?.max ?: 1f)
            }

            21 -> kotlin.run {
                // True only while the observed flag is false and the text has at least one
                // non-whitespace character, so "  " gives false.
                !((this.target as State<*>).value as Boolean) && !(this.argument as String).isBlank()
            }

            // Gives the text that the ErrorMessages lookup returns for the signature's error, or
            // "" when there is no error or the lookup gives null.
            22 -> kotlin.run {
                (this.target as State<*>).value.let { value ->
                    (value as SignatureValue).errorMessage?.let {
                        (this.argument as ISignatureState.ErrorMessages)[it]
                    }
                } ?: ""
            }

            // True only when a signature bitmap exists and at least one photo category is
            // available.
            23 -> kotlin.run {
                (this.target as State<*>).value.let { value ->
                    (value as SignatureValue).signatureBitmap
                } != null && (this.argument as ISignatureState).getAvailablePhotoCategories().isNotEmpty()
            }

            1 -> {
                // Like selector 0, but passes TooltipType.NOTES to the captured one-argument
                // function.
                if ((this.target as Ref.BooleanRef).element) {
                    (this.argument as (Any?) -> Any?).invoke(
                        ProgressTrackingActivity.TooltipType.NOTES
                    )
                }
                Unit
            }

            2 -> kotlin.run {
                ReplacementActivity.onSignatureStateChanged(
                    this.target as ReplacementActivity,
                    this.argument as State<*>
                )
            }

            // Builds a new set without the given method and reassigns the whole filterSet copy
            // instead of mutating the existing set; removing a method that is absent still
            // reassigns an equal filter set.
            3 -> kotlin.run {
                (this.target as FilteredMetersState).filterSet =
                    (this.target as FilteredMetersState).filterSet.copy(
                        collectionMethods =
                            (this.target as FilteredMetersState).filterSet.collectionMethods.toMutableSet()
                                .apply {
                                    // The label is needed because, inside apply, this refers to
                                    // the mutable set.
                                    this.remove(
                                        this@ProgressTrackingCallback.argument as CollectionMethod
                                    )
                                }
                    )
            }

            4 -> kotlin.run {
                BravaRixActivity.discardUnsavedChanges(
                    this.target as BravaRixActivity,
                    this.argument as DiscardHandlerHolder
                )
            }

            5 -> kotlin.run {
                // The observed flag selects the list entry: true picks index 1 and false picks
                // index 0, so the list needs two entries whenever the flag can be true.
                val isDropDown1 = (this.target as State<*>).value as Boolean

                val readingType = this.argument as List<IdNamePairDto>


                if (isDropDown1)
                    readingType[1]
                else
                    readingType[0]
            }

            // Toggles a value by passing the negation of the observed Boolean to the captured
            // setter, so true becomes false.
            24 -> kotlin.run {
                (this.target as (Any?) -> Any?).invoke(
                    !((this.argument as State<*>).value as Boolean)
                )
                Unit
            }

            // True only when both observed flags are true; the second comes from a MutableState.
            6 -> kotlin.run {
                (this.target as State<*>).value as Boolean
                        && (this.argument as MutableState<*>).value as Boolean
            }

            7 -> kotlin.run {
                (this.target as SyviVikDispatcher)
                    .asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.StartFormContentRdcSurvey(this.argument as RdcItemStatus)
                    )
                Unit
            }

            8 -> kotlin.run {
                // Locale.US keeps the decimal point as a dot on every device locale; for example,
                // lat 52.5 and lon 13.4 give geo:0,0?q=52.500000,13.400000()&z=18.
                val location = this.target as LatLon
                val zoom = """geo:0,0?q=%.6f,%.6f(%s)&z=18""".format(
                    Locale.US,
                    location.lat,
                    location.lon,
                    ""
                )
                val uri = Uri.parse(zoom)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val context = this.argument as Context
                // The map intent is started only when some installed activity resolves it, so with
                // no map app the call does nothing instead of failing to start.
                if (intent.resolveActivity(context.packageManager) != null) {
                    ContextCompat.startActivity(context, intent, null)
                }

            }

            // Dispatches a date-time configuration action for the mid taken from the form's
            // constants.
            9 -> kotlin.run {
                (this.target as MeterReadingController)
                    .asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.FormContentConfigureDateTime(
                            (this.argument as SyviVikState).syviVikConstants.mid
                        )
                    )
                Unit
            }

            // True only while the flag is set and the scroll container is not being scrolled.
            10 -> kotlin.run {
                (this.target as State<*>).value as Boolean &&
                        !(this.argument as ScrollState).isScrollInProgress
            }

            // Launches the result contract with the entry's mid, which the launcher's Int? input
            // allows to be null.
            11 -> kotlin.run {
                (this.target as ManagedActivityResultLauncher<Int?, *>)
                    .launch((this.argument as RequiredProgressLoggingInformation).mid)
            }

            12 -> kotlin.run {
                val filter: ReaderCodeFilter = this.target as ReaderCodeFilter
                val readerCodes: State<Collection<ReaderCodeData>> =
                    this.argument as State<Collection<ReaderCodeData>>

                // Skipped keeps entries with neither flag set and Retained keeps those with either
                // flag set, so the two never overlap and together hold every code.
                return@run when (filter) {
                    ReaderCodeFilter.All -> {
                        readerCodes.value
                    }

                    ReaderCodeFilter.Skipped -> {
                        readerCodes.value.filter { !it.isSkipRetain && !it.isSkip }
                    }

                    ReaderCodeFilter.Retained -> {
                        readerCodes.value.filter { it.isSkip || it.isSkipRetain }
                    }
                }.sortedWith(DisplayOrderComparator())
            }

            13 -> kotlin.run {
                (this.target as (Any?) -> Any?)
                    .invoke(this.argument as ReaderCodeData)
                Unit
            }

            // Converts the observed state into a banner status for this reading's mid.
            14 -> kotlin.run {
                ((this.target as State<*>).value as TorteTixState).toTorteTixBannerStatus(
                    (this.argument as MeterReadingState).mid
                )
            }

            15 -> kotlin.run {
                SyviVikActivity.warnOrFinishOnBack(
                    this.target as SyviVikActivity,
                    (this.argument as State<*>)
                )
            }

            // The observed button state is read first, and the chained run maps it to a message.
            16 -> kotlin.run {
                (this.target as State<*>).value as WirelessReadingButtonState
            }.run {
                val context = this@ProgressTrackingCallback.argument as Context
                // Only three states have messages, and every other state yields an empty string,
                // which callers can treat as no message.
                when (this) {
                    WirelessReadingButtonState.DRIVE_BY_NOT_STOPPED -> context.resources.getString(StringIds.cannot_read_while_drive_by_is_running)
                    WirelessReadingButtonState.TRANSPONDER_INCORRECT_OR_MISSING -> context.resources.getString(StringIds.missing_transponder)
                    WirelessReadingButtonState.BACKGROUND_READING_NOT_STOPPED -> context.resources.getString(StringIds.cannot_read_while_background_reading_is_running)
                    else -> ""
                }
            }

            // Dispatches a back action with false and then resets the shared counter to 0, in that
            // order.
            17 -> kotlin.run {
                (this.target as MeterReadingController)
                    .asynchronouslyDispatch(SyviVikAction.BackButton(false))
                (this.argument as MutableIntState).intValue = 0
            }

            // True when the replacement needs a recent photo and the current photo's timestamp
            // fails the recency check; with no image, null is passed as the timestamp.
            18 -> kotlin.run {
                (this.target as ReplaceMeterState).requiresRecentPhoto
                        && !MeterReadingState.photoDateIsRecentEnough(
                    ((this.argument as State<*>).value as ILocalImage?)?.photoTimestamp
                )
            }

            19 -> kotlin.run {
                (this.target as (Any?) -> Any?).invoke(
                    this.argument as ILocalImage
                )
                Unit
            }

            // Selectors 25 and 26 dispatch the same ignore action and differ only in whether the
            // step is a single-photo or multi-photo state.
            25 -> kotlin.run {
                (this.target as WorkflowViewModel2)
                    .dispatch(IgnoredAction.WithId((this.argument as StepState.PhotoState).id))
                Unit
            }

            26 -> kotlin.run {
                (this.target as WorkflowViewModel2)
                    .dispatch(IgnoredAction.WithId((this.argument as StepState.MultiPhotoState).id))
                Unit
            }

            else -> kotlin.run {
                // Maps every accepted JSON name of the descriptor's elements to the element index
                val map = LinkedHashMap<String, Int>()
                val json = this.argument as Json
                val descriptor = this.target as SerialDescriptor
                // Lowercasing applies only to enum descriptors under case-insensitive enum
                // decoding; other kinds keep their names as written.
                val lowercaseEnums =
                    json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                // The naming strategy may be null; then, outside lowercase mode, only the
                // JsonNames aliases are mapped.
                val strategy = D_2.namingStrategy(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // Aliases from a single JsonNames annotation are added before the element's
                    // own name, and an element with several such annotations contributes no
                    // aliases because singleOrNull returns null.
                    descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                        ?.names?.forEach { name ->
                            D_2.a(map, descriptor, if (lowercaseEnums) name.lowercase() else name, index)
                        }
                    // The element's own name is added in lowercase mode, or as transformed by the
                    // naming strategy when one is configured.
                    val lowercaseName =
                        if (lowercaseEnums) descriptor.getElementName(index).lowercase()
                        else strategy?.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    if (lowercaseName != null) {
                        D_2.a(map, descriptor, lowercaseName, index)
                    }
                }
                // An empty result is returned as emptyMap rather than the allocated LinkedHashMap;
                // a non-empty one keeps the insertion order of names.
                if (map.isEmpty()) emptyMap() else map
            }
        }
    }
}
