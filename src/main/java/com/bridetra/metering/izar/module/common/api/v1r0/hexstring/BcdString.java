package com.bridetra.metering.izar.module.common.api.v1r0.hexstring;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tool for decoding binary values in BCD (Binary Coded Decimal) format.
 *
 * Two nibbles (tetrades) are stored into a single byte. Bits [0..3] (so called "tetrad A") represent the lower position, bits [4..7] (so
 * called "tetrad B") represent the higher position.<br>
 * Two banks of one nibble contain the values [0..9] in binary representation that is called "NBCD" (Natural BCD). Value 1111 (bin) = 15 (dec)
 * = 0xF (hex) is reserved for arithmetical sign. Please distinguish carefully between the result of a numerical function (a number) and the
 * variations of OCTET read from the memory space given by a parameter (an address).<br>
 *
 * You cannot use the functionality of a hex tool for arithmetical function because it returns the literal OCTET where the nibbles contain the
 * hex level 0..9 (64hex -&gt; 100dec) whereas the NBCD nibbles contain the level 0..9 of a decimal digit and their sum together make up the
 * value (100dec -&gt; 64hex), and it returns an OCTET whereas the addition of the sign makes a signed byte.
 **/
public final class BcdString {

    private static final Logger LOG = LoggerFactory.getLogger(BcdString.class);

    private BcdString() {
        // prevent instantiation
    }

    /**
     * calculates the unsigned integer value of a byte.
     *
     * @param octet
     *           the octet containing the BCD number.
     * @return the int value.
     */
    private static int intValue(final byte octet) {
        // Each nibble must be 0-9: 0x42 gives 42, while 0x4A throws NumberFormatException.
        final int le = octet & 0x000F;
        final int he = (octet & 0x00F0) >> 4;

        if (le <= 9 && he <= 9) {
            return he * 10 + le;
        }
        else {
            if (LOG.isDebugEnabled()) {
                LOG.trace("Invalid tetrade used: " + String.format("%02X", le) + String.format("%02X", he));
            }
            throw new NumberFormatException();
        }
    }

    /**
     * returns an long value from BCDCoded bytes.
     *
     * @param buffer
     *           byte array.
     * @param offset
     *           position where to start.
     * @param numberBytes
     *           number of bytes required.
     * @return long value.
     * @throws NumberFormatException
     *            thrown if a wrong tetrad is encountered.
     */
    public static long longValue(final byte[] buffer, final int offset, final int numberBytes) throws NumberFormatException {

        long longValue;
        // Bytes run least significant first, and the byte at offset + numberBytes - 1 carries the
        // sign. Example: {0x34, 0x12} gives 1234 and {0x34, 0xF2} gives -234. numberBytes must be
        // at least 1.
        final int last = offset + numberBytes - 1;
        byte temp = buffer[last];
        long mult;
        // An 0xF high nibble in the top byte marks a negative value; its low nibble is still a
        // digit.
        if ((temp & 0x00F0) == 0x00F0) {
            // negative
            // set tetrad B to 0
            longValue = intValue((byte) (temp & 0x000F));
            mult = -1;
        }
        else {
            // positive
            longValue = intValue(temp);
            mult = 1;
        }

        for (int i = last - 1; i >= offset; i--) {
            temp = buffer[i];

            // A long holds up to 9 bytes (18 digits) exactly; more digits can exceed its range.
            longValue = longValue * 100L + intValue(temp);
        }

        return longValue * mult;
    }

    /**
     * Converts a bcd string into a BigInteger.
     *
     * @param buffer
     *           the buffer
     * @param offset
     *           the offset
     * @param numberBytes
     *           the number bytes
     * @param signum
     *           the sign to apply; negated again if the highest tetrad marks a negative value
     * @return the integer value
     * @throws NumberFormatException
     *            if the tetrads cannot be converted to plain integer values
     */
    public static BigInteger bigIntegerValue(final byte[] buffer, final int offset, final int numberBytes, int signum) throws NumberFormatException {

        BigInteger sum = null;
        byte temp;
        final int last = offset + numberBytes - 1;
        temp = buffer[last];
        if ((temp & 0x00F0) == 0x00F0) {
            // negative
            // set tetrad B to 0
            sum = BigInteger.valueOf(intValue((byte) (temp & 0x000F)));
            // The sign marker flips the caller's signum, so signum -1 with a marked top byte gives
            // a positive result. A signum of 0 counts as positive.
            signum = -signum;
        }
        else {
            // positive
            sum = BigInteger.valueOf(intValue(temp));
        }

        final BigInteger mult = BigInteger.valueOf(100L);
        // Same byte order and digit rules as longValue, but with no size limit.
        for (int i = last - 1; i >= offset; i--) {
            temp = buffer[i];

            sum = sum.multiply(mult);
            sum = sum.add(BigInteger.valueOf(intValue(temp)));
        }

        return signum < 0 ? sum.negate() : sum;
    }
}
