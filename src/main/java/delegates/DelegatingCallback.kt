/*
 * Implements a wide set of callback interfaces on one object and routes every call through two
 * stored values, first and second, plus an integer kind. Each override casts first and second to
 * the types it needs and forwards its own arguments to them, so a mismatched kind or value fails
 * with ClassCastException only when that method is called. The apply, attachCompleter, get,
 * getAsBoolean and parse methods switch on kind, with an else branch taking every unlisted kind.
 * The remaining overrides ignore kind. The secondary constructors fix the kind and the order of
 * first and second for two camera cases.
 */
package delegates

import functions.DmClientCertListTypeToken
import functions.DmCustomerCaCertListTypeToken
import functions.DmHeadendMeterDataCertListTypeToken
import functions.PairConsumer
import functions.ValueMapper

import callbacks.ConditionSupplier
import callbacks.ValueFunction
import callbacks.ValuePredicate
import callbacks.ValueSupplier

import options.ConfigBuilder
import placements.PlacementLambda
import tracking.RememberTracker

import android.content.Context
import android.os.SystemClock
import android.view.Surface

import androidx.camera.core.CameraX
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.R0_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.k0_2
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.l1_2
import androidx.camera.core.m1_2
import androidx.camera.core.processing.util.GLUtils.InputFormat
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.d2_2
import androidx.compose.foundation.text.e2_2
import androidx.compose.foundation.text.g2_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.runtime.D1_2
import androidx.compose.runtime.R1_2
import androidx.compose.runtime.X1_2
import androidx.compose.ui.text.l0_2
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.rfmaster.ItronRadianDriverServiceConnection
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.ParseRouteDataXML
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.reader.db.LocationCodeEntity

import java.io.IOException
import java.nio.file.Path
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Function
import java.util.function.Supplier

import org.apache.commons.io.filefilter.AgeFileFilter
import org.apache.commons.io.filefilter.EmptyFileFilter
import org.apache.commons.io.filefilter.HiddenFileFilter
import org.apache.commons.io.filefilter.SizeFileFilter
import org.xmlpull.v1.XmlPullParser

import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.function.TriFunction

/**
 * Implements many callback interfaces at once; [kind] selects what the shared
 * methods do with the two held values.
 */
