/*
 * Packs a data container into a key counter in clear, followed by an RFC 5649 wrapped block, and
 * unpacks it again. Encoding builds the plain block from the counter, target time, protocol
 * identifier byte and payload, wraps it with the given key and puts the counter in front. Decoding
 * unwraps with the same key, checks that the clear counter matches the wrapped one and rebuilds
 * the container.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import org.bouncycastle.crypto.CryptoException;

public final class SitpDataContainerCodec extends SitpDataCodec<SitpDataContainer> {

    public SitpDataContainerCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_30_WRAPPING_AES_128);
    }

    @Override
    public final SitpDataContainer decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        return decodeDataContainer(content, keyInformation);
    }

    @Override
    public final HexString encode(SitpDataContainer dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        // Prepare plain text
        HexString counter = new HexString(new byte[4]);
        // The counter is used twice: inside the plain block and again in front of the wrapped
        // block. Decode compares these two copies.
        counter.setTypeC(Long.valueOf(dataToBeEncoded.getKeyCounter()));

        HexString plainText = new HexString(new byte[] {});
        plainText.append(counter);			// key counter
        // Decode reads the protocol identifier at offset 9, so the target time must take five
        // bytes (offsets 4 to 8) to keep both layouts in step. Decode does not return the target
        // time.
        plainText.append(dataToBeEncoded.getTargetTime());

        // define protocol identifier and put it in a 1-byte hexstring
        int[] pi = new int[1];
        pi[0] = dataToBeEncoded.getProtocolIdentifierField();
        plainText.append(pi);
        plainText.append(dataToBeEncoded.getHexData());


        // Wrapped text
        HexString endData = wrapKey(plainText, keyInformation);

        // Append to key counter
        return HexString.concatenate(counter, endData);
    }

    @Override
    public final Class<SitpDataContainer> getDataClass() {
        return SitpDataContainer.class;
    }


    private SitpDataContainer decodeDataContainer(HexString content, SitpKeyInformation keyInformation)
            throws SitpException {
        // key counter 4 bytes
        HexString keyCounter = content.getSlice(0, 4);

        // decrypted value
        HexString remainingContent = content.getSlice(4);
        HexString decryptedValue;

        // From here on, offsets refer to the unwrapped block, not to the content with its clear
        // counter.
        try {
            decryptedValue = unwrapKey(remainingContent, keyInformation);
        }
        catch (CryptoException e) {
            // A wrong key or a damaged wrapped block ends here with an unwrapping status, and the
            // library exception is kept as the cause.
            throw new SitpException(EnumSitpStatus.DATA_ERROR_UNWRAPPING, e);
        }

        // compare the first 4 bytes of keycounter with the 4 bytes of the decrypted value
        int keyCounterIn = keyCounter.getTypeC().intValue();
        int keyCounterOut = decryptedValue.getSlice(0, 4).getTypeC().intValue();
        // Both counters are compared as ints. A mismatch means the clear prefix and the wrapped
        // copy disagree, and it is reported with a key counter status.
        if (keyCounterIn != keyCounterOut) {
            throw new SitpException(EnumSitpStatus.DATA_ERROR_KEY_COUNTER);
        }

        // protocol identifier
        byte protocolIdentifier = decryptedValue.getSlice(9, 10).getByteArray()[0];

        // real data
        HexString dataContainerPayload = decryptedValue.getSlice(10);

        // The container takes the counter from the clear prefix, which equals the wrapped one once
        // the check above has passed.
        SitpDataContainer sitpDataContainer = new SitpDataContainer(dataContainerPayload, keyCounterIn);
        sitpDataContainer.setProtocolIdentifierField(protocolIdentifier);

        return sitpDataContainer;
    }

}
