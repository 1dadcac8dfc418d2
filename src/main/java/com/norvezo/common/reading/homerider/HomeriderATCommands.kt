/*
 * Holds the AT command set for a Homerider radio module. It groups fixed commands paired with a
 * label and the kind of reply to expect, raw strings to match against replies, protocol constants,
 * and a builder for transmit commands.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.miu.HomeriderMiu

object HomeriderATCommands {
    enum class ExpectedResponse {
        EXPECT_OK,
        TEXT_RESPONSE,
        EXPECT_ECHO,
        IGNORE_RESPONSE,
    }

    val PRODUCT_NAME = HomeriderCommand("ATI", "get-product-name", ExpectedResponse.TEXT_RESPONSE)
    val FIRMWARE_VERSION = HomeriderCommand("ATI1", "get-firmware-version", ExpectedResponse.TEXT_RESPONSE)
    val INACTIVITY_DETECTION_OFF = HomeriderCommand("AT%RST=0", "set-inactivity-detection-off", ExpectedResponse.TEXT_RESPONSE)
    val WB_PREAMBLE_NORMAL = HomeriderCommand("AT%RWT=0", "standard-bravarix-preamble", ExpectedResponse.EXPECT_OK)
    val WB_PREAMBLE_STATS = HomeriderCommand("AT%RWT=3", "bravarix-with-stats-preamble", ExpectedResponse.EXPECT_OK)

    /**
     * These two commands ignore the reply, so their outcome is never checked against a response.
     */
    val END_DATA_UP = HomeriderCommand("ATH", "stop-sending-bravarix-data", ExpectedResponse.IGNORE_RESPONSE)
    val START_COLLECT_WB = HomeriderCommand("AT\$C0", "start-collecting-bravarix-data", ExpectedResponse.IGNORE_RESPONSE)


    const val SEND_DATA = "AT\$TX="
    const val ACK_RSSI = "ACK RSSI"
    const val NODATARX = "NO DATA RX"
    const val NACK = "NACK"
    const val RESPONSE_TIME_OUT = 12
    const val TX_CHANEL = 20
    const val G3_SOFTWARE_POLLING = 1
    const val PIN_CODE = "00000000000000000000000000000000"
    const val LENGTH_COMMAND_CONFIG = 151
    const val LENGTH_DATE_TIME = 8
    const val DATE_TIME_DATA_POSITION = 41
    const val FRAME_TYPE_CONFIGURATION = 4
    const val START_CONFIG_DATE_TIME_FRAME = "08"

    /**
     * Joins the fields with commas, so address A, canal 1, polling 2, frame type 4 and duration 3
     * give AT$TX=A,1,2,4,3. Any extra args follow after one more comma, and an empty list still
     * adds a trailing comma.
     */
    fun buildBirdzG3AtCommand(
        d_module: HomeriderMiu, c_canal: EmittingCanal, r_polling_type: PollingType,
        x_emit_frame_type: ConfigurationCommandType,
        y_expectedResponse: ExpectedDuration, z0_zi_extra_args: List<String>? = null
    ): String {
        var s = "${SEND_DATA}${d_module.miuRadioAddress},${c_canal.value},${r_polling_type.value},${x_emit_frame_type.id},${y_expectedResponse.value}"
        if (z0_zi_extra_args != null) s += "," + z0_zi_extra_args.joinToString(",")
        return s
    }
}
