/*
 * Stores the arguments for one of two deferred requests in shared untyped fields and replays them
 * when invoke runs. Each constructor fixes kind and fills receiver, host, meter and two
 * Serializable slots, and invoke casts them back according to kind. Kind 0 forwards everything to
 * WirelessReader.runGetRead. Otherwise invoke calls ensureServiceIsBound on the launcher, fills a
 * new IConfigurationToolRequest from the meter, transponder, profile and a Base64 license file,
 * serializes it into an intent for the tool's init-keys action, and starts that activity for a
 * result.
 */
package com.norvezo.common.reading.core

import actions.ClickAction
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.norvezo.common.configuration.IConfigurationToolRequest
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.ConfigurationToolUserProfile
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Transponder
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.largeLog
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import java.io.Serializable

/** Deferred action that either reads a meter or starts the configuration tool's key initialisation, selected by [kind]. */
internal class WirelessReaderAction : ClickAction {
    /**
     * 0 for a meter read, 1 for the configuration tool; invoke sends any value other than 0 down
     * the tool branch.
     */
    private val kind: Int
    private val receiver: Any
    private val host: Any

    // Values for reading a meter through WirelessReader:
    private val meter: Meter
    /**
     * Holds a CollectionMethod for kind 0 and a possibly null Transponder for kind 1, hence the
     * nullable type.
     */
    private val collectionMethodOrTransponder: Serializable?
    private val modeOrProfile: Serializable?

    constructor(receiver: WirelessReader, host: ProgressReporter, meter: Meter, collectionMethod: CollectionMethod, mode: AMRMode) {
        kind = 0
        this.receiver = receiver
        this.host = host
        this.meter = meter
        this.collectionMethodOrTransponder = collectionMethod
        this.modeOrProfile = mode
    }

    // Values for starting the configuration tool:
    constructor(
            launcher: ConfigurationToolLauncher,
            host: FragmentActivity,
            transponder: Transponder?,
            meter: Meter,
            profile: ConfigurationToolUserProfile
    ) {
        kind = 1
        this.receiver = launcher
        this.host = host
        this.meter = meter
        this.collectionMethodOrTransponder = transponder
        this.modeOrProfile = profile
    }

    override operator fun invoke() = when (kind) {
        // These casts rely on the kind-0 constructor having stored exactly these types.
        0 -> WirelessReader.runGetRead(receiver as WirelessReader, host as ProgressReporter, meter, collectionMethodOrTransponder as CollectionMethod, modeOrProfile as AMRMode)
        else -> {
            val launcher = receiver as ConfigurationToolLauncher
            launcher.ensureServiceIsBound()
            val host = host as FragmentActivity
            val licenseKey = ItronLicense.getLicenseFileAsBytes(host.applicationContext, "rfctlicense")
            val request: IConfigurationToolRequest = launcher.newRequest()
            with(request) {
                allowConfiguration = true
                // A null transponder leaves btMasterRFAddress null instead of failing.
                btMasterRFAddress = (collectionMethodOrTransponder as Transponder?)?.macaddress
                miuType = meter.miuTypeForRFCT()
                serialNumber = ConfigurationToolLauncher.formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod)
                meterSerial = meter.displaySerial
                // NO_WRAP keeps the encoded license free of line breaks inside the request.
                licenseFileContent = Base64.encodeToString(licenseKey, Base64.NO_WRAP)
                // The profile is sent as its toString form, not as an object.
                userProfile = (modeOrProfile as ConfigurationToolUserProfile).toString()
            }
            with(launcher) {
                val initKeysAction = tool.initKeysAction
                val intent = Intent(initKeysAction)
                val xml = serialize(request)
                with(intent) {
                    putExtra(tool.requestDataKey, xml)
                    // The request is serialized once and sent; only the request code is logged.
                    setConfigurationToolIntentFlags(this)
                }
                log.largeLog("REQUEST_CODE_ACTION_INIT_KEYS")
                // The request code lets the host tell this init-keys result apart from other
                // results.
                startActivityForResult(host, intent, tool.REQUEST_CODE_ACTION_INIT_KEYS, Bundle.EMPTY)
            }
            // Gives the else branch a Unit value instead of whatever startActivityForResult
            // returns.
            Unit
        }
    }
}
