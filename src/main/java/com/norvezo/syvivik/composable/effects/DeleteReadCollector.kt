package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.MutableState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import kotlinx.coroutines.flow.FlowCollector

// Keeps only delete requests that still need a warning; anything else clears the pending dialog.
internal class DeleteReadCollector(
    private val deleteReadState: MutableState<SyviVikAction.FormContentAction.DeleteRead?>
) : FlowCollector<SyviVikAction.FormContentAction.DeleteRead?> {
    override suspend fun emit(value: SyviVikAction.FormContentAction.DeleteRead?) {
        // A null value and every sequence other than WARN clear the state, so an earlier warning
        // never lingers.
        when (value?.deleteSequence) {
            SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.WARN ->
                deleteReadState.value = value
            else -> deleteReadState.value = null
        }
    }
}
