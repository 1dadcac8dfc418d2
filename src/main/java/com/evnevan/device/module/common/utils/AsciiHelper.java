/*
 * Tests whether a string can be encoded as US-ASCII, using one encoder held by each helper
 * instance.
 */
package com.evnevan.device.module.common.utils;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class AsciiHelper {

    private final CharsetEncoder asciiEncoder =  Charset.forName("US-ASCII").newEncoder();

    public boolean isPureAscii(String text) {
        return asciiEncoder.canEncode(text);
    }
}
