/*
 * One int constant named for QR code scanning.
 */
package com.norvezo.reader.bravarix;

public abstract class QrScanIds {

    public static final int qrcode_scan = 2131231226;
}
