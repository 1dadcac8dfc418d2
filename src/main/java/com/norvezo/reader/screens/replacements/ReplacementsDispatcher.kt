/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. The constructor fixes
 * an opcode and two captured values, and invoke picks a body by opcode and casts target, extra and
 * the argument to the types that branch expects. Most branches forward to a method elsewhere, fill
 * a lazy list, dispatch an updated MIU serial or write Compose state. A value of the wrong type
 * throws ClassCastException only when invoke runs, and any opcode outside 0 to 24 falls through to
 * the last branch.
 */
package com.norvezo.reader.screens.replacements

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.s_2
import androidx.navigation.v_2
import com.bumptech.glide.RequestBuilder
import com.norvezo.common.Result
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.domain.MapSettings
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.spy.NullLambda
import com.norvezo.reader.spy.NullResultLambda
import com.norvezo.reader.spy.ListItemFunction
import com.norvezo.reader.spy.ListItemMapper
import com.norvezo.reader.spy.MiuStatsListItem
import com.norvezo.reader.spy.SpyLineListItem
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarStaticLooper
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.MainLabelErrorHighlighter
import com.norvezo.reader.utils.ComposableUtilsKt
import com.norvezo.reader.utils.KeyboardVisibilityListener
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.screens.map.HardwareAssetOperations.IndexedItemMapper
import com.norvezo.reader.bravarix.screens.map.HardwareAssetOperations.NullLambdaA
import com.norvezo.reader.bravarix.screens.map.HardwareAssetOperations.StyleItemContent
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.ui.primitives.images.FallbackStateListener
import com.norvezo.ui.primitives.images.PhotoGridItem
import com.norvezo.ui.theme.semantics.SemanticsScope
import app.miu.MiuSpec.AradIntegerMiu
import app.miu.MiuSpec.BridetraMiu2
import app.miu.MiuSpec.FixedNetworkMiu
import app.miu.MiuSpec.IntelisV2Miu2
import app.miu.MiuSpec.ItronMobileRadioMiu
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import java.util.concurrent.CompletableFuture
import org.slf4j.Logger
import t0.V_2
import u0.c0_2
import kotlin.jvm.functions.Function1

/**
 * Function object whose body is selected by [opcode]; [target] and [extra] are the captured values.
 */
