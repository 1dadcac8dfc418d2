/*
 * Builds the requests sent to the RFCT configuration tool for a meter and supplies the tool with
 * that meter's wireless M-Bus keys. getMainReadRequest picks which configuration profiles to share
 * from the meter's scheduled route purpose, falling back step by step to the whole route profile
 * folder. It then fills an RFCTRequest with the transponder address, MIU, meter serial, license
 * content and the profile list. getTransferKeyIntentParameters encrypts each key with the shared
 * crypto provider. processInitKeysJSONResult replaces that provider with one built from a key the
 * tool returns, and key transfers made before that use the default provider.
 */
package com.norvezo.reader.configurationtools

import android.util.Base64

import app.db.EncryptionKeyEntity

import com.google.gson.JsonObject
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.asMode5AndMode7ProductKeyPair
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.model.ConfigurationProfiles
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.Meter
import com.norvezo.common.model.ProfileSource
import com.norvezo.common.model.dao.ConfigProfileDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.rfct.RFCTRequest
import com.norvezo.common.rfct.RfctServiceConnection
import com.norvezo.common.rfct.WirelessMbusKeyRequest
import com.norvezo.common.utils.MeterToConfigProfileValidator

import java.util.LinkedList

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

object RfctConfigurationTool : ConfigurationToolLauncher(ConfigurationTool.Rfct)
{
    @Volatile
    var rfctCryptoProvider = CryptoProvider()

