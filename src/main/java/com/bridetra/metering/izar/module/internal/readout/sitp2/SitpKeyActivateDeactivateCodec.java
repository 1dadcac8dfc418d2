/*
 * Encodes a request to activate one version of a key and deactivate another as a ten-byte block
 * wrapped per RFC 5649, and decodes it back. The plain block is five zero bytes, then the
 * identifier and the version to activate, then the identifier again and the version to deactivate,
 * then the option byte.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationActivateDeactivate;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import org.bouncycastle.crypto.CryptoException;

public final class SitpKeyActivateDeactivateCodec extends SitpDataCodec<SitpKeyInformationActivateDeactivate> {

    public SitpKeyActivateDeactivateCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_03_ACTIVATE_DEACTIVATE_KEYS_COMBINED);
    }

    @Override
    public final SitpKeyInformationActivateDeactivate decode(HexString content, SitpKeyInformation wrappingKeyInfo,
            ConfigurationCommunicationSettings settings) throws SitpException {
        return decodeKeyActivateDeactivate(content, wrappingKeyInfo);
    }

    @Override
    public final HexString encode(SitpKeyInformationActivateDeactivate dataToBeEncoded, SitpKeyInformation wrappingKeyInfo,
            ConfigurationCommunicationSettings settings) throws SitpException {
        HexString input = new HexString(new byte[] {});
        // The five leading zero bytes put the identifier at offset 5, where decode reads it.
        input.append(new byte[5]);
        input.append(new byte[] {
                (byte) (dataToBeEncoded.getKeyId() & 0xff),
                (byte) (dataToBeEncoded.getKeyVersionToActivate() & 0xff),
        });
        // The identifier is written a second time at offset 7, and decode does not read it back.
        input.append(new byte[] {
                (byte) (dataToBeEncoded.getKeyId() & 0xff),
                (byte) (dataToBeEncoded.getKeyVersionToDeactivate() & 0xff),
        });
        // The option field is taken as an int and appended as one byte at offset 9, which makes
        // the block ten bytes long.
        int[] optionField = new int[1];
        optionField[0] = dataToBeEncoded.getOptionField();
        input.append(optionField);

        // The whole block is wrapped with the given key, so decode needs the same key to read it.
        return wrapKey(input, wrappingKeyInfo);
    }

    @Override
    public final Class<SitpKeyInformationActivateDeactivate> getDataClass() {
        return SitpKeyInformationActivateDeactivate.class;
    }

    private SitpKeyInformationActivateDeactivate decodeKeyActivateDeactivate(HexString wrappedKey,
            SitpKeyInformation wrappingKeyInfo) throws SitpException {
        HexString data;
        try {
            data = unwrapKey(wrappedKey, wrappingKeyInfo);
        }
        catch (CryptoException e) {
            // Unwrap failures surface with an unwrapping status, and the library exception is kept
            // as the cause.
            throw new SitpException(EnumSitpStatus.DATA_ERROR_UNWRAPPING, e);
        }

        int id = data.getSlice(5, 6).getTypeC().intValue();
        int versionToActivate = data.getSlice(6, 7).getTypeC().intValue();
        // Offset 7 is skipped because it repeats the identifier from offset 5.
        int versionToDeactivate = data.getSlice(8, 9).getTypeC().intValue();
        // The option byte at offset 9 is read as a flag through getTypeD, while encode writes it
        // from an int.
        boolean optionField = data.getSlice(9, 10).getTypeD();

        return new SitpKeyInformationActivateDeactivate(id, versionToActivate, versionToDeactivate, optionField);
    }

}
