/*
 * Bundles many unrelated one-argument callbacks into one class: the constructor fixes a case
 * number and two captured values, and each call casts the incoming value and the captures to the
 * types that case expects. It then does that case's work inline or hands everything to a helper.
 * Inline cases fill lazy Compose lists, show or clear a field error, update state, register layout
 * listeners, start a package install, dispatch form results and drive a pulse animation. The class
 * keeps no state beyond its three constructor values. A capture or value of the wrong type for the
 * chosen case fails with a ClassCastException at call time.
 */
package com.norvezo.reader.screens.replacements

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.s_2
import androidx.navigation.v_2
import com.bumptech.glide.RequestBuilder
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.Result
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.domain.MapSettings
import com.norvezo.domain.MapStyleOption
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.RadioError
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding
import com.norvezo.reader.screens.devoptions.DevOptionsLambda
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.spy.IndexedListInvoker
import com.norvezo.reader.spy.ListItemInvoker
import com.norvezo.reader.spy.NullResultFunction
import com.norvezo.reader.spy.SpyLineItemContent
import com.norvezo.reader.spy.SpyMapItemContent
import com.norvezo.reader.spy.UnitNullFunction
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarStaticLooper
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.MultiRegisterLambda
import com.norvezo.reader.utils.LayoutListenerDisposable
import com.norvezo.reader.utils.LayoutStateListener
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.screens.map.NoOpStyleAction
import com.norvezo.reader.bravarix.screens.map.StyleOptionItemContent
import com.norvezo.reader.bravarix.screens.map.StyleOptionItemProvider
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.ui.primitives.TorteTixPulseSpec
import com.norvezo.ui.primitives.images.ImageLoadStateListener
import com.norvezo.ui.primitives.images.PhotoGridItem
import com.norvezo.ui.theme.semantics.SemanticsScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import org.slf4j.Logger
import w0.V_2
import app.telvevio.c0_2
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback whose behaviour is selected by [caseIndex], working on the captured [target] and [argument].
 */
