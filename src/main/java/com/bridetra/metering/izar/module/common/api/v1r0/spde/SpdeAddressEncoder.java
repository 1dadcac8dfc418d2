package com.bridetra.metering.izar.module.common.api.v1r0.spde;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Direct encoder for Sappel Prios addresses.
 */
public final class SpdeAddressEncoder {
    private static final Logger log = LoggerFactory.getLogger(SpdeAddressEncoder.class);
    /**
     * 8 to 13 upper-case letters and digits. Lower case and '@' are rejected here.
     */
    private static final Pattern addressPattern = Pattern.compile("([0-9A-Z]{8,13})");

    private SpdeAddressEncoder() {
        // No instances
    }

    /**
     * General API to encode SPDE address based on table index.
     *
     * @param spde
     *            SPDE number
     * @param table
     *            numeric index of SPDE encoding table 0..15
     * @return byte array of the SPDE number
     */
    public static byte[] encode(String spde, int table) {

        // structure ref nibble at bit 44..47

        // Map an address containing numbers and ASCII upper case letters to a 6
        // bytes long byte array.

        if (spde == null) {
            String msg = "SPDE address not specified.";
            log.error("{}", msg);
            throw new IllegalArgumentException(msg);
        }
        if (!addressPattern.matcher(spde).matches()) {
            String msg = "Invalid SPDE address format: " + spde;
            log.error("{}", msg);
            throw new IllegalArgumentException(msg);
        }
        if (table < 0 || table > 15) {
            String msg = "Invalid structure reference table selection: " + table;
            log.error("{}", msg);
            throw new IllegalArgumentException(msg);
        }

        ArrayList<Character> numbers = new ArrayList<>();
        ArrayList<Character> letters = new ArrayList<>();

        for (int i = 0; i < spde.length(); ++i) {
            char c = spde.charAt(i);
            if (c >= '0' && c <= '9') {
                numbers.add(c);
            } else if (c >= '@' && c <= 'Z') {
                letters.add(c);
            } else {
                String msg = "Invalid number or character: " + c;
                log.error("{}", msg);
                throw new IllegalArgumentException(msg);
            }
        }

        List<Character> usedLetters;
        // The 44 bits below the table nibble are shared. Digits form one binary number from bit 0,
        // and letters take 5 bits each above it. More digits leave room for fewer letters, and
        // only the trailing letters are kept. Example: 8 digits need up to 27 bits (99,999,999 <
        // 2^27), so three letters fit in bits 29..43.
        switch (numbers.size()) {
        case 0:
        case 1: // The last eight letters
            usedLetters = letters.size() > 8 ? letters.subList(letters.size() - 8, letters.size()) : letters;
            break;
        case 2: // The last seven letters
            usedLetters = letters.size() > 7 ? letters.subList(letters.size() - 7, letters.size()) : letters;
            break;
        case 3:
        case 4: // The last six letters
            usedLetters = letters.size() > 6 ? letters.subList(letters.size() - 6, letters.size()) : letters;
            break;
        case 5: // The last five letters
            usedLetters = letters.size() > 5 ? letters.subList(letters.size() - 5, letters.size()) : letters;
            break;
        case 6:
        case 7: // The last four letters
            usedLetters = letters.size() > 4 ? letters.subList(letters.size() - 4, letters.size()) : letters;
            break;
        case 8: // The last three letters
            usedLetters = letters.size() > 3 ? letters.subList(letters.size() - 3, letters.size()) : letters;
            break;
        case 9:
        case 10: // The last two letters
            usedLetters = letters.size() > 2 ? letters.subList(letters.size() - 2, letters.size()) : letters;
            break;
        case 11: // The last letter
            usedLetters = letters.size() > 1 ? letters.subList(letters.size() - 1, letters.size()) : letters;
            break;
        case 12: // No letters
        case 13:
        default:
            usedLetters = Collections.emptyList();
            break;
        }

        // Decimal number accumulated as 48 bit value: a holds the bits above 16, b the lower 16 bits
        int a = 0;
        // a and b hold the number as a * 65536 + b, with the carry above 16 bits of b moved into a
        // after each digit. Example: "123456" ends with a = 1 and b = 57920 (0xE240).
        int b = 0;
        for (char n : numbers) {
            b = (n - '0') + b * 10;
            a = (a * 10) + ((b & 0xffff0000) >>> 16);
            b = b & 0xffff;
        }

        byte byte4 = (byte) (a >>> 24 & 0xff);
        byte byte5 = (byte) (a >>> 16 & 0xff);
        byte byte6 = (byte) (a >>> 8 & 0xff);
        byte byte7 = (byte) (a & 0xff);
        byte byte11 = (byte) (b >>> 8 & 0xff);
        byte byte12 = (byte) (b & 0xff);

        // Letters packed as 5 bit values, shifted in from the top
        a = 0;
        b = 0;
        // Reversed so the last letter is shifted in first and ends lowest. The first kept letter
        // ends at bits 39..43, directly below the table nibble, where SappelPriosAddress reads
        // letter index 0.
        Collections.reverse(usedLetters);
        Iterator<Character> itCh = usedLetters.iterator();
        while (itCh.hasNext()) {
            // The upper 16 bits of a and all of b act as one 48 bit register. Each letter enters
            // at its top 5 bits and pushes the earlier letters 5 bits down.
            int c = (a >>> 5) + ((itCh.next() - '@') << 27);
            b = (b >>> 5) + ((c & 0xffff) << 16);
            a = c & 0xffff0000;
        }
        // Shifts the 48 bit register right by 4 so its top lands at address bit 43. a0 and a5 take
        // the bits of a that end up at address bits 32..39 and 40..43.
        b = (b >>> 4) + ((a >>> 4 & 0xffff) << 16);

        // The letter and number bytes are added without carry between bytes. This equals combining
        // the bits only because the digit counts above keep both fields apart. The array is little
        // endian: byte 0 holds address bits 0..7.
        byte a0 = (byte) (a >>> 20 & 0xff);
        byte a1 = (byte) (b >>> 24 & 0xff);
        byte a2 = (byte) (b >>> 16 & 0xff);
        byte a3 = (byte) (b >>> 8 & 0xff);
        byte a4 = (byte) (b & 0xff);
        byte a5 = (byte) (a >>> 28 & 0xff);

        // a5 uses only its low nibble, so the table index fills the upper nibble, address bits
        // 44..47.
        a5 = (byte) (a5 + ((table & 0xf) << 4));

        // Add corresponding bytes from the letters to the bytes from the
        // numbers; the table index is in bits 44..47
        byte[] addressBytes = { (byte) (byte12 + a4),
                (byte) (byte11 + a3),
                (byte) (byte7 + a2),
                (byte) (byte6 + a1),
                (byte) (byte5 + a0),
                (byte) (byte4 + a5) // structure reference table number in bit 4-7
        };
        if (log.isDebugEnabled()) {
            log.debug(
                    "\n------------------------------\nMeter Number:\t{}\nStructure ref:\t{}\nNumbers used:\t{}\nLetters used:\t{}"
                            + "\nCoding of numbers:\t{}\nCoding of letters:\t{}\nComplete encoding:\t{}\n",
                    spde, table, numbers, usedLetters,
                    HexString.getReverted(new HexString(new byte[] { byte4, byte5, byte6, byte7, byte11, byte12 }))
                            .getHumanReadableString(),
                    HexString.getReverted(new HexString(new byte[] { a5, a0, a1, a2, a3, a4 })).getHumanReadableString(),
                    new HexString(addressBytes).getHumanReadableString());
        }
        return addressBytes;
    }
}
