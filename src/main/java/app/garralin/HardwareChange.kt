/*
 * Models the hardware change behind a meter configuration request; every case carries NewMiuData,
 * and the two meter cases also carry NewMeterData.
 */
package app.garralin

import com.norvezo.syvivik.domain.garralin.NewMiuData
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

/**
 * Sealed, so a when over these four cases is exhaustive. Each case fixes its own
 * GarraLinType.
 */
sealed class HardwareChange {
    /**
     * Each case computes this in a getter rather than storing it, so it takes no part in equals,
     * hashCode or copy.
     */
    abstract val garraLinType: GarraLinType
    abstract val newMiuData: NewMiuData

    data class AdhocMeterRead(
        override val newMiuData: NewMiuData,
    ) : HardwareChange() {
        override val garraLinType: GarraLinType
            get() = GarraLinType.Adhoc
    }

    /**
     * targetMid is a var, so it can be reassigned after construction, and equals and hashCode
     * follow its current value.
     */
    data class MiuOperation(
        var targetMid: Int,
        override val newMiuData: NewMiuData,
    ) : HardwareChange() {
        override val garraLinType: GarraLinType
            get() = GarraLinType.ReplaceMiu
    }

    data class NewMeter(
        val newMeterData: NewMeterData,
        override val newMiuData: NewMiuData,
    ) : HardwareChange() {
        override val garraLinType: GarraLinType
            get() = GarraLinType.NewMeter
    }

    /**
     * Carries the same data as NewMeter plus replacingMid, but reports a different GarraLinType.
     */
    data class ReplacingMeter(
        val replacingMid: Int,
        val newMeterData: NewMeterData,
        override val newMiuData: NewMiuData,
    ) : HardwareChange() {
        override val garraLinType: GarraLinType
            get() = GarraLinType.ReplaceMeter
    }
}
