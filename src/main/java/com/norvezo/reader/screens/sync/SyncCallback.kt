/*
 * Routes one call to one of thirty branches chosen by the fixed caseId, so a given instance always
 * runs the same branch. Most branches cast the captured target, and often the argument, to the
 * types that branch works on, so a caseId paired with the wrong target or argument fails with
 * ClassCastException when invoked. Branches return different things: Unit after side effects, a
 * Boolean, a String, the target itself, or whatever the called method returns. Any caseId from 0
 * to 28 has its own branch; every other value, negatives included, falls to the final else branch.
 */
package com.norvezo.reader.screens.sync

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.reader.R
import com.norvezo.reader.screens.garsarel.garsarel.LockStatus
import com.norvezo.reader.screens.garsarel.garsarel.formvalidation.FormValidationError
import com.norvezo.reader.spy.bridetra.rdcmotion.RdcMotionList
import com.norvezo.reader.tbt.NavigationProcessor
import com.norvezo.reader.ui.views.ConfigurationPurposePresenter
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.MultiRegisterRefresh
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import com.norvezo.reader.viewmodel.ConfigurationPurposeViewModel
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel
import com.norvezo.syvivik.viewmodel.configuration.PhotoCancelled
import com.norvezo.syvivik.viewmodel.configuration.PhotoCaptured
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingService
import com.norvezo.ui.primitives.images.ImageAsset
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.WorkflowAction
import com.norvezo.workflow.viewmodel.WorkflowStep
import com.norvezo.workflow.viewmodel.WorkflowViewModel
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Dispatches one of several single-argument callbacks on the captured [target],
 * selected by [caseId].
 */
class SyncCallback(private val target: Any, private val caseId: Int) : Function1<Any?, Any?> {

  /**
   * The parameter is the single argument of the callback, not a type; several branches ignore it
   * and act on the target alone.
   */
  override fun invoke(returnType: Any?): Any? {
    val returns = returnType
    val handler = target
    return when (caseId) {
      0       -> {
        // The argument must be an Exception, and R.string.sync_error is handed to ErrorMessage
        // along with it before the message reaches the view model.
        val message = ErrorMessage.fromException(returns as Exception, R.string.sync_error)
        (handler as SyncViewModel).displayMessage(message)
        Unit
      }
      1       -> {
        val scope = returns as LazyListScope
        // The target is a State whose value must be a List; that list is read once, so the items
        // built below all come from the same list instance.
        val value = (handler as State<*>).value as List<*>
        // One lazy item is emitted per list element with a null key, so items are identified by
        // their position rather than by a key.
        scope.items(
          value.size,
          null,
          RdcMotionList.ItemContentType(RdcMotionList.DefaultContentType, value),
          composableLambdaInstance(802480018, true, RdcMotionList.ItemContent(value))
        )
        Unit
      }
      2       -> {
        (handler as NavigationProcessor).navigator.onDestroy()
        Unit
      }
      3       -> {
        (handler as ConfigurationPurposePresenter).render((returns as ConfigurationPurposeViewModel.ViewState?)!!)
        Unit
      }
      4       -> {
        (handler as MultiRegisterRefresh).invoke()
        Unit
      }
      5       -> {
        (handler as CustomTextInputLayout).isEnabled = (returns as LockStatus) != LockStatus.Locked
        Unit
      }
      6       -> {
        (handler as InstallPackageFromWeb).inProgress?.set(false)
        Unit
      }
      7       -> (returns as SemanticsScope).addSemanticsKeyValue(
        SemanticsKeys.filterButton,
        (handler as FilterItemType).filterButton
      )
      // The argument is ignored and the target is returned as a View.
      8       -> handler as View
      9       -> {
        (handler as LinearLayoutManager).scrollToPositionWithOffset(returns as Int, 0)
        Unit
      }
      10      -> (returns as SemanticsScope).addSemanticsKeyValue(
        SemanticsKeys.schedulePurposeFilterButton,
        (handler as IdNamePairDto).itemId
      )
      11      -> {
        (handler as TorteTixCoordinator).launchEndOperation(BlockingOperationType.LeakMonitor)
        Unit
      }
      12      -> {
        val result = returns as PhotoFlowResult
        val viewModel = handler as ConfigurationViewModel
        // Completed forwards its payload wrapped in PhotoCaptured, while Cancelled dispatches the
        // PhotoCancelled object.
        when (result) {
          is PhotoFlowResult.Completed -> viewModel.dispatch(PhotoCaptured(result.result))
          is PhotoFlowResult.Cancelled -> viewModel.dispatch(PhotoCancelled)
        }
        Unit
      }
      13      -> {
        (handler as Mutex).unlock()
        Unit
      }
      14      -> {
        (handler as MeterReadingService).performHapticFeedbackIfAvailable(800L)
        Unit
      }
      15      -> GarraLinViewModel.onRadioError(
        handler as GarraLinViewModel,
        returns as RadioError
      )
      16      -> (returns as SemanticsScope).addSemanticsKey((handler as ImageAsset).semanticKey)
      17      -> (returns as SemanticsScope).addSemanticsKeyValue(
        SemanticsKeys.workflowAddPhotoButton,
        StepId((handler as WorkflowStep.PhotoStep).id)
      )
      18      -> (returns as SemanticsScope).addSemanticsKeyValue(
        SemanticsKeys.messageWorkflowStep,
        StepId((handler as WorkflowStep.MessageStep).id)
      )
      19      -> {
        (handler as WorkflowViewModel).dispatch(WorkflowAction.AddPhoto(returns as ILocalImage))
        Unit
      }
      20      -> (returns as SemanticsScope).addSemanticsKeyValue(
        SemanticsKeys.workflowAddPhotoButton,
        StepId((handler as WorkflowStep.PhotoListStep).id)
      )
      21      -> {
        (handler as f0.p_2).setStatus(f0.p_2.a_2.a_3(returns as K0.h_2))
        Unit
      }
      22      -> (handler as Set<*>).contains((returns as h1.g_2).transition)
      23      -> {
        val modifier = returns as androidx.compose.ui.y_2
        // Only size animations are collected
        if (modifier.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
          (handler as f1.f_2.a_2).animations.add(modifier)
          true
        } else {
          false
        }
      }
      24      -> SemanticsScope.applySemanticsKey(
        handler as SemanticsPropertyKey<*>,
        returns as SemanticsPropertyReceiver
      )
      25      -> {
        val projection = returns as KTypeProjection
        val variance = projection.variance
        // A null variance marks a star projection, which renders as "*".
        if (variance == null) {
          "*"
        } else {
          // When the type is a TypeReference, its own asString rendering is used; otherwise the
          // type's toString is used.
          val typeString = (projection.type as? TypeReference)?.asString(true)
            ?: projection.type.toString()
          // The exhaustive enum match prefixes the variance keyword: an IN projection whose type
          // renders as T gives "in T", OUT gives "out T", and INVARIANT gives just "T".
          when (variance) {
            KVariance.INVARIANT -> typeString
            KVariance.IN        -> "in $typeString"
            KVariance.OUT       -> "out $typeString"
          }
        }
      }
      26      -> kotlinx.coroutines.future.FutureKt.a(handler as CompletableFuture<*>, returns as Throwable?)
      27      -> {
        val node = returns as F9.i_2
        val encoder = handler as kotlinx.serialization.json.internal.f_2
        encoder.putElement(encoder.a.last(), node)
        Unit
      }
      // As in branch 8, the argument is ignored and the target itself is returned.
      28      -> handler as A9.b_2
      else    -> (handler as o8.b_2).g.contains(returns as FormValidationError)
    }
  }
}
