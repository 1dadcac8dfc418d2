/*
 * Computes a CRC-16 over telegram bytes, scrambles frame data with a key stream, and decrypts
 * received air telegrams. decryptAirTelegram copies the input and hands the copy to
 * decryptTelegram, which XORs the bytes from index 14 with key bytes picked by a running position
 * and accepts the result only if the CRC over it comes out zero. Decrypted SEMI telegrams then go
 * through upgradeSemi, which may wrap them in a variant frame chosen by semi type and type code. A
 * failed decryption yields the undecrypted telegram with its flag set.
 */
package com.norvovia.sirt.util;

import com.norvovia.common.enums.SemiType;
import com.norvovia.common.util.HexUtil;
import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.DeviceSpec;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.PacketType;
import com.norvovia.sirt.frame.RatTelegram;
import com.norvovia.sirt.frame.VariantFourFrame;
import com.norvovia.sirt.frame.VariantOneFrame;
import com.norvovia.sirt.frame.VariantThreeFrame;
import com.norvovia.sirt.frame.VariantTwoFrame;

import java.nio.ByteBuffer;

public class TelegramCodec {

    private static final String logTag = "a";

    /**
     * Runs the CRC over the whole array, so a null array throws NullPointerException.
     */
    public static short crc16( byte[] remoteBuffer ) {
        return crc16(remoteBuffer, 0, remoteBuffer.length);
    }

    // CRC-16 with polynomial 0x1021 and initial value 0xFFFF
    private static short crc16( byte[] remoteBuffer, int offset, int length ) {
        // The CRC is MSB-first with no final XOR, so running it over data followed by that data's
        // own big-endian CRC gives zero, which decryptTelegram relies on.
        int remainder = 0xFFFF;
        short polynomial = 0x1021;

        for( int i = offset; i < offset + length; ++i ) {
            byte b = remoteBuffer[i];
            for( int j = 0; j < 8; j++ ) {
                // Bit 15 of the remainder is moved to the 0x80 position so it can be compared with
                // bit 7 of the data byte, and when they differ the shifted remainder is XORed with
                // the polynomial.
                final int remainderBit15 = (remainder & 0x8000) != 0 ? 0x80 : 0x00;
                remainder = (remainder << 1) & 0xFFFF;
                final int dataBit7 = (b & 0x80);
                if( (remainderBit15 ^ dataBit7) != 0 ) {
                    remainder ^= polynomial;
                }
                b = (byte) ((b << 1) & 0xFF);
            }
        }
        return (short) (remainder & 0xFFFF);
    }

    // Writes the frame CRC, then XORs the data bytes with the key stream
    public static void applyKeyStream( byte[] input, int offset, byte[] key ) {
        // The length at index 7 is read as a signed byte, so values of 0x80 and above give a
        // negative length and the array operations below throw.
        int dataLength = input[7];

        // The CRC input is bytes 4 to 6 followed by the first dataLength - 2 data bytes, 3 +
        // (dataLength - 2) = dataLength + 1 bytes in all.
        byte[] buffer = new byte[dataLength + 1];
        System.arraycopy(input, 4, buffer, 0, 3);
        System.arraycopy(input, 8, buffer, 3, dataLength - 2);

        short calculatedCrc = crc16( buffer );
        // The CRC goes big-endian into the last two data bytes: for dataLength 10 the data run is
        // indexes 8 to 17 and the CRC lands at 16 and 17, so it must be written before the loop
        // scrambles those bytes.
        input[dataLength + 6] = (byte) (calculatedCrc >>> 8);
        input[dataLength + 7] = (byte) calculatedCrc;

        // Bytes 3 to 6 seed the 32-bit state as a big-endian int, so its low byte starts as
        // input[6].
        ByteBuffer state = ByteBuffer.allocate( 4 );
        state.put( input, 3, 4 ).flip();
        int init1 = state.getInt();

        int pos = 255; // key stream state
        for (int i = 8; i < 8 + dataLength; ++i) {
            // Advances pos by one of the four most recent state bytes, picked by pos & 3 (0 is the
            // newest), halved when bit 6 of pos is set.
            pos += ((init1 >> (pos & 3) * 8) & 0xFF) >> (pos >> 6 & 1);
            // The plaintext byte enters the state before it is XORed, so later positions depend on
            // the unencrypted data, CRC included.
            init1 = (init1 << 8) + (input[i] & 0xFF);
            xorByte( input, i, key, pos );
        }
    }

