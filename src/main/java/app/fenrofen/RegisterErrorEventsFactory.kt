package app.fenrofen

import com.norvezo.reader.screens.garsarel.garsarel.multireg.FenroFenError

import functions.ValueCallback

object RegisterErrorEventsFactory {

    /**
     * Builds the RegisterErrorEvents by wrapping both callbacks, in the same order, in a
     * RegisterErrorSink.
     */
    fun buildForRegisterErrorEvents(
        onAnyErrorFlagged: ValueCallback<FenroFenError>,
        onUnactionedErrorFlagged: ValueCallback<FenroFenError>,
    ): RegisterErrorEvents {

        return RegisterErrorSink(onAnyErrorFlagged, onUnactionedErrorFlagged)
    }

}
