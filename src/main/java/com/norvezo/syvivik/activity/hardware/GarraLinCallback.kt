/*
 * Turns a value into an UpdateMiuSerial dispatch, using kind to decide how the held
 * Cyble5IntegerMiu is rebuilt around it.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import rensanor.MiuData.Cyble5IntegerMiu

// kind 0: scanned serial, kind 1: manual replacement toggle, otherwise: typed serial
class GarraLinCallback(
        val dispatch: ConfigurationDispatcher,
        val miuData: Cyble5IntegerMiu,
        val kind: Int
): (Any?) -> Unit {
    /**
     * The cast fails and throws for a wrong type or null: kinds 0 and other values need a String,
     * and kind 1 needs a Boolean.
     */
    override fun invoke(value: Any?) {
        when(kind) {
            // Unlike the copy-based branches, any fields beyond these two come from the
            // constructor rather than from miuData.
            0 -> dispatch.dispatch(UpdateMiuSerial(Cyble5IntegerMiu((value as String), miuData.allowManualReplacement)))
            1 -> dispatch.dispatch(UpdateMiuSerial(miuData.copy(allowManualReplacement = value as Boolean)))
            else -> dispatch.dispatch(UpdateMiuSerial(miuData.copy(miu = value as String)))
        }
    }
}