class ReplacementCallback(val caseIndex: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {
    /**
     * Side-effect cases return Unit; delegating cases return whatever their helper returns, and
     * case 6 returns a LayoutListenerDisposable built from the view and the listener it
     * registered.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) { 
            0 -> { 
                val p2 = argument as ReplacementsSignatureBlockBinding
                // The value is an optional Int, so a null reaches the activity handler unchanged.
                val p0 = value as Int?
                return ReplacementActivity.onSignatureBlockUpdate(target as ReplacementActivity, p2, p0)
            }
            1 -> { 
                val p0 = value as LazyListScope
                val list = target as SnapshotStateList<*>
                // The size is read once, so the item count is fixed for this pass; the
                // content-type provider and the item content both receive this same list.
                val size = list.size
                val contentType = IndexedListInvoker(NullResultFunction, list)
                val selected = argument as MutableState<*>
                // A null key makes Compose identify items by position; the composable lambda key
                // is the same fixed number used in cases 2 and 9.
                p0.items(size, null, contentType, composableLambdaInstance(802480018, true, SpyLineItemContent(list, selected)))
                return Unit
            }
            2 -> { 
                val p0 = value as LazyListScope
                // Values are ordered by three comparators in turn: the second only breaks ties of
                // the first, and the third only ties of the second. The result is a separate list,
                // so later changes to the map do not affect this pass.
                val list = (target as SnapshotStateMap<*, *>).values
                    .sortedWith(compareBy(DevOptionsLambda(13), DevOptionsLambda(14), DevOptionsLambda(15)))
                    .toList()
                val size = list.size
                val contentType = ListItemInvoker(UnitNullFunction, list)
                val selected = argument as MutableState<*>
                p0.items(size, null, contentType, composableLambdaInstance(802480018, true, SpyMapItemContent(list, selected)))
                return Unit
            }
            3 -> { 
                val p2 = argument as IzarStaticLooper
                val p0 = value as Throwable?
                return IzarStaticLooper.onLooperCompletion(target as Logger, p2, p0)
            }
            4 -> { 
                val p0 = value as String?
                val length = (p0 ?: "").length
                val layout: TextInputLayout = target as CustomTextInputLayout
                // For example, "Required" turns error display on with that text, while null or
                // empty turns it off and blanks the text. In either branch the captured callback
                // runs afterwards.
                if (length == 0) {
                    layout.isErrorEnabled = false
                    layout.error = ""
                } else {
                    layout.isErrorEnabled = true
                    layout.error = p0
                }
                (argument as MultiRegisterLambda).invoke()
                return Unit
            }
            5 -> { 
                val state = target as MutableState<Any?>
                // Only a changed value is stored and forwarded, so repeating the current value
                // neither writes the state nor calls the callback. The state is written first, so
                // a callback that reads it sees the new value.
                if (value != state.value) {
                    state.value = value
                    (argument as (Any?) -> Any?).invoke(value)
                }
                return Unit
            }
            6 -> { 
                val state = argument as MutableState<*>
                val view = target as View
                val listener = LayoutStateListener(view, state)
                // Each call registers a new listener; the returned object is built from the same
                // view and the same listener instance.
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return LayoutListenerDisposable(view, listener)
            }
            7 -> { 
                // Builds an install request for the package at the captured URI; the read-URI
                // grant lets the receiving installer open that URI.
                val installIntent = Intent("android.intent.action.INSTALL_PACKAGE")
                installIntent.setDataAndType(argument as Uri, "application/vnd.android.package-archive")
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val web = target as InstallPackageFromWeb
                val message = "Received download completed broadcast, starting install of file: " + web.downloadedFile
                InstallPackageFromWeb.logger.info(message)
                // The in-progress flag becomes false and progress returns to 0 before the
                // installer starts; ?. skips either reset when its holder is null.
                web.downloadInProgress?.set(false)
                web.downloadProgress?.set(0)
                web.context.startActivity(installIntent)
                return Unit
            }
            8 -> { 
                val p1 = value as s_2
                return BravaRixActivity.configureNavigation(target as BravaRixActivity, argument as v_2, p1)
            }
            9 -> { 
                val p0 = value as LazyListScope
                // Uses the same list-building pattern as case 1, but over the settings' style
                // options, and each item gets the selection callback instead of a shared state.
                val availableStyles: List<MapStyleOption> = (target as MapSettings).availableStyles
                val size = availableStyles.size
                val contentType = StyleOptionItemProvider(NoOpStyleAction, availableStyles)
                val onStyleSelected = argument as (Any?) -> Any?
                p0.items(size, null, contentType, composableLambdaInstance(802480018, true, StyleOptionItemContent(availableStyles, onStyleSelected)))
                return Unit
            }
            10 -> { 
                val p0 = value as GarraLinResult?
                (target as TorteTixCoordinator).launchEndOperation(BlockingOperationType.HardwareChange)
                // A null result dispatches nothing. Each type is cast to its matching result
                // subclass and its id is sent as the matching form action; for example, a
                // ReplaceMeter result sends MeterReplaced with its replaced id.
                when (p0?.type) {
                    null -> {}
                    GarraLinType.NewMeter -> {
                        val newMeterMid = (p0 as GarraLinResult.NewMeterResult).newMeterMid
                        (argument as SyviVikController).asynchronouslyDispatch(SyviVikAction.FormContentAction.NewMeterCreated(newMeterMid))
                    }
                    GarraLinType.ReplaceMeter -> {
                        val replacedMid = (p0 as GarraLinResult.ReplaceMeterResult).replacedMid
                        (argument as SyviVikController).asynchronouslyDispatch(SyviVikAction.FormContentAction.MeterReplaced(replacedMid))
                    }
                    GarraLinType.ReplaceMiu -> {
                        val existingMid = (p0 as GarraLinResult.ReplaceMiuResult).existingMid
                        (argument as SyviVikController).asynchronouslyDispatch(SyviVikAction.FormContentAction.MiuReplaced(existingMid))
                    }
                    GarraLinType.AdhocRead -> {
                        val createdAdhocMid = (p0 as GarraLinResult.AdhocReadResult).createdAdhocMid
                        (argument as SyviVikController).asynchronouslyDispatch(SyviVikAction.FormContentAction.AdhocReadCreated(createdAdhocMid))
                    }
                }
                return Unit
            }
            11 -> { 
                val p2 = argument as GarraLinViewModel
                val p0 = value as RadioError
                return GarraLinViewModel.onRadioError(target as RadioReadingJob, p2, p0)
            }
            12 -> { 
                val p0 = value as PhotoGridItem
                // Finds the loader whose image id equals the item's photo id; indexOfFirst yields
                // -1 when none matches, and that -1 is still passed to the callback.
                val index = (argument as List<IRemoteGlideModelLoader>).indexOfFirst { it.imageId == p0.photoId }
                (target as (Any?) -> Any?).invoke(index)
                return Unit
            }
            13 -> { 
                val p0 = value as GraphicsLayerScope
                val spec = target as TorteTixPulseSpec
                // As progress goes from 0 to 1, scale grows from 1 to maxScale and alpha fades
                // from maxAlpha to 0. For example, maxScale 1.5, maxAlpha 0.8 and progress 0.5
                // give scale 1.25 and alpha 0.4.
                val scaleRange = spec.maxScale - 1.0f
                val progress = argument as State<*>
                val scale = (progress.value as Number).toFloat() * scaleRange + 1.0f
                p0.scaleX = scale
                p0.scaleY = scale
                val maxAlpha = spec.maxAlpha
                p0.alpha = (1.0f - (progress.value as Number).toFloat()) * maxAlpha
                return Unit
            }
            14 -> { 
                // The received value is kept in the shared reference before the captured state is
                // set to true.
                val p0 = value as se.warting.signaturepad.a_2
                (target as Ref.ObjectRef<Any?>).element = p0
                (argument as MutableState<Any?>).value = true
                return Unit
            }
            15 -> { 
                val p0 = value as RequestBuilder<Any?>
                val size = target as Int?
                val sized = if (size != null) p0.override(size, Int.MIN_VALUE) else p0
                return sized.addListener(ImageLoadStateListener(argument as a1_2))
            }
            16 -> { 
                // The captured callback runs first; then the status of the captured object is
                // recomputed from the value.
                val p0 = value as K0.h_2
                (target as () -> Any?).invoke()
                (argument as f0.p_2).status = f0.p_2.a_2.a_3(p0)
                return Unit
            }
            17 -> { 
                val p0 = value as SemanticsPropertyReceiver
                // The property key, the captured argument and the receiver are handed to the
                // helper unchanged.
                return SemanticsScope.applySemantics(target as SemanticsPropertyKey<*>, argument, p0)
            }
            18 -> { 
                return kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(target as Ref.BooleanRef, argument, value)
            }
            19 -> { 
                val p1 = argument as kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
                val p0 = value as Throwable?
                return HandlerContext.b(target as HandlerContext, p1, p0)
            }
            20 -> { 
                val p0 = value as Throwable?
                return FutureKt.b(target as CompletableFuture<*>, argument as Deferred<*>, p0)
            }
            21 -> { 
                val p0 = value as Result
                // The string argument and the result are passed through to the activity handler.
                return NewMeterActivity.onNewMeterResult(target as NewMeterActivity, argument as String, p0)
            }
            22 -> { 
                // Case 22 and the fallback below both call b with the value and the string
                // argument; only the target type differs.
                return (target as V_2).b(value, argument as String)
            }
            else -> { 
                // Reached by any case number not listed above, including negatives.
                return (target as c0_2).b(value, argument as String)
            }
        }
    }
}
