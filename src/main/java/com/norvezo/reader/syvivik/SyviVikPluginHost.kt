/*
 * Links the meter screen to a bound plugin service. It binds on construction, forwards
 * meter-displayed, read-saved and menu-click events, and gathers what plugins send back
 * (attachments, menu items, intents to open, forced navigation) into per-meter state.
 * PluginServiceConnection and PluginCallbackHandler write directly into its internal fields, so
 * those fields are shared with them. A meter displayed before the service connects is parked and
 * replayed on connection. Results reach the UI through flows, and consumePendingForceAction also
 * hands out the latest forced action.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import android.content.Intent

import app.db.ReadExtraEntity
import app.garralin.PluginHost
import app.menu.MenuItem2
import app.menu.MenuItemWithId
import app.menu.MenuItemWithIntent
import app.menu.NavAction
import app.menu.SkipAction
import app.menu.NavAction.ReadAction

import com.norvezo.common.api.PluginService
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.readerapi.model.PluginData

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import org.joda.time.DateTime
import org.slf4j.LoggerFactory

class SyviVikPluginHost(
    @ApplicationContext internal val context: Context,
    private val selnoTecManager: ISelnoTecManager
) : SyviVikCallbacks, PluginHost {

    companion object

    /**
     * Null until connected and again after a disconnect. Callers take a local copy or use safe
     * calls.
     */
    internal var pluginService: PluginService? = null
    internal var pendingMeter: Meter? = null
    private var pendingForceAction: NavAction? = null
    internal val logger = LoggerFactory.getLogger(SyviVikPluginHost::class.java)
    internal val pluginData = mutableListOf<ThirdPartyData>()
    /**
     * Identifies the meter whose plugin state is being accumulated, and -1 means none yet.
     */
    private var currentMeterId = -1
    /**
     * Identifies the meter the service was last notified about, so repeated displays of the same
     * meter are not resent.
     */
    private var displayedMeterId = -1

    /**
     * Keeps at most one unread action for slow collectors. There is no replay, so late subscribers
     * rely on consumePendingForceAction.
     */
    private val _pluginForceActions = MutableSharedFlow<NavAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override fun getPluginForceActions(): SharedFlow<NavAction> = _pluginForceActions

    internal val _openIntentRequests = MutableSharedFlow<Intent>(
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override fun getOpenIntentRequests(): SharedFlow<Intent> = _openIntentRequests

    internal val _pluginMenuItems = MutableStateFlow<List<MenuItem2>>(emptyList())
    override fun getPluginMenuItems(): StateFlow<List<MenuItem2>> = _pluginMenuItems

    internal val onReadSavedIntents = mutableListOf<Intent>()
    /**
     * Set by onReadSaved for a replacement meter so that meter's next display is not forwarded,
     * then reset to -1.
     */
    private var replacedMeterId: Int = -1

    internal val pluginCallbacks = PluginCallbackHandler(this)

    init {
        val connection = PluginServiceConnection(this)
        val intent = Intent(context, PluginService::class.java)
        val pluginAttachmentUri = PhotoDao.getExternalPhotosUri(context)
        if (pluginAttachmentUri != null) {
            intent.putExtra("ARG_ATTACHMENT_PATH", pluginAttachmentUri)
        }
        // BIND_AUTO_CREATE creates the service if it is not running, and connection callbacks
        // arrive later through PluginServiceConnection.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun consumePendingForceAction(): NavAction? {
        // Read-and-clear, so each stored action is returned at most once.
        val action = pendingForceAction
        pendingForceAction = null
        return action
    }

    override fun onMeterDisplayed(meter: Meter) {
        // Only reset accumulated state when navigating to a different meter
        if (meter.mid != currentMeterId) {
            currentMeterId = meter.mid
            // For example, after A is shown, then B while the service is null, and then A again:
            // the reset leaves displayedMeterId at -1, so A is sent again with fresh state instead
            // of being skipped as already displayed.
            displayedMeterId = -1
            pluginData.clear()
            pendingForceAction = null
            _pluginMenuItems.value = emptyList()
            onReadSavedIntents.clear()
        }

        val service = pluginService
        if (service == null) {
            // Parked for PluginServiceConnection to replay, and only the latest meter is kept.
            pendingMeter = meter
            return
        }

        if (meter.mid == displayedMeterId) {
            return
        }
        pendingMeter = null
        // Set before the replacement check, so a skipped display still counts, and redisplays of
        // that meter are not sent until another meter is shown.
        displayedMeterId = meter.mid

        // Skip one notification for a meter that was just saved as a replacement
        if (meter.mid == replacedMeterId) {
            replacedMeterId = -1
            return
        }

        try {
            // Only a saved current reading is sent, otherwise null.
            val reading = meter.currentReading?.takeIf {
                it.isSaved
            }
            val transponder = selnoTecManager.getTransponderFor(meter.collectionMethod)
            // The filter gets the type of each plugin attachment collected so far for this meter.
            val remoteDataCaptureSurveys = meter.rdcSurveys.toFilterOutUnsavedSurveys(
                pluginData.map { data -> data.type }
            )
            service.onMeterDisplayed(
                meter,
                reading,
                transponder,
                remoteDataCaptureSurveys,
                0,
                buildPendingReads()
            )
        } catch (ex: Exception) {
            logger.error("Error in onMeterDisplayed", ex)
        }
    }

    override fun onOpenIntentResult(requestCode: Int, data: Intent?) {
        try {
            // A null result returns before setting any force action, so no navigation follows.
            if (data == null) return
            val pluginDataList = when {
                // When both extras are present, the single-item extra wins and the list is
                // ignored.
                data.hasExtra("plugin_data") ->
                    listOfNotNull(data.getParcelableExtra<PluginData>("plugin_data"))
                data.hasExtra("plugin_data_list") ->
                    data.getParcelableArrayListExtra<PluginData>("plugin_data_list").orEmpty()
                else -> emptyList()
            }
            pluginDataList.forEach { pluginDataItem ->
                pluginData.add(
                    ThirdPartyData(
                        pluginDataItem.data ?: byteArrayOf(),
                        pluginDataItem.mimeType ?: ""
                    )
                )
            }

            val meterIndex = data.getLongExtra("meter_index", -1L)
            // A missing extra yields -1, and any negative index becomes SkipAction. Zero or more
            // is converted through Conversion.litresToCubes and sent as a read value.
            val forceAction = if (meterIndex >= 0) {
                ReadAction(Conversion.litresToCubes(meterIndex).toString())
            } else {
                SkipAction
            }
            // Kept for consumePendingForceAction and also emitted for active collectors, so both
            // paths carry the same action.
            pendingForceAction = forceAction
            _pluginForceActions.tryEmit(forceAction)
        } catch (ex: Exception) {
            logger.error("Error in onOpenIntentResult", ex)
        }
    }

    override fun onPluginMenuItemClicked(item: MenuItem2) {
        try {
            when (item) {
                is MenuItemWithId -> {
                    // The meter is looked up through the Route singleton by currentMeterId, and
                    // the click does nothing if it is not found or the service is unbound.
                    val meter = Route.getInstance().meterDao.getMeterById(currentMeterId)
                    if (meter != null) {
                        pluginService?.onMeterMenuItemClick(item.itemId, meter, selnoTecManager.getTransponderFor(meter.collectionMethod))
                    }
                }
                is MenuItemWithIntent -> _openIntentRequests.tryEmit(item.intent)
            }
        } catch (ex: Exception) {
            logger.error("Error in onPluginMenuItemClicked", ex)
        }
    }

    override fun onReadSaved(meter: Meter, read: Read) {
        // Recorded before notifying the service, so the display that follows this save for the
        // same meter is skipped.
        if (meter.isMeterReplacement) {
            replacedMeterId = meter.mid
        }
        try {
            pluginService?.onReadSaved(meter, read, buildPendingReads())
        } catch (ex: Exception) {
            logger.error("Error in onReadSaved", ex)
        }
        // Queued intents are emitted first in, first out. Each is removed before emitting, so one
        // that throws is logged and dropped rather than retried forever.
        while (onReadSavedIntents.isNotEmpty()) {
            try {
                val intent = onReadSavedIntents.removeAt(0)
                _openIntentRequests.tryEmit(intent)
            } catch (ex: Exception) {
                logger.error("Error firing onReadSavedIntent", ex)
            }
        }
    }

    fun buildPendingReads(): ArrayList<ReadExtraEntity> {
        // Reversed, so the most recently collected attachment comes first. The timestamp is taken
        // when the list is built, not when the data arrived, and each call returns a new list.
        return pluginData.reversed().mapTo(ArrayList()) { data ->
            ReadExtraEntity(
                -1,
                -1,
                data.data,
                DateTime.now().toString(),
                data.type,
                false
            )
        }
    }
}
