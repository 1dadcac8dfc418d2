/*
 * Declares the EMF model object for one RAM byte, holding its byte value, a byte of modified bits,
 * an optional integer offset and a list of related RAM values.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Model internal structure of runtime model.
 *
 */
public interface IRAMByteValue extends EObject {


    public List<IRAMValue> getPartOf();

    public byte getValue();

    public void setValue(byte value);

    public byte getModifiedBits();

    public void setModifiedBits(byte modifiedBits);

    public Integer getOffset();

    public void setOffset(Integer offset);

}
