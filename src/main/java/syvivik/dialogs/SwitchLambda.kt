/*
 * Packs up to five captured values plus one integer into a single two-argument function that, on
 * invoke, dispatches on the switch code to one of thirteen bodies. Most bodies read the first
 * argument as the Composer, cast the captured values to the callee's parameter types and call a
 * composable with recomputed changed flags. The typed secondary constructors fix the switch code
 * and route each parameter to its arg slot, while the two generic ones take the code explicitly.
 * Codes 4 and 5 read the second argument as changed flags and may skip their group, and code 6
 * handles text input instead of composing.
 */
package syvivik.dialogs

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material3.L6_2
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.getPreviewProviderParameters

import app.ui.compose.ComposeLambda
import app.ui.compose.DispatchingComposeLambda

import com.norvezo.common.bravarix.AdditionalFenroFenData
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.ui.views.multireg.AdditionalFenroFenViews
import com.norvezo.reader.ui.views.multireg.RegisterView
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.activity.PhotoDetailsOverlay
import com.norvezo.syvivik.activity.hardware.FixedNetworkSection
import com.norvezo.syvivik.composable.SecureMeterInfoComposables
import com.norvezo.syvivik.state.garralin.NewMiuState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import com.norvezo.ui.primitives.images.LocationPhotoGrid

import app.miu.MiuSpec
import app.miu.MiuValidationResult
import app.db.FenroFen

import java.text.DecimalFormatSymbols

import org.maplibre.android.maps.MapView

