/*
 * Twelve-digit device form, keeping the product and medium codes apart and using the serial text
 * as miuString.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice

data class BridetraProductMediumSequenceMiu(
    val productVersion: String,
    val mediumType: String,
    override val miuString: String
) : MiuDevice() {
    override val miuRadioAddress: String?
        get() = super.miuRadioAddress

}
