/*
 * Supplies the reader app's fixed identity values, icons and flags to its Hilt-generated base
 * class, and reacts to app-wide events. onCreate installs ReaderSettingsFactory into
 * SettingsRuntime, then loads the map library. A crash opens CrashActivity with the network code
 * and crash cause as extras. A lone-worker confirmation posts a dialog runnable to the main
 * thread. The two spinner methods first inflate a loading layout, then fill its labels and
 * progress bar from each ProgressReport.
 */
package com.norvezo.reader

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.norvezo.common.CrashCause
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.ProgressReport
import com.norvezo.domain.settings.SettingsRuntime
import com.norvezo.reader.screens.mainmenu.MainMenu
import com.norvezo.reader.screens.settings.ReaderSettingsFactory
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ReaderApplicationImpl : Hilt_ReaderApplicationImpl() {
    override fun getApplicationId(): String = "com.norvezo.reader"
    /**
     * The !! turns a null result from PhotoDao into a NullPointerException at the call site.
     */
    override fun getExternalPhotoUri(): Uri = PhotoDao.getExternalPhotosUri(this)!!
    override fun isAutonomous(): Boolean = false
    override fun isRunningUnitTests(): Boolean = false

    override fun getMainActivityClass(): Class<*> = MainMenu::class.java
    override fun getVersionCode(): Int = 3142800
    override fun getVersionName(): String = "16.7.0-20260928"
    override fun getMainNotificationIcon(): Int = R.drawable.ic_stat_notification

    /**
     * Every alarm, including a null one, gets the same icon.
     */
    override fun getAlarmIcon(alarm: Alarm?): Int {
        return R.drawable.ic_stat_notify_alarm
    }

    override fun useCrashHandler(): Boolean {
        return true
    }

    /**
     * Called with no activity to start from, so the intent needs FLAG_ACTIVITY_NEW_TASK;
     * startActivity from an Application context requires it.
     */
    override fun onApplicationCrash(networkCode: String?, crashCause: CrashCause) {
        // Start activity showing a crash message
        val intent = Intent(this, CrashActivity::class.java)
        val bundle = Bundle()
        bundle.putString("network", networkCode)
        // The enum travels as its name String, so the receiving activity gets text rather than a
        // CrashCause.
        bundle.putString("crash_cause", crashCause.name)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onConfirmLoneWorkerActivity(): Boolean {
        // Posting to the main looper means this can be called from any thread while the dialog
        // work runs on the UI thread; true is returned before the runnable has run.
        Handler(Looper.getMainLooper()).post(LoneWorkerDialogRunnable(this))
        return true
    }

    override fun onCreate() {
        super.onCreate()
        // The settings factory is a process-wide value set each time the application object is
        // created.
        SettingsRuntime.settingsFactory = ReaderSettingsFactory
        ensureMapboxLoaded()
    }

    /**
     * Route changes are ignored by this application.
     */
    override fun onRouteChanged(route: Route) {
    }

    companion object {
        /**
         * Kept in the companion so callers can trigger the load without an application instance.
         */
        fun ensureMapboxLoaded() {
            MapLibraryLoader.ensureLibraryAndInstanceLoaded()
        }

    }

    override fun createSpinnerView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Without attachToRoot = false, a non-null container gets the layout attached and is
        // itself returned; with a null container the layout's root is returned.
        return inflater.inflate(R.layout.common_loading_dialog, container)
    }

    override fun bindSpinnerViewProgressUpdate(progressReport: ProgressReport, rootView: View) {

        // Progress spinner and text
        progressReport.title?.let {
            val labelProgress = rootView.findViewById<TextView>(R.id.label_progress_status)
            if (labelProgress != null) {
                labelProgress.text = progressReport.title
                labelProgress.visibility = View.VISIBLE
            }
        }

        progressReport.message?.let {
            val labelLoading = rootView.findViewById<TextView>(R.id.label_loading_status)
            if (labelLoading != null) {
                labelLoading.text = progressReport.message
                labelLoading.visibility = View.VISIBLE
            }
        }

        // Progress bar
        if (progressReport.total > 0 && progressReport.progress <= progressReport.total) {
            val progressBarLayout = rootView.findViewById<ProgressBar>(R.id.layout_progress_bar)
            val progressBar = rootView.findViewById<ProgressBar>(R.id.bar_determinate_loading)

            if (progressBarLayout != null && progressBar != null) {
                progressBar.max = progressReport.total
                progressBar.progress = progressReport.progress
                progressBar.visibility = View.VISIBLE
                progressBarLayout.visibility = View.INVISIBLE
            }
        }

    }
}
