/*
 * Lists the blocks of the Cyble enhanced model, each tied to a block number and a size in bytes,
 * and builds a map for finding an entry by its number. Numbers rise from 0 to 39, but two entries
 * share number 22, so the map cannot return both of them.
 */
package com.norvezo.common.reading.itron.radianenhanced

/** The complete list of the Cyble enhanced model blocks.
 */
enum class CybleEnhBlock(val blockNo: Int, val bytes: Int) {
    /**
     * Blocks 0 to 19 use the same numbers and sizes as the matching Pulse model entries; block 20
     * differs, holding state alarms here.
     */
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
    B20_State_Alarms(20, 3),

    /**
     * From here the numbers keep rising past 20, whereas the Pulse model counts the same kinds of
     * block down from 255.
     */
    B21_Meter_Id_ASCII(21, 12),
    B22_RF_Reading_Config_Cpt(22, 2),
    /**
     * Has the same number and size as the entry above, so byBlockNo returns this entry for 22; the
     * one above can be reached only by name.
     */
    B22_RFConfig_Cpt(22, 2),
    B23_V_backflow(23, 6),
    B24_Leakage_FDR(24, 14),
    B25_FDR_48(25, 52),
    B26_FDR_24(26, 28),
    B27_FDR1_88(27, 92),
    B28_FDR2_92(28, 92),
    B29_WI_Peaks(29, 6),
    B30_WI_Highest_peak(30, 2),
    B31_Volume_above_threshold(31, 7),
    B32_Volume_below_threshold(32, 7),
    B33_Time_of_use_1(33, 8),
    B34_TOU_Indexes_2(34, 4),
    B35_Log_day_month_year(35, 16),
    B36_Flow_Value(36, 4),
    B37_WI_Peak_Table(37, 25),
    B38_FDR_24_and_date(38, 99),
    B39_Volume_above_th(39, 96);

    companion object {

        // Blocks sharing a number resolve to the last one declared
        val byBlockNo: Map<Int, CybleEnhBlock> = entries.associateBy { it.blockNo }

    }

}
