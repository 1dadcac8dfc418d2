/*
 * Transfers a key with its identifier and version inside an RFC 5649 wrapped block, and reads it
 * back. The plain block is the key bytes, then five zero bytes, then the identifier and the
 * version. Decoding unwraps with the wrapping key and reads the fields at fixed offsets.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import org.bouncycastle.crypto.CryptoException;

public final class SitpWrappedKeyInformationCodec extends SitpDataCodec<SitpKeyInformation> {

    public SitpWrappedKeyInformationCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_30_WRAPPING_AES_128);
    }

    @Override
    public final SitpKeyInformation decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        return decodeKeyInformation(content, keyInformation);
    }

    @Override
    public final HexString encode(SitpKeyInformation dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        HexString input = new HexString(new byte[] {});
        // Decode takes the key from the first 16 bytes and the identifier from offset 21. The
        // layout therefore holds only for a 16-byte key: 16 key bytes plus 5 zero bytes put the
        // identifier at 21.
        input.append(dataToBeEncoded.getKey());
        input.append(new byte[5]);
        input.append(new byte[] {
                (byte) (dataToBeEncoded.getKeyId() & 0xff),
                (byte) (dataToBeEncoded.getKeyVersion() & 0xff),
        });

        // The block is wrapped with the wrapping key passed in, not with the key being carried in
        // dataToBeEncoded.
        return wrapKey(input, keyInformation);

    }

    @Override
    public final Class<SitpKeyInformation> getDataClass() {
        return SitpKeyInformation.class;
    }

    private SitpKeyInformation decodeKeyInformation(HexString content, SitpKeyInformation keyInformation)
            throws SitpException {
        HexString wrappedKey;
        try {
            wrappedKey = unwrapKey(content, keyInformation);
        }
        catch (CryptoException e) {
            // Unwrap failures are reported with an unwrapping status, and the library exception is
            // kept as the cause.
            throw new SitpException(EnumSitpStatus.DATA_ERROR_UNWRAPPING, e);
        }

        // key is on the first 16 bytes
        HexString key = wrappedKey.getSlice(0, 16);
        int id = wrappedKey.getSlice(21, 22).getTypeC().intValue();
        // The version follows the identifier at offset 22. Bytes 16 to 20 hold the zero padding
        // written by encode and are not checked.
        int version = wrappedKey.getSlice(22, 23).getTypeC().intValue();

        return new SitpKeyInformation(id, version, key);
    }

}
