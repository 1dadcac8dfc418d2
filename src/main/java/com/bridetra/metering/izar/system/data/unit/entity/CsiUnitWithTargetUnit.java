package com.bridetra.metering.izar.system.data.unit.entity;

import java.util.Collections;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import org.simpleframework.xml.Root;

/**
 * This class represents the base CSI unit and target unit entity linkings. This presentation is used for normalized units entity
 * representation.
 *
 */
@Root
public final class CsiUnitWithTargetUnit {

    /**
     * Sorted copy of the constructor argument, or null when none was given. Unlike CsiUnit, null
     * is kept rather than turned into an empty set.
     */
    private final NavigableSet<String> csiUnitExtensions;

    private final String name;

    private final TargetUnit targetUnit;

    /**
     * Simple constructor without target unit.
     * 
     * @param name
     *            the base CSI unit name.
     * @param csiUnitExtensions
     *            the metering values specific unit extensions set.
     */
    public CsiUnitWithTargetUnit(final String name, final NavigableSet<String> csiUnitExtensions) {
        super();
        this.name = name;
        targetUnit = null;
        // Copying keeps later changes to the caller's set out of this immutable object.
        final NavigableSet<String> newSet = csiUnitExtensions == null ? null : new TreeSet<String>(csiUnitExtensions);
        this.csiUnitExtensions = newSet;
    }

    public CsiUnitWithTargetUnit(final String name, final NavigableSet<String> csiUnitExtensions, final TargetUnit targetUnit) {
        super();
        this.name = name;
        this.targetUnit = targetUnit;
        final NavigableSet<String> newSet = csiUnitExtensions == null ? null : new TreeSet<String>(csiUnitExtensions);
        this.csiUnitExtensions = newSet;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        // Only name and extensions count. Two instances that differ only in target unit are equal,
        // which matches hashCode.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CsiUnitWithTargetUnit other = (CsiUnitWithTargetUnit) obj;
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
    public final Set<String> getCsiUnitExtensions() {
        return csiUnitExtensions == null ? null : Collections.unmodifiableSet(csiUnitExtensions);
    }

    /**
     * @return the CSI unit name.
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the target unit.
     */
    public final TargetUnit getTargetUnit() {
        return targetUnit;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        return hashCode(name, csiUnitExtensions);
    }

    /**
     * Calculates hashCode.
     * 
     * @param baseCode
     *            the base code, may be null.
     * @param extensions
     *            extensions, may be null.
     * @return the hashCode.
     */
    public static int hashCode(final String baseCode, final NavigableSet<String> extensions) {
        // Static so a hash for a name and extension set can be computed without building an
        // instance. It must stay in step with equals. Example: a null name and null extensions
        // give 31 * 31 = 961.
        return 31 * (31 + (extensions == null ? 0 : extensions.hashCode())) + (baseCode == null ? 0 : baseCode.hashCode());
    }

}
