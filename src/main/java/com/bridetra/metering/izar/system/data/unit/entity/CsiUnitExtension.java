/*
 * Simple XML entity for a CSI unit extension that carries a single name attribute. Equality, hash
 * code and natural ordering all depend on that name alone, so instances work as values in sets and
 * sorted collections.
 */
package com.bridetra.metering.izar.system.data.unit.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public final class CsiUnitExtension implements Comparable<CsiUnitExtension> {

    @Attribute(name = "name")
    private String name;

    public CsiUnitExtension() {
    }

    public CsiUnitExtension(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(CsiUnitExtension other) {
        // Orders by the name's natural String order. A null name on either side throws
        // NullPointerException, so sorted use needs names set.
        return name.compareTo(other.name);
    }

    @Override
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        CsiUnitExtension other = (CsiUnitExtension) object;
        if (name == null) {
            return other.name == null;
        } else return name.equals(other.name);
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which agrees with equals treating two null names as equal.
        return (name == null) ? 0 : name.hashCode();
    }

    public void setName(String name) {
        this.name = name;
    }
}
