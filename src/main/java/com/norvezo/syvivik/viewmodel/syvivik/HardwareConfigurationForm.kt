/*
 * Models the hardware configuration forms as a closed set: each variant carries its own input
 * fields and reports a fixed ConfigurationType through a getter, so code that receives a form can
 * branch with an exhaustive when.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType

sealed interface HardwareConfigurationForm {
    val configurationType: ConfigurationType

    data class NorriviaConfigurationForm(
        val index: String,
        val clearAlarms: Boolean,
        val leak: Boolean,
        val burst: Boolean,
        val tamper: Boolean,
        val magneticTamper: Boolean,
        val logPeriod: String,
        val pulseWeight: String
    ) : HardwareConfigurationForm {
        override val configurationType: ConfigurationType
            get() = ConfigurationType.Norrivia
    }

    data class RadianConfigurationForm(
        val meterSerial: String,
        val index: String,
        val configurationProfileId: Int?,
        val resetHistory: Boolean
    ) : HardwareConfigurationForm {
        /**
         * The Radian form reports ConfigurationType.Itron, so a check on the type never matches a
         * Radian-named value.
         */
        override val configurationType: ConfigurationType
            get() = ConfigurationType.Itron
    }

    /**
     * The Rfct and NFC variants are data objects with no fields, so these forms carry no user
     * input beyond their type.
     */
    data object RfctConfigurationForm : HardwareConfigurationForm {
        override val configurationType: ConfigurationType
            get() = ConfigurationType.Rfct
    }

    data object NFCConfigurationForm : HardwareConfigurationForm {
        override val configurationType: ConfigurationType
            get() = ConfigurationType.NFC
    }
}
