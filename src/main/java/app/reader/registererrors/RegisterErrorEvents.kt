package app.reader.registererrors

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

/**
 * Keeps two channels apart: one for every flagged error, one for errors still needing action.
 */
interface RegisterErrorEvents {
    /**
     * Sends any register error that has been flagged.
     */
    fun sendAnyFlaggedError(actionedError: FenroFenError)

    /**
     * Sends a register error that has not been actioned yet.
     */
    fun sendUnactionedError(unactionedError: FenroFenError)
}
