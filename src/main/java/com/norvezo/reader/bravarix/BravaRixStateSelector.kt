/*
 * Wraps a Compose State and a selection number as a no-argument function; each call reads
 * state.value again and returns the value derived for that selection. The results are network
 * message equality checks, the last back stack route, filtered route ids, validation results and
 * signature control flags. The casts only succeed when the state holds the type its selection
 * expects.
 */
package com.norvezo.reader.bravarix

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.domain.utils.data.signature.SignatureValue
import rensanor.MiuType
import rensanor.ValidationResult

// Derives a value from [state]; [selection] picks which derivation is used
class BravaRixStateSelector(
    val selection: Int,
    val state: State<*>,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (selection) {
            0 -> state.value == ISystemEvent.INetworkMessage.ProposeReloadRoute
            1 -> state.value == ISystemEvent.INetworkMessage.ProposeReloadRouteConfigUpdate
            2 -> state.value == ISystemEvent.INetworkMessage.ProposeSwitchRoute
            // An empty back stack, or a destination with no route, gives an empty string, not
            // null.
            3 -> (state.value as List<NavBackStackEntry>).lastOrNull()?.destination?.route ?: ""
            4 -> {
                val routeIds = (state.value as RouteSequenceData).routeIds
                val list = ArrayList<Int>()
                for (index in routeIds.indices) {
                    val mid = routeIds.getMid(index)
                    // Keeps only positive mids, so the mids 3, 0, 7 give the array [3, 7].
                    if (mid > 0) {
                        list.add(mid)
                    }
                }
                ImmutableIntArray.build(list.toIntArray())
            }
            // A safe cast, so any other result type gives null and does not throw.
            5 -> state.value as? ValidationResult.NorriviaWaveflowSerialValidationResult
            6 -> (state.value as MiuType).miuPresentationType
            // Selections 7 to 14 share one result: the single-text MIU result or null.
            7, 8, 9, 10, 11, 12, 13, 14 -> state.value as? ValidationResult.SingleTextMiuValidationResult
            // True only for a positive itemId; zero or a negative id counts as nothing selected.
            15 -> (state.value as IdNamePairDto).itemId > 0
            16 -> state.value as? ValidationResult.ItronYearSerialMiuValidationResult
            17 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Editing
            // Saved alone is not enough; a bitmap must also be present.
            18 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Saved &&
                (state.value as SignatureValue).signatureBitmap != null
            // Editing alone is not enough; a signature must also be present.
            19 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Editing &&
                (state.value as SignatureValue).signature != null
            20 -> (state.value as SignatureValue).signature != null
            else -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Saved
        }
    }
}
