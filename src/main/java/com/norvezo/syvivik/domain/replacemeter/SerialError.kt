/*
 * Three serial-check outcomes, each tied to a string resource id held in res, which is visible
 * only inside the module.
 */
package com.norvezo.syvivik.domain.replacemeter

import app.ids.StringIds

enum class SerialError(internal val res: Int) {
    InvalidMeterSerial(StringIds.error_must_have_valid_meter_serial),
    IdenticalCurrentAndReplacementSerial(StringIds.error_must_have_changed_meter_serial),
    IdenticalMiuAndSerial(StringIds.warning_miu_and_serial_number_are_identical);
}