// Runs one of several captured lambda bodies, selected by [switch].
class SwitchLambda private constructor(
    val switch: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val changed: Int
) : (Any?, Any?) -> Any? {

    /**
     * Fixes code 5: the scaffold scope, top-bar content, two top-bar slot lambdas and the body
     * content, in arg1 to arg5 order.
     */
    constructor(
        changed: Int,
        arg1: FilteredMetersScaffoldScope?,
        arg2: Function2<*, *, *>?,
        arg3: Function3<*, *, *, *>?,
        arg4: Function3<*, *, *, *>?,
        arg5: Function3<*, *, *, *>?
    ) : this(5, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Fixes code 8; the Function0 goes into arg4 even though it is the second parameter, matching
     * the order PhotoDetailsOverlay reads the slots.
     */
    constructor(
        arg1: A2_2?,
        arg4: Function0<*>?,
        arg2: Function2<*, *, *>?,
        arg3: Function2<*, *, *>?,
        arg5: Modifier?,
        changed: Int
    ) : this(8, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Fixes code 6, where the integer is not changed flags but the register id used when storing
     * input and in log messages.
     */
    constructor(
        arg1: AdditionalFenroFenViews?,
        arg2: AdditionalFenroFenData?,
        changed: Int,
        arg3: AdditionalRegisterRepository?,
        arg4: FenroFen?,
        arg5: RegisterView?
    ) : this(6, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Parameters come in the order composeTorteTixModeOption takes them (arg2, arg4,
     * arg1, arg5, arg3).
     */
    constructor(
        arg2: BravaRixActivity?,
        arg4: TorteTixMode?,
        arg1: String?,
        arg5: TorteTixMode?,
        arg3: Function1<*, *>?,
        changed: Int
    ) : this(7, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Fixes code 11; the map reference lands in arg5 and the Function0 in arg4, which is the order
     * initialiseHoistedMapView reads them back.
     */
    constructor(
        arg1: Maps?,
        arg2: MapView?,
        arg3: MapPreferences?,
        arg5: MapboxMapReference?,
        arg4: Function0<*>?,
        changed: Int
    ) : this(11, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Generic form for codes without a typed constructor, such as 0 to 3, 9 and 10; the caller
     * must pass values whose types match the branch's casts.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        changed: Int,
        switch: Int
    ) : this(switch, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Same as the generic form, except the first parameter fills arg2 and the second fills arg1.
     */
    constructor(
        arg2: Any?,
        arg1: Any?,
        arg3: Any?,
        arg4: Function0<*>?,
        arg5: Function0<*>?,
        changed: Int,
        switch: Int
    ) : this(switch, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Fixes code 4 for preview rendering: class name, method name, a Composer to invoke with, an
     * optional provider class and the adapter that receives errors.
     */
    constructor(
        arg1: String?,
        arg2: String?,
        arg3: Composer?,
        arg4: Class<*>?,
        changed: Int,
        arg5: ComposeViewAdapter?
    ) : this(4, arg1, arg2, arg3, arg4, arg5, changed)

    /**
     * Each branch casts its slots back to concrete types, so a value of the wrong type fails here
     * with a ClassCastException, or later where an unchecked asInstanceOf result is used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (switch) {
        0 -> {
            val composer = p1 as Composer
            // The saved flags go through updateChangedFlags with bit 0 set, the pattern a
            // restartable composable uses when it re-invokes itself; branches 1, 2 and 8 to 12
            // repeat this.
            EditSafeguardNoticeDialog(
                arg1 as String,
                arg2.asInstanceOf(),
                arg3.asInstanceOf(),
                arg4.asInstanceOf(),
                arg5.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            TransitionKt.a(
                arg1 as Transition<Any?>,
                arg2.asInstanceOf(),
                arg3,
                arg4,
                arg5.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            L6_2.a(
                arg1.asInstanceOf(),
                arg2.asInstanceOf(),
                arg3.asInstanceOf(),
                arg4.asInstanceOf(),
                arg5.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        3 -> {
            // Unlike the other branches, bit 0 is OR-ed in after updateChangedFlags has processed
            // the saved flags rather than before.
            val composer = p1 as Composer
            (arg1 as ComposableLambdaImpl).invoke(
                arg2,
                arg3,
                arg4,
                arg5,
                composer,
                updateChangedFlags(changed) or 0x1
            )
            Unit
        }
        4 -> {
            val className = arg1 as String
            val methodName = arg2 as String
            val composable = arg3 as Composer
            val parameterProvider = arg4 as Class<*>?
            val composer = p1 as Composer
            val changedFlags = p2 as Int
            // Bits 0–1 equal to 2 let the composer skip; for example flags 2 give (false, 0) and
            // may skip, while flags 3 give (true, 1) and force execution.
            if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                if (isTraceInProgress())
                    traceEventStart(-1805031794, changedFlags, -1, "androidx.compose.ui.tooling.ComposeViewAdapter.init.<anonymous>.<anonymous>.<anonymous> (ComposeViewAdapter.android.kt:475)")

                try {
                    // The captured integer is passed as the second argument here rather than used
                    // as changed flags.
                    val previewProviderParameters: Array<Any?> =
                        getPreviewProviderParameters(
                            parameterProvider.asInstanceOf(),
                            changed
                        )
                    ComposableInvoker.invokeComposable(
                        className,
                        methodName,
                        composable,
                        *previewProviderParameters
                    )
                } catch (error: Throwable) {
                    // Unwrap reflection wrappers to report the underlying cause
                    var exception = error
                    // Walks down the causes while the error is reflective; a null cause stops the
                    // walk and keeps the last wrapper, so an InvocationTargetException around an
                    // IllegalStateException records the IllegalStateException.
                    while (exception is ReflectiveOperationException) {
                        exception = exception.cause ?: break
                    }
                    (arg5 as ComposeViewAdapter).j.set(exception)
                    // The adapter gets the unwrapped cause, but the original wrapped error is what
                    // propagates to the caller.
                    throw error
                }

                // Reached only after a successful invocation, since the catch block always
                // rethrows.
                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val composer = p1 as Composer
            val changedFlags = p2 as Int
            // Same skip test as code 4: the Scaffold is built only when bits 0–1 differ from 2 or
            // bit 0 forces execution.
            if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                if (isTraceInProgress())
                    traceEventStart(2056481780, changedFlags, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:30)")

                val topBarLeading = arg3 as Function3<*, *, *, *>
                val topBarTrailing = arg4 as Function3<*, *, *, *>
                val scope = arg1 as FilteredMetersScaffoldScope
                val topBarContent = arg2 as Function2<*, *, *>
                // rememberComposableLambda keeps one lambda instance per key across recompositions
                // and updates its body; the top bar captures the scope, the top-bar content and
                // both slot lambdas.
                val topBar = rememberComposableLambda(
                    -1405101063,
                    true,
                    ComposeRenderer(
                        15, scope, topBarContent, topBarLeading, topBarTrailing
                    ),
                    composer,
                    54
                )
                // The floating action button depends only on the scope.
                val floatingActionButton = rememberComposableLambda(
                    -326858052,
                    true,
                    DispatchingComposeLambda(
                        scope,
                        8
                    ),
                    composer,
                    54
                )
                val content = arg5 as Function3<*, *, *, *>
                // The scaffold body wraps the caller's content together with the scope.
                val scaffoldContent = rememberComposableLambda(
                    546920498,
                    true,
                    ComposeLambda(
                        7, content, scope
                    ),
                    composer,
                    54
                )
                // The captured integer fills the Scaffold's seventh argument instead of serving as
                // changed flags; the trailing three integers are the call's own flag words.
                ScaffoldKt.Scaffold_27mzLpw(
                    null,
                    null,
                    topBar,
                    null,
                    null,
                    floatingActionButton,
                    changed,
                    false,
                    null,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    scaffoldContent,
                    composer,
                    196992,
                    12582912,
                    130971
                )

                if (isTraceInProgress())
                    traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Here the two arguments are the typed text and which field it came from, and the
            // captured integer is the register id.
            val text = p1 as String
            val input = p2 as RegisterView.Input
            val log = AdditionalFenroFenViews.log
            val data = arg2 as AdditionalFenroFenData
            val repository = arg3 as AdditionalRegisterRepository
            val view = arg5 as RegisterView
            // The index is stored first; only when storing succeeds is it checked against the
            // register's bounds and the result shown as feedback, otherwise a warning is logged.
            if (input == RegisterView.Input.Index) {
                if (data.setIndexForRegister(changed, text)) {
                    view.indexFeedback(
                        repository.checkRegisterIndexAgainstBounds((arg4 as FenroFen).registerid, text)
                    )
                } else {
                    log.warn("Register id: $changed, not setting background data on user input index")
                }
                // Any existing field error is cleared once the user edits, whether or not the
                // value was stored.
                if (view.hasIndexFieldError()) {
                    view.clearIndexRegisterError()
                }
                if (view.hasCommentFieldError()) {
                    view.clearCommentRegisterError()
                }
                // The change event is posted even when storing the index failed.
                repository.postGarsaRelEvent(GarsaRelEvent.AdditionalRegisterIndexChanged)
            } else if (input == RegisterView.Input.Comment) {
                if (!data.setCommentForRegister(changed, text)) {
                    log.warn("Register id: $changed, not setting background data on user input comment")
                }
                // A comment edit clears both the index error and the comment error.
                if (view.hasIndexFieldError()) {
                    view.clearIndexRegisterError()
                }
                if (view.hasCommentFieldError()) {
                    view.clearCommentRegisterError()
                }
                // Posted regardless of whether the comment was stored; an Input other than Index
                // or Comment falls through without any effect.
                repository.postGarsaRelEvent(GarsaRelEvent.FreeTextCommentChanged)
            }

            Unit
        }
        7 -> {
            val composer = p1 as Composer
            // Returns whatever composeTorteTixModeOption returns, and forwards the second argument
            // as the flags unchanged, without updateChangedFlags.
            BravaRixActivity.composeTorteTixModeOption(
                arg2 as BravaRixActivity,
                arg4 as TorteTixMode,
                arg1 as String,
                arg5 as TorteTixMode,
                arg3.asInstanceOf(),
                changed,
                composer,
                p2 as Int
            )
        }
        8 -> {
            val composer = p1 as Composer
            // The Function0 kept in arg4 is passed before the two Function2 values in arg2 and
            // arg3.
            PhotoDetailsOverlay(
                arg1 as A2_2,
                arg4.asInstanceOf(),
                arg2.asInstanceOf(),
                arg3.asInstanceOf(),
                arg5 as Modifier,
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        9 -> {
            val composer = p1 as Composer
            // No typed constructor sets code 9, so this branch relies on the generic constructor
            // supplying these five types in slot order.
            FixedNetworkSection(
                arg1 as MiuSpec.FixedNetworkMiu,
                arg2 as NewMiuState,
                arg3 as DecimalFormatSymbols,
                arg4 as ConfigurationDispatcher,
                arg5 as MiuValidationResult.SingleTextMiuValidationResult,
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            (arg2 as SecureMeterInfoComposables).SecureInfoAlertDialog(
                arg1 as String,
                arg3 as String,
                arg4.asInstanceOf(),
                arg5.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            (arg1 as Maps).initialiseHoistedMapView(
                arg2 as MapView,
                arg3 as MapPreferences,
                arg5 as MapboxMapReference,
                arg4.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
        else -> {
            val composer = p1 as Composer
            // Any code outside 0 to 11, including negative values, lands here, and arg2 is passed
            // before arg1.
            LocationPhotoGrid.LocationPhotoGridScreen(
                arg2.asInstanceOf(),
                arg1.asInstanceOf(),
                arg3.asInstanceOf(),
                arg4.asInstanceOf(),
                arg5.asInstanceOf(),
                composer,
                updateChangedFlags(changed or 0x1)
            )
            Unit
        }
    }
}

// Unchecked cast to the type expected where the value is used.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.asInstanceOf(): T = this as T
