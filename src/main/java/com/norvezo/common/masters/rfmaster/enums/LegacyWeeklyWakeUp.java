/*
 * Two weekly wake-up schedule choices: all week, or Monday to Saturday.
 */
package com.norvezo.common.masters.rfmaster.enums;

@SuppressWarnings("unused")
public enum LegacyWeeklyWakeUp {
    AllWeek,
    MondayToSaturday
}
