/*
 * Adapts two lambdas to RegisterErrorEvents, passing each sent error unchanged to the matching
 * callback with no filtering of its own.
 */
package app.reader.registererrors

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

class RegisterErrorCallbacks(
    val onAnyErrorFlagged: (FenroFenError) -> Unit,
    val onUnactionedErrorFlagged: (FenroFenError) -> Unit
) : RegisterErrorEvents {
    override fun sendAnyFlaggedError(actionedError: FenroFenError) {
        onAnyErrorFlagged.invoke(actionedError)
    }

    override fun sendUnactionedError(unactionedError: FenroFenError) {
        onUnactionedErrorFlagged.invoke(unactionedError)
    }
}
