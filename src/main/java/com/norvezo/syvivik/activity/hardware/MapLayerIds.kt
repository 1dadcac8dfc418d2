/*
 * Callback that edits one part of an ItronYearSerialMiu and dispatches the updated value. The two
 * public constructors differ only in argument order, and that order picks the behavior: (miu,
 * dispatcher) sets switchId 0 for serial edits, and (dispatcher, miu) sets 1 for checksum edits.
 * The miu is captured at construction, so every edit copies from that snapshot.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import app.miu.MiuSpec

class MapLayerIds private constructor(
    val switchId: Int,
    val dispatcher: ConfigurationDispatcher,
    val miu: MiuSpec.ItronYearSerialMiu,
) : (Any?) -> Unit {
    constructor(
        miu: MiuSpec.ItronYearSerialMiu,
        dispatcher: ConfigurationDispatcher,
    ) : this(0, dispatcher, miu)

    constructor(
        dispatcher: ConfigurationDispatcher,
        miu: MiuSpec.ItronYearSerialMiu,
    ) : this(1, dispatcher, miu)

    override fun invoke(input: Any?) {
        // Any switchId other than 0 takes the input as the checksum text and leaves year and
        // serial unchanged.
        when (switchId) {
            0 -> {
                val new = input as String
                // A complete 7 digit serial gets its checksum recalculated
                val updated = if (new.length == 7) {
                    miu.copy(serial = new, checksum = calcgmmChecksum(miu.year, new))
                } else {
                    // Any other length, including empty, keeps the previous checksum.
                    miu.copy(serial = new)
                }
                dispatcher.dispatch(UpdateMiuSerial(updated))
            }
            else -> dispatcher.dispatch(UpdateMiuSerial(miu.copy(checksum = input as String)))
        }
    }
}
