/*
 * Detects the survey plugin by resolving its activity action through the package manager, reports
 * whether it is installed, incompatible or missing, and reads its version name.
 */
package com.norvezo.reader.utils

import android.content.Intent
import android.content.pm.PackageInfo
import com.norvezo.common.ReaderApplication
import org.slf4j.LoggerFactory

object SurveyPluginUtils {
    private val log = LoggerFactory.getLogger(this.javaClass)

    @JvmStatic
    fun newIntentForSurveyActivity(): Intent {
        return Intent("com.norvezo.reader.rdc.SURVEY_ACTIVITY")
    }

    @JvmStatic
    fun calculatePluginInstallStatus(): SurveyInstallStatus {
        val currentPluginIntent = newIntentForSurveyActivity()
        // The current action is checked first, and the second action is checked only when the
        // current one does not resolve, so an incompatible install can be told apart from no
        // install.
        val currentPluginInfo = findPluginPackageInfo(currentPluginIntent)

        return if (currentPluginInfo != null) {
            SurveyInstallStatus.Installed
        } else {
            val oldPluginIntent = Intent("com.norvezo.rdc.SURVEY_ACTIVITY") // Not "newIntentForSurveyActivity" !!!
            if (findPluginPackageInfo(oldPluginIntent) != null)
                SurveyInstallStatus.NotCompatible
            else
                SurveyInstallStatus.NotInstalled
        }
    }


    @JvmStatic
    fun retrievePluginVersionName(): String {
        // Falls back to an empty string when no activity resolves, the lookup fails or versionName
        // is null.
        return findPluginPackageInfo(newIntentForSurveyActivity())?.versionName ?: ""
    }

    private fun findPluginPackageInfo(intent: Intent): PackageInfo? {
        val packageManager = ReaderApplication.getAppContext().packageManager
        // resolveActivity picks the activity that would handle the action; a failed package lookup
        // is logged and turned into null instead of being thrown.
        val resolveInfo = intent.resolveActivity(packageManager)
        if (resolveInfo != null) {
            return try {
                packageManager.getPackageInfo(resolveInfo.packageName, 0)
            } catch (e: Exception) {
                log.error("Error getting package info for rdc plugin on settings activity. Package Name = ${resolveInfo.packageName}")
                null
            }
        }
        return null
    }
}
