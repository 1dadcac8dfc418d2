/*
 * Packages one of two meter operations as a deferred zero-argument function: reading a meter
 * through a wireless reader, or launching a configuration tool activity to initialise keys. Each
 * constructor stores its arguments in the same untyped fields and sets kind. invoke then casts the
 * fields back according to kind. The read branch returns whatever the read yields. The tool branch
 * returns Unit after starting the activity.
 */
package com.norvezo.common.reading.core

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.FragmentActivity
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

class ReadingAction : () -> Any? {
    /**
     * 0 selects the wireless read and any other value selects the tool launch. invoke's casts hold
     * only because each constructor sets kind together with matching field types.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val host: Any?
    @JvmField val meter: Meter
    @JvmField val option: Serializable?
    @JvmField val extra: Serializable?

    constructor(
        wirelessReader: WirelessReader,
        progressReporter: ProgressReporter,
        meter: Meter,
        collectionMethod: CollectionMethod,
        amrMode: AMRMode,
    ) {
        kind = 0
        target = wirelessReader
        host = progressReporter
        this.meter = meter
        option = collectionMethod
        extra = amrMode
    }

    constructor(
        launcher: ConfigurationToolLauncher,
        activity: FragmentActivity,
        transponder: Transponder?,
        meter: Meter,
        userProfile: ConfigurationToolUserProfile?,
    ) {
        kind = 1
        target = launcher
        host = activity
        option = transponder
        this.meter = meter
        extra = userProfile
    }

    override fun invoke(): Any? {
        return when (kind) {
            // The read result is passed back unchanged as the action's return value.
            0 -> WirelessReader.getReadForMeter(target as WirelessReader, host as ProgressReporter, meter, option as CollectionMethod, extra as AMRMode)

            else -> {
                target as ConfigurationToolLauncher
                target.ensureServiceIsBound()
                host as FragmentActivity
                val licenseFileAsBytes = ItronLicense.getLicenseFileAsBytes(host.applicationContext, "rfctlicense")
                // newRequest must return non-null here; the assertion throws otherwise.
                val request = target.newRequest()!!

                request.allowConfiguration = true

                // A null transponder leaves the Bluetooth address null instead of failing.
                request.btMasterRFAddress = (option as Transponder?)?.macaddress
                request.miuType = meter.miuTypeForRFCT()
                request.serialNumber = ConfigurationToolLauncher.formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod)
                request.meterSerial = meter.displaySerial
                // NO_WRAP keeps the encoded license as one unbroken line inside the serialized
                // request.
                request.licenseFileContent = Base64.encodeToString(licenseFileAsBytes, Base64.NO_WRAP)
                // A null userProfile leaves the request's user profile unset.
                (extra as ConfigurationToolUserProfile?)?.let { request.userProfile = it.toString() }

                val configTool = target.tool

                val configToolIntent = Intent(configTool.initKeysAction)
                val jsonRequest = target.serialize(request)
                configToolIntent.putExtra(configTool.requestDataKey, jsonRequest)
                target.setConfigurationToolIntentFlags(configToolIntent)

                target.log.largeLog("REQUEST_CODE_ACTION_INIT_KEYS")
                // This only starts the tool for a result. Its reply comes back through the
                // activity's result handling, not through this function's return value.
                target.startActivityForResult(host, configToolIntent, configTool.REQUEST_CODE_ACTION_INIT_KEYS, Bundle.EMPTY)
                // Unit gives this branch a value, so both branches satisfy the Any? return type.
                Unit
            }
        }
    }
}
