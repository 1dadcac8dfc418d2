package com.bridetra.metering.izar.module.readout.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.utils.AbstractReadoutDecryptImplV1R0;

import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The readout's AES decryption: the CMAC its key derivation rests on, and key selection on CBC frames. */
public class ReadoutDecryptTest {

    private static final byte[] KEY = HexString.getByteArray("2B7E151628AED2A6ABF7158809CF4F3C");

    @Test
    public void cmacGivesTheRfc4493Values() {
        assertArrayEquals(HexString.getByteArray("BB1D6929E95937287FA37D129B756746"),
                AbstractReadoutDecryptImplV1R0.computeCmac(new byte[0], KEY));
        assertArrayEquals(HexString.getByteArray("070A16B46B4D4144F79BDD9DD04A287C"),
                AbstractReadoutDecryptImplV1R0.computeCmac(HexString.getByteArray("6BC1BEE22E409F96E93D7E117393172A"), KEY));
        assertArrayEquals(HexString.getByteArray("DFA66747DE9AE63030CA32611497C827"),
                AbstractReadoutDecryptImplV1R0.computeCmac(HexString.getByteArray(
                        "6BC1BEE22E409F96E93D7E117393172AAE2D8A571E03AC9C9EB76FAC45AF8E5130C81C46A35CE411"), KEY));
    }

    @Test
    public void cbcFrameIsDecryptedWithTheKeyThatGivesTheFillBytes() throws Exception {
        byte[] iv = HexString.getByteArray("2423785634120107AAAAAAAAAAAAAAAA");
        byte[] plain = HexString.getByteArray("2F2F0413D2040000026C9F2C2F2F2F2F");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] frame = Arrays.copyOf(cipher.doFinal(plain), 18);
        frame[16] = 0x01; // a clear byte after the encrypted block stays as it is
        frame[17] = 0x02;
        byte[] wrongKey = new byte[16];

        byte[] result = new ReadoutDecryptImplV1R0(null, Arrays.asList(wrongKey, KEY)).decryptAes128CBC(frame, 1, (Identifiable) null, iv, null);

        byte[] expected = Arrays.copyOf(plain, 18);
        expected[16] = 0x01;
        expected[17] = 0x02;
        assertArrayEquals(expected, result);
        assertNull(new ReadoutDecryptImplV1R0(null, Collections.singletonList(wrongKey)).decryptAes128CBC(frame, 1, (Identifiable) null, iv, null));
        assertNull("no key is built in", new ReadoutDecryptImplV1R0().decryptAes128CBC(frame, 1, (Identifiable) null, iv, null));
    }
}
