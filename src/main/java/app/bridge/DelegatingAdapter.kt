/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an integer kind
 * and two captured values, and each interface method casts those values to the types it needs and
 * forwards to them. Some methods branch on kind to choose a behaviour. Others ignore kind and
 * assume a single shape of captured values, so kind and both values must match the interface the
 * instance is handed to. The three fields never change after construction and are read again on
 * every call.
 */
package app.bridge

import cameraoptions.OptionsBuilder
import cameraview.CompleterCallback
import cameraview.SurfaceProcessorHolder
import checked.CheckedBiConsumer
import checked.CheckedFunction
import checked.CheckedSupplier
import checked.CheckedTriConsumer
import checked.CheckedTriFunction
import composelambdas.PlacementLambda
import remember.RememberEventSink
import throwing.ThrowingBooleanSupplier
import throwing.ThrowingFunction
import throwing.ThrowingPredicate
import throwing.ThrowingSupplier
import android.content.Context
import android.os.SystemClock
import android.util.Range
import android.view.Surface
import androidx.camera.core.CameraX
import androidx.camera.core.E0_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.P0_2
import androidx.camera.core.impl.Q0_2
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.l1_2
import androidx.camera.core.m1_2
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.view.v_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.Y1_2
import androidx.compose.foundation.text.e2_2
import androidx.compose.foundation.text.f2_2
import androidx.compose.foundation.text.h2_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.runtime.D1_2
import androidx.compose.runtime.R1_2
import androidx.compose.runtime.X1_2
import androidx.compose.runtime.composer.linkbuffer.u_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.dranolio.flowredux.sideeffects.f_2
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.rfmaster.ItronRadianDriverServiceConnection
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.ParseRouteDataXML
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.reader.db.LocationCodeEntity
import java.nio.file.Path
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
 * Shared implementation of many callback interfaces; [kind] selects which behaviour applies
 * to the captured [first] and [second] values.
 */
