/*
 * Numeric field definition with optional lower and upper bounds, set fluently or through the bean
 * accessors; IndexField extends it.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class DecimalField extends AbstractField
{
    /**
     * Null means no bound was set. The getters return it as is, while minVal() and maxVal() map it
     * to 0.0, so there a missing bound and a bound of zero look the same.
     */
    protected Double minVal;
    protected Double maxVal;

    public double minVal()
    {
        return this.minVal != null ? this.minVal : 0.0;
    }

    public double maxVal()
    {
        return this.maxVal != null ? this.maxVal : 0.0;
    }

    @JsonCreator
    public DecimalField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    public DecimalField minVal(double minVal)
    {
        this.minVal = minVal;
        return this;
    }

    public DecimalField maxVal(double maxVal)
    {
        this.maxVal = maxVal;
        return this;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // This test accepts subclasses, but super.equals requires the exact same class, so a
        // DecimalField never equals an IndexField. Double.equals treats NaN as equal to NaN and
        // 0.0 as unequal to -0.0.
        if(!(o instanceof DecimalField))
            return false;
        if(!super.equals(o))
            return false;
        DecimalField that = (DecimalField) o;
        return super.equals(o) && Objects.equals(minVal, that.minVal) && Objects.equals(maxVal, that.maxVal);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.DECIMAL;
    }

    public Double getMaxVal()
    {
        return maxVal;
    }

    public Double getMinVal()
    {
        return minVal;
    }

    public void setMaxVal(Double maxVal)
    {
        this.maxVal = maxVal;
    }

    public void setMinVal(Double minVal)
    {
        this.minVal = minVal;
    }
}
