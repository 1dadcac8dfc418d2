/*
 * Two enums: the stages of a hardware change, each flagged as error or not, and the kinds of
 * validation failure.
 */
package com.norvezo.syvivik.viewmodel.configuration

class HardwareChangeStatus {
    /**
     * isError defaults to false, so only Error and WirelessProgressError report true.
     */
    enum class HardwareChangeCategory(val isError: Boolean = false) {
        Initial,
        Forwarded,
        Configuring,
        Done,
        Error(isError = true),
        WirelessProgressError(isError = true),
    }

    enum class ValidationFailureType {
        Miu,
        Index,
        MeterSerial,
        Sequence,
        Signature,
        PhotoCategory
    }
}
