package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norvezo.domain.system.ISystemEvent
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.domain.utils.data.signature.SignatureValue

// Function0 bodies that derive a value from a State.
//
//   0 — LazyListIntervalContent built from the content lambda held in state
//   1 — LazyGridIntervalContent built from the content lambda held in state
//   2 — LazyStaggeredGridIntervalContent built from the content lambda held in state
//   3 — the state value itself
//   4–6 — whether the state holds the given network message
//   7 — route of the last back stack entry, or "" when there is none
//   8 — state.value != null
//   9 — controlsState == Editing
//   10 — signature != null
//   11 — controlsState == Saved
//   12 — controlsState == Saved && signatureBitmap != null
//   13 — controlsState == Editing && signature != null
class StateDerivedLambda(
    val kind: Int,
    val state: State<*>
) : () -> Any? {
    /**
     * Each call reads state.value afresh, so the result follows the current value. Each cast fails
     * when the value is of another type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        0 -> LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
        1 -> LazyGridIntervalContent(state.value as LazyGridScope.() -> Unit)
        2 -> LazyStaggeredGridIntervalContent(state.value as LazyStaggeredGridScope.() -> Unit)
        3 -> state.value as androidx.compose.material.ripple.f_2
        4 -> state.value == ISystemEvent.INetworkMessage.ProposeReloadRoute
        5 -> state.value == ISystemEvent.INetworkMessage.ProposeReloadRouteConfigUpdate
        6 -> state.value == ISystemEvent.INetworkMessage.ProposeSwitchRoute
        7 -> {
            // An empty stack gives a null last entry and so "". A destination without a route also
            // gives "".
            val stack = state.value as List<*>
            val lastEntry = stack.lastOrNull() as NavBackStackEntry?
            lastEntry?.destination?.route ?: ""
        }
        // This is the only kind besides 4–6 that accepts any value type, including null.
        8 -> state.value != null
        9 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Editing
        10 -> (state.value as SignatureValue).signature != null
        11 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Saved
        12 -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Saved &&
                (state.value as SignatureValue).signatureBitmap != null
        else -> (state.value as SignatureValue).controlsState == ISignatureState.ControlsState.Editing &&
                (state.value as SignatureValue).signature != null
    }
}
