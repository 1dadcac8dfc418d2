/*
 * Specialises the web package installer for the RDC plugin: makeInstaller builds it from a URL,
 * with the title and description taken from localized strings, and tryDownloadAndInstall passes
 * any Exception from downloadFileAndInstall to onError instead of letting it propagate.
 */
package com.norvezo.reader.utils.installation

import android.content.Context
import android.net.Uri
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization
import kotlin.jvm.JvmStatic

class InstallRdcPluginFromWeb(context: Context, uri: Uri, fileName: String, title: String, description: String, val onError: (Exception) -> Unit) :
    InstallPackageFromWeb(context, uri, fileName, title, description, null, null) {

    fun tryDownloadAndInstall() {
        try {
            downloadFileAndInstall()
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    companion object {
        /**
         * A handler taking any Throwable fits the (Exception) -> Unit parameter because Kotlin
         * function types are contravariant in their parameters.
         */
        @JvmStatic
        fun makeInstaller(
            context: Context,
            urlToFile: String,
            onError: (Throwable) -> Unit
        ): InstallRdcPluginFromWeb {
            val title = Localization.getString(R.string.rdc_download_title)
            val description = Localization.getString(R.string.rdc_download_description)
            val uri = Uri.parse(urlToFile)
            // A URL with no path segments yields an empty file name.
            val filename = uri.lastPathSegment ?: ""
            return InstallRdcPluginFromWeb(
                context,
                uri,
                filename,
                title,
                description,
                onError
            )
        }
    }
}
