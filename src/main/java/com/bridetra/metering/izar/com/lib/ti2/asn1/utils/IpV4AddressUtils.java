package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.UINT8;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.StringJoiner;

/**
 * Converts IPv4 addresses between the ASN.1 octet form (four UINT8) and the dotted decimal text
 * form ("192.168.0.1").
 */
public final class IpV4AddressUtils {

    private IpV4AddressUtils() {
    }

    /** The octets joined as dotted decimal text; an empty collection gives "". */
    public static String convByteArray2HumanReadableAddress(final Collection<UINT8> octets) {
        final StringJoiner text = new StringJoiner(".");
        if (octets != null) {
            for (UINT8 octet : octets) {
                text.add(Integer.toString(octet.getValue() & 0xff));
            }
        }
        return text.toString();
    }

    /**
     * The four octets of a dotted decimal address.
     *
     * @throws UnsupportedEncodingException if the text is not four numbers 0..255 separated by dots
     */
    public static byte[] convHumanReadableAddress2ByteArray(final String address) throws UnsupportedEncodingException {
        if (address == null) {
            throw new UnsupportedEncodingException("no IPv4 address");
        }
        final String[] parts = address.trim().split("\\.", -1);
        if (parts.length != 4) {
            throw new UnsupportedEncodingException("not an IPv4 address: " + address);
        }
        final byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            final int value;
            try {
                value = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                throw new UnsupportedEncodingException("not an IPv4 address: " + address);
            }
            if (value < 0 || value > 255) {
                throw new UnsupportedEncodingException("not an IPv4 address: " + address);
            }
            result[i] = (byte) value;
        }
        return result;
    }
}
