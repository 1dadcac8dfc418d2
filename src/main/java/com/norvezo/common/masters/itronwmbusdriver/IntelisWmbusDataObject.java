package com.norvezo.common.masters.itronwmbusdriver;

/**
 * A data object of an Intelis wM-Bus meter that the Itron driver can read by block: its name in an
 * AMR mode's "IntelisReadByBlocks" tag, its code in the driver's request and its size in the poll.
 * The driver's table of objects is not in this tree, so no object is known yet: a mode that names
 * one is rejected as invalid (WMBusAMRMode).
 */
public enum IntelisWmbusDataObject {
    ;

    private final int code;
    private final int mbusDataObjectSize;

    IntelisWmbusDataObject(int code, int mbusDataObjectSize) {
        this.code = code;
        this.mbusDataObjectSize = mbusDataObjectSize;
    }

    public int getCode() {
        return code;
    }

    public int getMbusDataObjectSize() {
        return mbusDataObjectSize;
    }

    public static IntelisWmbusDataObject intelisWmbusDataObjectFromName(String name) {
        for (IntelisWmbusDataObject object : values()) {
            if (object.name().equalsIgnoreCase(name.trim())) {
                return object;
            }
        }
        return null;
    }

    public static IntelisWmbusDataObject intelisWmbusDataObjectFromCode(int code) {
        for (IntelisWmbusDataObject object : values()) {
            if (object.code == code) {
                return object;
            }
        }
        return null;
    }
}
