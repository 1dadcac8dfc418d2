/*
 * Holds one value with its tariff, unit, dimension and function field as attributes of a
 * DmManValue element, with no child elements. Numbers use boxed types, so the optional exponent,
 * storageNumber, dimensionExtension and unitExtension read as null when absent rather than zero.
 * No scaling or unit handling is done here; the class only stores the values.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmManValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
        "value",
        "tariff",
        "storageNumber",
        "dimensionExtension",
        "dimension",
        "functionField",
        "exponent",
        "unitExtension",
        "unit"
}, elements = {
})
public class DmManValue {

    // The required attributes are dimension, functionField, tariff, unit and value, and reading
    // fails if any of them is missing.
    @Attribute(name = "dimension", required = true)
    private String dimension;

    @Attribute(name = "dimensionExtension", required = false)
    private String dimensionExtension;

    // Integer and Long attributes are parsed from the attribute text. Reading fails on non-numeric
    // text or on a value outside the type's range, such as 3000000000 for an Integer field.
    @Attribute(name = "exponent", required = false)
    private Integer exponent;

    @Attribute(name = "functionField", required = true)
    private Integer functionField;

    @Attribute(name = "storageNumber", required = false)
    private Integer storageNumber;

    @Attribute(name = "tariff", required = true)
    private Integer tariff;

    @Attribute(name = "unit", required = true)
    private String unit;

    @Attribute(name = "unitExtension", required = false)
    private String unitExtension;

    // value is a Long, so it holds whole numbers only; fractional text such as 12.5 cannot be read
    // into it.
    @Attribute(name = "value", required = true)
    private Long value;

    public String getDimension() {
        return dimension;
    }

    public String getDimensionExtension() {
        return dimensionExtension;
    }

    public Integer getExponent() {
        return exponent;
    }

    public Integer getFunctionField() {
        return functionField;
    }

    public Integer getStorageNumber() {
        return storageNumber;
    }

    public Integer getTariff() {
        return tariff;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitExtension() {
        return unitExtension;
    }

    public Long getValue() {
        return value;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setDimensionExtension(String dimensionExtension) {
        this.dimensionExtension = dimensionExtension;
    }

    public void setExponent(Integer exponent) {
        this.exponent = exponent;
    }

    public void setFunctionField(Integer functionField) {
        this.functionField = functionField;
    }

    public void setStorageNumber(Integer storageNumber) {
        this.storageNumber = storageNumber;
    }

    public void setTariff(Integer tariff) {
        this.tariff = tariff;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitExtension(String unitExtension) {
        this.unitExtension = unitExtension;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
