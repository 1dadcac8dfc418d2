/*
 * Holds a single static int constant, qrcode_scan, read by name.
 */
package com.norvezo.reader.bravarix;

public abstract class BravaRixDrawableIds {
    public static final int qrcode_scan = 2131231320;
}
