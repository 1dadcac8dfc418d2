/*
 * Maps single-byte command identifiers of the serial protocol to enum constants. A SparseArray
 * lookup is filled once when the class loads, and fromId falls back to UNKNOWN for any unlisted
 * code.
 */
package com.norvezo.waveport;

import android.util.SparseArray;

public enum CommandCodes {
    /**
     * UNKNOWN is also stored under key 0xFF, so fromId(0xFF) and any unmapped id both yield it.
     */
    UNKNOWN(0xFF),
    ACK(0x06),
    NACK(0x15),
    ERROR(0x00),
    REQ_FIRMWARE_VERSION(0xA0),
    RES_FIRMWARE_VERSION(0xA1),
    REQ_SEND_FRAME(0x20),
    RES_SEND_FRAME(0x21),
    RECEIVED_FRAME(0x30),
    RECEIVED_FRAME_MULTI(0x36),
    RECEPTION_ERROR(0x31),
    REQ_SEND_MESSAGE(0x22),
    REQ_WRITE_RADIO_PARAM(0x40),
    RES_WRITE_RADIO_PARAM(0x41),
    REQ_READ_RADIO_PARAM(0x50),
    RES_READ_RADIO_PARAM(0x51),
    REQ_READ_TX_POWER(0x54),
    RES_READ_TX_POWER(0x55),
    REQ_READ_PHYCONFIG(0x66),
    RES_READ_PHYCONFIG(0x67),
    REQ_WRITE_PHYCONFIG(0x64),
    RES_WRITE_PHYCONFIG(0x65),
    ;

    private int code;

    CommandCodes(int code) {
        this.code = code;
    }

    private static SparseArray<CommandCodes> idToCode;
    static {
        // Keys are the unsigned values 0 to 255, so callers must pass a byte masked with 0xFF; a
        // raw negative byte such as -96 finds nothing and returns UNKNOWN.
        idToCode = new SparseArray<>();
        for (CommandCodes code : values())
            idToCode.put(code.code, code);
    }

    public static CommandCodes fromId(int code) {
        CommandCodes commandCode = idToCode.get(code);
        return commandCode != null ? commandCode : UNKNOWN;
    }

    public byte getCode() {
        // Narrowing keeps the low eight bits, so 0xA1 becomes -95, matching the signed byte seen
        // in raw frame data.
        return (byte) code;
    }
}
