/*
 * Builds RegisterErrorEvents as a RegisterErrorCallbacks over the two given lambdas, so callers
 * depend only on the interface.
 */
package app.reader.registererrors

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

object RegisterErrorEventsFactory {
    fun buildForRegisterErrorEvents(onAnyErrorFlagged: (FenroFenError) -> Unit,
                                    onUnactionedErrorFlagged: (FenroFenError) -> Unit)
            : RegisterErrorEvents {
        return RegisterErrorCallbacks(onAnyErrorFlagged, onUnactionedErrorFlagged)
    }
}
