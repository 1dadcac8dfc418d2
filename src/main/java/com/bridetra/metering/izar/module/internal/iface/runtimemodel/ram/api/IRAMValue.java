/*
 * Declares the EMF model object for a named RAM value placed by a long offset and size, with a
 * byte order, a textual mask, an enum key and optional documentation. It links to the parameter
 * values that read or write it and to the byte values it is made of, and also yields a byte-array
 * calculated mask.
 */
package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Model internal structure of runtime model.
 *
 */
public interface IRAMValue extends EObject {

    public String getName();

    public void setName(String name);

    public long getOffset();

    public void setOffset(long value);

    public long getSize();

    public void setSize(long value);

    public DataOrderType getByteOrder();

    public void setByteOrder(DataOrderType value);

    public String getMask();

    public void setMask(String value);

    public String getDocumentation();

    public void setDocumentation(String value);

    /**
     * Documentation is unsettable, so whether it is set is tracked apart from its value.
     */
    public boolean isSetDocumentation();

    public void unsetDocumentation();

    public void setEnum(IEnumParameters value);

    public IEnumParameters getEnum();

    public byte[] getCalculatedMask();

    public List<IParameterValue> getWrittenByParameter();

    public List<IParameterValue> getReadByParameter();

    public List<IRAMByteValue> getConsistsOf();
}