class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : m1_2, DmClientCertListTypeToken, PairConsumer, DmCustomerCaCertListTypeToken,
    DmHeadendMeterDataCertListTypeToken, IOSupplier<Any?>, j0_2, FailableBooleanSupplier<Throwable>,
    FailableRunnable<Throwable>, FailableSupplier<Any?, Throwable>, TriFunction<Any?, Any?, Any?, Any?>,
    ValueSupplier, ConditionSupplier, CallbackToFutureAdapter.Resolver<Any?>, g2_2,
    androidx.compose.runtime.composer.telvevio.u_2, com.dranolio.flowredux.sideeffects.f_2,
    CommandResponseCallback, ProcessSaveRouteXmlToDatabase.ParseCallback {

    /**
     * Creates kind 21 with cameraInfo as first and the callback list as second; the middle
     * argument is not stored anywhere.
     */
    constructor(
        cameraInfo: androidx.camera.core.u_2,
        unused: androidx.camera.view.d_2,
        callbacks: ArrayList<*>
    ) : this(21, cameraInfo, callbacks)

    /**
     * Creates kind 20 with the arguments swapped: the AtomicReference becomes first and the
     * SurfaceRequest second, the order that case 20 of attachCompleter reads them in.
     */
    constructor(
        surfaceRequest: SurfaceRequest,
        completerReference: AtomicReference<*>
    ) : this(20, completerReference, surfaceRequest)

    /**
     * Calls first, then second, with the same pair; if first throws, second is never called.
     */
    @Throws(IOException::class)
    override fun accept(o: Any?, o1: Any?) {
        (first as PairConsumer).accept(o, o1)
        (second as PairConsumer).accept(o, o1)
    }

    /**
     * Same fan-out as the two-argument accept: first, then second, and an exception from first
     * skips second.
     */
    @Throws(IOException::class)
    override fun accept(o: Any?, o1: Any?, o2: Any?) {
        (first as DmCustomerCaCertListTypeToken).accept(o, o1, o2)
        (second as DmCustomerCaCertListTypeToken).accept(o, o1, o2)
    }

    @Throws(IOException::class)
    override fun apply(o: Any?, o1: Any?, o2: Any?): Any? {
        // Kind 9 composes the two values: the three-argument result of first is passed through the
        // mapper in second. Every other kind hands first as the TriFunction and second as the
        // Function to TriFunction.a.
        return when (kind) {
            9 -> {
                val applied = (first as DmHeadendMeterDataCertListTypeToken).apply(o, o1, o2)
                (second as ValueMapper).apply(applied)
            }

            else -> TriFunction.a(first as TriFunction<*, *, *, *>, second as Function<*, *>, o, o1, o2)
        }
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter attaches to the future it
     * builds. Each branch either stores the completer or passes it to work that finishes it later.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            19 -> {
                val cameraX = first as CameraX
                // Read on the calling thread before the task is queued, so the value passed on
                // reflects when attachCompleter ran rather than when the executor starts the task.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = second as Context
                // This one executor both runs the init task and is handed into it as an argument.
                val executor: Executor = cameraX.d
                executor.execute(
                    androidx.camera.core.y_2(cameraX, context, executor, 1, completer, elapsedRealtime)
                )
                return "CameraX initInternal"
            }

            // Only publishes the completer through the shared reference; the future stays pending
            // until whatever holds that reference completes it. The hashCode makes the tag differ
            // from one request to another.
            20 -> {
                val surfaceRequest: SurfaceRequest = second as SurfaceRequest
                (first as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }

            21 -> {
                val cameraInfo = first as androidx.camera.core.u_2
                // The callback is added to the shared list before it is registered. The direct
                // executor runs it on whichever thread delivers the capture result.
                val captureCallback = androidx.camera.view.c_2(completer, cameraInfo)
                (second as ArrayList<Any?>).add(captureCallback)
                (cameraInfo as O_2).addSessionCaptureCallback(
                    CameraXExecutors.directExecutor(),
                    captureCallback
                )
                return "waitForCaptureResult"
            }

            else -> {
                // Every kind other than 19, 20 and 21 lands here. It assumes first is the view
                // implementation and second is the Surface to hand to that implementation's
                // pending request.
                val implementation = first as androidx.camera.view.v_2
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest: SurfaceRequest = implementation.h
                val executor: Executor = CameraXExecutors.directExecutor()
                // Wraps the completer as the result listener, so the future is settled from the
                // surface request's result on the thread that reports it.
                val resultListener = CompleterConsumer(completer, 2)
                val surface = second as Surface
                surfaceRequest.provideSurface(surface, executor, resultListener)
                return "provideSurface[request=" + implementation.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Returns true only when o passes the state's isInState test and the selector gives equal
     * values for the stored initial state and o. If o fails the first test, the selector is never
     * called. For example, when both map to 5 the result is true; when the values are 5 and 6 it
     * is false.
     */
    override fun check(o: Any?): Boolean {
        val state = first as com.dranolio.flowredux.dsl.h_2
        val initialState = second
        if (state.`isInState$flowredux`().check(o)) {
            val selector = state.c
            if (selector.invoke(initialState) == selector.invoke(o)) {
                return true
            }
        }

        return false
    }

    /**
     * Kinds 1–4 pass a file filter and a Path to its static helper. Kinds 6 and 7 call a supplier
     * and map its value. Kinds 10, 11 and 15 defer to library helpers. Any other kind, such as 5
     * or 8, applies first as a ValueFunction to second.
     */
    override fun get(): Any? {
        return when (kind) {
            1 -> AgeFileFilter.a(first as AgeFileFilter, second as Path)
            2 -> EmptyFileFilter.a(first as EmptyFileFilter, second as Path)
            3 -> HiddenFileFilter.a(first as HiddenFileFilter, second as Path)
            4 -> SizeFileFilter.a(first as SizeFileFilter, second as Path)
            6 -> (first as ValueMapper).apply((second as DmClientCertListTypeToken).get())
            7 -> (first as ValueMapper).apply((second as Supplier<*>).get())
            10 -> IOFunction.j(first as IOFunction<*, *>, second as Supplier<*>)
            11 -> IOFunction.g(first as IOFunction<*, *>, second as IOSupplier<*>)
            15 -> Failable.e(first as FailableFunction<*, *, *>, second)
            else -> (first as ValueFunction).apply(second)
        }
    }

    /**
     * Kind 13 tests second through a FailablePredicate helper; every other kind tests second with
     * first as a ValuePredicate.
     */
    override fun getAsBoolean(): Boolean {
        return when (kind) {
            13 -> Failable.d(first as FailablePredicate<*, *>, second)
            else -> return (first as ValuePredicate).test(second)
        }
    }

    override fun measure(measurable: e2_2): d2_2 {
        // If there is no layout yet, the node is laid out at zero size instead of failing.
        val result: l0_2 = (first as TextLinkScope).textLayoutResult
            ?: return measurable.layout(0, 0, PlacementLambda(28))
        // A missing range for the stored link likewise gives a zero-size layout.
        val textRange = TextLinkScope.b(second as androidx.compose.ui.text.e.c_2, result)
            ?: return measurable.layout(0, 0, PlacementLambda(29))
        // Each edge of the float bounds is rounded separately, for example (10.4, 2.0, 50.6, 20.5)
        // becomes (10, 2, 51, 21), so the node is 41 wide and 19 high.
        val textBounds = result.getPathForRange(textRange.start, textRange.end).getBounds().roundToIntRect()
        return measurable.layout(textBounds.width, textBounds.height, x0_2(textBounds, 6))
    }

    /**
     * Copies the matched option into the builder's mutable config, keeping the source config's
     * priority and value for it. Returns true for every option.
     */
    override fun onOptionMatched(option: i0_2): Boolean {
        val mutableConfig: R0_2 = (first as ConfigBuilder).mutableConfig
        val config = second as k0_2
        mutableConfig.insertOption(
            option,
            config.getOptionPriority(option),
            config.retrieveOption(option)
        )
        return true
    }

    /**
     * The renderer gets YUV input only when the request's dynamic range is 10-bit HDR and the
     * update carries a camera transform. In every other case it is reset to DEFAULT, so an earlier
     * YUV setting does not persist.
     */
    override fun onTransformationInfoUpdate(transformationInfo: l1_2) {
        val transformationInfoCallback = first as DataImportListToken
        val surfaceRequest: SurfaceRequest = (second as SurfaceRequest)
        var format: InputFormat = InputFormat.DEFAULT
        if (surfaceRequest.dynamicRange.is10BitHdr() && transformationInfo.hasCameraTransform()) {
            format = InputFormat.YUV
        }

        transformationInfoCallback.renderer.setInputFormat(format)
    }

    /**
     * Kinds 27 and 28 parse a display item or a location-code entry into the stored object. Every
     * other kind parses a route element. The stored parser in second and the parser argument are
     * both passed along.
     */
    override fun parse(index: Int, parser: XmlPullParser, namespace: String?) {
        when (kind) {
            27 -> ParseRouteDataXML.addDisplayItemIfMatched(
                first as MobileDisplay,
                second as XmlPullParser, index, parser,
                namespace
            )

            28 -> ProcessSaveRouteXmlToDatabase.parseLocationCodesEntry(
                first as LocationCodeEntity,
                second as XmlPullParser,
                index,
                parser,
                namespace
            )

            else -> ProcessSaveRouteXmlToDatabase.parseRouteElement(
                first as ProcessSaveRouteXmlToDatabase,
                second as XmlPullParser, index, parser, namespace
            )
        }
    }

    /**
     * Forwards the response together with the stored connection and list to the connection's
     * static handler, and kind is not consulted.
     */
    override fun receivedResponse(commandResponse: CommandResponse?) {
        ItronRadianDriverServiceConnection.onCommandResponse(
            first as ItronRadianDriverServiceConnection,
            second as ArrayList<*>,
            commandResponse
        )
    }

    /**
     * Hands the stored consumer and its stored argument to Failable.s.
     */
    override fun run() {
        Failable.s(first as FailableConsumer<*, *>, second)
    }

    /**
     * Returns true only after acting on an R1_2 or a D1_2. An m_2 is deactivated only when mode is
     * 0 and still returns false, and an X1_2 is skipped. Since R1_2 is tested first, an object of
     * both types is forgotten and not released.
     */
    override fun visit(index: Int, mode: Int, o: Any?): Boolean {
        val tracker = second as RememberTracker
        if (o is androidx.compose.runtime.m_2) {
            (first as androidx.compose.runtime.composer.telvevio.v_2).flagsOf(index)
            if (mode == 0) {
                tracker.deactivating(o)
            }
        } else if (o !is X1_2) {
            if (o is R1_2) {
                tracker.forgetting(o)
                return true
            }

            if (o is D1_2) {
                o.release()
                return true
            }
        }

        return false
    }
}
