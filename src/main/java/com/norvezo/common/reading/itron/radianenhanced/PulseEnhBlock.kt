/*
 * Lists the blocks of the Pulse enhanced model, each with its block number and size in bytes, plus
 * a map for looking an entry up by number. Blocks 0 to 21 are numbered upward. The remaining
 * blocks count down from 255 to 236. Because all numbers differ, every entry can be reached
 * through the map.
 */
package com.norvezo.common.reading.itron.radianenhanced

/** The complete list of the Pulse enhanced model blocks.
 */
enum class PulseEnhBlock(val blockNo: Int, val bytes: Int) {
    B0_Volume_Index(0, 4),
    B1_Date_and_time(1, 5),
    B2_Extended_Meter_Id_(2, 17),
    B3_RF_WUP_Open_close(3, 3),
    B4_MIU_Group(4, 1),
    B5_Pulse_medium_Value(5, 2),
    B6_Remaining_Battery_Life_Time(6, 1),
    B7_Leak_threshold(7, 2),
    B8_Leak_numbers(8, 2),
    B9_FDR_period(9, 3),
    B10_Peak_Threshold_(10, 2),
    B11_Peak_Period(11, 1),
    B12_Volume_above_threshold_config(12, 4),
    B13_Volume_below_threshold_config(13, 4),
    B14_Meter_blocked_delay(14, 1),
    B15_TOU1(15, 12),
    B16_CustomBilling(16, 8),
    B17_Irrigation(17, 7),
    B18_Access_code(18, 2),
    B19_Reset_Data(19, 2),
    B20_Offset_SN(20, 1),
    B21_Select_counting_input(21, 1),

    /**
     * From here the numbers run down from 255, so a lookup for these blocks must use the high
     * values, not the rising numbers the Cyble model gives blocks with similar names.
     */
    B255_State_Alarms(255, 3),
    B254_Meter_Id_ASCII(254, 12),
    B253_RFReading(253, 2),
    B252_V_backflow_Index(252, 6),
    B251_Leakage_FDR(251, 14),
    B250_FDR_48(250, 52),
    B249_FDR_24(249, 28),     //249 decimal = 0xF9
    B248_FDR1_88(248, 92),
    B247_FDR2_92(247, 92),
    B246_WI_Peaks(246, 6),
    B245_WI_Highest_peak(245, 2),
    B244_Volume_above_threshold_index(244, 7),
    B243_Volume_below_threshold_index(243, 7),
    B242_TOU_Indexes_1(242, 8),
    B241_TOU_Indexes_2(241, 4),
    B240_Log_day_month_year(240, 16),
    B239_Flow_Value(239, 4),
    B238_WI_Peak_Table(238, 25),
    B237_FDR_24_and_date(237, 99),
    B236_Volume_above_th_24(236, 96);

    companion object {

        /**
         * Each blockNo appears once, so no entry hides another in this map.
         */
        val byBlockNo: Map<Int, PulseEnhBlock> = entries
            .associateBy { it.blockNo }
    }

}
