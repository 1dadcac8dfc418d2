package com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api;

import javax.measure.Unit;

import org.eclipse.emf.ecore.EObject;

/**
 * Models a parameter with unit.
 */
public interface IParameterWithUnit extends EObject {

    /**
     * @return the Unit of this parameter.
     */
    public Unit getUnit();

    /**
     * Unit is used as a raw javax.measure type, so no quantity type is checked at compile time.
     */
    public void setUnit(Unit unit);
}
