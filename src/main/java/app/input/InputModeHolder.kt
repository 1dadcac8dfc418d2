/*
 * Keeps the current input mode in Compose state; only setInputMode changes it.
 */
package app.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class InputModeHolder(
    defaultInputMode: InputMode,
    private val requester: InputModeRequester,
) : InputModeController {
    private val inputModeState: MutableState<InputMode> = mutableStateOf(defaultInputMode)

    override val inputMode: InputMode
        get() = inputModeState.value

    /**
     * Only forwards to the requester and returns its answer; it never changes the held mode
     * itself.
     */
    override fun requestInputMode(requestedInputMode: InputMode): Boolean {
        return requester.request(requestedInputMode)
    }

    fun setInputMode(newInputMode: InputMode) {
        inputModeState.value = newInputMode
    }
}
