/*
 * Performs a key handshake with the wM-Bus driver service. It requests an RSA public key, then
 * uses RSA with OAEP padding to encrypt the AES key held by a CryptoProvider. It sends that
 * encrypted key back together with the Base64-encoded IV. The blocking and suspend paths differ
 * only in which send method they call on the connection. The shared keysExchanged flag becomes
 * true only after both commands succeed, so later checks skip the handshake until
 * clearKeyExchanged resets it.
 */
package com.norvezo.common.masters.itronwmbusdriver

import android.util.Base64
import com.norvezo.common.R
import com.norvezo.common.masters.michaelrac.CryptoProvider
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.db.utils.ResourceUtils
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WmbusDriverKeyExchange(var wmbusDriverConnection: ItronWMBusDriverServiceConnection) {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(WmbusDriverKeyExchange::class.java)

        /**
         * Both inputs are Base64 without line breaks. The returned cipher is in encrypt mode, so
         * it can only wrap data with the public key.
         */
        fun buildCipher(exponentStr: String?, modulusStr: String?): Cipher {
            val exponent = Base64.decode(exponentStr, Base64.NO_WRAP)
            val modulus = Base64.decode(modulusStr, Base64.NO_WRAP)
            // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a modulus whose
            // first byte is 0x80 is not taken as negative. RSAPublicKeySpec takes the modulus
            // first, then the exponent.
            val pubKeySpec = RSAPublicKeySpec(BigInteger(1, modulus), BigInteger(1, exponent))
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(pubKeySpec)
            val rsaCipher = Cipher.getInstance("RSA/NONE/OAEPPadding")
            rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
            return rsaCipher
        }

        fun getEncodedKey(cryptoProvider: CryptoProvider, rsaCipher: Cipher): String {
            // OAEP output is as long as the modulus, so a 2048-bit key turns the encoded AES key
            // into 256 bytes before Base64.
            val keyBytes = rsaCipher.doFinal(cryptoProvider.aesKey.encoded)
            return Base64.encodeToString(keyBytes, Base64.NO_WRAP)
        }
    }

    /**
     * The AES key and the IV sent to the service both come from this single provider.
     */
    val cryptoProvider: CryptoProvider = CryptoProvider()

    /**
     * Volatile so a flag set on one thread is seen by checks on another.
     */
    @Volatile
    var keysExchanged = false

    private fun initSecureKeyExchange() {
        log.debug("Wmbus Init secure key exchange")
        // request public key
        var commandBuilder = WMBusRequestBuilder()
        commandBuilder.initSecureKeyExchange()
        val response1 = wmbusDriverConnection.sendCommandSynchronous(commandBuilder.build())

        // The method stops here, before the response data is read, so a failed request never
        // reaches buildCipher.
        if (response1.isError()) {
            log.error("Cannot get secure key: {}", response1.errorMessage)
            throw response1.asReaderException()
        }

        //generate a cipher with public key sent from reader
        val mod = response1.data["Exponent"].asString
        val exp = response1.data["Modulus"].asString
        val rsaCipher = buildCipher(mod, exp)

        //get the encoded key
        val keyStr = getEncodedKey(cryptoProvider, rsaCipher)

        log.debug("Wmbus Send Encrypted exchange key")
        // exchange secure keys
        commandBuilder = WMBusRequestBuilder()
        // The wrapped key and the IV are sent in one command, both Base64 without line breaks.
        commandBuilder.setExchangeEncryptionKey(keyStr, Base64.encodeToString(cryptoProvider.iv, Base64.NO_WRAP))
        val response2 = wmbusDriverConnection.sendCommandSynchronous(commandBuilder.build())
        if (response2.isError()) {
            log.error("Cannot set exchange key: {}", response2.errorMessage)
            throw response2.asReaderException()
        }
    }

    /**
     * Repeats the blocking steps but awaits the final response; changes to either path must be
     * made in both.
     */
    private suspend fun initSecureKeyExchangeAsync() {
        log.debug("Wmbus Init secure key exchange")
        // request public key
        var commandBuilder = WMBusRequestBuilder()
        commandBuilder.initSecureKeyExchange()
        val response1 = wmbusDriverConnection.sendCommandAwaitFinalResponse(commandBuilder.build())

        if (response1.isError()) {
            log.error("Cannot get secure key: {}", response1.errorMessage)
            throw response1.asReaderException()
        }

        //generate a cipher with public key sent from reader
        val mod = response1.data["Exponent"].asString
        val exp = response1.data["Modulus"].asString
        val rsaCipher = buildCipher(mod, exp)

        //get the encoded key
        val keyStr = getEncodedKey(cryptoProvider, rsaCipher)

        log.debug("Wmbus Send Encrypted exchange key")
        // exchange secure keys
        commandBuilder = WMBusRequestBuilder()
        commandBuilder.setExchangeEncryptionKey(keyStr, Base64.encodeToString(cryptoProvider.iv, Base64.NO_WRAP))
        val response2 = wmbusDriverConnection.sendCommandAwaitFinalResponse(commandBuilder.build())
        if (response2.isError()) {
            log.error("Cannot set exchange key: {}", response2.errorMessage)
            throw response2.asReaderException()
        }
    }

    /**
     * Service availability is checked only when an exchange is needed. If the handshake throws,
     * the flag stays false and the next call retries.
     */
    fun checkKeyEchanged(progressReporter: ProgressReporter? = null) {
        if (!this.keysExchanged) {
            progressReporter?.reportTextProgress(ResourceUtils.getString(R.string.exchanging_keys))
            if (!wmbusDriverConnection.isServiceAvailable) {
                throw Exception(ResourceUtils.getString(R.string.verify_driver_service))
            }
            initSecureKeyExchange()
            keysExchanged = true
        }
    }

    suspend fun checkKeyEchangedAsync(progressReporter: ProgressReporter? = null) {
        if (!this.keysExchanged) {
            progressReporter?.reportTextProgress(ResourceUtils.getString(R.string.exchanging_keys))
            if (!wmbusDriverConnection.isServiceAvailable) {
                throw Exception(ResourceUtils.getString(R.string.verify_driver_service))
            }
            initSecureKeyExchangeAsync()
            keysExchanged = true
        }
    }

    /**
     * Makes the next check run the full handshake again.
     */
    fun clearKeyExchanged() {
        keysExchanged = false
    }
}
