/*
 * Holds one meter model's ids, name, nominal size range and set of supported mediums. setMediums
 * fills that set from a flag string, and searchModelForMedium then queries it. Equality and
 * hashing use id alone, so two instances with the same id are equal whatever their other fields
 * hold.
 */
package com.norvezo.common.model;

import java.io.Serializable;
import java.util.EnumSet;

public class MeterModel implements Serializable {

    private int id;
    private int mbid;
    private String name = "";
    private int nominalSizeMin = 0;
    private int nominalSizeMax = 0;
    /**
     * Starts empty, and setMediums only adds to it, so calling setMediums twice keeps the mediums
     * from both strings.
     */
    private EnumSet<MeterMedium> mediums =  EnumSet.noneOf(MeterMedium.class);

    /**
     * Shared default instance with id 0 and an empty name, so under equals it matches any other
     * model whose id is 0.
     */
    public static final MeterModel none = new MeterModel();

    @Override
    public boolean equals(Object meterModel) {
        if (this == meterModel) return true;
        if (meterModel == null || getClass() != meterModel.getClass()) return false;

        MeterModel mm = (MeterModel) meterModel;

        return id == mm.id;
    }

    public int getId() {
        return id;
    }

    public int getMbid() {
        return mbid;
    }

    public String getName() {
        return name;
    }

    public int getNominalSizeMax() {
        return nominalSizeMax;
    }

    public int getNominalSizeMin() {
        return nominalSizeMin;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(id).hashCode();
    }

    public Boolean searchModelForMedium(MeterMedium medium){
       return mediums.contains(medium);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMbid(int mbid) {
        this.mbid = mbid;
    }

    /**
     * The string needs at least four characters, or charAt throws. Each position holding '1' adds
     * one medium, and any other character leaves it out, so "1010" gives Water and Heat.
     */
    public void setMediums(String mediums) {

        if (mediums.charAt(0) == '1') {
            this.mediums.add(MeterMedium.Water);
        }
        if (mediums.charAt(1) == '1') {
            this.mediums.add(MeterMedium.Gas);
        }
        if (mediums.charAt(2) == '1') {
            this.mediums.add(MeterMedium.Heat);
        }
        if (mediums.charAt(3) == '1') {
            this.mediums.add(MeterMedium.Electricity);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNominalSizeMax(int nominalSizeMax) {
        this.nominalSizeMax = nominalSizeMax;
    }

    public void setNominalSizeMin(int nominalSizeMin) {
        this.nominalSizeMin = nominalSizeMin;
    }

    @Override
    public String toString() {
        return name;
    }

}
