/*
 * Encodes and decodes SITP data containers for the AES-128 CCM structure with an 8-byte MAC.
 * Encoding builds a payload from the container's target time, protocol identifier and hex data. It
 * passes that payload to the inherited computeMac, using a device address made from the configured
 * address, a 4-byte key counter and the configured direction, and puts the counter in front of the
 * result. Decoding splits off that 4-byte counter, decrypts the rest with the inverse direction,
 * and reads the protocol identifier and content at fixed offsets of the plaintext. Both paths need
 * communication settings and fail without them.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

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

public final class SitpAes128Ccm8Codec extends SitpDataCodec {

    public SitpAes128Ccm8Codec() {
        super(EnumSitpDataStructureIdentifier.DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC);
    }

    private SitpDataContainer unwrapContainer(HexString hexString, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings communicationSettings) throws SitpException {

        if (communicationSettings == null) {
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR);
        }

        // The first 4 bytes carry the key counter and the bytes after them are the protected data,
        // which is the layout that encode produces.
        HexString dataMACOutput = hexString.getSlice(4, hexString.getByteCount());

        // use inverse direction for decrypting
        SitpDeviceAddress deviceAddress = new SitpDeviceAddress(communicationSettings.getSitpDeviceAddress(),
                hexString.getSlice(0, 4), communicationSettings.getInverseDirection());

        HexString decryptedData = null;
        try {
            // The tag length of 8 matches the 8-byte MAC that encode requests. A CryptoException
            // is reported as DATA_ERROR_UNWRAPPING.
            decryptedData = decryptPayload(dataMACOutput, keyInformation, deviceAddress, 8);

        } catch (CryptoException e) {
            throw new SitpException(EnumSitpStatus.DATA_ERROR_UNWRAPPING, e);
        }

        long keyCounter = hexString.getSlice(0, 4).getTypeC().longValue();
        // Bytes 0 to 4 are not read here. Byte 5 is taken as the protocol identifier and byte 6
        // onward as content, matching encode, which writes the target time before the identifier.
        byte protocolIdentifier = decryptedData.getSlice(5, 6).getByteArray()[0];

        HexString contentData = decryptedData.getSlice(6);

        // Narrowing to int keeps the low 32 bits, so a counter above 2147483647 becomes negative.
        SitpDataContainer sitpDataContainer = new SitpDataContainer(contentData, (int) keyCounter);
        sitpDataContainer.setProtocolIdentifierField(protocolIdentifier);

        return sitpDataContainer;
    }

    public final HexString encode(SitpDataContainer sitpDataContainer, SitpKeyInformation keyInformation,
                                  ConfigurationCommunicationSettings communicationSettings) throws SitpException {

        if (communicationSettings == null) {
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR);
        }

        //The key counter of the container has to be converted into a HexString

        HexString keyCounterHexString = new HexString(new byte[4]);
        // The same 4 bytes serve as the wire prefix and as input to the device address, so the
        // sender and receiver derive the same address from them.
        keyCounterHexString.setTypeC(Long.valueOf(sitpDataContainer.getKeyCounter()));

        //The payload (data to encrypt) consists of the:
        //- Target Time Field
        //- Protocol Identifier Field
        //- Hexdata chunk attached to the SITP data container

        HexString payload = new HexString(new byte[0]);

        // The append order fixes the plaintext layout that decode slices, so reordering these
        // lines breaks decoding.
        payload.append(sitpDataContainer.getTargetTime());
        payload.append(new int[]{sitpDataContainer.getProtocolIdentifierField()});
        payload.append(sitpDataContainer.getHexData());

        //Create SITP device addres with our own addres and the transmitted key counter

        SitpDeviceAddress deviceAddress = new SitpDeviceAddress(communicationSettings.getSitpDeviceAddress(),
                                           keyCounterHexString, communicationSettings.getDirection());

        //The associated data is empty
        HexString associatedData = new HexString(new byte[0]);

        //Compute MAC and payload, 8 Bytes MAC

        HexString macAndPayload = null;
        try {
            // The MAC length of 8 must stay in step with decode. A GeneralSecurityException is
            // wrapped with DSI_ERROR_ENCRYPTDATA_ERROR.
            macAndPayload = computeMac(payload, keyInformation, deviceAddress, 8);
        } catch (GeneralSecurityException e) {
            // The security exception itself is attached as the cause.
            throw new SitpException(EnumSitpStatus.DSI_ERROR_ENCRYPTDATA_ERROR, e);
        }

        // The output is the 4-byte counter followed by the computeMac result, which decode reads
        // from offset 4.
        return HexString.concatenate(keyCounterHexString, macAndPayload);

    }

    @Override
    public final ISitpData decode(HexString aHexData, SitpKeyInformation aSitpKeyInformation,
                                  ConfigurationCommunicationSettings configurationCommunicationSettings) throws SitpException {
        return unwrapContainer(aHexData, aSitpKeyInformation, configurationCommunicationSettings);
    }

    @Override
    public final Class<SitpDataContainer> getDataClass() {
        return SitpDataContainer.class;
    }

    @Override
    public final HexString encode(ISitpData sitpData, SitpKeyInformation sitpKeyInformation,
                                           ConfigurationCommunicationSettings configurationCommunicationSettings) throws SitpException {
        // The cast throws ClassCastException for any ISitpData that is not a SitpDataContainer,
        // which is the type getDataClass reports.
        return encode((SitpDataContainer) sitpData, sitpKeyInformation, configurationCommunicationSettings);
    }
}
