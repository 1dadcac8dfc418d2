package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import org.eclipse.emf.ecore.EObject;

/**
 * This interface extends the {@link EObject} interface.
 * 
 * 
 */
public interface IByteDefinition extends EObject {

    /**
     * Returns the documentation attribute.
     * 
     * @return the documentation
     */
    String getDocumentation();

    /**
     * Returns the ID attribute.
     * 
     * @return the ID
     */
    String getID();

    /**
     * Returns the string representation for reading the byte definition.
     * 
     * @return the mask
     */
    String getMask();

    /**
     * Returns the name attribute.
     * 
     * @return the name
     */
    String getName();

    /**
     * @return the offset
     */
    long getOffset();

    /**
     * @return the size
     */
    long getSize();

    /**
     * Returns the byte order attribute.
     * 
     * @return byte order type
     */
    DataOrderType getByteOrder();

    /**
     * Returns the type attribute.
     * 
     * @return the byte definition type
     */
    ByteDefinitionType getType();

    /**
     * Sets the byte order attribute.
     * 
     * @param value
     *            the byte order type
     */
    void setByteOrder(DataOrderType value);

    /**
     * Sets the documentation attribute.
     * 
     * @param value
     *            the new documentation attribute
     */
    void setDocumentation(String value);

    /**
     * Sets the ID attribute.
     * 
     * @param value
     *            the new ID attribute
     */
    void setID(String value);

    /**
     * Sets the mask attribute.
     * 
     * @param value
     *            the new mask attribute
     */
    void setMask(String value);

    /**
     * Sets the name attribute.
     * 
     * @param value
     *            the new name attribute
     */
    void setName(String value);

    /**
     * @param value
     *            the offset to set
     */
    void setOffset(long value);

    /**
     * @param value
     *            the size to set
     */
    void setSize(long value);

    /**
     * Sets the byte type attribute.
     * 
     * @param value
     *            the new type attribute
     */
    void setType(ByteDefinitionType value);

}
