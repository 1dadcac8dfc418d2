package com.bridetra.metering.izar.module.common.api.v1r0.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * The parts of an OMS LPWAN frame: the data block, the transport layer, the generic data block,
 * the application layer and the additional frame CRC, together with the frame unwrapped to the
 * wireless M-Bus layout (L, C, M, A, CI ...), the offset of the payload, the meter's secondary
 * address and the C field.
 */
public final class OmsLpwanFrame {

    private final byte[] dataBlock;
    private final byte[] unwrappedFrame;
    private final byte[] transportLayer;
    private final byte[] genericDataBlock;
    private final byte[] applicationLayer;
    private final byte[] additionalFrameCrc;
    private final int payloadOffset;
    private final MbusSecondaryAddress secondaryAddress;
    private byte cField;

    /**
     * @param dataBlock the frame without its additional CRC
     * @param unwrappedFrame the frame in the wireless M-Bus layout
     * @param transportLayer the transport layer octets
     * @param genericDataBlock the generic data block, empty if there is none
     * @param applicationLayer the application layer octets
     * @param additionalFrameCrc the additional frame CRC, empty if there is none
     * @param payloadOffset the offset of the payload in the data block
     * @param secondaryAddress the meter's secondary address
     */
    public OmsLpwanFrame(final byte[] dataBlock, final byte[] unwrappedFrame, final byte[] transportLayer, final byte[] genericDataBlock,
            final byte[] applicationLayer, final byte[] additionalFrameCrc, final int payloadOffset, final MbusSecondaryAddress secondaryAddress) {
        this.dataBlock = dataBlock;
        this.unwrappedFrame = unwrappedFrame;
        this.transportLayer = transportLayer;
        this.genericDataBlock = genericDataBlock;
        this.applicationLayer = applicationLayer;
        this.additionalFrameCrc = additionalFrameCrc;
        this.payloadOffset = payloadOffset;
        this.secondaryAddress = secondaryAddress;
    }

    public byte[] getUnwrappedFrame() {
        return unwrappedFrame;
    }

    public int getPayloadOffset() {
        return payloadOffset;
    }

    public MbusSecondaryAddress getSecondaryAddress() {
        return secondaryAddress;
    }

    public byte getCField() {
        return cField;
    }

    public void setCField(final byte cField) {
        this.cField = cField;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("{ dataBlock=").append(hex(dataBlock))
                .append(", transportLayer=").append(hex(transportLayer))
                .append(", genericDataBlock=").append(hex(genericDataBlock))
                .append(", applicationLayer=").append(hex(applicationLayer))
                .append(", additionalFrameCrc=").append(hex(additionalFrameCrc))
                .append(", secondaryAddress=").append(secondaryAddress)
                .append(" }").toString();
    }

    private static String hex(final byte[] bytes) {
        return bytes == null ? "null" : HexString.getHumanReadableString('-', bytes);
    }
}
