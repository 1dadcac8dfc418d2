/*
 * Holds one normalized unit name and an ordered list of target units, both read and written as XML
 * through Simple XML annotations. Target units are appended one at a time through addTargetUnit,
 * or replaced all at once by the deprecated setter, which copies the given list. Callers read the
 * list only through an unmodifiable view. Equality and hash code depend on the name and on the
 * list contents in order, so two definitions holding the same target units in a different order
 * are unequal.
 */
package com.bridetra.metering.izar.system.data.unit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public final class UnitDefinition {

    public static final String ROOT_ELEMENT_NAME = "unitDefinition";

    @Attribute(name = "normalizedUnit")
    private String normalizedUnit;

    /**
     * The list starts out non-null and the setter turns a null argument into an empty list, which
     * is why equals and hashCode use it without a null check.
     */
    @ElementList(entry = "targetUnit", inline = true)
    private List<TargetUnit> targetUnits = new ArrayList<TargetUnit>();

    public UnitDefinition() {
        super();
    }

    public UnitDefinition(final String unit) {
        this.normalizedUnit = unit;
    }

    /**
     * Appends with no check for null or duplicates, so the same target unit can appear twice and
     * then counts twice in equality.
     */
    public final void addTargetUnit(final TargetUnit targetUnit) {
        targetUnits.add(targetUnit);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        UnitDefinition other = (UnitDefinition) object;
        if (normalizedUnit == null) {
            if (other.normalizedUnit != null) {
                return false;
            }
        } else if (!normalizedUnit.equals(other.normalizedUnit)) {
            return false;
        }
        if (!targetUnits.equals(other.targetUnits)) {
            return false;
        }
        return true;
    }

    public final String getNormalizedUnit() {
        return this.normalizedUnit;
    }

    public final List<TargetUnit> getTargetUnits() {
        return Collections.unmodifiableList(targetUnits);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((normalizedUnit == null) ? 0 : normalizedUnit.hashCode());
        result = prime * result + targetUnits.hashCode();
        return result;
    }

    public final void setNormalizedUnit(final String normalizedUnit) {
        this.normalizedUnit = normalizedUnit;
    }

    @Deprecated
    public final void setTargetUnits(final List<TargetUnit> targetUnits) {
        final List<TargetUnit> newList = new ArrayList<TargetUnit>();
        if (targetUnits != null) {
            newList.addAll(targetUnits);
        }
        this.targetUnits = newList;
    }

}
