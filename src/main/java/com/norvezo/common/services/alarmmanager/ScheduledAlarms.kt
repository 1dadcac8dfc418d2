/*
 * Maps each alarm kind to the intent action string that AlarmReceiver matches.
 */
package com.norvezo.common.services.alarmmanager

enum class ScheduledAlarms(val action: String) {
    AutoLogout("AUTOLOGOUT"),
    Autonomous_Restart("AUTONOMOUSRESTART")
}
