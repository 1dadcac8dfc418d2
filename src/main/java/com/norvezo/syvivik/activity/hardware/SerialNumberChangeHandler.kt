/*
 * Forwards each edited serial-number string, unchanged and with no checks here, to the
 * configuration dispatcher as an UpdateMeterSerial action.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial

class SerialNumberChangeHandler(val dispatcher: ConfigurationDispatcher) {
    operator fun invoke(value: String) {
        dispatcher.dispatch(UpdateMeterSerial(value))
    }
}
