package com.bridetra.metering.izar.system.data.unit.entity;

import java.util.Collections;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class represents the CSI unit object.
 *
 */
@Root
public final class CsiUnit {

    /**
     * Stays null only until the setter runs; equals treats a null set and an empty set as
     * different.
     */
    @ElementList(entry = "csiUnitExtension", inline = true, required = false)
    private NavigableSet<CsiUnitExtension> csiUnitExtensions;

    @Attribute(name = "name")
    private String name;

    public CsiUnit() {
        super();
    }

    public CsiUnit(final String name) {
        this.name = name;
    }

    public CsiUnit(final String name, final NavigableSet<CsiUnitExtension> csiUnitExtensions) {
        super();
        this.name = name;
        setCsiUnitExtensions(csiUnitExtensions);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CsiUnit other = (CsiUnit) obj;
        if (csiUnitExtensions == null) {
            if (other.csiUnitExtensions != null) {
                return false;
            }
        } else if (!csiUnitExtensions.equals(other.csiUnitExtensions)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    /**
     * @return the CSI unit extensions. The returned set may be null.
     */
    public final Set<CsiUnitExtension> getCsiUnitExtensions() {
        return csiUnitExtensions == null ? null : Collections.unmodifiableSet(csiUnitExtensions);
    }

    /**
     * @return the first CSI unit extension from the CSI unit extensions set. The returned value may be null.
     */
    public final CsiUnitExtension getFirstCsiUnitExtensions() {
        // A null or empty set yields null, since first() would throw NoSuchElementException on an empty set.
        return csiUnitExtensions == null || csiUnitExtensions.isEmpty() ? null : csiUnitExtensions.first();
    }

    /**
     * @return the CSI unit identifier.
     */
    public final String getName() {
        return name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Same formula as CsiUnitWithTargetUnit.hashCode, over extensions and name. With both null
        // the result is 31 * 31 = 961.
        return 31 * (31 + (csiUnitExtensions == null ? 0 : csiUnitExtensions.hashCode())) + (name == null ? 0 : name.hashCode());
    }

    /**
     * @param csiUnitExtensions
     *            the new set of CSI unit extensions.
     */
    public final void setCsiUnitExtensions(final NavigableSet<CsiUnitExtension> csiUnitExtensions) {
        // Copies into a fresh TreeSet, so later changes to the caller's set do not reach this unit
        // and extensions keep their natural order. A null argument leaves an empty set, never
        // null.
        final NavigableSet<CsiUnitExtension> newSet = new TreeSet<CsiUnitExtension>();
        if (csiUnitExtensions != null) {
            newSet.addAll(csiUnitExtensions);
        }
        this.csiUnitExtensions = newSet;
    }

    /**
     * @param name
     *            sets the name of the CSI unit.
     */
    public final void setName(final String name) {
        this.name = name;
    }

}
