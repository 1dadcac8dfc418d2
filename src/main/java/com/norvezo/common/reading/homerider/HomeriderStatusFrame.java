/*
 * Decodes a fixed-layout binary status payload into fields and renders them as labelled text.
 * fromPayload reads an eight-byte id and then six single bytes in order, and toString turns the
 * boot, reason and type codes into words.
 */
package com.norvezo.common.reading.homerider;

import com.google.common.primitives.UnsignedBytes;

import java.nio.ByteBuffer;

public class HomeriderStatusFrame {

    public static final int BOOT_NORMAL = 0;
    public static final int BOOT_WATCHDOG = 1;

    public static final int IOTR_TYPE_IOTR = 0;
    public static final int IOTR_TYPE_IOTR_OEM = 1;

    public static final int REASON_TIMEOUT = 1;
    public static final int REASON_ANSWER_HOST_REQUEST = 2;
    public static final int REASON_START_PREAMBLE_TRANSMISSION = 6;
    public static final int REASON_END_PREAMBLE_TRANSMISSION = 7;

    long rfId;
    int firmwareVersion;
    int bootFlag;
    int reason;
    int iotrType;
    int errorType;

    /**
     * Needs at least 14 bytes: 8 for rfId, then firmware, boot flag, reason and type, one skipped
     * byte, then error type. A shorter array throws BufferUnderflowException. ByteBuffer reads
     * big-endian by default. The single bytes are read unsigned, so 0xFF becomes 255 rather than
     * -1, while rfId stays a signed long.
     */
    public static HomeriderStatusFrame fromPayload(byte[] payload) throws Exception {
        var stream = ByteBuffer.wrap(payload);
        var frame = new HomeriderStatusFrame();
        frame.rfId = stream.getLong();
        frame.firmwareVersion = UnsignedBytes.toInt(stream.get());
        frame.bootFlag = UnsignedBytes.toInt(stream.get());
        frame.reason = UnsignedBytes.toInt(stream.get());
        frame.iotrType = UnsignedBytes.toInt(stream.get());
        stream.get();   // skip unused byte
        frame.errorType = UnsignedBytes.toInt(stream.get());
        return frame;
    }

    /**
     * Codes 3 to 5 and any unlisted value give an empty string, so toString then shows "reason="
     * with nothing after it.
     */
    private static String reasonString(int r) {
        switch (r) {
            case REASON_TIMEOUT:
                return "Timeout";
            case REASON_START_PREAMBLE_TRANSMISSION:
                return "Start preamble transmission";
            case REASON_END_PREAMBLE_TRANSMISSION:
                return "End preamble transmission";
            case REASON_ANSWER_HOST_REQUEST:
                return "Host Request";
            default:
                return "";
        }
    }


    public int getReason() {
        return reason;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StatusFrame{");
        sb.append("rfId=").append(rfId);
        sb.append(", firmwareVersion=").append(firmwareVersion);
        // Any boot flag other than 0 prints as Watchdog, and any type other than 0 prints as IOTR
        // OEM. Unexpected codes are therefore never shown as numbers.
        sb.append(", bootFlag=").append(bootFlag == BOOT_NORMAL ? "Normal" : "Watchdog");
        sb.append(", reason=").append(reasonString(reason));
        sb.append(", iotrType=").append(iotrType == IOTR_TYPE_IOTR ? "IOTR" : "IOTR OEM");
        sb.append(", errorType=").append(errorType);
        sb.append('}');
        return sb.toString();
    }
}
