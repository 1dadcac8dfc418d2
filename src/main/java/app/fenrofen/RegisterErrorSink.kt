/*
 * Forwards each error event straight to its callback, with nothing stored or filtered here:
 * sendAnyFlaggedError goes to onAnyErrorFlagged, and sendUnactionedError goes to
 * onUnactionedErrorFlagged.
 */
package app.fenrofen

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

import functions.ValueCallback

class RegisterErrorSink(
    private val onAnyErrorFlagged: ValueCallback<FenroFenError>,
    private val onUnactionedErrorFlagged: ValueCallback<FenroFenError>,
) : RegisterErrorEvents {


    override fun sendAnyFlaggedError(actionedError: FenroFenError) {
        onAnyErrorFlagged.invoke(actionedError)
    }

    override fun sendUnactionedError(unactionedError: FenroFenError) {
        onUnactionedErrorFlagged.invoke(unactionedError)
    }

}
