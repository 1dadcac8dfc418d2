/*
 * Routes one-argument callbacks for many unrelated screens through a single function object. Each
 * instance pairs a captured target with an integer kind, and invoke casts the target and the
 * argument to the types that kind expects and runs the matching body. A kind paired with the wrong
 * target or argument type fails with ClassCastException when it is called. Kind 0 is the one body
 * that writes state outside its target: it clears RouteSyncTaskRunner.activeTask after a sync
 * command ends.
 */
package com.norvezo.reader.screens.sync

import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.R
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus
import com.norvezo.reader.spy.bridetra.rdcmotion.LazyFrameItemContent
import com.norvezo.reader.spy.bridetra.rdcmotion.ListItemMapper
import com.norvezo.reader.spy.bridetra.rdcmotion.NoOpLambda
import com.norvezo.reader.tbt.NavigationProcessor
import com.norvezo.reader.ui.views.ConfigurationPurposePresenter
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.MainLabelErrorHighlighter
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import com.norvezo.reader.viewmodel.ConfigurationPurposeViewModel.ConfigState
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikService
import com.norvezo.ui.primitives.images.SemanticsHolder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.IgnoredAction
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowViewModel2
import hardware.MiuState
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import app.camera.CapturedPhotoResult
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

/**
 * Single-argument callback whose body is selected by [kind].
 *
 * @param target the captured context.
 * @param kind which body below to run.
 */
class SyncCallbackHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The unchecked suppression covers the generic casts below, such as State<List<*>>, the
     * composable lambda and the launcher; the else branch catches every kind above 28 and any
     * negative kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Null means the command finished normally; in both cases the indicator is hidden and
            // the active task is cleared, and only a non-null throwable is logged.
            val throwable = arg as Throwable?
            (target as NorvezoViewModel).showLoadInProgressIndicator(false)
            val logger = RouteSyncTaskRunner.logger

            throwable?.also {
                // Coroutine cancellation also matches here, because kotlinx CancellationException
                // is a typealias of the java.util.concurrent class on the JVM.
                if (it is CancellationException) {
                    logger.warn(
                        "Sync command was cancelled, the command may still have finished if it doesn't support cancellation",
                        it
                    )
                } else {
                    logger.error(
                        "Error completing sync activity command",
                        it
                    )
                }
            }
            logger.info("Command completed: Released lock")
            // Clearing activeTask is the release that the info line reports, and it runs whether
            // or not a throwable arrived.
            RouteSyncTaskRunner.activeTask.set(null)
            Unit
        }
        1 -> {
            val exception = arg as Exception
            // R.string.error_operation_result is handed to fromException together with the
            // exception.
            val error = ErrorMessage.fromException(exception, R.string.error_operation_result)
            (target as SyncViewModel).displayMessage(error)
            Unit
        }
        2 -> {
            // The list is read once per run of the LazyListScope builder, so the count, the
            // content type and the item content all use the same list.
            val scope = arg as LazyListScope
            val items = (target as State<List<*>>).value
            // A null key gives position-based keys; ListItemMapper fills the contentType slot and
            // the composable draws the item at each index.
            scope.items(
                items.size,
                null,
                ListItemMapper(NoOpLambda, items),
                composableLambdaInstance(802480018, true, LazyFrameItemContent(items))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        // The argument is ignored; only the tracking state machine is torn down.
        3 -> {
            (target as NavigationProcessor).trackingStateMachine.onDestroy()
            Unit
        }
        4 -> {
            (target as ConfigurationPurposePresenter).render(arg as ConfigState)
            Unit
        }
        5 -> {
            (target as MainLabelErrorHighlighter).invoke()
            Unit
        }
        // The input layout is enabled for every LockStatus except Locked.
        6 -> {
            (target as CustomTextInputLayout).isEnabled =
                arg as LockStatus != LockStatus.Locked
            Unit
        }
        // When sIsInstalling is null the safe call skips the reset entirely.
        7 -> {
            (target as InstallPackageFromWeb).sIsInstalling?.set(false)
            Unit
        }
        // Kinds 8, 17, 18, 26 and 28 forward the cast target and argument to a static helper and
        // return whatever it returns.
        8 -> BravaRixActivity.proceedWithTorteTixMode(
            target as BravaRixActivity,
            arg as TorteTixMode
        )
        // The same target drawable serves as placeholder, error and fallback image, with a
        // RoundedCorners transform of radius 28; the configured builder is returned so the caller
        // can keep chaining.
        9 -> {
            val placeholder = target as Drawable
            (arg as RequestBuilder<*>)
                .transform(RoundedCorners(28))
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
        }
        // The semantics kinds (10, 13 to 16, 21 to 23 and 25) return the result of
        // addSemanticsKeyValue or addSemanticsKey rather than Unit.
        10 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.filterButton, (target as FilterItemType).filterButton
            )
        }
        // The argument is ignored and the captured view itself is returned.
        11 -> target as View
        // The item at the given position is placed at offset 0, which is the start edge of the
        // list.
        12 -> {
            (target as LinearLayoutManager).scrollToPositionWithOffset(arg as Int, 0)
            Unit
        }
        13 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.schedulePurposeFilterButton,
                (target as IdNamePairDto).itemId
            )
        }
        // Kinds 14, 15 and 16 set the same garraLinMiuEntry key to the miuPresentationType enum
        // name, each for a different MiuState subtype.
        14 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuState.AradIntegerMiu).miuPresentationType.name
            )
        }
        15 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuState.Cyble5IntegerMiu).miuPresentationType.name
            )
        }
        16 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.garraLinMiuEntry,
                (target as MiuState.BridetraMiu2).miuPresentationType.name
            )
        }
        17 -> RadianConfigurationViewModel.onConfigurationRequest(
            target as RadianConfigurationViewModel,
            arg as ConfigurationType
        )
        18 -> LorsaRelActivity.onTempImageResult(
            target as ManagedActivityResultLauncher<String, CapturedPhotoResult>,
            arg as CapturedPhotoResult?
        )
        // The unlock is unconditional; kotlinx Mutex.unlock throws IllegalStateException if the
        // mutex is not locked when this runs.
        19 -> {
            (target as Mutex).unlock()
            Unit
        }
        20 -> {
            (target as SyviVikService).performHapticFeedbackIfAvailable(800L)
            Unit
        }
        21 -> {
            (arg as SemanticsScope).addSemanticsKey(
                (target as SemanticsHolder).semanticKey
            )
        }
        // Kinds 22 and 25 both use workflowAddPhotoButton, so single-photo and multi-photo steps
        // share one key and differ only in the wrapped StepId.
        22 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.workflowAddPhotoButton,
                StepId((target as StepState.PhotoState).id)
            )
        }
        23 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.messageWorkflowStep,
                StepId((target as StepState.MessageState).id)
            )
        }
        24 -> {
            val handler = target as WorkflowViewModel2
            // The local image is wrapped in IgnoredAction.ImageAction before it is dispatched to
            // the view model.
            val draft = arg as ILocalImage
            handler.dispatch(IgnoredAction.ImageAction(draft))
            Unit
        }
        25 -> {
            (arg as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.workflowAddPhotoButton,
                StepId((target as StepState.MultiPhotoState).id)
            )
        }
        26 -> SemanticsScope.applySemanticsKey(
            target as SemanticsPropertyKey<*>,
            arg as SemanticsPropertyReceiver
        )
        // Renders a type projection the way Kotlin source writes it, and a null variance marks the
        // star projection. For example, variance IN over a type whose text is T gives "in T", and
        // a null variance gives "*".
        27 -> {
            val projection = arg as KTypeProjection
            val v = projection.variance
            val t = projection.type
            if (v == null) "*"
            else {
                // A TypeReference is printed with asString(true), and any other KType falls back
                // to toString.
                val n = (t as? TypeReference)?.asString(true) ?: t.toString()
                when (v) {
                    KVariance.INVARIANT -> n
                    KVariance.IN -> "in $n"
                    KVariance.OUT -> "out $n"
                }
            }
        }
        28 -> FutureKt.a(target as CompletableFuture<*>, arg as Throwable?)
        else -> {
            // The element is stored under the tag on top of the encoder's tag stack; last() throws
            // NoSuchElementException if that stack is empty.
            val encoder = target as AbstractJsonTreeEncoder
            encoder.putElement(encoder.tagStack.last(), arg as JsonElement)
            Unit
        }
    }
}
