package com.bridetra.metering.izar.system.data.semantic.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Defines the reverse mapping fields from a semantic to the CSI dictionary fields.
 */
@Root
public class ReverseMapping {
    
    /** root name definition of the class. */
    public static final String ROOT_NAME = "reverseMapping";
    
    /**
     * Specifies the name in the class {@link Dimension}.
     */
    @Attribute(name = "csiDimension", required = false)
    private String csiDimension;

    /**
     * Specifies the extension name in class {@link Dimension}.
     */
    @Attribute(name = "csiDimensionExtension", required = false)
    private String csiDimensionExtension;

    /**
     * Specifies the tariff.
     */
    @Attribute(name = "tariff")
    private int tariff;

    /**
     * Specifies the function field.
     */
    @Attribute(name = "functionField")
    private int functionField;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Uses getClass, so an instance of a subclass is never equal to a plain ReverseMapping. A
        // null dimension or extension equals only another null.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ReverseMapping other = (ReverseMapping) obj;
        if (csiDimension == null) {
            if (other.csiDimension != null)
                return false;
        } else if (!csiDimension.equals(other.csiDimension))
            return false;
        if (csiDimensionExtension == null) {
            if (other.csiDimensionExtension != null)
                return false;
        } else if (!csiDimensionExtension.equals(other.csiDimensionExtension))
            return false;
        if (functionField != other.functionField)
            return false;
        if (tariff != other.tariff)
            return false;
        return true;
    }
    
    /**
     * getter.
     * @return the csiDimension
     */
    public String getCsiDimension() {
        return csiDimension;
    }
    /**
     * getter.
     * @return the csiDimensionExtension
     */
    public String getCsiDimensionExtension() {
        return csiDimensionExtension;
    }
    /**
     * getter.
     * @return the functionField
     */
    public int getFunctionField() {
        return functionField;
    }
    /**
     * getter.
     * @return the tariff
     */
    public int getTariff() {
        return tariff;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal mappings in the same
        // hash bucket.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((csiDimension == null) ? 0 : csiDimension.hashCode());
        result = prime * result + ((csiDimensionExtension == null) ? 0 : csiDimensionExtension.hashCode());
        result = prime * result + functionField;
        result = prime * result + tariff;
        return result;
    }
    
    /**
     * setter to set the CSI dimension name.
     * @param csiDimension the csiDimension to set
     */
    public void setCsiDimension(String csiDimension) {
        this.csiDimension = csiDimension;
    }
    
    /**
     * setter to set the extension name related to the CSI dimension.
     * @param csiDimensionExtension the csiDimensionExtension to set
     */
    public void setCsiDimensionExtension(String csiDimensionExtension) {
        this.csiDimensionExtension = csiDimensionExtension;
    }
    
    /**
     * setter to set the function field.
     * @param functionField the functionField to set
     */
    public void setFunctionField(int functionField) {
        this.functionField = functionField;
    }
    
    /**
     * setter to set the tariff value.
     * @param tariff the tariff to set
     */
    public void setTariff(int tariff) {
        this.tariff = tariff;
    }
}
