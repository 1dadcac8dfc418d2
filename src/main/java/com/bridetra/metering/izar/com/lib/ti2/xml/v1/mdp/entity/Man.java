/*
 * Binds a man element to eleven optional attributes with no children. Unlike the other entities
 * here, exponent, storageId and value are typed as Integer, Long and Double. The Simple serializer
 * converts their text on read, and a value that is not a valid number makes reading fail. The
 * remaining attributes stay strings. Absent attributes read as null, and null fields are left out
 * on write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written order starts with value and acqType; it differs from the field order.
 */
@Order(
        elements = { },
        attributes = { "value", "acqType", "storageId", "dimensionExtension", "deviceNumber", "medium", "dimension", "exponent", "semanticId", "unitExtension", "unit" }
)
@Root(
        name = "man"
)
public class Man {
    @Attribute(
            name = "acqType",
            required = false
    )
    private String acqType;

    @Attribute(
            name = "deviceNumber",
            required = false
    )
    private String deviceNumber;

    @Attribute(
            name = "dimension",
            required = false
    )
    private String dimension;

    @Attribute(
            name = "dimensionExtension",
            required = false
    )
    private String dimensionExtension;

    // Integer rather than int, so a missing exponent stays null instead of reading as 0.
    @Attribute(
            name = "exponent",
            required = false
    )
    private Integer exponent;

    @Attribute(
            name = "medium",
            required = false
    )
    private String medium;

    @Attribute(
            name = "semanticId",
            required = false
    )
    private String semanticId;

    // Long, so storageId must be whole-number text such as 12345; a value like 12.5 fails to read.
    @Attribute(
            name = "storageId",
            required = false
    )
    private Long storageId;

    @Attribute(
            name = "unit",
            required = false
    )
    private String unit;

    @Attribute(
            name = "unitExtension",
            required = false
    )
    private String unitExtension;

    // Double, so the text 12.5 becomes 12.5 on read. On write, the number's own string form is
    // used, so "12.50" comes back out as "12.5". A null field means the attribute was absent, not
    // zero.
    @Attribute(
            name = "value",
            required = false
    )
    private Double value;

    public String getAcqType() {
        return acqType;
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

    // Returns null when the attribute was missing, so unboxing the result straight into a double
    // throws NullPointerException.
    public Double getValue() {
        return value;
    }

    public void setAcqType(String acqType) {
        this.acqType = acqType;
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

    public void setValue(Double value) {
        this.value = value;
    }

}
