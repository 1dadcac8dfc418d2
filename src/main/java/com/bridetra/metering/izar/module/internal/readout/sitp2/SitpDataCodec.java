package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDeviceAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import java.security.GeneralSecurityException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.AESWrapPadEngine;
import org.bouncycastle.crypto.engines.RFC5649WrapEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class of the SITP data codecs. This class provides the shared key wrapping and AES-CCM methods.
 * 
 *
 * @param <T>
 *            The data class on which the codec works.
 */

public abstract class SitpDataCodec<T extends ISitpData> {

    private static final Logger logger = LoggerFactory.getLogger(SitpDataCodec.class);

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    /*******************************************************************************************************************
     * STATIC METHODS
     ******************************************************************************************************************/

    /**
     * This method wraps a key with another key according to RFC 5649 and {@link AESWrapPadEngine}
     * 
     * @param key
     *            the key to be wrapped
     * @param keyInformation
     *            the wrapping key
     * @return the wrapped hex string
     */
    public static HexString wrapKey(HexString key, SitpKeyInformation keyInformation) {
        // Prepare the wrapping engine
        RFC5649WrapEngine wrapper = new AESWrapPadEngine();
        wrapper.init(true, new KeyParameter(keyInformation.getKey().getByteArray()));

        return new HexString(wrapper.wrap(key.getByteArray(), 0, key.getByteCount()));
    }

    /**
     * This method unwraps a key according to RFC 5649 with {@link AESWrapPadEngine}
     * 
     * @param wrappedKey
     *            the wrapped key
     * @param keyInformation
     *            the unwrapping key
     * @return the unwrapped hex string
     * @throws CryptoException
     *             if any error during unwrapping
     */
    public static HexString unwrapKey(HexString wrappedKey, SitpKeyInformation keyInformation) throws CryptoException {
        // Prepare the unwrapping engine
        RFC5649WrapEngine unwrapper = new AESWrapPadEngine();
        unwrapper.init(false, new KeyParameter(keyInformation.getKey().getByteArray()));
        return new HexString(unwrapper.unwrap(wrappedKey.getByteArray(), 0, wrappedKey.getByteCount()));
    }

    /**
     * This method is used for decrypting payload and verifying its 8-byte MAC with AES and CCM
     * 
     * @param payload
     *            the encrypted data followed by the MAC
     * @param keyInformation
     *            the key to decrypt with
     * @param deviceAddress
     *            the device address the nonce is built from
     * @param size
     *            not used
     * @return the decrypted hex string
     * @throws CryptoException
     *             if any error during decryption
     */
    public static HexString decryptPayload(HexString payload, SitpKeyInformation keyInformation,
            SitpDeviceAddress deviceAddress, int size) throws CryptoException {
        try {
            final int payloadSize = payload.getByteCount() - 8;
            if (payloadSize < 0) {
                throw new CryptoException("Payload is shorter than the MAC");
            }
            // Will return the payload if there is nothing to decrypt
            byte[] decryptedData = new byte[payloadSize];

            // Proceed only if there is something to decrypt
            if (payloadSize > 0) {
                // Build the nonce
                byte[] nonce = buildNonce(deviceAddress);


                // Configure parameters
                GCMParameterSpec ccmParams = new GCMParameterSpec(Long.BYTES * Byte.SIZE, nonce);

                // Prepare AES with CCM (Encrypt and Decrypt)
                Cipher cipher = Cipher.getInstance("AES/CCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyInformation.getKey().getByteArray(), "AES"),
                        ccmParams);

                // Process payload
                decryptedData = cipher.doFinal(payload.getByteArray());
            }

            return new HexString(decryptedData);

        }
        catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * This method is used for encrypting payload and computing its 8-byte MAC with AES and CCM
     * 
     * @param payload
     *            the data to be encrypted
     * @param keyInformation
     *            the key to encrypt with
     * @param deviceAddress
     *            the device address the nonce is built from
     * @param macSizeInByte
     *            not used, the MAC size is always 8 bytes
     * @return the encrypted hex string including the MAC
     * @throws GeneralSecurityException
     *             if any error during encryption
     */
    public static HexString computeMac(HexString payload, SitpKeyInformation keyInformation,
            SitpDeviceAddress deviceAddress, int macSizeInByte) throws GeneralSecurityException {
        try {
            final int payloadSize = payload.getByteCount();
            final int macSize = Long.BYTES;
            logger.trace("Requested mac size {}", macSize);

            if (payloadSize > 0) {
                // Build the nonce
                byte[] nonce = buildNonce(deviceAddress);

                // Configure parameters
                GCMParameterSpec ccmParams = new GCMParameterSpec(Long.BYTES * Byte.SIZE, nonce);

                // Prepare AES with CCM (Encrypt and Decrypt)
                Cipher cipher = Cipher.getInstance("AES/CCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyInformation.getKey().getByteArray(), "AES"),
                        ccmParams);

                byte[] encryptedMac = cipher.doFinal(payload.getByteArray());

                return new HexString(encryptedMac);
            }
            return new HexString(new byte[] {});

        }
        catch (GeneralSecurityException e) {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    /**
     * This method will build the Nonce of 13 bytes
     * 
     * @param deviceAddress
     * @return the Nonce
     */
    private static byte[] buildNonce(SitpDeviceAddress deviceAddress) {
        HexString address = deviceAddress.getHexString();
        // Get the M-Bus secondary address
        MbusSecondaryAddress mbusSecondaryAddr = deviceAddress.getMbusSecondaryAddress();

        // Create the nonce with 13 bytes
        byte[] nonce = new byte[] {
                // Type M (Manufacturer) 2Bytes
                mbusSecondaryAddr.getManufacturer().getManufacturerCode()[0],
                mbusSecondaryAddr.getManufacturer().getManufacturerCode()[1],
                // Get the serial number 4Bytes Lsb first
                mbusSecondaryAddr.getSerialNumberLsbFirst()[0],
                mbusSecondaryAddr.getSerialNumberLsbFirst()[1],
                mbusSecondaryAddr.getSerialNumberLsbFirst()[2],
                mbusSecondaryAddr.getSerialNumberLsbFirst()[3],

                mbusSecondaryAddr.getVersion(),
                mbusSecondaryAddr.getType(),
                deviceAddress.getTypeCode(),

                // First 4 bytes of the address in reverse order
                address.getByteArray()[3],
                address.getByteArray()[2],
                address.getByteArray()[1],
                address.getByteArray()[0]
        };
        return nonce;
    }

    /*******************************************************************************************************************
     * CONSTRUCTOR
     ******************************************************************************************************************/

    public SitpDataCodec(EnumSitpDataStructureIdentifier dataStructureId) {
    }

    /*******************************************************************************************************************
     * ABSTRACT METHODS
     ******************************************************************************************************************/

    /**
     * This method will decode a SITP byte array into an object of the codec's SITP data class type.
     * 
     * @param content
     *            the encoded content
     * @param keyInformation
     *            the key used for unwrapping, where needed
     * @param settings
     *            the communication settings
     * @return the decoded SITP data
     * @throws SitpException
     *             if the content cannot be decoded
     */
    public abstract T decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException;

    /**
     * This method will encode a SITP data object of the codec's data class type.
     * 
     * @param dataToBeEncoded
     *            the data to encode
     * @param keyInformation
     *            the key used for wrapping, where needed
     * @param settings
     *            the communication settings
     * @return the HexString of the encoded SITP data
     * @throws SitpException
     *             if the data cannot be encoded
     */
    public abstract HexString encode(T dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException;

    public abstract Class<T> getDataClass();

}
