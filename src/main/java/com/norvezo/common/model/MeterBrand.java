/*
 * Holds one meter brand from the route as a mutable, serializable id and name, with a shared empty
 * instance and the name used as display text.
 */
package com.norvezo.common.model;

import java.io.Serializable;

/**
 * A meter brand of the route (route XML "meterbrand": mbid, mbname). Equality uses only the id.
 */
public class MeterBrand implements Serializable {

    private int id;
    private String name = "";

    /**
     * Has id 0 and an empty name, so any brand whose id is 0 equals it.
     */
    public static final MeterBrand none = new MeterBrand();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        return id == ((MeterBrand) other).id;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to match equals; id 7 hashes to 7.
        return Integer.valueOf(id).hashCode();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the bare name, so none shows as an empty string.
        return name;
    }
}
