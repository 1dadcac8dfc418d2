/*
 * Launches the NFC field configuration tool for a meter through Android intents, sending the tool
 * a license before any meter launch is handed to the base launcher. The singleton keeps two pieces
 * of shared state. licenseSent is set once the license activity returns RESULT_OK. rsaCrypto is an
 * RSA-OAEP encrypting cipher built from the public key in the init-keys JSON.
 * getTransferKeyIntentParameters uses that cipher to encrypt the meter's NFC device key, so
 * processInitKeysJSONResult has to run first; a launch failure asking for driver rebinding clears
 * both and retries once.
 */
package com.norvezo.reader.configurationtools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import app.db.dao.EncryptionKey
import com.google.gson.JsonObject
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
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
import com.norvezo.common.utils.largeLog
import com.norvezo.common.utils.Version
import com.norvezo.reader.db.model.CollectionMethod
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object NfcFieldToolConfigurationTool : ConfigurationToolLauncher(ConfigurationTool.NfcFieldTool) {
    val REQUEST_CODE_ACTION_UPDATE_LICENCE = 6000

    /**
     * Stays null until processInitKeysJSONResult builds it, and is set back to null when a
     * rebinding retry starts.
     */
    var rsaCrypto: Cipher? = null

    /**
     * Decides whether launchConfigurationToolForMeter sends the license or launches for the meter;
     * becomes true only on a RESULT_OK license reply and is cleared by a rebinding retry.
     */
    var licenseSent = false
    override fun ensureServiceIsBound() {}

    override fun getTransferKeyIntentParameters(parameters: MutableMap<String, Any>, meter: Meter) {
        // The inferred mode-zero key is used only when the cache finds no key for the meter's MIU
        // or route item.
        val encryptionKey = Route.getInstance().encryptionKeyCache
            .getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
            ?: EncryptionKey.inferModeZeroKeyForMeter(meter.miuObject)

        val productKeyRequests = LinkedList<NfcKeyRequest>()

        // Any collection method not listed here, not just Intelis LPWAN ones, is sent as
        // "IntelisWSourceLpwan".
        val miuType = when (meter.collectionMethod) {
            CollectionMethod.IntelisNBIoT -> "IntelisWSourceNbIot"
            CollectionMethod.Cyble5Mobile868,
            CollectionMethod.Cyble5SigFox,
            CollectionMethod.Cyble5Lora,
            CollectionMethod.Cyble5Mobile434,
            CollectionMethod.Cyble5Mobile920,
            -> "Cyble5"

            else -> "IntelisWSourceLpwan"
        }

        // Without both a device GUID and a device key, no "NfcProductKeys" entry is added at all;
        // otherwise the list holds exactly one request.
        if (encryptionKey.nfcdeviceguid != null && encryptionKey.nfcdevicekey != null) {
            // The stored key is base64 text; it is decoded to raw bytes, encrypted with the tool's
            // RSA public key and re-encoded without line breaks for the intent.
            val nfcBytes = Base64.decode(encryptionKey.nfcdevicekey, Base64.NO_WRAP)
            val encryptedNfcBytes = rsaCrypto?.doFinal(nfcBytes)
            productKeyRequests.add(
                NfcKeyRequest(
                    encryptionKey.nfcdeviceguid,
                    miuType,
                    meter.serial,
                    Base64.encodeToString(encryptedNfcBytes, Base64.NO_WRAP)
                )
            )

            parameters["NfcProductKeys"] = productKeyRequests
        }
    }

    override fun newRequest(): NFCToolRequest {
        return NFCToolRequest()
    }

    override fun getMainReadRequest(licenseData: ByteArray, meter: Meter): NFCToolRequest {
        // Uses the route's NFC profile, or a default when that yields none, as the user profile;
        // the config profile file list and name are sent empty.
        val configurationToolUserProfile =
            geConfigurationToolUserProfileOrDefault(Route.getInstance().nfcProfile())

        return NFCToolRequest().apply {
            configProfileFiles = arrayOf<String>()
            configProfileName = ""
            userProfile = configurationToolUserProfile.toString()
        }
    }


    /**
     * Both device GUID and key are required. A Cyble5 MIU also needs firmware 2.6 or later: 3.0
     * and 2.6 pass, 2.5 fails. Intelis NB-IoT and V2 MIUs need nothing more, and every other MIU
     * type gets false.
     */
    fun isNFCAvailableFor(
        meter: Meter,
        encryptionKey: EncryptionKey?,
    ): Boolean {
        if (encryptionKey != null && encryptionKey.nfcdeviceguid != null && encryptionKey.nfcdevicekey != null) {
            val miuItem = meter.miuObject

            if (miuItem is Cyble5Miu) {
                return try {
                    val version = Version(encryptionKey.firmwareversion)
                    if (version.major > 2) {
                        true
                    } else {
                        version.major == 2 && version.minor >= 6
                    }
                } catch (e: Exception) {
                    val miu = encryptionKey.miu
                    log.warn("Could not parse encrypted key firmware version ${meter.miuString} ${encryptionKey.firmwareversion}")
                    false
                }
            } else if (miuItem is IntelisNBIoTMiu || miuItem is IntelisV2Miu) {
                return true
            }
        }

        return false
    }

    override fun launchConfigurationToolForMeter(
        activity: Activity,
        meter: Meter,
        forceLaunch: Boolean,
    ) {
        // The first launch only sends the license through the update-license action; the meter
        // launch follows from onActivityResult once the tool accepts it.
        if (!licenseSent) {
            val intent = Intent(tool.getUpdateLicenseAction())

            val licenseBytes = ItronLicense.getLicenseFileAsBytes(
                ReaderApplication.appContext,
                "itronnfcfieldtool"
            )
            val request = NFCToolRequest()
            // The license file bytes travel base64-encoded inside a serialized request, under the
            // tool's request data key.
            request.license = Base64.encodeToString(licenseBytes, Base64.NO_WRAP)
            val update = serialize(request)
            intent.putExtra(tool.requestDataKey, update)
            intent.setConfigurationToolIntentFlags()
            log.largeLog("REQUEST_CODE_ACTION_UPDATE_LICENCE")
            startActivityForResult(
                activity,
                intent,
                REQUEST_CODE_ACTION_UPDATE_LICENCE,
                Bundle.EMPTY
            )
        } else {
            super.launchConfigurationToolForMeter(
                activity,
                meter,
                forceLaunch
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        meter: Meter?,
        activity: Activity?,
    ): Result<NFCFieldToolResponse?, ReaderException?>? {
        // Without both a meter and an activity, the base handler is not called and null is
        // returned.
        if (meter != null && activity != null) {
            val result: Result<NFCFieldToolResponse?, ReaderException?>? = super.onActivityResult(
                requestCode,
                resultCode,
                data,
                meter,
                activity
            )
            // licenseSent is set before relaunching, so the second launchConfigurationToolForMeter
            // call takes the super branch instead of sending the license again. A rejected license
            // is only logged, and the base result is returned in both cases.
            return if (requestCode == REQUEST_CODE_ACTION_UPDATE_LICENCE) {
                if (resultCode == Activity.RESULT_OK) {
                    licenseSent = true
                    launchConfigurationToolForMeter(activity, meter)
                } else {
                    val error = "Failed to update license. ResultCode: $resultCode"
                    log.error(error)
                }
                result
            } else {
                result
            }
        }
        return null
    }

    override fun onConfigurationToolLaunchingFailed(
        readerException: ReaderException,
        activity: Activity,
        meter: Meter,
    ) {
        // forceLaunch is set true before retrying, so only one rebinding retry happens and a
        // second such failure shows the toast. Clearing licenseSent makes the retry resend the
        // license.
        if(readerException.readerRecoveryMode == ReaderRecoveryMode.ReconnectDriverBinding && !forceLaunch)
        {
            rsaCrypto = null
            licenseSent = false
            forceLaunch = true
            launchConfigurationToolForMeter(activity, meter, true)

        } else {
            Toast.makeText(activity, readerException.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun processInitKeysJSONResult(parameters: MutableMap<String, Any>, jsonObject: JsonObject) {
        // OAEP here uses SHA-256 as the digest but SHA-1 for MGF1; the receiving tool can decrypt
        // only with the same pairing.
        val rsa = Cipher.getInstance("RSA/ECB/OAEPPadding")
        val rsaCass = jsonObject.getAsJsonObject("RsaPublicKey")

        // BigInteger reads these bytes as unsigned big-endian, so the value stays positive
        // whatever the top bit of its first byte.
        val exponent =
            BigInteger(1, Base64.decode(rsaCass["Exponent"].asString, Base64.NO_WRAP))
        // The modulus is read as unsigned in the same way, so a leading byte with the top bit set
        // cannot make it negative.
        val modulus = BigInteger(1, Base64.decode(rsaCass["Modulus"].asString, Base64.NO_WRAP))

        val keySpec = RSAPublicKeySpec(modulus, exponent)
        val kf = KeyFactory.getInstance("RSA")
        val publicKey = kf.generatePublic(keySpec)
        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )

        rsa.init(Cipher.ENCRYPT_MODE, publicKey, spec)

        // Kept on the singleton for later getTransferKeyIntentParameters calls, replacing any
        // cipher from an earlier init-keys result.
        rsaCrypto = rsa
    }
}
