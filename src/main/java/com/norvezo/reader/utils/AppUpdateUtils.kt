/*
 * Builds the intent that opens SettingsActivity in update mode, and decides whether an offered
 * version is newer than the version hardcoded here.
 */
package com.norvezo.reader.utils

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.norvezo.common.utils.Version
import com.norvezo.reader.screens.settings.SettingsActivity
import org.slf4j.LoggerFactory

/**
 * Utils class for reader APK update management
 */
object AppUpdateUtils {
    val log = LoggerFactory.getLogger(AppUpdateUtils::class.java)
    fun createUpdateIntent(application: Application): Intent {
        var bundle = Bundle()
        bundle.putBoolean("update", true)
        val intent = Intent(application, SettingsActivity::class.java)
        // NEW_TASK lets an Application context start the activity, and CLEAR_TASK removes the
        // existing task's activities first.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtras(bundle)
        return intent
    }

    fun isUpdateVersionNeeded(newVersion: String?): Boolean {
        //Should never get a default due to current version being hardcoded.
        val oldVersion = Version.safeParse("16.7.0-20260928", Version.ZERO)
        val newParsedVersion = Version.safeParse(newVersion, Version.ZERO)
        log.debug("Checking if update needed. Parsed New version: $newParsedVersion, Parsed Old Version: $oldVersion, Result: ${newParsedVersion > oldVersion}")
        // The comparison is strictly greater, so an equal version needs no update; a null or
        // unparsable newVersion falls back to Version.ZERO, which does not exceed the current
        // version.
        return newParsedVersion > oldVersion
    }
}
