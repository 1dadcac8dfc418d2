/*
 * Binds one DmManValue entry of the values list in DmMan, holding a numeric reading together with
 * its unit and descriptive fields, all as attributes. Numeric attributes use boxed types parsed
 * from text, so non-numeric or out-of-range text fails the read, and optional ones stay null
 * rather than zero when absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmManValue
 */
@Root(name = "DmManValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"value", "tariff", "storageNumber", "dimensionExtension", "dimension", "functionField", "exponent",
        "unitExtension", "unit"}, elements = {})
public class DmManValue {

    // dimension, functionField, tariff, unit and value are required, while exponent,
    // storageNumber, dimensionExtension and unitExtension may be missing.
    @Attribute(required = true)
    private String dimension;

    @Attribute(required = false)
    private String dimensionExtension;

    // Kept separate from value; nothing in this class scales value by exponent, so any combining
    // of the two is left to the caller.
    @Attribute(required = false)
    private Integer exponent;

    @Attribute(required = true)
    private Integer functionField;

    @Attribute(required = false)
    private Integer storageNumber;

    // Integer, so a tariff above 2147483647 cannot be read.
    @Attribute(required = true)
    private Integer tariff;

    @Attribute(required = true)
    private String unit;

    @Attribute(required = false)
    private String unitExtension;

    // Parsed as a Double, so text such as 12.5 or 1e3 reads as 12.5 and 1000.0.
    @Attribute(required = true)
    private Double value;


    // getter public methods

    public String getDimension()
    {
        return dimension;
    }

    public String getDimensionExtension()
    {
        return dimensionExtension;
    }

    public Integer getExponent()
    {
        return exponent;
    }

    public Integer getFunctionField()
    {
        return functionField;
    }

    public Integer getStorageNumber()
    {
        return storageNumber;
    }

    public Integer getTariff()
    {
        return tariff;
    }

    public String getUnit()
    {
        return unit;
    }

    public String getUnitExtension()
    {
        return unitExtension;
    }

    public Double getValue()
    {
        return value;
    }


    // setter public methods

    public void setDimension(String dimension)
    {
        this.dimension = dimension;
    }

    public void setDimensionExtension(String dimensionExtension)
    {
        this.dimensionExtension = dimensionExtension;
    }

    public void setExponent(Integer exponent)
    {
        this.exponent = exponent;
    }

    public void setFunctionField(Integer functionField)
    {
        this.functionField = functionField;
    }

    public void setStorageNumber(Integer storageNumber)
    {
        this.storageNumber = storageNumber;
    }

    public void setTariff(Integer tariff)
    {
        this.tariff = tariff;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public void setUnitExtension(String unitExtension)
    {
        this.unitExtension = unitExtension;
    }

    public void setValue(Double value)
    {
        this.value = value;
    }

}
