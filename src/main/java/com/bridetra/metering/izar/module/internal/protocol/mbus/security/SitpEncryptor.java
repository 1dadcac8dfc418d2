/*
 * Optionally encrypts the payload with SITP before any M-Bus framing. With no data structure
 * identifier, or any identifier other than DSI 36, the bytes come back unchanged; for DSI 36 they
 * go through SitpAes128Ccm8Codec with the stored key information and communication settings.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;
import com.bridetra.metering.izar.module.internal.readout.sitp2.SitpAes128Ccm8Codec;

/**
 * SITP encryption of the payload, applied when a data structure identifier is set.
 */
public final class SitpEncryptor
{

    /**
     * Null by default, which makes encrypt a pass-through.
     */
    private EnumSitpDataStructureIdentifier dataStructureId = null;
    private SitpKeyInformation keyInformation = null;
    private ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();

    public byte[] encrypt(final byte[] content) throws SitpException
    {
        if (this.dataStructureId == null)
        {
            return content;
        }
        switch (this.dataStructureId)
        {
            case DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC:
                // A new codec is made on each call, so no codec state carries over between frames.
                final SitpAes128Ccm8Codec sitpInterpreter = new SitpAes128Ccm8Codec();
                final HexString receiveBuffer = new HexString(content);
                // keyInformation must be set for DSI 36. A SitpException from the codec
                // propagates, and MbusFrameEncoder then throws an IllegalStateException.
                final HexString output = sitpInterpreter.encode(
                        new SitpDataContainer(receiveBuffer, this.keyInformation.getKeyCounter()), this.keyInformation, this.settings);
                // Returns the codec output in place of the input; its length can differ from the
                // content length, and MbusFrameEncoder's padding check is based on this output.
                return output.getByteArray();
            default:
                return content;
        }

    }
}
