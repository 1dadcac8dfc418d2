/*
 * One int constant named for the meter list recycler view layout.
 */
package com.norvezo.reader.bravarix;

public abstract class MeterListLayoutIds {

    public static final int meter_list_recyclerview = 2131493045;
}
