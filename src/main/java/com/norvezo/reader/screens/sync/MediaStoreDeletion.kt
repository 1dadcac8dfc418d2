package com.norvezo.reader.screens.sync

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import org.slf4j.LoggerFactory

/**
 * After the system's MediaStore delete prompt: finds out which of the requested entries are really
 * gone and logs it.
 */
object MediaStoreDeletion {
    private val log = LoggerFactory.getLogger(MediaStoreDeletion::class.java)

    /**
     * An entry counts as removed when the content resolver no longer finds a row for its URI.
     * Returns true when every entry is removed.
     */
    fun logRemovals(uris: List<Uri>, tag: String, context: Context): Boolean {
        val remaining = uris.filter { stillPresent(context, it) }
        log.info("$tag: ${uris.size - remaining.size} of ${uris.size} MediaStore entries removed")
        for (uri in remaining) {
            log.warn("$tag: still in the MediaStore after the delete request: $uri")
        }
        return remaining.isEmpty()
    }

    private fun stillPresent(context: Context, uri: Uri): Boolean =
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), null, null, null)
                ?.use { it.moveToFirst() } ?: false
        } catch (e: Exception) {
            // A URI the resolver refuses (e.g. its row is gone with its permission) counts as
            // removed.
            false
        }
}
