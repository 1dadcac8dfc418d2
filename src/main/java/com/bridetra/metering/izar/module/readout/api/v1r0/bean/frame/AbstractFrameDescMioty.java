package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;

import lombok.NoArgsConstructor;

/**
 * Frame description for MIOTY frames
 * 
 *
 */
public abstract class AbstractFrameDescMioty extends AbstractFrameDesc {

    /**
     * These are key names for mioty metadata values. The rssi and snr literals equal the LoRa keys
     * of the same name.
     */
    public static final String METADATA_MPF = "format";
    public static final String METADATA_DLACK = "dlAck";
    public static final String METADATA_RSPEXP = "respExp";
    public static final String METADATA_BIDI = "bidi";
    public static final String METADATA_PACKET_CNT_RX = "packetCntRx";
    public static final String METADATA_PACKET_CNT_TX = "packetCntTx";
    public static final String METADATA_RXTIME = "rxTime";
    public static final String METADATA_RXDURATION = "rxDuration";
    public static final String METADATA_RSSI = "rssi";
    public static final String METADATA_SNR = "snr";

    public static final String METADATA_BS_EUI = "bsEui";

    /**
     * Gets the EUI64 of the sending device.
     *
     * @return EUI64 of the device
     */
    public abstract EUI64 getEpEui();

    /**
     * Gets the EUI64 of the communication partner (base-station).
     *
     * @return EUI64 of the base-station
     */
    public abstract EUI64 getBsEui();

    /**
     * <p>
     * Mioty Frames may contain an embedded MBus frame.
     *
     * <p>See {@link EmbeddedFrame} for how the frame is represented in this field.
     *
     * <p>If {@link #hasEmbeddedMBusFrame()} {@code == false}, do <em>not</em> obtain the value of this field via this getter!
     *
     * @return a {@link EmbeddedFrame}
     */
    public abstract EmbeddedFrame getEmbeddedMBusFrame();

    /**
     * @param embeddedFrame the embedded mbus frame in the outer payload
     */
    public abstract void setEmbeddedMBusFrame(EmbeddedFrame embeddedFrame);

    /**
     * @return {@code true} if it is a bidirectional frame
     */
    public abstract boolean isBiDi();

    /**
     * @return {@code true} if this frame has an embedded MBus frame
     */
    public abstract boolean hasEmbeddedMBusFrame();

    /**
     * Gets the Manufacturer code.
     * 
     * @return the Manufacturer code as string
     */
    public abstract String getManufacturerCode();

    /**
     * Gets the radio packet formats MPF byte.
     * 
     * @return The Radio Packet Formats MPF byte of the Frame
     */
    public abstract Integer getMpfByte();

    /**
     * Gets the packet counter of the receiving station (BaseStation or EndDevice).
     * 
     * @return The packet counter of the receiver
     */
    public abstract int getPacketCntRx();

    /**
     * Gets the packet counter of the transmitting station (BaseStation or EndDevice).
     * 
     * @return The packet counter of the transmitter
     */
    public abstract int getPacketCntTx();

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("{ type=FrameDescMioty, "); //$NON-NLS-1$

        EUI64 epEui = getEpEui();
        // A missing endpoint or base-station EUI prints as "null" instead of throwing.
        buffer.append("epEui= ").append(epEui == null ? null : epEui.getUid()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
        EUI64 bsEui = getBsEui();
        buffer.append("bsEui= ").append(bsEui != null ? bsEui.getUid() : null).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        buffer.append(super.toString());
        buffer.append(" }"); //$NON-NLS-1$
        return buffer.toString();
    }

    /**
     * Wrapper class to encapsulate all information pertaining to an embedded MBus frame inside a mioty
     * payload.
     *
     */
    @NoArgsConstructor
    public static final class EmbeddedFrame {

        /**
         * With the no-argument constructor, start and length are 0 and the raw frame is null, so
         * neither form is set.
         */
        private int embeddedFrameStart;

        private int embeddedFrameLength;

        /**
         * This may or may not contain the embedded Frame. If this is set, the
         * {@code embeddedFrameStart} and {@code embeddedFrameLength} is <em>not</em>.
         */
        private byte[] regeneratedRawFrame;

        /**
         * The two constructors give two exclusive forms: a start and length into the outer
         * payload, or a regenerated raw frame. The form not used is marked with null or -1.
         */
        public EmbeddedFrame(int embeddedFrameStart, int embeddedFrameSize) {
            this.embeddedFrameStart = embeddedFrameStart;
            this.embeddedFrameLength = embeddedFrameSize;
            this.regeneratedRawFrame = null;
        }

        public EmbeddedFrame(byte[] regeneratedRawFrame) {
            // -1 marks start and length as unused, because the frame bytes are held directly.
            this.embeddedFrameStart = -1;
            this.embeddedFrameLength = -1;
            this.regeneratedRawFrame = regeneratedRawFrame;
        }

        public final int getEmbeddedFrameStart() {
            return embeddedFrameStart;
        }

        /**
         * The setters do not keep the two forms exclusive. Setting one form leaves the other as it
         * was.
         */
        public final void setEmbeddedFrameStart(int embeddedFrameStart) {
            this.embeddedFrameStart = embeddedFrameStart;
        }

        public final int getEmbeddedFrameLength() {
            return embeddedFrameLength;
        }

        public final void setEmbeddedFrameLength(int embeddedFrameLength) {
            this.embeddedFrameLength = embeddedFrameLength;
        }

        /**
         * The array is stored and returned as is, without a copy, unlike the byte arrays in
         * AbstractFrameDescMBus.
         */
        public final byte[] getRegeneratedRawFrame() {
            return regeneratedRawFrame;
        }

        public final void setRegeneratedRawFrame(byte[] regeneratedRawFrame) {
            this.regeneratedRawFrame = regeneratedRawFrame;
        }
    }
}
