/*
 * Decides whether a meter can use the NFC field tool and drives the tool's launch. A license
 * update intent is sent first, and only after it returns RESULT_OK is the meter launch handed to
 * ConfigurationToolLauncher. Key exchange runs in a fixed order: processInitKeysJSONResult builds
 * an RSA-OAEP cipher from the public key in the tool's JSON and stores it in rsaCrypto, then
 * getTransferKeyIntentParameters uses that cipher to encrypt the meter's NFC device key.
 * licenseSent and rsaCrypto live on the object, so they are shared by all meters and are reset
 * together after a ReconnectDriverBinding failure.
 */
package com.norvezo.reader.configurationtools

import com.norvezo.common.configuration.IConfigurationToolResponse
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import app.db.EncryptionKeyEntity
import com.google.gson.JsonObject
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.configuration.BaseConfigurationToolRequest
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.masters.master5.Master5Helper
import com.norvezo.common.miu.Cyble5Miu
import com.norvezo.common.miu.IntelisNBIoTMiu
import com.norvezo.common.miu.IntelisV2Miu
import com.norvezo.common.model.ConfigurationTool
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.nfc.NFCFieldToolResponse
import com.norvezo.common.nfc.NFCToolRequest
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.rfct.NfcKeyRequest
import com.norvezo.common.utils.Version
import com.norvezo.common.utils.largeLog
import com.norvezo.reader.db.model.CollectionMethod
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NFCFieldToolHelper : ConfigurationToolLauncher(ConfigurationTool.NfcFieldTool) {
    /**
     * onActivityResult checks for this request code to recognise the answer to the license update
     * intent.
     */
    val REQUEST_CODE_ACTION_UPDATE_LICENCE = 6000
    /**
     * Stays null until processInitKeysJSONResult runs, and is set back to null when a launch fails
     * with ReconnectDriverBinding.
     */
    var rsaCrypto: Cipher? = null
    /**
     * Set to true only when the license request returns RESULT_OK, and it then skips the license
     * step for every later meter.
     */
    var licenseSent = false

    /**
     * Returns false for an unknown mid. With no cached key, it fetches one through Master5Helper
     * on Dispatchers.IO and returns false if that fetch gives no result. Either key then goes
     * through the MIU and firmware checks of the overload.
     */
    suspend fun isNFCAvailableFor(mid: Int): Boolean {
        val route = Route.getInstance()
        val meter = Route.getMeterByMid(mid) ?: return false
        var key = route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(
            meter.miuObject,
            meter.routeItemEntity
        )
        if (key != null) {
            return isNFCAvailableFor(meter, key)
        } else {
            val keyResult = withContext(Dispatchers.IO) {
                Master5Helper.checkOrGetEncryptionKey(meter)
            }
            if (keyResult.isResult()) {
                key = keyResult.value
                return isNFCAvailableFor(meter, key)
            }
        }
        return false
    }

    override fun getMainReadRequest(
        licenseData: ByteArray,
        meter: Meter
    ): NFCToolRequest {
        val route = Route.getInstance()
        val configToolUserProfile = geConfigurationToolUserProfileOrDefault(route.nfcProfile())
        val requestDTO = NFCToolRequest()
        // The main read request carries no configuration profile, only the user profile and the
        // license.
        requestDTO.configProfileFiles = arrayOf()
        requestDTO.configProfileName = ""
        requestDTO.userProfile = configToolUserProfile.toString()
        // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
        requestDTO.licenseFileContent = Base64.encodeToString(licenseData, Base64.NO_WRAP)
        return requestDTO
    }

    override fun newRequest(): NFCToolRequest {
        return NFCToolRequest()
    }

    /**
     * A key needs both an NFC device GUID and an NFC device key. Cyble5 also needs firmware 2.6 or
     * later: 2.5 gives false, 2.6 gives true and 3.0 gives true. Both Intelis MIU types pass
     * whatever their firmware, and every other MIU gives false.
     */
    fun isNFCAvailableFor(meter: Meter, key: EncryptionKeyEntity?): Boolean {
        if (key == null || key.nfcdeviceguid == null || key.nfcdevicekey == null) {
            return false
        }

        return when (meter.miuObject) {
            is Cyble5Miu -> {
                try {
                    val version = Version(key.firmwareversion)
                    if (version.major > 2) true else version.major == 2 && version.minor >= 6
                } catch (e: Exception) {
                    log.warn(
                        "Could not parse encrypted key firmware version " + meter.miuString + " " + key.firmwareversion
                    )
                    false
                }
            }
            is IntelisNBIoTMiu, is IntelisV2Miu -> true
            else -> false
        }
    }

    /**
     * Loads the license bytes named "itronnfcfieldtool" and Base64-encodes them into a bare
     * request. It puts the request as JSON under the tool's request data key, on an intent for the
     * tool's license update action.
     */
    fun buildUpdateLicenseIntent(): Intent {
        val intent = Intent(tool.updateLicenseAction)
        val license = ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "itronnfcfieldtool")
        val requestDTO: BaseConfigurationToolRequest = NFCToolRequest()
        requestDTO.setLicense(Base64.encodeToString(license, Base64.NO_WRAP))
        val json = serialize(requestDTO)
        intent.putExtra(tool.requestDataKey, json)
        setConfigurationToolIntentFlags(intent)
        log.largeLog("REQUEST_CODE_ACTION_UPDATE_LICENCE")
        return intent
    }

    /**
     * The empty body means this tool does no service binding here.
     */
    public override fun ensureServiceIsBound() {
    }

    override fun getTransferKeyIntentParameters(
        parameters: MutableMap<String, Any>,
        meter: Meter
    ) {
        val route = Route.getInstance()
        var key = route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
        if (key == null) {
            // With no cached key, a mode-zero key inferred from the MIU is used instead.
            key = EncryptionKeyEntity.inferModeZeroKeyForMeter(meter.miuObject)
        }
        val rfctKeys = LinkedList<NfcKeyRequest>()
        // Every Cyble5 variant maps to "Cyble5", NB-IoT to the NbIot name, and every other method
        // to the Lpwan name.
        val deviceType =
            when (meter.collectionMethod) {
                CollectionMethod.Cyble5Mobile434, CollectionMethod.Cyble5Mobile868, CollectionMethod.Cyble5Mobile920, CollectionMethod.Cyble5Lora, CollectionMethod.Cyble5SigFox -> "Cyble5"
                CollectionMethod.IntelisNBIoT -> "IntelisWSourceNbIot"
                else -> "IntelisWSourceLpwan"
            }

        // Without both NFC fields, no NfcProductKeys entry is added and parameters is left
        // unchanged.
        if (key.nfcdeviceguid != null && key.nfcdevicekey != null) {
            val nfcTagKeyBytes = Base64.decode(key.nfcdevicekey, Base64.NO_WRAP)
            // This relies on rsaCrypto having been built by processInitKeysJSONResult, so the
            // init-keys step must come first.
            val encryptedKey = rsaCrypto?.doFinal(nfcTagKeyBytes)
            rfctKeys.add(
                NfcKeyRequest(
                    key.nfcdeviceguid,
                    deviceType,
                    meter.serial,
                    Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
                )
            )
            parameters["NfcProductKeys"] = rfctKeys
        }
    }

    public override fun launchConfigurationToolForMeter(
        activity: Activity,
        meter: Meter,
        isKeepAlive: Boolean
    ) {
        // The first launch, and the first launch after a reset, only sends the license. The meter
        // launch resumes from onActivityResult.
        if (!licenseSent) {
            startActivityForResult(activity, buildUpdateLicenseIntent(), REQUEST_CODE_ACTION_UPDATE_LICENCE, Bundle.EMPTY)
        } else {
            super.launchConfigurationToolForMeter(activity, meter, isKeepAlive)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        meter: Meter?,
        activity: Activity?
    ): Result<IConfigurationToolResponse, ReaderException>? {
        var result: Result<IConfigurationToolResponse, ReaderException>? = null
        if (meter != null && activity != null) {
            // The base class handles every request code first, and its result is returned even for
            // the license request.
            result = super.onActivityResult(requestCode, resultCode, data, meter, activity)
            if (requestCode == REQUEST_CODE_ACTION_UPDATE_LICENCE) {
                if (resultCode == Activity.RESULT_OK) {
                    licenseSent = true
                    // licenseSent is now true, so this call goes straight to the base launch.
                    launchConfigurationToolForMeter(activity, meter)
                } else {
                    log.error("Failed to update license. ResultCode: $resultCode")
                }
            }
        }
        return result
    }

    override fun onConfigurationToolLaunchingFailed(
        readerException: ReaderException,
        activity: Activity,
        meter: Meter
    ) {
        // Retries at most once. keepAliveAfterLaunch is set to true before the relaunch, so a
        // second failure of this kind only shows the toast. Clearing the state forces the license
        // and the key exchange to run again.
        if (readerException.readerRecoveryMode == ReaderRecoveryMode.ReconnectDriverBinding && !keepAliveAfterLaunch) {
            rsaCrypto = null
            licenseSent = false
            keepAliveAfterLaunch = true
            launchConfigurationToolForMeter(activity, meter, true)
        } else {
            Toast.makeText(activity, readerException.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun processInitKeysJSONResult(
        parameters: MutableMap<String, Any>,
        jsonObject: JsonObject
    ) {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        val fck = jsonObject.getAsJsonObject("RsaPublicKey")
        // The first argument, 1, makes BigInteger read the decoded bytes as unsigned, so a leading
        // high bit cannot make the exponent or modulus negative.
        val exponentBI = BigInteger(1, Base64.decode(fck["Exponent"].asString, Base64.NO_WRAP))
        val modulusBI = BigInteger(1, Base64.decode(fck["Modulus"].asString, Base64.NO_WRAP))
        val keySpec = RSAPublicKeySpec(modulusBI, exponentBI)
        val factory = KeyFactory.getInstance("RSA")
        val key = factory.generatePublic(keySpec)
        // OAEP is set with SHA-256 as the digest and SHA-1 for MGF1. The receiver must use the
        // same pair to decrypt.
        val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, key, oaepParams)
        rsaCrypto = cipher
    }
}
