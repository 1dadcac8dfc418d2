package app.reader.registererrors

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError
import functional.SemanticsBlock

/**
 * Forwards each error to its own block only; an error sent on one channel never reaches the other
 * block.
 */
class RegisterErrorCallbacks(
    val onAnyErrorFlagged: SemanticsBlock<FenroFenError>,
    val onUnactionedErrorFlagged: SemanticsBlock<FenroFenError>
) : RegisterErrorEvents {
    override fun sendAnyFlaggedError(actionedError: FenroFenError) {
        onAnyErrorFlagged.invoke(actionedError)
    }

    override fun sendUnactionedError(unactionedError: FenroFenError) {
        onUnactionedErrorFlagged.invoke(unactionedError)
    }
}
