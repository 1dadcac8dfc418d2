/*
 * Lists the configuration commands, each with a numeric id and the module families it can target.
 * The ids run from 1 to 26 without gaps in declaration order, so each id equals ordinal + 1.
 * Module names are plain strings with mixed case, such as "Warm" beside "BAYARD", so a lookup that
 * compares them exactly must match that case.
 */
package com.norvezo.common.reading.homerider

enum class ConfigurationCommandType(val id: Int, val modules: Array<String>) {
    WARM_FN_CONFIGURATION(1, arrayOf("Warm")),
    WARM_WB_CONFIGURATION(2, arrayOf("Warm")),
    /**
     * INFOSIT_REQUEST targets six families, more than any other command.
     */
    INFOSIT_REQUEST(3, arrayOf("Warm", "BAYARD", "BRIDGE", "APILINK", "MR", "FILINK")),
    COMPLETE_G2_G3_MODULE_CONFIGURATION(4, arrayOf("Warm")),
    RF_TEST_REQUEST(5, arrayOf("Warm", "MR", "BRIDGE", "APILINK")),
    RF_LIST_REQUEST_MR_BRIDGE(6, arrayOf("MR", "BRIDGE")),
    RF_MODULE_REMOVAL_MR(7, arrayOf("MR")),
    RF_MODULE_ADDITION_MR(8, arrayOf("MR")),
    MR_INSTALLATION(9, arrayOf("MR")),
    MR_RF_PRE_TEST(10, arrayOf("MR")),
    GUTERMANN_CONFIGURATION(11, arrayOf("GUTERMANN")),
    BAYARD_CONFIGURATION(12, arrayOf("BAYARD")),
    INSTALL_ASSISTANCE_MR_BRIDGE(13, arrayOf("MR", "BRIDGE")),
    BRIDGE_CONFIGURATION(14, arrayOf("BRIDGE")),
    BRIDGE_RF_ADD_REMOVE(15, arrayOf("BRIDGE")),
    JOIN_REQUEST(16, arrayOf("Warm", "BRIDGE", "APILINK")),
    STOP_BRIDGE_APILINK(17, arrayOf("BRIDGE", "APILINK")),
    APILINK_BUSINESS_CONFIGURATION(18, arrayOf("APILINK")),
    APILINK_RF_CONFIGURATION(19, arrayOf("APILINK")),
    MR_EXTENDED_CONFIGURATION_20(20, arrayOf("MR")),
    MR_EXTENDED_CONFIGURATION_21(21, arrayOf("MR")),
    BRIDGE_INCLUSION_EXCLUSION(22, arrayOf("BRIDGE")),
    MR_BEACON_DEACTIVATION(23, arrayOf("MR")),
    FILINK_BUSINESS_CONFIGURATION(24, arrayOf("FILINK")),
    FILINK_RF_CONFIGURATION(25, arrayOf("FILINK")),
    /**
     * This is the only command that targets "G3V5".
     */
    G3V5_CONFIGURATION(26, arrayOf("G3V5"))
}
