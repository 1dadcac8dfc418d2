/*
 * Routes one ValueCallback type to nine different bodies picked by selector, so a single class can
 * serve as a lazy list builder, a service binder, a statistics accumulator, a map binder and a
 * decimal input filter. The constructor captures four values and invoke receives one argument, and
 * each branch casts both to its own types, so the selector and the captured values must be created
 * together to match. Branches 1, 2, 5 and 7 register items in the received LazyListScope, with
 * item bodies built from the captured values. Branch 4 keeps its running state in captured Ref
 * holders, so repeated calls share and mutate it. The final branch writes filtered text to a
 * MutableState before passing a normalized number on.
 */
package com.norvezo.common.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.s_2
import androidx.navigation.v_2
import app.statistics.chart.ReadStatusSummary
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.screens.garsarel.GarsaRelFragment
import com.norvezo.reader.screens.statistics.RouteStats
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.activity.MainCodeItemRenderer
import com.norvezo.syvivik.activity.ReaderCodeActions
import com.norvezo.syvivik.activity.ReaderCodeState
import com.norvezo.ui.maps.LazyMapViewHolder
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.primitives.FormInput
import theme.InputConstraint
import java.text.DecimalFormatSymbols
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import callbacks.ValueCallback

/**
 * Shared callback whose body is chosen by [selector]; the four captured values
 * are interpreted differently by each branch.
 */
class DispatchLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : ValueCallback {
    /**
     * Each branch casts o and the captured values to its own types, so a selector paired with
     * values of other types fails with ClassCastException when invoked.
     */
    @Suppress("NestedBlockDepth")
    override fun invoke(o: Any?): Any? = when (selector) {
        0 -> {
            val route = fourth as Route
            // The cast accepts null, so the brand handler can also receive a null position.
            val position = o as Int?
            AssetFormData.onBrandSelected(
                first as MeterModelsAssetSpinnerField,
                second as AssetSpinnerField,
                third as AssetSpinnerFieldWithHeaders,
                route,
                position,
            )
        }
        1 -> {
            val scope = o as LazyListScope
            val styleKeyContext = first as State<GisSettings>
            // The style list is read once per call, and that same list feeds the count, the
            // content type and the item content, so all three agree on size.
            val styles = styleKeyContext.value.availableStyles
            // A null key leaves Compose to key items by position, so item state follows the index
            // rather than the style.
            scope.items(
                count = styles.size,
                key = null,
                contentType = GisStyleType(styles),
                itemContent = GisStyleContent(
                    styleKeys = styles,
                    currentStyleUrl = second as K0_2,
                    spectroStyle = third as ValueCallback,
                    onStyleSelected = fourth as ValueCallback,
                ),
            )
        }
        2 -> {
            val scope = o as LazyListScope
            val groups = first as List<*>
            scope.items(
                count = groups.size,
                key = null,
                contentType = GisGroupType(groups),
                itemContent = GisGroupContent(
                    groups = groups,
                    groupColumns = second as K0_2,
                    getLabel = third as ValueCallback,
                    getCount = fourth as ValueCallback,
                ),
            )
        }
        3 -> {
            val attachmentUri = o as Uri
            val fragment = first as GarsaRelFragment
            val args = second as Bundle
            // The URI must be in the bundle before putExtras, which copies the bundle's entries at
            // that moment into the intent; the captured bundle itself is mutated, so it also keeps
            // the path.
            args.putParcelable("ARG_ATTACHMENT_PATH", attachmentUri)
            val startServiceIntent = third as Intent
            startServiceIntent.putExtras(args)
            (fourth as Context).bindService(
                startServiceIntent,
                fragment.serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
            Unit
        }
        4 -> {
            val read = o as ReadEntity
            // Reads without a mid are skipped entirely, as are mids listed in the captured set.
            read.mid?.let { mid ->
                if (!(first as Set<*>).contains(mid)) {
                    // Truncating to midnight makes all reads of one calendar day compare equal.
                    val readDateAtStartOfDay = read.readDate.withTime(0, 0, 0, 0)
                    val previousMid = second as Ref.IntRef
                    val previousDate = third as Ref.ObjectRef<DateTime>

                    // Previous mid and day persist in the caller's Ref holders across calls, so a
                    // read is counted only when its mid or day differs from the last counted read.
                    // E.g. reads (A, Mon 09:00), (A, Mon 15:00), (A, Tue), (B, Tue) count A on
                    // Monday once, A on Tuesday once and B on Tuesday once; the second read is
                    // skipped.
                    if (mid != previousMid.element ||
                        readDateAtStartOfDay != previousDate.element
                    ) {
                        val settings = fourth as RouteStats
                        // getOrPut creates an empty summary the first time a day is seen, so later
                        // reads on that day add to the same summary.
                        val routeStatusToChange = settings.statusByDate.getOrPut(
                            readDateAtStartOfDay,
                        ) {
                            ReadStatusSummary()
                        }
                        routeStatusToChange.incrementReadStatusFromRead(read)
                        // The read type is stored only when the mid changes, so within a run of
                        // one mid the first counted read's type stays; a mid that comes back after
                        // another mid overwrites its earlier entry.
                        if (mid != previousMid.element) {
                            settings.readTypeById[mid] = read.readType
                        }
                        // Both holders change only on counted reads; a skipped read already
                        // matches them.
                        previousMid.element = mid
                        previousDate.element = readDateAtStartOfDay
                    }
                }
            }
            Unit
        }
        5 -> {
            val scope = o as LazyListScope
            val settings = first as List<*>
            val previewUrls = second as List<*>
            scope.items(
                count = settings.size,
                key = null,
                contentType = MapSettingType(settings),
                itemContent = MapSettingContent(
                    settings = settings,
                    previewUrls = previewUrls,
                    onSelect = third as ValueCallback,
                    onEdit = fourth as ValueCallback,
                ),
            )
        }
        6 -> {
            val activityLifecycle = o as s_2
            BravaRixActivity.bindMap(
                first as BravaRixActivity,
                lifecycle = second as v_2,
                mapHolder = third as LazyMapViewHolder,
                mapRef = fourth as MapboxMapReference,
                activityLifecycle = activityLifecycle,
            )
        }
        // Unlike the other list branches, no key or content type is given, so the library defaults
        // apply; the count follows readerCodeStatuses at the time of the call.
        7 -> {
            val state = first as ReaderCodeState
            val scope = o as LazyListScope
            val actions = fourth as ReaderCodeActions
            val listState = third as v_2
            val sus = second as State<Int?>
            scope.items(
                count = state.readerCodeStatuses.size,
                itemContent = MainCodeItemRenderer(
                    state = state,
                    largestNumberOfDigits = sus,
                    listState = listState,
                    actions = actions,
                ),
            )
        }
        else -> {
            val parser = first as DecimalFormatSymbols?
            val textFieldValue = o as TextFieldValue
            val rawValue = textFieldValue.text
            // Without format symbols, the validator is given a space as separator.
            val separator = parser?.decimalSeparator ?: ' '
            // Invalid input leaves the field state unchanged and the callback uncalled, so the
            // field keeps its previous value.
            if (FormInput.isValidDecimal(parser, rawValue, separator)) {
                val constraint = second as InputConstraint
                // Text longer than the constraint is cut to its first constraint.length
                // characters, e.g. with length 5 the input 12,345 becomes 12,34.
                val limited = if (textFieldValue.text.length > constraint.length) {
                    rawValue.take(constraint.length)
                } else {
                    rawValue
                }
                // Only the callback gets the dot-normalized form, while the field keeps the user's
                // separator: with a comma separator, 12,34 is shown and 12.34 is passed on.
                val normalized = limited.replace(parser?.decimalSeparator ?: '.', '.')
                // The original selection is kept even when the text was shortened.
                val textFieldValuePriceField = TextFieldValue(
                    text = limited,
                    selection = textFieldValue.selection,
                )
                (third as MutableState<TextFieldValue>).value = textFieldValuePriceField
                (fourth as ValueCallback)(normalized)
            }
        }
    }
}
