/*
 * Decides from the loaded route's playStoreMigration tag whether to show a dialog that sends the
 * user to the Play Store build, and how strict that dialog is.
 */
package com.norvezo.reader.screens.mainmenu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import org.slf4j.LoggerFactory

object PlayStoreMigrationPrompt {
    private val log = LoggerFactory.getLogger(PlayStoreMigrationPrompt::class.java)

    @JvmStatic
    fun promptIfTagSet(activity: Activity) {
        // The Play Store build itself is never prompted.
        if (activity.packageName == "com.norvezo.reader.playstore") return

        val migrationState = if (Route.isLoaded()) {
            // The tag is trimmed and lower-cased, so " Required " maps to REQUIRED. A null or
            // unknown tag, or no loaded route, gives NONE.
            when (Route.getInstance().playStoreMigration?.trim()?.lowercase()) {
                "suggest" -> PlayStoreMigration.State.SUGGEST
                "required" -> PlayStoreMigration.State.REQUIRED
                else -> PlayStoreMigration.State.NONE
            }
        } else PlayStoreMigration.State.NONE

        if (migrationState == PlayStoreMigration.State.NONE) return

        log.info("Prompting migration to the Play Store APK, state {}", migrationState)

        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.play_store_migration_header)
            .setMessage(R.string.play_store_migration_body)
            .setPositiveButton(R.string.play_store_migration_goto_google_play) { _, _ ->
                val googlePlayIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.norvezo.reader.playstore")
                }
                activity.startActivity(googlePlayIntent)
                // The current activity closes once the store page has been opened.
                activity.finish()
            }

        if (migrationState == PlayStoreMigration.State.REQUIRED) {
            // In the required case there is no dismiss button and back or outside taps are
            // ignored, so the only way out is the store button.
            builder.setCancelable(false)
        } else {
            builder.setNegativeButton(R.string.dialog_later, null)
        }

        builder.show()
    }
}
