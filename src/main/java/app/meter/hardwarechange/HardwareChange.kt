/*
 * Models the kinds of hardware change a meter request can describe, each a data class carrying MIU
 * form state and returning its own GarraLinType.
 */
package app.meter.hardwarechange

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import rensanor.RensaNorFormState

/**
 * Every variant carries MIU form state and maps to exactly one GarraLinType, so
 * newMiuData needs no subtype check.
 */
sealed class HardwareChange {
    abstract val newMiuData: RensaNorFormState
    /**
     * Each subtype returns a fixed constant, so the result depends only on which variant was
     * built.
     */
    abstract fun getGarraLinType(): GarraLinType

    /**
     * This is the only variant that records both the mid being replaced and new meter data.
     */
    data class ReplacingMeter(val replacingMid: Int, val newMeterData: NewMeterData, override val newMiuData: RensaNorFormState): HardwareChange() {
        override fun getGarraLinType() = GarraLinType.ReplaceMeter
    }

    data class NewMeter(val newMeterData: NewMeterData, override val newMiuData: RensaNorFormState): HardwareChange() {
        override fun getGarraLinType() = GarraLinType.NewMeter
    }

    data class AdhocMeterRead(override val newMiuData: RensaNorFormState): HardwareChange() {
        override fun getGarraLinType() = GarraLinType.Adhoc
    }

    /**
     * targetMid is the only var field here, and since it takes part in equals and hashCode,
     * reassigning it changes how the instance compares.
     */
    data class MiuOperation(var targetMid: Int, override val newMiuData: RensaNorFormState): HardwareChange() {
        override fun getGarraLinType() = GarraLinType.ReplaceMiu
    }
}
