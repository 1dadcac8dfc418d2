package com.norvezo.common.model;

import java.io.Serializable;

/**
 * A nominal meter size of the route (route XML "metersize": mnsid, mnsname, mnsvalue, medium).
 * The value is the nominal size the models' nmsmin/nmsmax ranges are compared with; the medium
 * groups sizes under headers. Equality uses only the id.
 */
public class MeterSize implements Serializable {

    private int id;
    private String name = "";
    private int value;
    private MeterMedium medium;

    public static final MeterSize none = new MeterSize();
    /** The "Unknown Size" entry, id 0. */
    public static final MeterSize unknown = new MeterSize();

    static {
        unknown.setName("Unknown Size");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return id == ((MeterSize) other).id;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(id).hashCode();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public MeterMedium getMedium() {
        return medium;
    }

    public boolean isWater() {
        return medium == MeterMedium.Water;
    }

    public boolean isGas() {
        return medium == MeterMedium.Gas;
    }

    public boolean isHeat() {
        return medium == MeterMedium.Heat;
    }

    public boolean isElectricity() {
        return medium == MeterMedium.Electricity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setMedium(MeterMedium medium) {
        this.medium = medium;
    }

    /** The route XML's medium number is the MeterMedium's position (0 Water, 1 Gas, 2 Heat, 3 Electricity). */
    public void setMedium(int medium) {
        MeterMedium[] mediums = MeterMedium.values();
        this.medium = medium >= 0 && medium < mediums.length ? mediums[medium] : null;
    }

    @Override
    public String toString() {
        return name;
    }
}
