/*
 * Answers whether a version string lies strictly past a fixed threshold version, and builds the
 * intent that opens SettingsActivity with an "update" boolean extra; the two calls do not depend
 * on each other.
 */
package com.norvezo.reader.utils

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.norvezo.common.utils.Version
import com.norvezo.reader.screens.settings.SettingsActivity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object UpdateVersionHelper {
    val log: Logger = LoggerFactory.getLogger(UpdateVersionHelper::class.java)

    fun isUpdateVersionNeeded(newVersion: String?): Boolean {
        val LivePhoneUpdateVersion = Version.safeParse("15.2.0-20250529", Version.ZERO)
        val oldVersion = Version.safeParse(newVersion, Version.ZERO)

        // The comparison is strict, so a version equal to the threshold yields false.
        val result: Boolean = oldVersion > LivePhoneUpdateVersion

        log.debug("Checking if update needed. Parsed New version: $oldVersion, Parsed Old Version: $LivePhoneUpdateVersion, Result: $result")
        return result
    }

    fun createUpdateIntent(application: Application): Intent {
        val bundle = Bundle()
        bundle.putBoolean("update", true)

        return Intent(application, SettingsActivity::class.java).apply {
            // NEW_TASK lets the intent be started from the application context, which has no
            // activity task; CLEAR_TASK removes existing activities in that task so settings opens
            // alone.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(bundle)
        }
    }
}
