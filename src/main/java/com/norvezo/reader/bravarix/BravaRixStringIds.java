/*
 * Two compile-time int constants named as string ids.
 */
package com.norvezo.reader.bravarix;

public abstract class BravaRixStringIds {

    public static final int search_meters = 2131821969;
    public static final int title_meter_detail = 2131822188;
}
