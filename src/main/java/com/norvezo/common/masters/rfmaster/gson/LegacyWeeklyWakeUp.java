/*
 * Two choices of wake-up days: the whole week, or Monday to Saturday.
 */
package com.norvezo.common.masters.rfmaster.gson;

public enum LegacyWeeklyWakeUp {
    AllWeek,
    MondayToSaturday
}
