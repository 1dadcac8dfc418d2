/*
 * Packs several screen actions into one zero-argument function object. invoke switches on kind and
 * casts first and second to the types that branch expects, so pairing a kind with the wrong
 * arguments fails with a ClassCastException when it is called. Branches that only cause effects,
 * such as toggling a reader-code selection or launching navigation, return Unit. The others return
 * a Boolean or whatever the delegated activity helper returns.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.domain.garralin.MiuSerialData
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.maps.MapboxMapReference

/** Shared function object whose action is selected by [kind] and applied to [first] and [second]. */
class LocateMeterActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Any kind outside 0 to 5 falls through to binding the map, so an unknown kind is never
     * rejected.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (first as ReaderCodeSelection).toggleSelected(second as ReaderCodeStatus)
                Unit
            }
            1 -> {
                val serialData = first as State<*>
                // Only a Cyble5IntegerMiu can forbid manual replacement; every other presentation
                // type counts as allowing it and leaves the decision to the checks below.
                val allowManualReplacement =
                    if ((serialData.value as MiuSerialData).miuPresentationType == MiuPresentation.Cyble5IntegerMiu) {
                        (serialData.value as MiuSerialData.Cyble5IntegerMiu).allowManualReplacement
                    } else {
                        true
                    }
                if (allowManualReplacement) {
                    val type = second as GarraLinType
                    // For example, a permitted MIU with type ReplaceMeter yields its presentation
                    // type's manualReplacementEnabled, while any other GarraLinType yields false.
                    if (type == GarraLinType.ReplaceMeter || type == GarraLinType.NewMeter) {
                        (serialData.value as MiuSerialData).miuPresentationType.manualReplacementEnabled
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            2 -> LocateMeterActivity.navigateBack(first as NavHostController, second as MutableState)
            3 -> {
                val location = first as LatLon
                val uri = Uri.parse("google.navigation:q=" + location.lat + "," + location.lon + "&mode=w")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                val context = second as Context
                // When nothing resolves the intent for that package, it is dropped instead of
                // being started.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                Unit
            }
            // True only when the first state has no value yet and the second already holds one.
            4 -> (first as State<*>).value == null && (second as State<*>).value != null
            5 -> MeterGpsActivity.applyGpsSelection(first as MeterGpsActivity, second as GpsSelectionState)
            else -> MeterGpsActivity.bindMap(first as MapboxMapReference, second as MeterGpsViewModel)
        }
}
