/*
 * One int constant named as a recycler view id.
 */
package com.norvezo.reader.bravarix;

public abstract class MeterListIds {

    public static final int meter_list_recycler = 2131296924;
}
