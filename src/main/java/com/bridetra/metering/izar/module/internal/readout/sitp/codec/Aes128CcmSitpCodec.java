/*
 * Wraps and unwraps SITP data structures for the AES-128-CCM identifier with an 8-byte MAC. On
 * wrap, the key counter goes into a 4-byte block that is sent in clear. That block and the
 * configured device address form the SitpDeviceAddress used to encrypt the target time, protocol
 * identifier byte and payload. On unwrap, the first four bytes are split off, the same kind of
 * SitpDeviceAddress is built with the inverse direction, and the rest is decrypted. The protocol
 * identifier, payload and counter are then read into a SitpDataContainer. Both paths need a
 * non-null configuration.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp.codec;

import com.bridetra.metering.izar.module.internal.readout.sitp.SitpCodec;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDeviceAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import java.security.GeneralSecurityException;

import org.bouncycastle.crypto.CryptoException;

public final class Aes128CcmSitpCodec extends SitpCodec
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Construct a new codec.
     */
    public Aes128CcmSitpCodec()
    {
        // The data structure identifier is handed to SitpCodec.
        super(EnumSitpDataStructureIdentifier.DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PRIVATE/PROTECTED/INTERNAL METHODS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private SitpDataContainer decrypt(final HexString sitpData, final SitpKeyInformation sitpKeyInformation,
                                      final ConfigurationCommunicationSettings configuration)
            throws SitpException
    {
        // A missing configuration is reported as an encrypt-data error even on the decrypt path.
        if (configuration == null)
        {
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR);
        }

        HexString encryptedData;

        int readCounter;

        HexString dataRest;

        // Everything after the first four bytes is ciphertext; those four bytes are the clear
        // counter block that encrypt puts in front.
        encryptedData = sitpData.getSlice(4, sitpData.getByteCount());
        // Unwrap uses getInverseDirection while encrypt uses getDirection, so data encrypted by
        // the other side with its direction is matched by this side's inverse.
        SitpDeviceAddress sda = new SitpDeviceAddress(configuration.getSitpDeviceAddress(),
            sitpData.getSlice(0, 4), configuration.getInverseDirection());

        try
        {
            // The 8 matches the value encrypt passes.
            dataRest = decryptBlock(encryptedData, sitpKeyInformation, sda, 8);
        }
        catch (CryptoException ex)
        {
            // Any CryptoException from decryption becomes DATA_ERROR_UNWRAPPING, with the cause
            // kept.
            throw new SitpException(EnumSitpStatus.DATA_ERROR_UNWRAPPING, ex);
        }

        // The counter is read back from the same four leading bytes with getTypeC, mirroring the
        // setTypeC write in encrypt.
        readCounter = sitpData.getSlice(0, 4).getTypeC().intValue();

        // Bytes 0 to 4 of the plaintext are skipped, and byte 5 is the protocol identifier.
        // Encrypt writes the target time directly before that byte, so the two only line up when
        // the target time fills exactly those five bytes.
        byte piCharacteristic = dataRest.getSlice(5, 6).getByteArray()[0];

        // The payload is everything from index 6 onward.
        dataRest = dataRest.getSlice(6);
        // The target time is not carried into the returned container; only the payload, the
        // counter and the protocol identifier are.
        SitpDataContainer sdc = new SitpDataContainer(dataRest, readCounter);
        sdc.setProtocolIdentifierField(piCharacteristic);
        return sdc;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public ISitpData unwrap(HexString data,
                                  SitpKeyInformation sitpKeyInformation,
                                  ConfigurationCommunicationSettings configuration)
            throws SitpException
    {
        return decrypt(data, sitpKeyInformation, configuration);
    }

    @Override
    public HexString wrap(ISitpData sitpDataContainer,
                                SitpKeyInformation sitpKeyInformation,
                                ConfigurationCommunicationSettings configuration)
            throws SitpException
    {
        // A container of any other ISitpData class fails this cast with a ClassCastException;
        // getContainerClass names the expected class.
        return encrypt((SitpDataContainer)sitpDataContainer, sitpKeyInformation, configuration);
    }

    /**
     * Encrypts a SITP data structure.
     *
     * @param sitpData          the SitpDataContainer. SITP data structure to encrypt
     * @param sitpKeyInformation the information on the key that is used for encryption.
     * @param configuration     the configuration for local instance
     *
     * @return The encrypted SITP data structure including the key counter.
     * @throws SitpException a SITP interpret exception
     * @precondition "The input parameters must be valid."
     * @postcondition "The SITP data structure is encrypted accordingly to the keyInformation"
     */
    public HexString encrypt(
            SitpDataContainer sitpData,
            SitpKeyInformation sitpKeyInformation,
            ConfigurationCommunicationSettings configuration) throws SitpException
    {
        // The null check comes before any slicing or key use, as in decrypt.
        if (configuration == null)
        {
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR);
        }

        // Starts as four zero bytes, then the key counter is written in with setTypeC; this is the
        // block decrypt reads back at offset 0.
        HexString secondSitpBlock = new HexString(new byte[4]);
        secondSitpBlock.setTypeC(Long.valueOf(sitpData.getKeyCounter()));

        // Plaintext order is target time, then one protocol identifier byte, then the payload;
        // decrypt parses fields by position in this order.
        HexString block = new HexString(new byte[] {});
        block.append(sitpData.getTargetTime());
        block.append(new int[] { sitpData.getProtocolIdentifierField() });
        block.append(sitpData.getHexData());

        // The counter block is part of the device address, so the key counter feeds into
        // encryption.
        SitpDeviceAddress sda = new SitpDeviceAddress(configuration.getSitpDeviceAddress(),
                secondSitpBlock, configuration.getDirection());

        HexString encryptionBlock = new HexString(new byte[] {});
        try
        {
            encryptionBlock = encryptBlock(block, sitpKeyInformation, sda, 8);
        }
        catch (GeneralSecurityException e)
        {
            // Encryption failures surface as GeneralSecurityException here, while the decrypt path
            // catches CryptoException.
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR,
                e);
        }
        // The output is the 4-byte counter block in clear, followed by the encrypted block, which
        // is the layout decrypt splits at index 4.
        return HexString.concatenate(secondSitpBlock, encryptionBlock);
    }

    /**
     * It names the container class that wrap casts to and unwrap returns.
     */
    @Override
    public Class<SitpDataContainer> getContainerClass()
    {
         return SitpDataContainer.class;
    }
}
