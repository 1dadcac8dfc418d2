package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.asn1.ti2.UINT64;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * UINT64 getter/setter for big endian.
 */
public final class UINT64Utils {

    /**
     * Internal constructor to avoid instantiation.
     */
    private UINT64Utils() {
        super();
    }

    /**
     * Decodes an encoded UINT64 capability and return its functional value.
     *
     * @param value the value
     * @return the decoded value or 0 if null.
     */
    public static long decode(UINT64 value) {
        if ((value != null) && (value.getValue() != null)) {
            Iterator<UINT32> iter = value.getValue().iterator();
            if (iter.hasNext()) {
                long result = (((long)iter.next().getValue()) & 0xffffffffL);
                if (iter.hasNext()) {
                    result = (result << 32) + (((long) iter.next().getValue()) & 0xffffffffL);
                }
                return result;
            }
        }
        return 0;
    }

    /**
     * Converts a plain UINT64 capability to its encoded value.
     *
     * @param plainValue the plain value
     * @return the UINT64 result
     */
    public static UINT64 encode(long plainValue) {
        final UINT64 value = new UINT64();
        value.setValue(new ArrayList<>());
        value.add(new UINT32(((plainValue >> 32) & 0xffffffffL)));
        value.add(new UINT32((plainValue & 0xffffffffL)));
        return value;
    }

}