    /**
     * Bits 2 to 5 of index pick one of 16 key bytes and bit 7 inverts the result: index 200 gives
     * key[2] inverted, index 300 gives key[11] not inverted, so the key needs at least 16 bytes.
     */
    private static void xorByte(byte[] data, int pos, byte[] key, int index) {
        byte b = data[pos] = (byte)(data[pos] ^ key[index >> 2 & 0x0F]);
        if ((index & 0x80) != 0) {
            data[pos] = (byte)~b;
        }
    }

    /**
     * Wraps a SEMI telegram in the variant frame for its semi type when that variant's static
     * check accepts the type code; otherwise it logs and returns the same telegram. E_REGISTER and
     * E_REGISTER_CI share VariantTwoFrame, PULSE_RF and COMPACT share VariantFourFrame.
     */
    private static ExtendedFrame upgradeSemi( ExtendedFrame telegram ) {
        ExtendedFrame result;
        final SemiType semiType = telegram.getSemiType();
        switch (semiType) {
            case I_PERL:
                if (VariantThreeFrame.isTypeThreeCode( telegram.getType() )) {
                    Log.v( logTag, "iPerl SEMI OK" );
                    result = new VariantThreeFrame( telegram );
                } else {
                    Log.d( logTag, "incorrect length of iPerl telegram" );
                    result = telegram;
                }
                break;
            case E_REGISTER:
            case E_REGISTER_CI:
                if (VariantTwoFrame.isTypeTwoCode( telegram.getType() )) {
                    Log.v( logTag, "eRegister SEMI OK" );
                    result = new VariantTwoFrame( telegram );
                } else {
                    Log.d( logTag, "incorrect length of eRegister telegram" );
                    result = telegram;
                }
                break;
            case PULSE_RF:
            case COMPACT:
                if (VariantFourFrame.isTypeFourCode( telegram.getType() )) {
                    Log.v( logTag, "PulseRF SEMI OK" );
                    result = new VariantFourFrame( telegram );
                } else {
                    Log.d( logTag, "incorrect length of PulseRF telegram" );
                    result = telegram;
                }
                break;
            case CORDONEL:
                if (VariantOneFrame.isTypeOneCode( telegram.getType() )) {
                    Log.v( logTag, "Cordonel SEMI OK" );
                    result = new VariantOneFrame( telegram );
                } else {
                    Log.d( logTag, "incorrect length of Cordonel telegram" );
                    result = telegram;
                }
                break;
            case UNKNOWN:
                Log.d( logTag, "unknown SEMI telegram type (could be known telegram, but still encrypted)" );
                result = telegram;
                break;
            default:
                // The telegram is returned unchanged if errorOrThrowInDebug returns rather than
                // throws.
                Log.errorOrThrowInDebug(logTag, new SirtRuntimeException("Unexpected semi type: " + semiType));
                result = telegram;
        }
        return result;
    }

