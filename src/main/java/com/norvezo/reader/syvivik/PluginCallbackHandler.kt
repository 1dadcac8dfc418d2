/*
 * Receives callbacks from the plugin service and writes their effects into the host's shared
 * state. Intents go onto the host's open-intent flow, menu registrations append to its menu-item
 * state flow, read-saved intents are queued, and published results join the host's pluginData
 * list. It keeps no state of its own, and the host clears those collections when a different meter
 * is displayed.
 */
package com.norvezo.reader.syvivik

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent

import app.menu.MenuItemWithId
import app.menu.MenuItemWithIntent

import com.norvezo.common.api.PluginService
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.readerapi.model.PluginData

class PluginCallbackHandler(private val host: SyviVikPluginHost) : PluginService.PluginCallbacks {
    override fun openIntent(intent: Intent) {
        try {
            val attachmentPath = PhotoDao.getExternalPhotosUri(host.context)
            intent.apply {
                // Assigning flags replaces any flags the intent already had with the two URI
                // grants, letting the receiving app read and write the photos location placed in
                // clipData.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                clipData = ClipData(
                    ClipDescription("photo_path", arrayOf(ClipDescription.MIMETYPE_TEXT_URILIST)),
                    ClipData.Item(attachmentPath)
                )
            }
            // tryEmit never suspends. With a buffer of 4 and DROP_OLDEST, the oldest unread
            // request is lost once more than four queue up.
            host._openIntentRequests.tryEmit(intent)
        } catch (ex: Exception) {
            host.logger.error("Error in openIntent", ex)
        }
    }

    override fun registerMeterMenuItem(title: String, pluginName: String, itemId: Int) {
        // The += builds a new list and assigns it, which makes the StateFlow publish the change to
        // collectors.
        host._pluginMenuItems.value += MenuItemWithId(title, itemId)
    }

    override fun registerMeterMenuIntent(title: String, pluginName: String, intent: Intent) {
        host._pluginMenuItems.value += MenuItemWithIntent(title, intent)
    }

    override fun registerOnReadSavedIntent(intent: Intent) {
        host.onReadSavedIntents.add(intent)
    }

    override fun publishResult(data: PluginData) {
        when (data.type) {
            // Only results of type 1 or 3 are stored and all others are ignored. A null payload
            // becomes an empty byte array, and a null mime type becomes an empty string.
            1, 3 ->
                host.pluginData.add(ThirdPartyData(data.data ?: byteArrayOf(), data.mimeType ?: ""))
        }
    }
}
