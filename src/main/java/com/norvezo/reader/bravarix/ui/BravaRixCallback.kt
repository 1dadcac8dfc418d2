/*
 * Packs many small callbacks into one function object: type picks the action, arg0 and arg1 are
 * values captured at construction, and p1 is the argument of the later call. Each branch casts
 * these to what its action needs, so a mismatched value fails with ClassCastException only when
 * the callback runs. Side-effect branches end by returning Unit, while branches that build map
 * views, lifecycle disposables or image requests, or that forward to a helper, return that value.
 */
package com.norvezo.reader.bravarix.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.r0_2
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.RequestBuilder
import com.norvezo.common.Result
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.InitialMapParameters
import com.norvezo.ui.maps.LazyMapViewHolder
import com.norvezo.ui.maps.Maps
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.primitives.images.ImageLoadStatusListener
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.maps.MapReadyCallback
import rensanor.MiuType
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.FutureKt
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView

class BravaRixCallback(val type: Int, val arg0: Any?, val arg1: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Types 0 to 16 are matched explicitly; any other value, including a negative one, goes to
        // NewMeterActivity.onReadResult.
        when (type) {
            0 -> {
                // The checked value is cast but not used: the route name is toggled whatever the
                // checkbox reports, so p1 must still be a Boolean.
                p1 as Boolean
                (arg0 as FilterState).toggleRouteNameFilter(arg1 as String)
            }
            1 -> {
                val index = p1 as Int
                val vm = arg0 as SyviVikViewModel
                // If the view model allows it, the item at index is loaded and made active;
                // otherwise the unsaved-changes dialog opens for that same index, with false as
                // its second argument.
                if (vm.checkPendingChangesAndWarnOrLoad(index)) {
                    vm.loadAndSetActive(index)
                } else {
                    (arg1 as BravaRixViewModel).displayUnsavedChangesDialog(index, false)
                }
            }
            2 -> {
                // A null result skips navigation; otherwise its mid opens the new-meter screen
                // with ad hoc activation parameters.
                val result = p1 as GarraLinResult?
                if (result != null) {
                    (arg0 as BravaRixViewModel).navigateToNewMeterAfterHardwareOperation(
                        result.mid, ActivationParameters.afterCreatingAdhoc(), arg1 as androidx.navigation.NavHostController
                    )
                }
            }
            3 -> {
                // Types 3 to 7 share one pattern: copy the captured MIU with the new serial and
                // dispatch UpdateMiuSerial. Only the expected subtype differs, so pairing a type
                // with another subtype fails the cast.
                val wrappedSerial = p1 as String
                (arg0 as ConfigurationDispatcher).dispatch(
                    UpdateMiuSerial((arg1 as MiuType.AradIntegerMiu).copy(wrappedSerial))
                )
            }
            4 -> {
                val wrappedSerial = p1 as String
                (arg0 as ConfigurationDispatcher).dispatch(
                    UpdateMiuSerial((arg1 as MiuType.BridetraAlphanumericMiu).copy(wrappedSerial))
                )
            }
            5 -> {
                val wrappedSerial = p1 as String
                (arg0 as ConfigurationDispatcher).dispatch(
                    UpdateMiuSerial((arg1 as MiuType.FixedNetworkMiu).copy(wrappedSerial))
                )
            }
            6 -> {
                val wrappedSerial = p1 as String
                (arg0 as ConfigurationDispatcher).dispatch(
                    UpdateMiuSerial((arg1 as MiuType.IntelisV2Miu2).copy(wrappedSerial))
                )
            }
            7 -> {
                val wrappedSerial = p1 as String
                (arg0 as ConfigurationDispatcher).dispatch(
                    UpdateMiuSerial((arg1 as MiuType.ItronMobileRadioMiu).copy(wrappedSerial))
                )
            }
            8 -> {
                val observer = androidx.navigation.k_2(arg1 as LazyMapViewHolder, 2)
                val lifecycle = arg0 as Lifecycle
                lifecycle.addObserver(observer)
                // The observer is added before the disposable is returned, and the disposable
                // keeps both the lifecycle and that observer.
                return LazyMapViewHolder.LifecycleObserverDisposable(
                    lifecycle, observer
                )
            }
            9 -> {
                val context = p1 as Context
                val mapView = MapView(
                    context,
                    MapLibreMapOptions.createFromAttributes(context)
                        .attributionEnabled(false)
                )
                // Create, start and resume run in that order at once, following the map view's
                // lifecycle order; onCreate gets no saved state.
                mapView.onCreate(null)
                mapView.onStart()
                mapView.onResume()

                // The map arrives asynchronously, so the ready callback may run after this view
                // has already been returned.
                mapView.getMapAsync(
                    MapReadyCallback(
                        arg0 as InitialMapParameters,
                        context,
                        arg1 as MapboxMapReference,
                        0
                    )
                )
                return mapView
            }
            10 -> {
                // Same as type 8, but for a MapView and returning the Maps disposable.
                val observer = androidx.navigation.k_2(arg1 as MapView, 3)
                val lifecycle = arg0 as Lifecycle
                lifecycle.addObserver(observer)
                return Maps.LifecycleObserverDisposable(lifecycle, observer)
            }
            // The value is stored before the flag becomes true, so code reacting to the flag finds
            // it already set.
            11 -> {
                (arg0 as Ref.ObjectRef<se.warting.signaturepad.a_2?>).element =
                    p1 as se.warting.signaturepad.a_2
                (arg1 as MutableState<Boolean>).value = true
            }
            12 -> {
                val builder = p1 as RequestBuilder<Drawable>
                // Example: arg0 = 240 gives override(240, Int.MIN_VALUE); a null arg0 leaves the
                // size as the builder had it. The status listener is added in both cases.
                val requestBuilder = if (arg0 == null) {
                    builder
                } else {
                    // Fixed width, original height
                    builder.override(arg0 as Int, Int.MIN_VALUE)
                }
                return requestBuilder.addListener(
                    ImageLoadStatusListener(arg1 as r0_2)
                )
            }
            13 -> {
                return SemanticsScope.setSemanticsKeyValue(
                    arg0 as SemanticsPropertyKey<Any?>,
                    arg1,
                    p1 as SemanticsPropertyReceiver
                )
            }
            // Types 14 to 16 only forward their captured values and argument to the named helper
            // and return its result.
            14 -> return `SequencesKt___SequencesKt$minus$1`.a(arg0 as Ref.BooleanRef, arg1, p1)
            15 -> {
                val runnable = arg1 as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
                val throwable = p1 as Throwable
                return HandlerContext.b(arg0 as HandlerContext, runnable, throwable)
            }
            16 -> {
                val cause = p1 as Throwable
                return FutureKt.b(arg0 as CompletableFuture<*>, arg1 as Deferred<*>, cause)
            }
            else -> {
                return NewMeterActivity.onReadResult(arg0 as NewMeterActivity, arg1 as String, p1 as Result)
            }
        }
        return Unit
    }
}