class DelegatingAdapter : i0_2, m1_2, CheckedSupplier, CheckedBiConsumer, CheckedTriConsumer, CheckedTriFunction,
    IOSupplier<Any?>, FailableBooleanSupplier<Throwable>, FailableRunnable<Throwable>,
    FailableSupplier<Any?, Throwable>, TriFunction<Any?, Any?, Any?, Any?>, ThrowingBooleanSupplier,
    ThrowingSupplier, CallbackToFutureAdapter.Resolver<Any?>, h2_2, u_2, f_2, CommandResponseCallback,
    ProcessSaveRouteXmlToDatabase.ParseCallback {
    /**
     * Methods that switch on this value send any kind without its own branch to their else path.
     * An unlisted kind therefore takes that default instead of failing.
     */
    @JvmField
    val kind: Int

    /**
     * The type of this value depends on kind and is checked only by the cast at call time, so a
     * mismatch fails there rather than at construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind at 22, so attachCompleter registers a capture callback on cameraControl and
     * appends it to callbacks, which is stored as second.
     */
    constructor(cameraControl: androidx.camera.core.u_2, owner: androidx.camera.view.d_2, callbacks: ArrayList<*>) {
        kind = 22
        first = cameraControl
        second = callbacks
    }

    /**
     * Calls first, then second, with the same arguments; if first throws, second is not called.
     */
    override fun accept(t: Any?, u: Any?) {
        (first as CheckedBiConsumer).accept(t, u)
        (second as CheckedBiConsumer).accept(t, u)
    }

    /**
     * Same fan-out and order as the two-argument accept.
     */
    override fun accept(t: Any?, u: Any?, v: Any?) {
        (first as CheckedTriConsumer).accept(t, u, v)
        (second as CheckedTriConsumer).accept(t, u, v)
    }

    override fun apply(t: Any?, u: Any?, v: Any?): Any? {
        return when (kind) {
            10 -> {
                // Kind 10 composes two steps: the three arguments go to first, and its result goes
                // to second. For example, if first returns 5 and second doubles its input, the
                // result is 10. Other kinds hand first, second and the arguments to TriFunction.a.
                val intermediate = (first as CheckedTriFunction).apply(t, u, v)
                (second as CheckedFunction).apply(intermediate)
            }
            else -> TriFunction.a(
                first as TriFunction<Any?, Any?, Any?, Any?>,
                second as Function<Any?, Any?>,
                t,
                u,
                v,
            )
        }
    }

    /**
     * The returned string is a debug tag for the future. Completing the completer is left to
     * whatever each branch hands it to.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val second: Any? = second
        val first: Any? = first
        when (kind) {
            20 -> {
                val staticState = CameraX.o
                val cameraX = first as CameraX
                // The time is taken before the task is queued, so the value passed along does not
                // include any wait in the executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = second as Context
                val executor: Executor = cameraX.d
                // The completer goes to the queued task along with the CameraX instance, context
                // and executor.
                executor.execute(
                    androidx.camera.core.y_2(cameraX, context, executor, 1, completer, elapsedRealtime),
                )
                return "CameraX initInternal"
            }

            21 -> {
                val range: Range<Int> = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED
                val request: SurfaceRequest = first as SurfaceRequest
                val completerRef = second as AtomicReference<Any?>
                // The completer is only stored here, and whoever holds the reference must complete
                // it. A later call replaces any completer stored earlier.
                completerRef.set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            22 -> {
                val cameraControl: androidx.camera.core.u_2 = first as androidx.camera.core.u_2
                // The callback wraps completer and is also kept in second's list, besides being
                // registered on the camera control.
                val callback = androidx.camera.view.c_2(completer, cameraControl)
                (second as ArrayList<Any?>).add(callback)
                (cameraControl as N_2).addSessionCaptureCallback(
                    androidx.camera.core.impl.utils.executor.d_2.directExecutor(),
                    callback,
                )
                return "waitForCaptureResult"
            }

            else -> {
                // Any other kind is the texture view case: first is the view, and second is the
                // surface supplied to the view's request h.
                val textureView = first as v_2
                E0_2.d("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.h
                val executor = androidx.camera.core.impl.utils.executor.d_2.directExecutor()
                val listener = CompleterCallback(completer, 2)
                val surface = second as Surface
                request.provideSurface(surface, executor, listener)
                // textureView.h is read again here, so the tag shows the field's value at this
                // moment.
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Returns true only when builder's isInState check accepts state and builder.c maps state to
     * the same value as the captured initialState. For example, if c selects an id, a state with
     * id 7 matches an initial state with id 7 but not one with id 8. The comparison uses ==, so it
     * is equality, not identity.
     */
    override fun check(state: Any): Boolean {
        val builder = first as com.dranolio.flowredux.dsl.h_2<Any?, Any?>
        val initialState = second
        if (builder.isInState().check(state)) {
            val selector = builder.c
            if (selector.invoke(initialState) == selector.invoke(state)) {
                return true
            }
        }
        return false
    }

    /**
     * Kinds 2 to 5 apply the file filter in first to the path in second. Kinds 7 and 8 feed a
     * supplier's value into the function in first. The remaining kinds pass both values to helpers
     * or apply first to second directly.
     */
    override fun get(): Any? {
        return when (kind) {
            2 -> AgeFileFilter.a(first as AgeFileFilter, second as Path)
            3 -> EmptyFileFilter.a(first as EmptyFileFilter, second as Path)
            4 -> HiddenFileFilter.a(first as HiddenFileFilter, second as Path)
            5 -> SizeFileFilter.a(first as SizeFileFilter, second as Path)
            // The supplier runs before the function, so if it throws, the function is never
            // applied.
            7 -> (first as CheckedFunction).apply((second as CheckedSupplier).get())
            8 -> {
                val function = first as CheckedFunction
                function.apply((second as Supplier<*>).get())
            }
            11 -> IOFunction.j(first as IOFunction<Any?, Any?>, second as Supplier<Any?>)
            12 -> IOFunction.g(first as IOFunction<Any?, Any?>, second as IOSupplier<Any?>)
            15 -> Failable.e(first as FailableFunction<Any?, Any?, Throwable>, second)
            else -> (first as ThrowingFunction).apply(second)
        }
    }

    /**
     * Kind 13 tests second with the predicate in first through Failable.d; every other kind tests
     * second with first as a ThrowingPredicate.
     */
    override fun getAsBoolean(): Boolean {
        return when (kind) {
            13 -> Failable.d(first as FailablePredicate<Any?, Throwable>, second)
            else -> (first as ThrowingPredicate).test(second)
        }
    }

    /**
     * Ignores kind: first is always the consumer and second its argument.
     */
    override fun run() {
        Failable.s(first as FailableConsumer<Any?, Throwable>, second)
    }

    /**
     * Sizes the layout to the on-screen box of the link range in second. With no text layout yet,
     * it lays out at 0 by 0, so the element takes no space until the text is measured.
     */
    override fun measure(scope: f2_2): e2_2 {
        val linkScope = first as TextLinkScope
        val layoutResult = linkScope.textLayoutResult
        if (layoutResult == null) {
            return scope.layout(0, 0, PlacementLambda(29))
        }
        // A null range also gives a 0 by 0 layout, but with a different placement block.
        val range = TextLinkScope.b(second as androidx.compose.ui.text.e.c_2, layoutResult)
            ?: return scope.layout(0, 0, Y1_2(0))
        val boundingBox = layoutResult.getPathForRange(range.start, range.end).getBounds()
        // Rounds each edge to whole pixels; for example, left 10.4 and right 30.6 become 10 and
        // 31, giving a width of 21.
        val bounds = boundingBox.roundToIntRect()
        val placement = x0_2(bounds, 6)
        return scope.layout(bounds.width, bounds.height, placement)
    }

    /**
     * Copies one option and its priority from second into a mutable config. Kind 0 targets an
     * ImplConfig.Builder and every other kind an OptionsBuilder. Both paths return true.
     */
    override fun onOptionMatched(option: h0_2): Boolean {
        when (kind) {
            0 -> {
                val mutableConfig: P0_2 = (first as ImplConfig.Builder).getMutableConfig()
                val options: j0_2 = second as j0_2
                // The priority is copied with the value, so the option keeps its precedence in the
                // target.
                val optionPriority: Config.OptionPriority = options.getOptionPriority(option)
                val config = options.retrieveOption(option)
                val transform = mutableConfig as Q0_2
                transform.insertOption(option, optionPriority, config)
                return true
            }
        }
        val mutableConfig2: Q0_2 = (first as OptionsBuilder).mutableOptions
        val options2: j0_2 = second as j0_2
        val optionPriority2: Config.OptionPriority = options2.getOptionPriority(option)
        val config2 = options2.retrieveOption(option)
        mutableConfig2.insertOption(option, optionPriority2, config2)
        return true
    }

    /**
     * Uses YUV input only when the request is 10-bit HDR and the info has a camera transform.
     * Otherwise it sets the default, so every update overwrites the previous format.
     */
    override fun onTransformationInfoUpdate(info: l1_2) {
        val processor = first as SurfaceProcessorHolder
        val defaultInputFormat = GLUtils.InputFormat.DEFAULT
        val request = second as SurfaceRequest
        val hasCameraTransform: GLUtils.InputFormat =
            if (request.getDynamicRange().is10BitHdr() && info.hasCameraTransform()) {
                GLUtils.InputFormat.YUV
            } else {
                defaultInputFormat
            }
        processor.renderer.setInputFormat(hasCameraTransform)
    }

    /**
     * Kind 28 fills the MobileDisplay in first and other kinds the LocationCodeEntity. Both
     * receive the captured parser in second together with the parser passed in.
     */
    override fun parse(event: Int, parser: XmlPullParser, name: String) {
        when (kind) {
            28 -> ParseRouteDataXML.parseMobileDisplayElement(
                first as MobileDisplay,
                second as XmlPullParser,
                event,
                parser,
                name,
            )
            else -> ProcessSaveRouteXmlToDatabase.parseLocationCodeElement(
                first as LocationCodeEntity,
                second as XmlPullParser,
                event,
                parser,
                name,
            )
        }
        return
    }

    override fun receivedResponse(commandResponse: CommandResponse) {
        // first is cast as nullable, so a null connection is passed on as is.
        ItronRadianDriverServiceConnection.handleCommandResponse(
            first as ItronRadianDriverServiceConnection?,
            second as ArrayList<*>,
            commandResponse,
        )
    }

    /**
     * Returns true only when value is an R1_2 or D1_2 that is not an X1_2, after the sink forgets
     * it or it is released. For m_2 values it calls flagsOf(address) and reports deactivation only
     * when count is 0; that path returns false.
     */
    override fun visit(address: Int, count: Int, value: Any?): Boolean {
        val isNodeCallback = value is m_2
        val events = second as RememberEventSink
        if (isNodeCallback) {
            (first as androidx.compose.runtime.composer.linkbuffer.v_2).flagsOf(address)
            if (count == 0) {
                events.deactivating(value as m_2)
            }
        } else if (value !is X1_2) {
            if (value is R1_2) {
                events.forgetting(value)
                return true
            }
            if (value is D1_2) {
                value.release()
                return true
            }
        }
        return false
    }
}
