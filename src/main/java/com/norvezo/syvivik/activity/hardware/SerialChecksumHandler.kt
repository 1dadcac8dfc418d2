/*
 * Acts as a (String) -> Unit input callback that copies meterData with the typed serial or
 * checksum, depending on type, and dispatches the copy as UpdateMiuSerial.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import rensanor.MiuType.ItronYearSerialMiu

// canonical HOF to replicate the logic for updating miu data
class SerialChecksumHandler (
    val meterData: ItronYearSerialMiu,
    val dispatcher: ConfigurationDispatcher,
    val type: SerialChecksumType = SerialChecksumType.SERIAL
) : (String) -> Unit {
    override fun invoke(userInput: String) {
        when (type) {
            SerialChecksumType.SERIAL -> {
                // Only a 7-character serial gets a checksum from calcgmmChecksum with
                // meterData.year. "1234567" replaces the checksum, while "123456" keeps the old
                // one.
                val newMiu = when (userInput.length) {
                    7 -> meterData.copy(
                        serial = userInput,
                        checksum = calcgmmChecksum(meterData.year, userInput)
                    )
                    else -> meterData.copy(serial = userInput)
                }
                val action = UpdateMiuSerial(newMiu)
                dispatcher.dispatch(action)
            }
            SerialChecksumType.CHECKSUM -> {
                // In checksum mode the typed text is stored as-is, with no recalculation.
                val newMiu = meterData.copy(checksum = userInput)
                val action = UpdateMiuSerial(newMiu)
                dispatcher.dispatch(action)
            }
        }
    }

}
