/*
 * Builds a LoRaWAN configuration command for a G3 module. Placeholders in a hex frame template are
 * filled with the index and the meter key. The result is then passed with a 32-character password
 * field to the shared AT-command builder.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.miu.HomeriderMiu

enum class BirdzG3ProfileType(val description: String, val frameTemplate: String) {
    LoRaWAN(
        "LRZ51",
        "B00317B500000000000000000000000000000000000000000900000008{AME}{CLE}00000000000000000000000000000000F90D1890DFFB0000000000000000000000000024A8A004{CTXNET}{INDEX}"
    );

    fun buildBirdG3ConfigurationCommand(miu: HomeriderMiu, indexL: Long, meterKey: HomeriderMeterKey): String {
        // If litreToPulses gives 0x1234, the hex is padded to "00001234" and its byte pairs are
        // reversed to "34120000" (least significant byte first).
        val indexHex = meterKey.litreToPulses(indexL).toString(16).padStart(8, '0')
            .chunked(2).reversed().joinToString("")
        // Two hex digits from toString(16), which is lowercase, so key 10 becomes "0a".
        val meterKeyHex = meterKey.value.toString(16).padStart(2, '0')
        val password = "0".repeat(32)
        val command = frameTemplate.replace("{INDEX}", indexHex)
            .replace("{AME}","1A")
            .replace("{CLE}",meterKeyHex)
            .replace("{CTXNET}","01")
        return HomeriderATCommands.buildBirdzG3AtCommand(
            miu,
            EmittingCanal.twenty,
            PollingType.polling_four_seconds,
            ConfigurationCommandType.COMPLETE_G2_G3_MODULE_CONFIGURATION,
            ExpectedDuration.TWELVE_SEC,
            listOf(password,command)
        )
    }
}
