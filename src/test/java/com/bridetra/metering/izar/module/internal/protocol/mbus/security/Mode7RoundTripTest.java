package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.protocol.mbus.MbusFrameEncoder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.Afl;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Security mode 7 (AES-CBC with the CMAC-derived session key): what the encoder writes, the readout decrypts. */
public class Mode7RoundTripTest {

    private static final byte[] KEY = HexString.getByteArray("000102030405060708090A0B0C0D0E0F");

    @Test
    public void encodedPayloadIsDecryptedByTheReadout() {
        byte[] serialLsbFirst = {0x78, 0x56, 0x34, 0x12};
        MbusHeaderBuilder tpl = new MbusHeaderBuilder()
                .setSecondaryAddress(new MbusSecondaryAddress(new byte[] {0x24, 0x23}, serialLsbFirst, (byte) 0x07, (byte) 0x01));
        MacAuthenticator authenticator = new MacAuthenticator();
        authenticator.setFrameCounter(5L);
        AesCmacSecurityMode mode7 = new AesCmacSecurityMode();
        mode7.setKey(KEY);
        mode7.setPaddingMode(1);

        byte[] padded = mode7.pad(HexString.getByteArray("0413D204000002FD1700"), 0);
        byte[] encrypted = mode7.encodeWithMac(padded, tpl, authenticator);

        assertEquals(16, padded.length);
        assertFalse(Arrays.equals(padded, encrypted));
        // the session key for messages to the meter is derived with DC 0x10
        Afl afl = new Afl(0x25, null, null, null, 5L, new byte[8], null, 0, false, 0);
        byte[] decrypted = new ReadoutDecryptImplV1R0(null, Collections.singletonList(KEY))
                .decryptAes128CBC_KDF(encrypted, 1, (Identifiable) null, new byte[16], null, null, afl, serialLsbFirst, 0x10);
        assertArrayEquals(padded, decrypted);
    }

    @Test
    public void enabledPrefixIsPutInFrontOfTheEncodedFrame() {
        MbusFrameEncoder encoder = new MbusFrameEncoder().setTplSettings(null).setHeaderBuilder(null).setAuthenticator(null)
                .setPrefix(new PrefixHeader().setEnabled(true));

        assertArrayEquals(HexString.getByteArray("8C8426 0102"), encoder.encode(HexString.getByteArray("0102")));
    }
}
