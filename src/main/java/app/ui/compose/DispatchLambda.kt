/*
 * Packs many single-argument callbacks into one function type: kind picks the body, and four
 * captured slots hold the values each body casts back to the types it needs. The bodies fill lazy
 * list scopes, add text context menu entries, build anchored-drag or backdrop states, append
 * transformed text, bind a service with a Uri, tally reads per day, and filter decimal input. The
 * two secondary constructors fix the kind and reorder their parameters into the slots, so the slot
 * order must match the casts in the matching branch. Most branches return Unit, while the
 * state-building and forwarding branches return the result of the call they make.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.collection.MutableIntIntMap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.h1_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.input.internal.selection.w_2
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.common.ui.adapter.AssetSpinnerField
import com.norvezo.common.ui.adapter.AssetSpinnerFieldWithHeaders
import com.norvezo.common.ui.adapter.MeterModelsAssetSpinnerField
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.screens.garsarel.GarsaRelFragment
import com.norvezo.reader.screens.statistics.ReadStatsCollector
import com.norvezo.reader.screens.statistics.models.StatsReadStatus
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.IndexedSelectionProvider
import com.norvezo.ui.primitives.LargeMultiSelectItems

import theme.InputConstraint

import java.text.DecimalFormatSymbols

import kotlin.jvm.internal.Ref

import org.joda.time.DateTime

/** One function object whose behaviour is chosen by [kind]; the captured values are read per kind. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val kind: Int,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : (Any?) -> Any? {

    /**
     * Sets kind 4 and stores velocityThreshold in captured0, animationSpec in captured1,
     * positionalThreshold in captured2 and confirmValueChange in captured3, the same slots branch
     * 4 reads them from.
     */
    constructor(
        animationSpec: AnimationSpec<Float>,
        positionalThreshold: (Float) -> Float,
        confirmValueChange: (Any?) -> Boolean,
        velocityThreshold: () -> Float
    ) : this(4, velocityThreshold, animationSpec, positionalThreshold, confirmValueChange)

    /**
     * Sets kind 11 with symbols in captured0, constraint in captured1, onValueChange in captured2
     * and textFieldState in captured3; branch 11 casts the slots in this order, so swapping two
     * here would throw ClassCastException there.
     */
    constructor(
        symbols: DecimalFormatSymbols?,
        constraint: InputConstraint,
        textFieldState: MutableState<TextFieldValue>,
        onValueChange: (String) -> Unit
    ) : this(11, symbols, constraint, onValueChange, textFieldState)

    /**
     * Any slot or argument that does not match the cast in its branch throws ClassCastException,
     * and any kind outside 0 to 12 falls through to the last branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val lazyRow = arg as LazyListScope
                val settingItems = captured0 as List<*>
                // Adds one item per setting with key null, so items are identified by position.
                // The content type comes from ListItemMapper over the same list, and
                // MapSettingItemRenderer draws each item using the list and the other three slots.
                lazyRow.items(
                    count = settingItems.size,
                    key = null,
                    contentType = ListItemMapper(DefaultItemContentType, settingItems),
                    itemContent = composableLambdaInstance(
                        key = 802480018,
                        tracked = true,
                        block = MapSettingItemRenderer(
                            settingItems,
                            captured1 as List<*>,
                            captured2 as (Any?) -> Any?,
                            captured3 as (Any?) -> Any?
                        )
                    )
                )
                Unit
            }

            1 -> {
                // Passes the prefetch state, item content factory, subcompose state, scheduler and
                // effect scope to LazyLayoutKt.e and returns its result.
                LazyLayoutKt.e(
                    captured0 as LazyLayoutPrefetchState,
                    captured1 as LazyLayoutItemContentFactory,
                    captured2 as SubcomposeLayoutState,
                    captured3 as PrefetchScheduler,
                    arg as DisposableEffectScope
                )
            }

            2 -> {
                val menuScope = arg as c0.m_2
                // The toolbar state is read from the State each time the menu is built, so the
                // flags below use its value at that moment.
                val textToolbarState = (captured0 as State<h1_2>).value.unbox_impl()
                val menuState = captured1 as c0.p_2
                val menuItemAction = captured2 as (Any?, Any?) -> Any?
                val selectionState = captured3 as TextFieldSelectionState
                // Cut, Copy, Paste and SelectAll are each added with the matching getCan flag from
                // the toolbar state; Autofill is added only when d0.h_2.isAutofillAvailable()
                // returns true.
                TextFieldSelectionStateKt.a(
                    menuScope, menuState, menuItemAction, selectionState,
                    TextContextMenuItems.Cut, h1_2.getCanCut_impl(textToolbarState)
                )
                TextFieldSelectionStateKt.a(
                    menuScope,
                    menuState,
                    menuItemAction,
                    selectionState,
                    TextContextMenuItems.Copy,
                    h1_2.getCanCopy_impl(textToolbarState)
                )
                TextFieldSelectionStateKt.a(
                    menuScope,
                    menuState,
                    menuItemAction,
                    selectionState,
                    TextContextMenuItems.Paste,
                    h1_2.getCanPaste_impl(textToolbarState)
                )
                TextFieldSelectionStateKt.a(
                    menuScope, menuState, menuItemAction, selectionState,
                    TextContextMenuItems.SelectAll, h1_2.getCanSelectAll_impl(textToolbarState)
                )
                if (d0.h_2.isAutofillAvailable()) {
                    TextFieldSelectionStateKt.a(
                        menuScope, menuState, menuItemAction, selectionState,
                        TextContextMenuItems.Autofill, h1_2.getCanAutofill_impl(textToolbarState)
                    )
                }
                Unit
            }

            3 -> {
                run {
                    // The captured action runs before the close check and before the toolbar
                    // update.
                    val contextMenu = arg as i0.g_2
                    (captured0 as () -> Any?).invoke()
                    val finishComposition = captured1 as w_2?
                    // Without a condition the menu is always closed
                    if (finishComposition == null || finishComposition.invoke() as Boolean) {
                        contextMenu.close()
                    }
                    // updateTextToolbarState runs whether or not the menu was closed above.
                    val selectionState = captured2 as TextFieldSelectionState
                    val newState = captured3 as TextToolbarState
                    selectionState.updateTextToolbarState(newState)
                }
                Unit
            }

            4 -> {
                // arg is the initial value; positionalThreshold, velocityThreshold, animationSpec
                // and confirmValueChange are passed in that order from captured2, captured0,
                // captured1 and captured3.
                AnchoredDraggableState(
                    arg, captured2 as (Float) -> Float, captured0 as () -> Float,
                    captured1 as AnimationSpec<Float>, captured3 as (Any?) -> Boolean
                )
            }

            5 -> {
                val initialValue = arg as BackdropValue
                val density = captured0 as Density
                val animationSpec = captured1 as AnimationSpec<Float>
                val confirmValueChange = captured2 as (BackdropValue) -> Boolean
                val snackbarHostState = captured3 as SnackbarHostState
                // Returns the BackdropScaffoldState built from arg as the initial value plus the
                // four slots in their stored order.
                BackdropScaffoldKt.BackdropScaffoldState(
                    initialValue, density,
                    animationSpec, confirmValueChange, snackbarHostState
                )
            }

            6 -> {
                val swipeableState = captured1 as SwipeableState<*>
                // The callback is called with the current value and the toggle is flipped only
                // when currentValue differs from captured0. For example, captured0 A and current B
                // calls the callback with B and turns false into true. captured0 is not changed
                // here, so every call while the two still differ repeats both steps.
                if (captured0 != swipeableState.currentValue) {
                    val currentValue = swipeableState.currentValue
                    (captured2 as (Any?) -> Any?).invoke(currentValue)
                    val toggle = captured3 as MutableState<Boolean>
                    toggle.value = !toggle.value
                }
                // SwipeableKt.a() is returned whether or not the values differed.
                SwipeableKt.a()
            }

            7 -> {
                // arg must hold at least two numbers, start then end, or indexing throws
                // IndexOutOfBoundsException.
                val range = arg as List<*>
                val start = (range[0] as Number).toInt()
                val end = (range[1] as Number).toInt()
                val builtText = captured0 as Ref.ObjectRef<String?>
                val current: String? = builtText.element
                val source = (captured2 as AnnotatedString).text
                // captured1 turns the source text and the range into a string, which is then
                // appended to the text built so far.
                val transformed =
                    (captured1 as (Any?, Any?, Any?) -> Any?).invoke(source, start, end) as String
                val newText = current + transformed
                // The map records, for each range end, the length of the built text after that
                // end. Built "ab" plus "XY" for end 7 gives "abXY" and stores 7 to 4, and a
                // repeated end overwrites its earlier entry.
                builtText.element = newText
                (captured3 as MutableIntIntMap).put(end, newText.length)
                Unit
            }

            8 -> {
                // Passes the three spinner fields, the route and the Int? argument to
                // AssetFormData.onBrandSelected and returns its result.
                AssetFormData.onBrandSelected(
                    captured0 as MeterModelsAssetSpinnerField,
                    captured1 as AssetSpinnerField,
                    captured2 as AssetSpinnerFieldWithHeaders,
                    captured3 as Route, arg as Int?
                )
            }

            9 -> {
                run {
                    val uri = arg as Uri
                    val fragment = captured0 as GarsaRelFragment
                    val bundle = captured1 as Bundle
                    // The Uri is stored in the bundle under ARG_ATTACHMENT_PATH and the bundle is
                    // added to the intent before binding, so the intent given to bindService
                    // carries it. Flag 1 is Context.BIND_AUTO_CREATE, and the connection is the
                    // fragment's serviceConnection.
                    bundle.putParcelable("ARG_ATTACHMENT_PATH", uri)
                    val intent = captured2 as Intent
                    intent.putExtras(bundle)
                    (captured3 as Context).bindService(intent, fragment.serviceConnection, 1)
                }
                Unit
            }

            10 -> {
                val readEntity = arg as ReadEntity
                val mid = readEntity.mid
                // Reads without a mid, or whose mid is in the set held by captured0, are ignored.
                if (mid == null || (captured0 as Set<*>).contains(mid)) {
                    return Unit
                }
                // Read dates are cut to midnight, so all reads of one day share the same key.
                val readDay = readEntity.readDate.withTime(0, 0, 0, 0)
                val currentKey = captured1 as Ref.IntRef
                val expectedKey = currentKey.element
                val readDayRef = captured2 as Ref.ObjectRef<DateTime>
                // currentKey and readDayRef hold the mid and day of the last counted read, so only
                // back-to-back reads of the same mid on the same day are skipped; reads (5, D),
                // (5, D), (5, D+1) count the first and the third.
                if (mid == expectedKey && readDay == readDayRef.element) {
                    return Unit
                }
                val collector = captured3 as ReadStatsCollector
                val statusByDate = collector.statsReadStatusByDate
                // A StatsReadStatus is created and stored the first time a day appears, and each
                // counted read then increments it.
                var status = statusByDate.get(readDay)
                if (status == null) {
                    status = StatsReadStatus()
                    statusByDate.put(readDay, status)
                }
                status.incrementReadStatusFromRead(readEntity)
                val prevMid = currentKey.element
                // The read type is stored only when the mid differs from the previous one; in the
                // example above, only the first read of mid 5 sets it.
                if (mid != prevMid) {
                    collector.lastReadTypeByMid.put(mid, readEntity.readType)
                }
                currentKey.element = mid
                readDayRef.element = readDay
                Unit
            }

            11 -> {
                val newValue = arg as TextFieldValue
                val text = newValue.text
                val symbols = captured0 as DecimalFormatSymbols?
                val decimalSeparator = symbols?.decimalSeparator ?: ' '
                // Without symbols, a space is passed on as the decimal separator.
                val isValidSoFar = FormInput.isValidDecimalInput(
                    symbols,
                    text,
                    decimalSeparator
                )
                // Invalid input is dropped: the state keeps its old value and onValueChange is not
                // called.
                if (isValidSoFar) {
                    val constraint = captured1 as InputConstraint
                    // Text longer than constraint.length is cut; with length 5, "123456" becomes
                    // "12345".
                    val truncatedInput = if (newValue.text.length > constraint.length) newValue.text
                        .take(constraint.length) else newValue.text
                    // The callback gets commas turned into dots, so "1,5" becomes "1.5" while the
                    // field keeps the typed "1,5"; the state is set before the callback runs.
                    val normalizedInput = truncatedInput.replace(',', '.')
                    val newTextFieldValue = TextFieldValue(
                        truncatedInput,
                        newValue.selection
                    )
                    (captured3 as MutableState<TextFieldValue>).value = newTextFieldValue
                    (captured2 as (Any?) -> Any?).invoke(normalizedInput)
                }
                Unit
            }

            12 -> {
                val lazyColumn = arg as LazyListScope
                val options = captured0 as List<*>
                // Adds one item per option, with IndexedSelectionProvider for content types and
                // LargeMultiSelectItems drawing each item from the options, the set in captured1
                // and the two callbacks.
                lazyColumn.items(
                    count = options.size,
                    key = null,
                    contentType = IndexedSelectionProvider(options),
                    itemContent = composableLambdaInstance(
                        key = 2039820996,
                        tracked = true,
                        block = LargeMultiSelectItems(
                            options,
                            captured1 as Set<*>,
                            captured2 as (Any?, Any?) -> Any?,
                            captured3 as (Any?, Any?) -> Any?,
                            options
                        )
                    )
                )
                Unit
            }

            else -> {
                // show runs before updateParameters receives the callback, the string and the
                // layout direction, and the result of q0.d_2.a(popup) is returned.
                val popup = captured0 as q0.i_2
                popup.show()
                popup.updateParameters(
                    captured1 as () -> Any?,
                    captured2 as String,
                    captured3 as LayoutDirection
                )
                q0.d_2.a(popup)
            }
        }
    }
}
