package com.norvezo.reader.configurationtools

import android.util.Base64
import com.google.gson.JsonObject
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.Meter
import com.norvezo.common.model.ProfileSource
import com.norvezo.common.model.route.Route
import com.norvezo.common.rfct.RFCTRequest
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.rfct.RfctServiceConnection
import com.norvezo.common.rfct.WirelessMbusKeyRequest
import com.norvezo.reader.db.EncryptionKeyEntity
import java.util.LinkedList
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * Single process-wide instance, so the crypto provider below is shared by every RFCT request.
 */
object RFCTHelper : ConfigurationToolHelper<RFCTRequest, RFCTResponse>(ConfigurationTool.Rfct) {

    /**
     * Replaced when RFCT sends its key; volatile so other threads see the new provider.
     */
    @Volatile
    var rfctCryptoProvider = CryptoProvider()

    override fun newRequest(): RFCTRequest {
        return RFCTRequest()
    }

    override fun ensureServiceIsBound() {
        // With fake requests configured there is no service to bind, so binding is skipped.
        if (fakeConfigurationToolRequests != null)
            return
        RfctServiceConnection.instance.ensureServiceIsBound()
    }

    /**
     * Creates a provider from the key returned by RFCT,
     * in order to encrypt sensitive information sent to it.
     */
    override fun processInitKeysJSONResult(parameters: Map<String, Any>, jsonObject: JsonObject) {
        // Fails if "key" is absent or not a string value, leaving the previous provider in place.
        val base64Key = jsonObject["key"].asString
        rfctCryptoProvider = CryptoProvider(base64Key)
    }

    /** In this type of request we do provide RFCT a set of sensitive information, so we need to encrypt said information. */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun getTransferKeyIntentParameters(parameters: MutableMap<String, Any>, meter: Meter) {

        // Find existing encryption keys, or guess one if none is defined.
        val keyEntity =
            Route.getInstance().encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
                ?: EncryptionKeyEntity.inferModeZeroKeyForMeter(meter.miuObject)

        // Mode 5 and mode 7 keys of the meter.
        val allKeys =
            EncryptionKeyEntityExtensions.asMode5AndMode7ProductKeyPair(keyEntity)
        val keys = LinkedList<WirelessMbusKeyRequest>()
        // Each key is Base64-decoded, then encrypted with the RFCT-supplied cipher; malformed
        // Base64 throws IllegalArgumentException.
        allKeys.forEach { productKey ->
            val bytes = Base64.decode(productKey.key, Base64.NO_WRAP)

            // Encrypt the key to RFCT, so it can decrypt it
            val bytesEncrypted = rfctCryptoProvider.cipher.doFinal(bytes)

            keys.add(
                WirelessMbusKeyRequest(formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod), productKey.deviceType,
                    productKey.version.toString(), productKey.manufacturerIdNumber.toString(), productKey.keyType, bytesEncrypted)
            )
        }

        // If no product keys come back, an empty list is still sent.
        parameters["WirelessMbusKeys"] = keys
    }

    override fun getMainReadRequest(licenseData: ByteArray, meter: Meter): RFCTRequest {

        val reader = SelnoTecManager.getInstance().readerFor(meter.collectionMethod)

        val route = Route.getInstance()

        // config profile URLs for this meter
        val configurationProfiles = getRFCTProfilesUrls(meter)

        // May be null; btMasterRFAddress is then sent as null.
        val transponder = reader.getTransponder()

        // Auto-applies the profile when the only profile is a meter-specific one of type 2.
        var forceFtnMode = false
        var configurationProfileName: String? = null
        val configurationProfile = route.rfctProfile()
        // Example: one meter-specific type-2 profile sets auto-apply and the name; two profiles of
        // any kind set neither.
        val generalConfigProfileUrl =
            if (configurationProfiles.size == 1 && configurationProfiles[0].reason == ProfileSource.ProvisionningProfileForMeter)
                configurationProfiles[0].profile
            else null
        if (null != generalConfigProfileUrl && generalConfigProfileUrl.profileType == 2) {
            forceFtnMode = true
            configurationProfileName = configurationProfiles[0].profile?.profileName
        }

        val tool = geConfigurationToolUserProfileOrDefault(configurationProfile)

        val request = RFCTRequest()

        // The main read always permits RFCT to configure the device.
        request.allowConfiguration = true
        request.btMasterRFAddress = transponder?.macaddress
        request.miuType = meter.miuTypeForRFCT()
        request.serialNumber = formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod)
        request.meterSerial = meter.displaySerial
        request.licenseFileContent = Base64.encodeToString(licenseData, Base64.NO_WRAP)
        request.licenseFileName = "fake.lic"
        request.licenseFilePath = "content://com.android.providers.downloads.documents/"

        // profile to use for configuration
        // Only set the name if this is a "special" profile, meaning a meter-specific profile.
        request.configProfileName = configurationProfileName

        // List of config profile URLs to download
        val configFileUrls = ArrayList<String>()
        // Profiles without a URL are skipped, so this list may be shorter than
        // configurationProfiles, or empty.
        for (cpu in configurationProfiles) {
            cpu.url?.let {
                configFileUrls.add(it)
            }
        }
        request.configFilesUriList = configFileUrls.toTypedArray()

        request.userProfile = tool.toString()
        // True only in the single meter-specific type-2 case above.
        request.autoApplyConfigProfile = forceFtnMode

        return request
    }
}