class ReplacementsDispatcher(
    val opcode: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Branches ending in Unit act only through side effects, and the others return whatever the
     * forwarded call yields.
     */
    override operator fun invoke(arg0: Any?): Any? = when (opcode) {
        0 -> {
            val binding = extra as com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding
            // The length may be null and is passed on unchanged.
            val length = arg0 as Int?
            ReplacementActivity.onSignatureLengthChanged(target as ReplacementActivity, binding, length)
        }

        1 -> {
            val scope = arg0 as LazyListScope
            val list = target as SnapshotStateList<*>
            // Makes one row per element present at call time, and every row shares the same
            // MutableState. The null key leaves item identity to position.
            scope.items(
                list.size,
                null,
                ListItemMapper(NullResultLambda, list),
                composableLambdaInstance(802480018, true, SpyLineListItem(list, extra as MutableState<*>)),
            )
            Unit
        }

        2 -> {
            val scope = arg0 as LazyListScope
            // The map values are ordered with the comparator built from FieldLambdaDispatcher 17,
            // 18 and 19 and copied into a plain list. Row count and indexing therefore stay
            // consistent even if the map changes before the rows render.
            val list = (target as SnapshotStateMap<*, *>).values
                .sortedWith(
                    n9.d_2.compareBy(
                        FieldLambdaDispatcher(17),
                        FieldLambdaDispatcher(18),
                        FieldLambdaDispatcher(19),
                    )
                )
                .toList()
            scope.items(
                list.size,
                null,
                ListItemFunction(NullLambda, list),
                composableLambdaInstance(802480018, true, MiuStatsListItem(list, extra as MutableState<*>)),
            )
            Unit
        }

        3 -> {
            val throwable = arg0 as Throwable?
            val receiver = extra as IzarStaticLooper
            IzarStaticLooper.onReceiverJobCompleted(target as Logger, receiver, throwable)
        }

        4 -> {

            // Null counts as empty. For example, "" disables the error and clears its text, while
            // "Required" enables it and shows that text. The highlighter runs in both cases.
            val text = (arg0 as String?).orEmpty()
            val layout = target as CustomTextInputLayout
            if (text.isEmpty()) {
                layout.isErrorEnabled = false
                layout.error = ""
            } else {
                layout.isErrorEnabled = true
                layout.error = text
            }
            (extra as MainLabelErrorHighlighter)()
            Unit
        }

        5 -> {
            val target = target as MutableState<Any?>
            // Only a value that differs by equals is stored and passed on, so "A" followed by "A"
            // does nothing the second time. The state is written before the callback sees the
            // value.
            if (arg0 != target.value) {
                target.value = arg0
                (extra as Function1).invoke(arg0)
            }
            Unit
        }

        6 -> {
            val visibility = extra as MutableState<Boolean>
            val viewTreeObserver = target as View
            val listener = KeyboardVisibilityListener(viewTreeObserver, visibility)
            viewTreeObserver.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The listener stays registered on the view's tree observer, and the returned object
            // is built from that same view and listener.
            ComposableUtilsKt.GlobalLayoutListenerDisposer(viewTreeObserver, listener)
        }

        7 -> {
            Intent(Intent.ACTION_INSTALL_PACKAGE).let { intent ->
                intent.setDataAndType(
                    extra as Uri,
                    "application/vnd.android.package-archive"
                )
                // Lets the installer read the content URI set as the intent's data.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                val installPackageFromWeb = target as InstallPackageFromWeb
                InstallPackageFromWeb.logger.info(
                    "Received download completed broadcast, starting install of file: ${installPackageFromWeb.fileName}"
                )
                // The installing flag and progress are reset before the installer starts, and a
                // null holder is simply skipped.
                installPackageFromWeb.installing?.set(false)
                installPackageFromWeb.progress?.set(0)
                installPackageFromWeb.context.startActivity(intent)
            }
        }

        8 -> {
            BravaRixActivity.composeNavHostGraph(
                target as BravaRixActivity, extra as
                        v_2, arg0 as s_2
            )
        }

        9 -> {
            val scope = arg0 as LazyListScope
            // Same lazy-list pattern as opcode 1, with one row per available map style and the
            // callback from extra shared by all rows.
            val availableStyles = (target as MapSettings).availableStyles
            scope.items(
                availableStyles.size,
                null,
                IndexedItemMapper(NullLambdaA, availableStyles),
                composableLambdaInstance(802480018, true, StyleItemContent(availableStyles, extra as Function1)),
            )
            Unit
        }

        10 -> {
            // Opcodes 10 to 14 follow one pattern: the entered text is passed to copy on the
            // captured MIU of that branch's type, and the result is dispatched as an
            // UpdateMiuSerial action. A null argument fails the String cast.
            val value = arg0 as String
            (target as ConfigurationDispatcher).dispatch(
                UpdateMiuSerial(
                    (extra as AradIntegerMiu).copy(value)
                )
            )
            Unit
        }

        11 -> {
            val value = arg0 as String
            (target as ConfigurationDispatcher).dispatch(
                UpdateMiuSerial(
                    (extra as BridetraMiu2).copy(value)
                )
            )
            Unit
        }

        12 -> {
            val value = arg0 as String
            (target as ConfigurationDispatcher).dispatch(
                UpdateMiuSerial(
                    (extra as FixedNetworkMiu).copy(value)
                )
            )
            Unit
        }

        13 -> {
            val value = arg0 as String
            (target as ConfigurationDispatcher).dispatch(
                UpdateMiuSerial(
                    (extra as IntelisV2Miu2).copy(value)
                )
            )
            Unit
        }

        14 -> {
            val value = arg0 as String
            (target as ConfigurationDispatcher).dispatch(
                UpdateMiuSerial(
                    (extra as ItronMobileRadioMiu).copy(value)
                )
            )
            Unit
        }

        15 -> {
            val gridItem = arg0 as PhotoGridItem
            (target as Function1).invoke(
                (extra as List<IRemoteGlideModelLoader>).indexOfFirst {
                    it.imageId == gridItem.photoId
                }
            )
            Unit
        }

        // Stores the argument in the shared reference before flagging the state true, so anything
        // reacting to the flag finds the reference already filled.
        16 -> {
            (target as Ref.ObjectRef<Any?>).element =
                arg0 as se.warting.signaturepad.a_2
            (extra as MutableState<Boolean>).value = true
            Unit
        }

        17 -> {
            val requestBuilder = arg0 as RequestBuilder<Drawable>
            // With a null fallback the builder is used as is; otherwise override is called with it
            // and Int.MIN_VALUE. Either builder then gets the listener and is returned.
            val fallback =
                target as Int?
            (fallback?.let { requestBuilder.override(it, Int.MIN_VALUE) } ?: requestBuilder)
                .addListener(
                    FallbackStateListener(
                        extra as a1_2
                    )
                )
        }

        // Opcodes 18 to 21 only forward target, extra and the argument to the static helpers named
        // and return their result.
        18 -> SemanticsScope.applySemanticsKeyValue(
            target as SemanticsPropertyKey<*>,
            extra,
            arg0 as SemanticsPropertyReceiver,
        )

        19 -> kotlin.sequences.`SequencesKt___SequencesKt$minus$1`.a(
            target as Ref.BooleanRef,
            extra,
            arg0,
        )

        20 -> HandlerContext.b(
            target as HandlerContext,
            extra as kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
            arg0 as Throwable?
        )

        21 -> {
            FutureKt.b(
                target as CompletableFuture<*>,
                extra as Deferred<*>,
                arg0 as Throwable?
            )
        }

        22 -> {
            val popup = target as q0.i_2
            // The provider from extra is set before updatePosition runs, so the update uses it.
            popup.setPositionProvider(
                extra as androidx.compose.ui.window.s_2
            )
            popup.updatePosition()
            q0.d_2.b()
        }

        23 -> {
            val result = arg0 as Result
            // The argument must be a non-null Result, and the captured string goes in before it.
            NewMeterActivity.updateSerialFromResult(target as NewMeterActivity, extra as String, result)
        }

        // Opcode 24 and the fallback both call b with the argument and the captured string, each
        // on a different target type.
        24 -> (target as V_2).b(arg0, extra as String)

        else -> (target as c0_2).b(
            arg0,
            extra as String,
        )
    }
}