    public static <T extends DeviceFrame> T decryptAirTelegram(T aTelegram, String key ) {
        // Every argument must implement DeviceSpec; anything else throws ClassCastException here
        // instead of reaching the unsupported branch.
        DeviceSpec airTelegram = (DeviceSpec) aTelegram;
        T result;
        if (airTelegram instanceof ExtendedFrame) {
            ExtendedFrame semiTelegram = ((ExtendedFrame) airTelegram);
            // Copy input telegram, so that in case of failed decryption we still can set enabled flag

            ExtendedFrame semiTelegramCopy = new ExtendedFrame(semiTelegram);

            // A null or empty key skips decryption; any other key goes to decryptTelegram, which
            // returns null for a malformed key as well as for a bad CRC.
            if (key != null && !key.isEmpty())
            {
                ExtendedFrame decrypted = (ExtendedFrame) decryptTelegram(semiTelegramCopy, key);
                if (decrypted == null)
                {
                    // The flag is set on the copy, not on the caller's telegram.
                    semiTelegramCopy.setFlag(true);
                    result = (T) semiTelegramCopy;
                }
                else
                {
                    // Decryption succeeded, so the upgrade may turn the result into a variant
                    // frame, a subtype of ExtendedFrame.
                    decrypted = upgradeSemi( decrypted );
                    result = (T) decrypted;
                }
            }
            else
            {
                // We only try to upgrade type of semi telegram
                result = (T) upgradeSemi(semiTelegramCopy);
            }

        } else if (airTelegram instanceof Frame || airTelegram instanceof CompactFrame || airTelegram instanceof RatTelegram) {
            // A copy of the matching class is built so decryptTelegram receives the copy rather
            // than the input object.
            DeviceSpec copy;
            if (airTelegram instanceof Frame) {
                copy = new Frame(((Frame) airTelegram));
            } else if (airTelegram instanceof CompactFrame) {
                copy = new CompactFrame(((CompactFrame) airTelegram));
            } else {
                copy = new RatTelegram(((RatTelegram) airTelegram));
            }
            if (key == null || key.isEmpty()) {
                // Without a key the input itself is returned, not the copy, and no type upgrade
                // happens here.
                result = (T) airTelegram;
            } else {
                // Decrypt the copy; on failure the input telegram is returned with the enabled flag set
                DeviceFrame decryptedTelegram = decryptTelegram( copy, key );

                if (decryptedTelegram == null) {
                    // Unlike the SEMI branch, the flag is set on the caller's own telegram.
                    airTelegram.setFlag(true);
                    result = (T) airTelegram;
                } else {
                    result = (T) decryptedTelegram;
                }
            }
        }
        else
        {
            // Reached for DeviceSpec types other than the four handled; the method returns null if
            // the report does not throw.
            Log.errorOrThrowInDebug(logTag, new SirtRuntimeException(
                    "Unsupported air telegram: " + airTelegram.getClass().getName()));
            return null;
        }
        return result;
    }

    /**
     * XORs the frame's bytes with a 16-byte key given as 32 hex characters and returns the same
     * frame if the CRC then checks out, or null on a bad key or a failed CRC.
     */
    private static DeviceFrame decryptTelegram(DeviceSpec airFrame, String key ) {
        // 32 hex characters decode to the 16 key bytes that the 0x0F mask in xorByte indexes.
        if (key == null || key.length() != 32 || !HexUtil.isHexString(key)) {
            Log.v( logTag, "Wrong decryption key" );
            return null;
        }
        byte[] keyBin;
        try {
            keyBin = HexUtil.fromHexString(key);
        } catch (NumberFormatException e) {
            Log.v( logTag, "Wrong decryption key" );
            return null;
        }

        byte[] data = airFrame.getBytes();

        int telLen = data[7];
        // The running position starts from byte 9 read unsigned.
        int pos = data[9] & 0xFF; // key stream state

        // Bytes 14 through telLen + 7 are decrypted; each step adds to pos the byte 1 to 4 places
        // back, chosen by pos & 3 and halved when bit 6 is set, and any such byte at 14 or above
        // was already decrypted earlier in this loop.
        for (int i = 14; i < telLen + 8; ++i) {
            int index = i - (pos & 0x03) - 1;
            int code = data[index] & 0xFF;
            code = code >> (pos >> 6 & 1);
            pos += code;
            xorByte( data, i, keyBin, pos );
        }

        // The type value sets the CRC range length, and both branches end the range at index type
        // + 7: type 20 covers 11 to 27, or 12 to 27 for BUP packets.
        int len = airFrame.getType();
        int from;
        if (PacketType.BUP_WITH_LAT.equals(PacketType.typeOf(airFrame.getBytes())) || PacketType.BUP_WITHOUT_LAT.equals(PacketType.typeOf(airFrame.getBytes()))) {
            from = 12;
            len -= 4;
        } else {
            from = 11;
            len -= 3;
        }
        final short crc16 = crc16(airFrame.getBytes(), from, len);
        // A zero remainder means the range ended with its own valid big-endian CRC.
        if (crc16 == 0) {
            return airFrame;
        } else {
            Log.v( logTag,"Invalid CRC" );
            return null;
        }
    }

}
