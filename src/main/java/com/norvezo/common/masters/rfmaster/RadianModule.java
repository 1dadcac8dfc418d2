/*
 * Holds one table row: a year, an inclusive serial range, and a version number. None of these
 * changes after construction.
 */
package com.norvezo.common.masters.rfmaster;

class RadianModule {

    private int year;
    private int from;
    private int to;
    private int version;

    /**
     * Arguments are positional as year, first, last, version, so swapping two of them silently
     * shifts the range.
     */
    public RadianModule(int year, int from, int to, int version) {
        this.year = year;
        this.from = from;
        this.to = to;
        this.version = version;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getVersion() {
        return version;
    }

    public int getYear() {
        return year;
    }
}
