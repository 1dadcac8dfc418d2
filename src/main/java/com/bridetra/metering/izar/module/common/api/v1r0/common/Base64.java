package com.bridetra.metering.izar.module.common.api.v1r0.common;

/**
 * Base64 (RFC 4648) text of binary values: keys, device ids and masks in profiles, HTTP basic
 * authorisation, XML signature values. Decoding skips line breaks, as signature values carry them.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
