/*
 * Turns text typed into one serial segment field into an UpdateMiuSerial action: invoke copies the
 * captured serialData with only the chosen segment replaced and sends it through the
 * ConfigurationDispatcher.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import app.miu.MiuSpec

class MiuSerialFieldUpdater(
    private val dispatch: ConfigurationDispatcher,
    private val serialData: MiuSpec.NorriviaWaveflow,
    private val index: Int,
) : (String) -> Unit {

    // index picks the serial segment this input edits: 0 = n5, 1 = n2, otherwise n8
    override fun invoke(value: String) {
        when (index) {
            // copy keeps the other two segments as they were when this updater was built, so a
            // stale instance would undo newer edits to them; callers rebuild it whenever the
            // serial data changes.
            0 -> dispatch.dispatch(UpdateMiuSerial(serialData.copy(n5 = value)))
            1 -> dispatch.dispatch(UpdateMiuSerial(serialData.copy(n2 = value)))
            else -> dispatch.dispatch(UpdateMiuSerial(serialData.copy(n8 = value)))
        }
    }
}
