package com.bridetra.metering.izar.system.data.unit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Generated;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class represents the target unit meta-data object.
 *
 */
@Root
public final class TargetUnit {

    public static final String ROOT_ELEMENT_NAME = "targetUnit";

    @ElementList(entry = "csiUnit", inline = true, required = false)
    private List<CsiUnit> csiUnit;

    @Attribute(name = "from", required = false)
    private Double from;

    @Attribute(name = "name")
    private String name;

    @Attribute(name = "offset", required = false)
    private Double offset;

    @Attribute(name = "to", required = false)
    private Double to;

    public TargetUnit() {
        super();
    }

    public TargetUnit(final String name, final List<CsiUnit> csiUnit, final Double from, final Double to, final Double offset) {
        super();
        this.name = name;
        setCsiUnit(csiUnit);
        this.from = from;
        this.to = to;
        this.offset = offset;
    }

    @Override
    @Generated
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TargetUnit)) {
            return false;
        }
        final TargetUnit other = (TargetUnit) o;
        final Double thisFrom = getFrom();
        final Double otherFrom = other.getFrom();
        if (thisFrom == null ? otherFrom != null : !thisFrom.equals(otherFrom)) {
            return false;
        }
        final Double thisTo = getTo();
        final Double otherTo = other.getTo();
        if (thisTo == null ? otherTo != null : !thisTo.equals(otherTo)) {
            return false;
        }
        final Double thisOffset = getOffset();
        final Double otherOffset = other.getOffset();
        if (thisOffset == null ? otherOffset != null : !thisOffset.equals(otherOffset)) {
            return false;
        }
        final String thisName = getName();
        final String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        final List<CsiUnit> thisCsiUnit = getCsiUnit();
        final List<CsiUnit> otherCsiUnit = other.getCsiUnit();
        if (thisCsiUnit == null ? otherCsiUnit != null : !thisCsiUnit.equals(otherCsiUnit)) {
            return false;
        }
        return true;
    }

    /**
     * @return the csiUnit
     */
    public final List<CsiUnit> getCsiUnit() {
        return csiUnit == null ? Collections.<CsiUnit>emptyList() : Collections.unmodifiableList(csiUnit);
    }

    /**
     * @return the from
     */
    public final Double getFrom() {
        return from;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the offset
     */
    public final Double getOffset() {
        return offset;
    }

    /**
     * @return the to
     */
    public final Double getTo() {
        return to;
    }

    @Override
    @Generated
    public final int hashCode() {
        final int prime = 59;
        int result = 1;
        final Double thisFrom = getFrom();
        result = result * prime + (thisFrom == null ? 43 : thisFrom.hashCode());
        final Double thisTo = getTo();
        result = result * prime + (thisTo == null ? 43 : thisTo.hashCode());
        final Double thisOffset = getOffset();
        result = result * prime + (thisOffset == null ? 43 : thisOffset.hashCode());
        final String thisName = getName();
        result = result * prime + (thisName == null ? 43 : thisName.hashCode());
        final List<CsiUnit> thisCsiUnit = getCsiUnit();
        result = result * prime + (thisCsiUnit == null ? 43 : thisCsiUnit.hashCode());
        return result;
    }

    /**
     * @param csiUnit
     *            the csiUnit to set
     */
    public final void setCsiUnit(final List<CsiUnit> csiUnit) {
        final List<CsiUnit> newList = new ArrayList<CsiUnit>();
        if (csiUnit != null) {
            newList.addAll(csiUnit);
        }
        this.csiUnit = newList;
    }

    /**
     * @param from
     *            the from to set
     */
    public final void setFrom(final Double from) {
        this.from = from;
    }

    /**
     * @param name
     *            the name to set
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * @param offset
     *            the offset to set
     */
    public final void setOffset(final Double offset) {
        this.offset = offset;
    }

    /**
     * @param to
     *            the to to set
     */
    public final void setTo(final Double to) {
        this.to = to;
    }

    /**
     * This method converts the unit into its conversion formula: <code>x*from+offset</code>, or <code>x*(1/to)+offset</code>
     * if no non-zero <code>from</code> is given.
     * 
     * @return the formula representation of the unit.
     */
    public final String toFormulaString() {
        final StringBuilder strb = new StringBuilder("x");
        if (from != null && from != 0d) {
            strb.append('*').append(from);
        } else if (to != null) {
            strb.append('*').append(1 / to);
        }
        if (offset != null) {
            strb.append('+').append(offset);
        }
        return strb.toString();
    }

}
