/*
 * Handles the two broadcast actions from ScheduledAlarms: an auto logout check that posts
 * AutoLogoutEvent on the EventBus, and a restart that schedules the app's launch activity one
 * second ahead and then ends the process. The incoming intent's action string picks the handler;
 * any other action, or a null intent, is only logged. Both handlers read shared singletons (Route,
 * ReaderConfig, ReaderApplication) rather than intent extras.
 */
package com.norvezo.common.services.alarmmanager

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.work.impl.utils.ForceStopRunnable

import org.greenrobot.eventbus.EventBus

import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.events.AutoLogoutEvent
import com.norvezo.common.model.route.Route

import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.system.exitProcess

class AlarmReceiver : ForceStopRunnable.BroadcastReceiver() {

    @SuppressLint("RestrictedApi")
    override fun onReceive(context: Context, intent: Intent?) {
        log.debug(
            "ALARMRECEIVER: Received intent with action of ${intent?.action}"
        )

        if (intent?.action == ScheduledAlarms.AutoLogout.action)
            handleAutoLogoutAction()
        else if (intent?.action == ScheduledAlarms.Autonomous_Restart.action)
            handleAutonomousRestartAction()
    }

    private fun handleAutoLogoutAction() {
        // Route is null while it is loading; the logout check is then skipped for this alarm.
        val route = Route.getInstanceOrNullWhenLoading()
        if (route == null)
            return

        val loginTime = ReaderConfig.loginTime
        // Logs out only when a login time is known, that login falls on a different local date
        // than now, and the route asks for logout at night; a login in the evening and an alarm
        // after midnight qualifies, an alarm on the same day does not.
        if (loginTime != null && loginTime.toLocalDate() != DateTime.now().toLocalDate() && route.isLogoutAtNight) {
            log.debug("ALARMRECEIVER: Posting event to auto logout")
            EventBus.getDefault().post(AutoLogoutEvent())
        }
    }

    private fun handleAutonomousRestartAction() {
        try {
            val context: Context = ReaderApplication.getAppContext() ?: run {
                log.error("Was not able to restart application, Context null")
                return
            }

            val mgr = context.packageManager
            if (mgr == null) {
                log.error("Was not able to restart application, PM null")
                return
            }

            val launchIntent = mgr.getLaunchIntentForPackage(context.packageName)
            if (launchIntent == null) {
                log.error("Was not able to restart application, mStartActivity null")
                return
            }

            // Add the flags
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code, so
            // the fresh launch intent is used; recent Android requires every PendingIntent to
            // declare itself mutable or immutable.
            val pendingIntent = PendingIntent.getActivity(context, 223344, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm has to be set before exitProcess, because it is what relaunches the app
            // about one second after the process ends; RTC fires on wall-clock time without waking
            // a sleeping device.
            manager[AlarmManager.RTC, System.currentTimeMillis() + 1000] = pendingIntent

            log.warn("AutoRestartAppMonitor is committing Seppuku")
            exitProcess(0)
        } catch (e: Exception) {
            // Any failure here leaves the process running and the restart not done.
            log.error("Was not able to restart application")
        }
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(AlarmReceiver::class.java)
    }
}
