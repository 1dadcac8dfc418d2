/*
 * Simple XML root element unitDefinitions whose unitDefinition children map onto one owned list.
 * Callers only see the list read-only and change it through add or replace, and the list alone
 * decides equality and hash code.
 */
package com.bridetra.metering.izar.system.data.unit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "unitDefinitions")
public final class UnitDefinitions {

    public static final String ROOT_ELEMENT_NAME = "unitDefinitions";

    /**
     * With inline = true, the entries sit directly under the root element with no wrapping list
     * element.
     */
    @ElementList(inline = true, entry = "unitDefinition")
    private List<UnitDefinition> unitDefinitions = new ArrayList<>();

    public void addUnitDefinition(UnitDefinition unitDefinition) {
        unitDefinitions.add(unitDefinition);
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
        UnitDefinitions other = (UnitDefinitions) object;
        return unitDefinitions.equals(other.unitDefinitions);
    }

    public List<UnitDefinition> getUnitDefinitions() {
        // This is a read-only view over the live list, so later adds show through but callers
        // cannot modify it.
        return Collections.unmodifiableList(unitDefinitions);
    }

    @Override
    public int hashCode() {
        return unitDefinitions.hashCode();
    }

    public void setUnitDefinitions(List<UnitDefinition> list) {
        // Guards against a null field, then copies the argument's entries into the owned list so
        // the caller's list is not kept. A null argument leaves the list empty.
        if (unitDefinitions == null) {
            unitDefinitions = new ArrayList<>();
        }
        unitDefinitions.clear();
        if (list != null) {
            unitDefinitions.addAll(list);
        }
    }
}
