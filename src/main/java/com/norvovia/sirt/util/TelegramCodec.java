package com.norvovia.sirt.util;

import com.norvovia.common.enums.SemiType;
import com.norvovia.common.util.HexUtil;
import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.telegram.AirFrame;
import com.norvovia.sirt.telegram.BupVariant;
import com.norvovia.sirt.telegram.ChainTelegram;
import com.norvovia.sirt.telegram.ExtendedTelegramA;
import com.norvovia.sirt.telegram.ExtendedTelegramB;
import com.norvovia.sirt.telegram.ExtendedTelegramC;
import com.norvovia.sirt.telegram.ExtendedTelegramD;
import com.norvovia.sirt.telegram.MeterTelegram;
import com.norvovia.sirt.telegram.RepeaterTelegram;
import com.norvovia.sirt.telegram.SemiTelegram2;
import com.norvovia.sirt.telegram.TimedTelegram;

import java.nio.ByteBuffer;

public class TelegramCodec {

    private static final String logTag = "a";

    public static short crc16( byte[] remoteBuffer ) {
        return crc16(remoteBuffer, 0, remoteBuffer.length);
    }

    // CRC-16 with polynomial 0x1021 and initial value 0xFFFF
    private static short crc16( byte[] remoteBuffer, int offset, int length ) {
        int remainder = 0xFFFF;
        short polynomial = 0x1021;

        for( int i = offset; i < offset + length; ++i ) {
            byte b = remoteBuffer[i];
            for( int j = 0; j < 8; j++ ) {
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
        int dataLength = input[7];

        byte[] buffer = new byte[dataLength + 1];
        System.arraycopy(input, 4, buffer, 0, 3);
        System.arraycopy(input, 8, buffer, 3, dataLength - 2);

        short calculatedCrc = crc16( buffer );
        input[dataLength + 6] = (byte) (calculatedCrc >>> 8);
        input[dataLength + 7] = (byte) calculatedCrc;

        ByteBuffer state = ByteBuffer.allocate( 4 );
        state.put( input, 3, 4 ).flip();
        int init1 = state.getInt();

        int pos = 255; // key stream state
        for (int i = 8; i < 8 + dataLength; ++i) {
            pos += ((init1 >> (pos & 3) * 8) & 0xFF) >> (pos >> 6 & 1);
            init1 = (init1 << 8) + (input[i] & 0xFF);
            xorByte( input, i, key, pos );
        }
    }

    private static void xorByte(byte[] data, int pos, byte[] key, int index) {
        byte b = data[pos] = (byte)(data[pos] ^ key[index >> 2 & 0x0F]);
        if ((index & 0x80) != 0) {
            data[pos] = (byte)~b;
        }
    }

    private static SemiTelegram2 upgradeSemi( SemiTelegram2 telegram ) {
        SemiTelegram2 result;
        final SemiType semiType = telegram.getSemiType();
        switch (semiType) {
            case I_PERL:
                if (ExtendedTelegramC.isValidLength( telegram.getRawLength() )) {
                    Log.v( logTag, "iPerl SEMI OK" );
                    result = new ExtendedTelegramC( telegram );
                } else {
                    Log.d( logTag, "incorrect length of iPerl telegram" );
                    result = telegram;
                }
                break;
            case E_REGISTER:
            case E_REGISTER_CI:
                if (ExtendedTelegramB.isValidLength( telegram.getRawLength() )) {
                    Log.v( logTag, "eRegister SEMI OK" );
                    result = new ExtendedTelegramB( telegram );
                } else {
                    Log.d( logTag, "incorrect length of eRegister telegram" );
                    result = telegram;
                }
                break;
            case PULSE_RF:
            case COMPACT:
                if (ExtendedTelegramD.isValidLength( telegram.getRawLength() )) {
                    Log.v( logTag, "PulseRF SEMI OK" );
                    result = new ExtendedTelegramD( telegram );
                } else {
                    Log.d( logTag, "incorrect length of PulseRF telegram" );
                    result = telegram;
                }
                break;
            case CORDONEL:
                if (ExtendedTelegramA.isValidLength( telegram.getRawLength() )) {
                    Log.v( logTag, "Cordonel SEMI OK" );
                    result = new ExtendedTelegramA( telegram );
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
                Log.errorOrThrowInDebug(logTag, new SirtRuntimeException("Unexpected semi type: " + semiType));
                result = telegram;
        }
        return result;
    }

    public static <T extends MeterTelegram> T decryptAirTelegram(T aTelegram, String key ) {
        AirFrame airTelegram = (AirFrame) aTelegram;
        T result;
        if (airTelegram instanceof SemiTelegram2) {
            SemiTelegram2 semiTelegram = ((SemiTelegram2) airTelegram);
            // Copy input telegram, so that in case of failed decryption we still can set enabled flag

            SemiTelegram2 semiTelegramCopy = new SemiTelegram2(semiTelegram);

            if (key != null && !key.isEmpty())
            {
                SemiTelegram2 decrypted = (SemiTelegram2) decryptTelegram(semiTelegramCopy, key);
                if (decrypted == null)
                {
                    semiTelegramCopy.setEnabled(true);
                    result = (T) semiTelegramCopy;
                }
                else
                {
                    decrypted = upgradeSemi( decrypted );
                    result = (T) decrypted;
                }
            }
            else
            {
                // We only try to upgrade type of semi telegram
                result = (T) upgradeSemi(semiTelegramCopy);
            }

        } else if (airTelegram instanceof RepeaterTelegram || airTelegram instanceof TimedTelegram || airTelegram instanceof ChainTelegram) {
            AirFrame copy;
            if (airTelegram instanceof RepeaterTelegram) {
                copy = new RepeaterTelegram(((RepeaterTelegram) airTelegram));
            } else if (airTelegram instanceof TimedTelegram) {
                copy = new TimedTelegram(((TimedTelegram) airTelegram));
            } else {
                copy = new ChainTelegram(((ChainTelegram) airTelegram));
            }
            if (key == null || key.isEmpty()) {
                result = (T) airTelegram;
            } else {
                // Decrypt the copy; on failure the input telegram is returned with the enabled flag set
                MeterTelegram decryptedTelegram = decryptTelegram( copy, key );

                if (decryptedTelegram == null) {
                    airTelegram.setEnabled(true);
                    result = (T) airTelegram;
                } else {
                    result = (T) decryptedTelegram;
                }
            }
        }
        else
        {
            Log.errorOrThrowInDebug(logTag, new SirtRuntimeException(
                    "Unsupported air telegram: " + airTelegram.getClass().getName()));
            return null;
        }
        return result;
    }

    private static MeterTelegram decryptTelegram(AirFrame airFrame, String key ) {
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

        byte[] data = airFrame.getData();

        int telLen = data[7];
        int pos = data[9] & 0xFF; // key stream state

        for (int i = 14; i < telLen + 8; ++i) {
            int index = i - (pos & 0x03) - 1;
            int code = data[index] & 0xFF;
            code = code >> (pos >> 6 & 1);
            pos += code;
            xorByte( data, i, keyBin, pos );
        }

        int len = airFrame.getRawLength();
        int from;
        if (BupVariant.BUP_WITH_LAT.equals(airFrame.getBupVariant()) || BupVariant.BUP_WITHOUT_LAT.equals(airFrame.getBupVariant())) {
            from = 12;
            len -= 4;
        } else {
            from = 11;
            len -= 3;
        }
        final short crc16 = crc16(airFrame.getData(), from, len);
        if (crc16 == 0) {
            return airFrame;
        } else {
            Log.v( logTag,"Invalid CRC" );
            return null;
        }
    }

}
