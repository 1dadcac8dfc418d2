/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose fixed kind picks the
 * branch, and each branch casts target and input to the types it expects. A mismatched type for
 * the chosen kind throws ClassCastException at the cast. Side-effect branches return Unit,
 * semantics branches return addSemanticsKeyValue's result, and kinds 9, 19 and 28 just hand back
 * the cast target. Any kind outside 0 to 28, negatives included, reports whether the register
 * error list contains the input.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import android.net.Uri
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.recyclerview.widget.LinearLayoutManager
import F8.b_2
import app.fenrofen.RegisterErrorState
import mapstyle.MapStyleItem
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError
import com.norvezo.reader.tbt.NavigationProcessor
import com.norvezo.reader.ui.views.ConfigurationPurposePresenter
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.LabelErrorHighlightAction
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import com.norvezo.reader.viewmodel.MeterConfigViewModel
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikActions
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowEvent
import com.norvezo.workflow.viewmodel.WorkflowIntentDispatcher
import rensanor.MiuType
import json.JsonNode
import kotlinx.coroutines.future.a
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.internal.f_2
import java.util.concurrent.CompletableFuture
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.jvm.internal.TypeReference
import org.maplibre.android.maps.MapView

/** Shared single-argument callback; [kind] selects the behaviour and [target] is the captured object. */
class SwitchingLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = input as LazyListScope
                val entries = (target as State<List<Any?>>).value
                // Emits one Text per entry of the list held by the State at call time, using
                // toString; for example, entries ["a", 3] give rows "a" and "3".
                scope.items(entries) { entry -> Text(entry.toString()) }
                Unit
            }
            1 -> {
                (target as NavigationProcessor).navigation.onDestroy()
                Unit
            }
            2 -> {
                val item = input as MapStyleItem
                val selected = target as SnapshotStateList<MapStyleItem>
                // Toggles membership: if the list holds [A, B], item A leaves [B] and item C gives
                // [A, B, C]. remove drops only the first equal occurrence.
                if (selected.contains(item)) {
                    selected.remove(item)
                } else {
                    selected.add(item)
                }
                Unit
            }
            3 -> {
                (target as ConfigurationPurposePresenter).render(input as MeterConfigViewModel.ConfigState)
                Unit
            }
            4 -> {
                (target as LabelErrorHighlightAction).invoke()
                Unit
            }
            // Only LockStatus.Locked disables the field; every other status enables it.
            5 -> {
                (target as CustomTextInputLayout).isEnabled = (input as LockStatus) != LockStatus.Locked
                Unit
            }
            6 -> {
                (target as InstallPackageFromWeb).inProgress?.set(false)
                Unit
            }
            7 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.filterButton,
                (target as FilterItemType).filterButton
            )
            8 -> {
                (target as LinearLayoutManager).scrollToPositionWithOffset(input as Int, 0)
                Unit
            }
            // Ignores input and returns the target as a View.
            9 -> target as View
            10 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.schedulePurposeFilterButton,
                (target as IdNamePairDto).itemId
            )
            // Kinds 11 to 13 tag the same garraLinMiuEntry key with the presentation type's name,
            // differing only in which MiuType subclass the target is cast to.
            11 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuType.AradIntegerMiu).miuPresentationType.name
            )
            12 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuType.Cyble5IntegerMiu).miuPresentationType.name
            )
            13 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuType.BridetraAlphanumericMiu).miuPresentationType.name
            )
            // Returns whatever onConfigurationReset returns for this view model and configuration
            // type.
            14 -> RadianConfigurationViewModel.onConfigurationReset(target as RadianConfigurationViewModel, input as ConfigurationType)
            15 -> {
                val uri = input as Uri?
                if (uri != null) {
                    val image = ILocalImage.buildTempImage(uri, false)
                    (target as ManagedActivityResultLauncher<ILocalImage.TempImage, *>).launch(image)
                }
                Unit
            }
            16 -> {
                (target as Mutex).unlock()
                Unit
            }
            17 -> {
                (target as SyviVikActions).performHapticFeedbackIfAvailable(800L)
                Unit
            }
            18 -> {
                val view = input as MapView
                (target as MapboxMapReference).mapboxMap = null
                view.onPause()
                view.onStop()
                view.onDestroy()
                Unit
            }
            // Ignores input and returns the target as a MapView.
            19 -> target as MapView
            20 -> {
                (target as WorkflowIntentDispatcher).dispatch(WorkflowEvent.AddPhoto(input as ILocalImage))
                Unit
            }
            // Kinds 21 to 23 tag their step with a StepId built from the state's id, and kinds 21
            // and 22 share the workflowAddPhotoButton key.
            21 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.workflowAddPhotoButton,
                StepId((target as StepState.PhotoState).id)
            )
            22 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.workflowAddPhotoButton,
                StepId((target as StepState.MultiPhotoState).id)
            )
            23 -> (input as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.messageWorkflowStep,
                StepId((target as StepState.MessageState).id)
            )
            // Delegates to the static setSemanticsKey with the captured key and the receiver
            // passed as input.
            24 -> SemanticsScope.setSemanticsKey(target as SemanticsPropertyKey<Any?>, input as SemanticsPropertyReceiver)
            25 -> {
                val projection = input as KTypeProjection
                // A null variance marks a star projection, so the result is "*".
                if (projection.variance == null) {
                    "*"
                } else {
                    // Prefers the TypeReference rendering and falls back to the type's toString
                    // for any other KType.
                    val typeString = (projection.type as? TypeReference)?.a(true) ?: projection.type.toString()
                    // An IN projection whose type renders as kotlin.String gives "in
                    // kotlin.String", OUT gives "out kotlin.String", and INVARIANT gives the bare
                    // type string.
                    when (projection.variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                        // This branch cannot be reached, because null variance was already handled
                        // above.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Returns the result of a for the captured future and the input Throwable.
            26 -> a(target as CompletableFuture<Any?>, input as Throwable)
            27 -> {
                val node = input as JsonNode
                val encoder = target as f_2
                // Passes the last entry of encoder.a together with the node to putElement.
                encoder.putElement(encoder.a.last(), node)
                Unit
            }
            // Ignores input and returns the target cast to b_2.
            28 -> target as b_2
            else -> (target as RegisterErrorState).errors.contains(input as FormValidationError)
        }
    }
}
