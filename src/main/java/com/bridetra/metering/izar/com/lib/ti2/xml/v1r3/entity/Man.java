/*
 * Maps a man element carried entirely in attributes: a numeric value with its unit, dimension and
 * semanticId, a storageId, and optional device and medium details. Five attributes are required
 * (value, dimension, semanticId, storageId, unit); the other seven may be null after a read and
 * are omitted on write when null. The getters and setters pass values through without conversion.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output attribute order starts with value and acqType and ends with unit, independent of field
 * order.
 */
@Root(name = "man")
@Order(elements = {}, attributes = { "value", "acqType", "storageId", "dimensionExtension", "deviceId", "deviceNumber", "medium", "dimension", "exponent", "semanticId", "unitExtension", "unit" })
public class Man {

    @Attribute(name = "acqType", required = false)
    private String acqType;
    @Attribute(name = "deviceId", required = false)
    private String deviceId;
    @Attribute(name = "deviceNumber", required = false)
    private String deviceNumber;
    @Attribute(name = "dimension", required = true)
    private String dimension;
    @Attribute(name = "dimensionExtension", required = false)
    private String dimensionExtension;
    // Optional and parsed as an Integer, so decimal text such as 2.5 fails the read; when absent
    // it stays null.
    @Attribute(name = "exponent", required = false)
    private Integer exponent;
    @Attribute(name = "medium", required = false)
    private String medium;
    @Attribute(name = "semanticId", required = true)
    private String semanticId;
    // Parsed into a Long; a read fails if the attribute is missing or is not a whole number.
    @Attribute(name = "storageId", required = true)
    private Long storageId;
    @Attribute(name = "unit", required = true)
    private String unit;
    @Attribute(name = "unitExtension", required = false)
    private String unitExtension;
    // Required and parsed as a Double; value and exponent are stored separately, and nothing here
    // combines them.
    @Attribute(name = "value", required = true)
    private Double value;

    public String getAcqType() {
        return acqType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDimension() {
        return dimension;
    }

    public String getDimensionExtension() {
        return dimensionExtension;
    }

    // Returns null when exponent was absent, so an unchecked unboxing to int throws.
    public Integer getExponent() {
        return exponent;
    }

    public String getMedium() {
        return medium;
    }

    public String getSemanticId() {
        return semanticId;
    }

    public Long getStorageId() {
        return storageId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitExtension() {
        return unitExtension;
    }

    public Double getValue() {
        return value;
    }

    public void setAcqType(String acqType) {
        this.acqType = acqType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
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

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSemanticId(String semanticId) {
        this.semanticId = semanticId;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitExtension(String unitExtension) {
        this.unitExtension = unitExtension;
    }

    // Accepts null, but value is required, so a write afterwards fails.
    public void setValue(Double value) {
        this.value = value;
    }

}
