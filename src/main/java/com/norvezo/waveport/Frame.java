package com.norvezo.waveport;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

public class Frame {
    private static final byte FRAME_END = 0x03;
    private static final byte[] FRAME_START = { (byte)'\u00FF', (byte)'\u0002' };
    private static final int POLYNOMIAL = 0x8408;

    private byte[] frameData;


    public Frame(CommandCodes command) {
        this(command, new byte[0]);
    }

    public Frame(CommandCodes command, byte[] payload) {
        frameData = Arrays.copyOf(FRAME_START, payload.length +7);
        //make sure we end up with length truncated to byte

        frameData[2] = (byte) (payload.length + 4);

        frameData[3] = command.getCode();

        //Add the payload
        System.arraycopy(payload,0, frameData,4, payload.length);

        //calculate CRC over length, code and payload sections
        byte[] crcContent = Arrays.copyOfRange(frameData, 2, 4+payload.length);
        int crc = calculateCrc(crcContent);
        //Only take the lower 16 bits of crc
        frameData[4+ payload.length] = (byte) ( crc & 0x00FF);
        frameData[5+ payload.length] = (byte) ((crc & 0xFF00) >> 8);

        //FRame end
        frameData[6+ payload.length] = FRAME_END;
    }


    public Frame(byte[] frameData, int length) {
        this.frameData = new byte[length];
        System.arraycopy(frameData,0, this.frameData, 0, length);
    }

    // CRC-16 with the reflected polynomial 0x8408, printing every step to stdout
    public static int calculateCrc(byte[] value) {
        long data = 0;
        for (int byteIndex = 0; byteIndex < value.length; byteIndex++) {
            data ^= value[byteIndex] & 0xFF;
            System.out.printf("\n\n CRC after frame = %x\n", data);
            for (int bit = 0; bit < 8; bit++) {
                long carry = data & 0x01;

                data /= 2;
                System.out.printf(" CRC after div = %x, carry = %d\n", data, carry);
                if (carry != 0) {
                    data ^= POLYNOMIAL;
                    System.out.printf(" CRC after carry = %x\n", data);
                }
            }
        }
        return (int) data;
    }

    public CommandCodes getCommand() {
        return CommandCodes.fromId(frameData[3] & 0xFF);
    }

    public short getCrc() {
        return (short) ((short) frameData[frameData.length-2] << 8 | (frameData[frameData.length-3] & 0xFF));
    }

    public byte[] getFrameData() {
        return frameData;
    }

    public int getLength() {
        return frameData[2] & 0xFF;
    }

    public byte[] getPayload() {
        byte[] payload = new byte[getLength() - 4];
        System.arraycopy(frameData,4, payload,0, payload.length);
        return payload;
    }

    @Override
    public String toString() {
        byte[] payload = getPayload();
        String logMessage = String.format(Locale.getDefault(),"[%1$s] - %2$d bytes, crc: %3$X\n",
                getCommand().toString(),
                getLength(),
                getCrc());
        if(payload.length > 0) {
            logMessage += Utils.byteArrayToString(getFrameData());
        }
        return logMessage;
    }
}
