package com.norvezo.reader.screens.transponders

import android.graphics.drawable.Drawable

import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization

/**
 * Wraps a Transponder for display in a list and
 *  - adds the reader status which is constantly changing
 */
data class TransponderListItem(val transponder: Transponder, val isMissing: Boolean)
{
    /**
     * Declared outside the constructor, so it is left out of the data class equals, hashCode and
     * copy.
     */
    var meterCount: Int = 0

    /**
     * Chosen once at construction. A missing transponder, or a type without a typical collection
     * method, gets no reader. Otherwise transponderType must be non-null.
     */
    val reader: WirelessReader? = if (!isMissing) {
        transponder.transponderType!!.typicalCollectionMethod?.let { SelnoTecManager.getInstance().getReader(it) }
    } else null

    /**
     * A null reader counts as not in progress.
     */
    val isInProgress get() = when (reader?.status) {
        WirelessReaderStatus.Connecting, WirelessReaderStatus.Disconnecting -> true
        else -> false
    }

    val icon: Drawable
        get() {
            return when {
                // Connected takes precedence, so a stale fatal error is not shown while connected.
                reader?.status == WirelessReaderStatus.Connected                    -> Localization.getDrawable(R.drawable.bt_radio_connected)
                reader?.connectionFatalError != null    -> Localization.getDrawable(R.drawable.bt_radio_error)
                else                                    -> Localization.getDrawable(R.drawable.bt_radio_not_connected)
            }
        }

    val errorString: String?
        get() = reader?.connectionFatalError

    val connectionStatusString: String
        get() {
            if (reader?.status == WirelessReaderStatus.Connected) {
                // For example "<connected text> 3 <meters>".
                if (meterCount > 0) return Localization.getString(R.string.connected_and_ready_to_read) + " $meterCount " + Localization.getString(R.string.meters)
                else                return Localization.getString(R.string.connected)
            } else {
                // A null reader counts as non-Bridetra. Bridetra readers that are not connected show
                // only the count, or an empty string when there are no meters.
                val isBridetra = reader?.isBridetra == true
                if (meterCount > 0) {
                    if (isBridetra)    return "$meterCount " + Localization.getString(R.string.meters)
                    else            return Localization.getString(R.string.connect_bt_radio_prompt) + " $meterCount " + Localization.getString(R.string.meters)
                } else {
                    if (isBridetra)    return ""
                    else            return Localization.getString(R.string.not_connected)
                }
            }
        }
}