    override fun getMainReadRequest(licenseData: ByteArray, meter: Meter): RFCTRequest
    {
        val reader = SelnoTecManager.getInstance().readerFor(meter.collectionMethod)
        val route = Route.getInstance()

        val scheduledRoutePurpose = meter.scheduledRoutePurpose
        // Profiles are chosen in priority order and the first non-empty set wins. The full route
        // profile folder is shared when nothing more specific matches or the meter has no
        // scheduled purpose.
        val configProfiles = if (scheduledRoutePurpose != null) {
            if(scheduledRoutePurpose.configurationPurpose)
            {
                log.debug("Configuration only purpose")
                val filteredRoute = Route.getInstance()
                val purposeProfiles = ConfigurationProfiles(filteredRoute, "for meter: ${meter.mid}")
                // Fills purposeProfiles in place with the non-provisioning profiles that match the
                // purpose. The route-based lookup below adds to the same collection only when this
                // one found none.
                MeterToConfigProfileValidator.getNonProvisioningProfilesOnPurpose(meter, filteredRoute!!, purposeProfiles)
                if (purposeProfiles.isNotEmpty)
                    log.debug("Config profiles: Config profiles from purpose")
                else {
                    MeterToConfigProfileValidator.getNonProvisioningProfilesOnRoute(meter, filteredRoute, purposeProfiles)
                    if (purposeProfiles.isNotEmpty)
                        log.debug("Config profiles : Config profiles from route")
                }

                if (purposeProfiles.isNotEmpty)
                    shareProfiles(purposeProfiles)
                else
                {
                    log.debug("Config profiles: All profiles used")
                    shareFolder(ConfigProfileDao.routeConfigProfilesFolder.fullPath)
                }
            }
            else
            {
                // For purposes that are not configuration-only, profiles provisioned for this
                // meter come before profiles matched by purpose.
                val provisnonningProfiles =
                    MeterToConfigProfileValidator.getProvisionningProfilesForMeter(scheduledRoutePurpose, meter)
                if(provisnonningProfiles.getSize() > 0)
                {
                    log.debug("Config profiles : Provisioning profiles")
                    shareProfiles(provisnonningProfiles)
                }
                else
                {
                    val purposeProfiles = MeterToConfigProfileValidator.getProfilesForPurpose(scheduledRoutePurpose, meter)
                    if(purposeProfiles.getSize() > 0) {
                        log.debug("Config profiles : Profiles from purpose")
                        shareProfiles(purposeProfiles)
                    }
                    else {
                        log.debug("Config profiles : All profiles")
                        shareFolder(ConfigProfileDao.routeConfigProfilesFolder.fullPath)
                    }
                }
            }
        }
        else {
            log.debug("Config profiles : All profiles")
            shareFolder(ConfigProfileDao.routeConfigProfilesFolder.fullPath)
        }

        val rfctTransponder = reader.transponder
        val configurationToolUserProfile = geConfigurationToolUserProfileOrDefault(route.rfctProfile())
        // A profile is named and auto-applied only when exactly one was shared, it came from
        // provisioning for this meter and its type is 2. For example, two shared profiles give
        // (null, false), and a single provisioning profile of type 2 gives (its name, true).
        val defaultProfile = if(configProfiles.size == 1) configProfiles[0] else null
        val profileToApply = defaultProfile?.profile
        val (defaultProfileName, autoApplyProfile) = when
        {
            defaultProfile != null &&
                    defaultProfile.reason == ProfileSource.ProvisionningProfileForMeter &&
                    profileToApply?.profileType == 2 ->
                Pair(profileToApply?.profileName, true)
            else -> Pair(null, false)
        }

        val rfctRequest = RFCTRequest().apply {
            allowConfiguration = true
            // Null when the reader has no transponder.
            btMasterRFAddress = rfctTransponder?.macaddress
            miuType = meter.miuTypeForRFCT()
            // Uses the same MIU formatting as the key requests built in
            // getTransferKeyIntentParameters.
            serialNumber = formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod)
            meterSerial =  meter.displaySerial
            licenseFileContent = Base64.encodeToString(licenseData, Base64.NO_WRAP) //licenseData should be Base64 encoded
            licenseFileName = "fake.lic" //fake file name + path for license content
            licenseFilePath = "content://com.android.providers.downloads.documents/"
            configProfileName = defaultProfileName
            // Profiles without a URL are dropped here but still count toward the single-profile
            // check above.
            configFilesUriList = configProfiles.mapNotNull { it.url }.toTypedArray()
            userProfile = configurationToolUserProfile.toString()
            autoApplyConfigProfile = autoApplyProfile
        }
        return rfctRequest
    }

    override fun newRequest(): RFCTRequest
    {
        return RFCTRequest()
    }

    override fun ensureServiceIsBound()
    {
        // Fake requests need no bound service
        when(fakeConfigurationToolRequests)
        {
            null ->
                RfctServiceConnection.instance.ensureServiceIsBound()
            else -> {}
        }
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun getTransferKeyIntentParameters(parameters : MutableMap<String, Any>, meter: Meter)
    {
        val keyCache = Route.getInstance().encryptionKeyCache

        // Falls back to an inferred mode-zero key when the cache holds no key for the MIU or route
        // item, so the key pair list is never built from null.
        var encryptionKeyEntity = keyCache.getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
        if(encryptionKeyEntity == null)
        {
            encryptionKeyEntity = EncryptionKeyEntity.inferModeZeroKeyForMeter(meter.miuObject)
        }

        val encryptionKeyList = encryptionKeyEntity.asMode5AndMode7ProductKeyPair()

        val keys = LinkedList<WirelessMbusKeyRequest>()
        for (encryptionKey in encryptionKeyList)
        {
            val keyBytes = Base64.decode(encryptionKey.key, Base64.NO_WRAP)
            // The provider is read on each pass, so it reflects the latest
            // processInitKeysJSONResult call. The padding and block size exceptions from doFinal
            // propagate to the caller.
            val cipher = rfctCryptoProvider.cipher
            val cipheredKeyBytes = cipher.doFinal(keyBytes)

            keys.add(
                WirelessMbusKeyRequest(
                    formatMiuForRFCT(meter.routeItemEntity.miu, meter.collectionMethod),
                    encryptionKey.deviceType,
                    encryptionKey.version.toString(),
                    encryptionKey.manufacturerIdNumber.toString(),
                    encryptionKey.keyType,
                    cipheredKeyBytes))
        }

        // Written only after every key is encrypted, so a failure leaves parameters unchanged.
        parameters["WirelessMbusKeys"] = keys
    }

    override fun processInitKeysJSONResult(parameters: MutableMap<String, Any>, jsonObject: JsonObject)
    {
        // The parameters argument is not used. A JSON object without "key" throws here, and the
        // provider is not replaced.
        rfctCryptoProvider = CryptoProvider(jsonObject.get("key").asString)
    }

}
